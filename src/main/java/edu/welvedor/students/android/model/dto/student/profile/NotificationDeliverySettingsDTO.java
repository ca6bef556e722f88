/*
 * Models a tree of notification categories, each with an id, title, description, app and SMS flags
 * and nested subcategories. Instances are built by Gson from the annotated fields, by the org.json
 * constructor, or from plain values, and the copy constructor clones the whole tree.
 * ChannelSettings holds the two flags, and its isAllOn/isAllOff checks count SMS only when the
 * caller passes that SMS is verified.
 */
package edu.welvedor.students.android.model.dto.student.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import timber.log.Timber;

public class NotificationDeliverySettingsDTO {
	
	@Expose @SerializedName("channelSettings")
	private ChannelSettings channelSettings;
	@Expose @SerializedName("id")
	private String id;
	@Expose @SerializedName("title")
	private String title;
	@Expose @SerializedName("description")
	private String description;
	@Expose @SerializedName("subcategories")
	private final List<NotificationDeliverySettingsDTO> subcategories = new ArrayList<>();


	/**
	 * Deep copy: the flags go into a fresh ChannelSettings and each subcategory is copied
	 * recursively, so toggling a flag on the copy leaves the source tree unchanged.
	 */
	public NotificationDeliverySettingsDTO (NotificationDeliverySettingsDTO notificationDeliverySettingsCopy) {
		this.channelSettings = new ChannelSettings(notificationDeliverySettingsCopy.getChannelSettings());
		this.id = notificationDeliverySettingsCopy.getId();
		this.title = notificationDeliverySettingsCopy.getTitle();
		this.description = notificationDeliverySettingsCopy.getDescription();
		for (NotificationDeliverySettingsDTO subcategoryDTO : notificationDeliverySettingsCopy.getSubcategories()) {
			subcategories.add(new NotificationDeliverySettingsDTO(subcategoryDTO));
		}
	}

	/**
	 * Any parse error is logged and swallowed, so fields read before the failure keep their values
	 * and the rest stay null; a missing "channelSettings" leaves channelSettings null.
	 */
	public NotificationDeliverySettingsDTO(JSONObject jsonObject) {
		try {
			this.id=jsonObject.getString("id");
			this.title=jsonObject.getString("title");
			this.description=jsonObject.getString(("description"));
			this.channelSettings = new ChannelSettings(jsonObject.getJSONObject("channelSettings"));
			if (jsonObject.has("subcategories")) {
				// Subcategories arrive as a JSON object whose values are nested category objects;
				// the keys are dropped and each value is parsed by this same constructor, in the
				// order the key iterator yields them.
				JSONObject subCategorobject = jsonObject.getJSONObject("subcategories");
				Iterator<String> x = subCategorobject.keys();
				while (x.hasNext()) {
					String key = x.next();
					subcategories.add(new NotificationDeliverySettingsDTO(subCategorobject.getJSONObject(key)));
				}
			}
		} catch (Exception e) {
			Timber.e(e);
		}
	}

	public NotificationDeliverySettingsDTO(String id, String title, String description, Boolean isAppChannelOn, Boolean isSMSChannelOn) {
		this.id = id;
		this.title = title;
		this.description = description;
		this.channelSettings = new ChannelSettings(isAppChannelOn, isSMSChannelOn);
	}

	public final String getId() {
		return id;
	}

	public final String getTitle() {
		return title;
	}

	public final String getDescription() {
		return description;
	}

	public final ChannelSettings getChannelSettings() {
		return channelSettings;
	}

	public final List<NotificationDeliverySettingsDTO> getSubcategories() {
		return subcategories;
	}
	
	public static class ChannelSettings {
		
		@Expose @SerializedName("app")
		private boolean app = false;
		@Expose @SerializedName("sms")
		private boolean sms = false;


		public ChannelSettings (ChannelSettings channelSettingsCopy) {
			this.app = channelSettingsCopy.app;
			this.sms = channelSettingsCopy.sms;
		}

		public ChannelSettings(Boolean isAPPChannelOn, Boolean isSMSChannelOn) {
			this.app = isAPPChannelOn;
			this.sms = isSMSChannelOn;
		}

		public ChannelSettings(JSONObject jsonObject) {
			try {
				// isNull is true for an absent key as well as an explicit JSON null, and either
				// case leaves the flag off.
				if(jsonObject.isNull("app")) {
					this.app = false;
				} else {
					this.app = jsonObject.getBoolean("app");
				}
				if(jsonObject.isNull("sms")) {
					this.sms = false;
				} else {
					this.sms = jsonObject.getBoolean("sms");
				}
			} catch (Exception e) {
				Timber.e(e);
			}
		}

		public final boolean isAPP() {
			return this.app;
		}

		public final boolean isSMS() {
			return this.sms;
		}

		/**
		 * With SMS verified both flags must be on; otherwise only the app flag counts. For
		 * app=true and sms=false this gives false when verified and true when not.
		 */
		public final boolean isAllOn(boolean isSMSVerified) {
			return isSMSVerified ? this.isAPP() && this.isSMS() : this.isAPP();
		}

		public final boolean isAllOff(boolean isSMSVerified) {
			// Mirrors isAllOn: app=true and sms=false is neither all on nor all off when verified,
			// so both checks return false for a mixed state.
			return isSMSVerified ? !(isAPP() || this.isSMS()) : !this.isAPP();
		}

		public void setIsAPP(boolean isAPPChannelOn) {
			this.app = isAPPChannelOn;
		}

		public void setIsSMS(boolean isSMSChannelOn) {
			this.sms = isSMSChannelOn;
		}
	}
}
