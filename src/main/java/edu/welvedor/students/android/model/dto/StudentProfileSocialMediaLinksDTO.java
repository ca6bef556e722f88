/*
 * Holds one social media entry of a student profile as a platform name and a URL, which Gson maps
 * to the JSON keys socialMediaPlatform and url.
 */
package edu.welvedor.students.android.model.dto;

import com.google.gson.annotations.SerializedName;

/**
 * A social media link of the student profile.
 */
public class StudentProfileSocialMediaLinksDTO {
    @SerializedName(value = "socialMediaPlatform") private String socialMediaPlatform;
    @SerializedName(value = "url") private String url;

    /**
     * Leaves both fields null until the setters or Gson deserialization fill them.
     */
    public StudentProfileSocialMediaLinksDTO() {
    }

    public StudentProfileSocialMediaLinksDTO(String socialMediaPlatform, String url) {
        this.socialMediaPlatform = socialMediaPlatform;
        this.url = url;
    }

    public String getSocialMediaPlatform() {
        return socialMediaPlatform;
    }

    public void setSocialMediaPlatform(String socialMediaPlatform) {
        this.socialMediaPlatform = socialMediaPlatform;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
