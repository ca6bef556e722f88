/*
 * ORMLite row for one social site link with its platform and state details, keyed by the int id;
 * with no DatabaseTable annotation ORMLite derives the table name from the class name. Every other
 * column is a nullable String, including avgScore, so numeric use needs parsing by the caller.
 */
package edu.welvedor.students.android.model.entity;

import com.j256.ormlite.field.DatabaseField;

public class SocialSitesEntity {

    /**
     * The SuppressWarnings annotation applies to id. id is the primary key and is not generated,
     * so it must be set before saving, and a second save with the same id targets the same row.
     */
    @SuppressWarnings("unused")

    @DatabaseField(id = true)
    private int id;

    @DatabaseField
    private String socialSiteUrl;

    @DatabaseField
    private String socialSiteDesc;

    @DatabaseField
    private String platformId;

    @DatabaseField
    private String platformDesc;

    @DatabaseField
    private String platformCode;

    @DatabaseField
    private String platformAndroidPackage;

    /**
     * Stored as a String, so ordering rows by this column compares text: "10" sorts before "9".
     */
    @DatabaseField
    private String avgScore;

    /**
     * The three socialSiteState fields are kept separately; nothing here ties the id to its state
     * name or abbreviation.
     */
    @DatabaseField
    private String socialSiteStateId;

    @DatabaseField
    private String socialSiteStateState;

    @DatabaseField
    private String socialSiteStateAbbreviation;

    /**
     * Plain String with no checks; ORMLite stores null when it is unset.
     */
    @DatabaseField
    private String urlScheme;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSocialSiteUrl() {
        return socialSiteUrl;
    }

    public void setSocialSiteUrl(String socialSiteUrl) {
        this.socialSiteUrl = socialSiteUrl;
    }

    public String getSocialSiteDesc() {
        return socialSiteDesc;
    }

    public void setSocialSiteDesc(String socialSiteDesc) {
        this.socialSiteDesc = socialSiteDesc;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getPlatformDesc() {
        return platformDesc;
    }

    public void setPlatformDesc(String platformDesc) {
        this.platformDesc = platformDesc;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public String getPlatformAndroidPackage() {
        return platformAndroidPackage;
    }

    public void setPlatformAndroidPackage(String platformAndroidPackage) {
        this.platformAndroidPackage = platformAndroidPackage;
    }

    public String getAvgScore() {
        return avgScore;
    }

    public void setAvgScore(String avgScore) {
        this.avgScore = avgScore;
    }

    public String getSocialSiteStateId() {
        return socialSiteStateId;
    }

    public void setSocialSiteStateId(String socialSiteStateId) {
        this.socialSiteStateId = socialSiteStateId;
    }

    public String getSocialSiteStateState() {
        return socialSiteStateState;
    }

    public void setSocialSiteStateState(String socialSiteStateState) {
        this.socialSiteStateState = socialSiteStateState;
    }

    public String getSocialSiteStateAbbreviation() {
        return socialSiteStateAbbreviation;
    }

    public void setSocialSiteStateAbbreviation(String socialSiteStateAbbreviation) {
        this.socialSiteStateAbbreviation = socialSiteStateAbbreviation;
    }

    public String getUrlScheme() {
        return urlScheme;
    }

    public void setUrlScheme(String urlScheme) {
        this.urlScheme = urlScheme;
    }

}
