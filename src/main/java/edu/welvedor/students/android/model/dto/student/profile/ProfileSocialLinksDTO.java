/*
 * Holds one social media link as a platform name and a URL, mapped by Gson under
 * "socialMediaPlatform" and "url". The constructor sets both values and the setters can replace
 * either one.
 */
package edu.welvedor.students.android.model.dto.student.profile;

import com.google.gson.annotations.SerializedName;

public class ProfileSocialLinksDTO {

    @SerializedName("socialMediaPlatform")
    private String socialMediaPlatform;
    @SerializedName("url")
    private String url;

    public ProfileSocialLinksDTO(String socialMedia, String url) {
        this.socialMediaPlatform = socialMedia;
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
