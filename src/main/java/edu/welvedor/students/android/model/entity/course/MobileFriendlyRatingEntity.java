/*
 * Holds link ratings for one item, read from JSON by Gson and stored by ORMLite with itemId as the
 * primary key. Each of the four platform and form factor ratings is a RATING constant rather than
 * a free string.
 */
package edu.welvedor.students.android.model.entity.course;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

/**
 * Entity class for mobile friendly ratings of links.
 */

public class MobileFriendlyRatingEntity {

    public static final String KEY_MOBILE_FRIENDLY_RATING_ARRAY = "linkRating";
    /**
     * Gson leaves a rating null when its key is absent from the JSON, so callers cannot assume one
     * of the five constants is set.
     */
    @SerializedName("androidPhoneRating")
    @DatabaseField
    RATING androidPhoneRating;
    @SerializedName("androidTabletRating")
    @DatabaseField
    RATING androidTabletRating;
    /**
     * Primary key, so there is one row per item; studyPlanId and courseVersionId are plain
     * columns, not links to other tables.
     */
    @SerializedName("itemId")
    @DatabaseField(id = true)
    String itemId;
    @SerializedName("studyPlanId")
    @DatabaseField
    String studyPlanId;
    @SerializedName("linkUrl")
    @DatabaseField
    String linkUrl;
    @SerializedName("providerId")
    @DatabaseField
    String providerId;
    @SerializedName("providerName")
    @DatabaseField
    String providerName;
    @SerializedName("iosPhoneRating")
    @DatabaseField
    RATING iosPhoneRating;
    @SerializedName("iosTabletRating")
    @DatabaseField
    RATING iosTabletRating;
    @SerializedName("courseVersionId")
    @DatabaseField
    String courseVersionId;

    /**
     * ORMLite builds rows through a no-arg constructor, so this one is needed.
     */
    public MobileFriendlyRatingEntity() {}

    public RATING getIosTabletRating() {
        return iosTabletRating;
    }

    public void setIosTabletRating(RATING iosTabletRating) {
        this.iosTabletRating = iosTabletRating;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getCourseVersionId() {
        return courseVersionId;
    }

    public void setCourseVersionId(String courseVersionId) {
        this.courseVersionId = courseVersionId;
    }

    public RATING getIosPhoneRating() {
        return iosPhoneRating;
    }

    public void setIosPhoneRating(RATING iosPhoneRating) {
        this.iosPhoneRating = iosPhoneRating;
    }

    public RATING getAndroidTabletRating() {
        return androidTabletRating;
    }

    public void setAndroidTabletRating(RATING androidTabletRating) {
        this.androidTabletRating = androidTabletRating;
    }

    public String getStudyPlanId() {
        return studyPlanId;
    }

    public void setStudyPlanId(String studyPlanId) {
        this.studyPlanId = studyPlanId;
    }

    public RATING getAndroidPhoneRating() {
        return androidPhoneRating;
    }

    public void setAndroidPhoneRating(RATING androidPhoneRating) {
        this.androidPhoneRating = androidPhoneRating;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    protected MobileFriendlyRatingEntity(Parcel in) {}

    /*
    || ENUM for describing rating colors
    */

    public static enum RATING {
        /**
         * Gson and ORMLite match these constants by exact name, so renaming one changes which JSON
         * values and stored column strings it accepts.
         */
        yellow, green, orange, red, unknown
    }
}
