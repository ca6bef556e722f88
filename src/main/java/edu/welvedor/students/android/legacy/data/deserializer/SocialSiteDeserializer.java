/*
 * Turns one social-site JSON element into a flat SocialSitesEntity. A fresh Gson binds the element
 * to the SocialSite holder, and the values of its nested SocialSiteState and Platform objects are
 * then copied into the entity's prefixed setters. The holder classes exist only to give Gson a
 * shape to fill.
 */
package edu.welvedor.students.android.legacy.data.deserializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import edu.welvedor.students.android.model.entity.SocialSitesEntity;

import java.lang.reflect.Type;

public class SocialSiteDeserializer implements JsonDeserializer<SocialSitesEntity> {
    public SocialSiteDeserializer() {
    }

    public SocialSitesEntity deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A new Gson is built on every call and the passed context is not used, so settings and
        // adapters of the Gson that invoked this deserializer don't apply to the holders.
        Gson gson = new Gson();
        // The instanceof test holds for any non-null Gson, so the element is bound through
        // GsonInstrumentation.fromJson.
        SocialSiteDeserializer.SocialSite socialSite = gson instanceof Gson?GsonInstrumentation.fromJson(gson, json, SocialSiteDeserializer.SocialSite.class):gson.fromJson(json, SocialSiteDeserializer.SocialSite.class);

        SocialSitesEntity socialSitesEntity = new SocialSitesEntity();
        socialSitesEntity.setSocialSiteDesc(socialSite.description);
        socialSitesEntity.setSocialSiteUrl(socialSite.url);
        // The id arrives as a string and is parsed here: "12" becomes 12, while a null or
        // non-numeric id such as "abc" throws NumberFormatException.
        socialSitesEntity.setId(Integer.parseInt(socialSite.id));
        // A missing socialSiteState or platform object leaves that field null, and the calls that
        // read it throw a NullPointerException.
        socialSitesEntity.setSocialSiteStateId(socialSite.socialSiteState.id);
        socialSitesEntity.setSocialSiteStateState(socialSite.socialSiteState.state);
        socialSitesEntity.setSocialSiteStateAbbreviation(socialSite.socialSiteState.stateAbbreviation);
        socialSitesEntity.setPlatformId(socialSite.platform.id);
        socialSitesEntity.setPlatformDesc(socialSite.platform.description);
        socialSitesEntity.setPlatformCode(socialSite.platform.code);
        socialSitesEntity.setPlatformAndroidPackage(socialSite.platform.androidPackage);
        return socialSitesEntity;
    }

    public class Platform {
        @SerializedName("id")
        public String id;
        @SerializedName("description")
        public String description;
        @SerializedName("code")
        public String code;
        @SerializedName("androidPackage")
        public String androidPackage;
    }

    public class SocialSiteState {
        @SerializedName("id")
        public String id;
        @SerializedName("state")
        public String state;
        @SerializedName("stateAbbreviation")
        public String stateAbbreviation;
    }

    /**
     * socialSiteState and platform have no annotation, so their JSON keys come from the field
     * names as written.
     */
    public class SocialSite {
        @SerializedName("id")
        public String id;
        @SerializedName("url")
        public String url;
        @SerializedName("description")
        public String description;
        public SocialSiteDeserializer.SocialSiteState socialSiteState;
        public SocialSiteDeserializer.Platform platform;
    }
}
