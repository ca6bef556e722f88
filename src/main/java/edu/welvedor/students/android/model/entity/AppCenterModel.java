/*
 * Plain holder for an app entry's name, icon, link and summary, filled through the four-argument
 * constructor or the setters; it carries no serialization or database annotations.
 */
package edu.welvedor.students.android.model.entity;

public class AppCenterModel {

    private String mAppName;

    /**
     * Stored as an int, unlike the three String fields; the no-argument constructor leaves it 0
     * and the strings null.
     */
    private int mAppIcon;

    private String mAppUrl;

    private String mAppSummary;

    public AppCenterModel() {

    }

    public AppCenterModel(String mAppName, int mAppIcon, String mAppUrl, String mAppSummary) {
        this.mAppName = mAppName;
        this.mAppIcon = mAppIcon;
        this.mAppUrl = mAppUrl;
        this.mAppSummary = mAppSummary;
    }

    public String getAppName() {
        return mAppName;
    }

    public void setAppName(String mAppName) {
        this.mAppName = mAppName;
    }

    public int getAppIcon() {
        return mAppIcon;
    }

    public void setAppIcon(int mAppIcon) {
        this.mAppIcon = mAppIcon;
    }

    public String getAppUrl() {
        return mAppUrl;
    }

    public void setAppUrl(String mAppUrl) {
        this.mAppUrl = mAppUrl;
    }

    public String getAppSummary() {
        return mAppSummary;
    }

    public void setAppSummary(String mAppSummary) {
        this.mAppSummary = mAppSummary;
    }
}
