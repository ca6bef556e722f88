/*
 * Describes one success-center resource, with a title, short description, sort position, and web
 * and mobile URLs. Gson reads it from JSON and ORMLite stores it as a row. Every field except id
 * has both a getter and a setter, and each accessor only reads or writes its own field.
 */
package edu.welvedor.students.android.model.entity;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

@SuppressWarnings("unused")
public class ResourcesSuccessCenterEntity {

    /**
     * The JSON keys are all lowercase, such as centerurl, and SerializedName maps each one onto
     * its field whatever the field's casing.
     */
    @SerializedName("centerurl") @DatabaseField private String centerURL;
    @SerializedName("fullimageurl") @DatabaseField private String fullimageurl;
    @SerializedName("iconurl") @DatabaseField private String iconurl;
    /**
     * A boxed Long that ORMLite generates on insert, so it is null in a fresh instance; no
     * accessor exposes it.
     */
    @DatabaseField(generatedId = true) private Long id;
    @SerializedName("imageurl") @DatabaseField private String imageurl;
    @SerializedName("mobilecenterurl") @DatabaseField private String mobilecenterurl;
    @SerializedName("mobileiconurl") @DatabaseField private String mobileiconurl;
    /**
     * Primitive ints, so a JSON record that lacks pidm or sortorder leaves them at 0.
     */
    @SerializedName("pidm") @DatabaseField private int pidm;
    @SerializedName("shortdesc") @DatabaseField private String shortdesc;
    @SerializedName("sortorder") @DatabaseField private int sortorder;
    @SerializedName("title") @DatabaseField private String title;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShortdesc(String shortdesc) {
        this.shortdesc = shortdesc;
    }

    public void setMobilecenterurl(String mobilecenterurl) {
        this.mobilecenterurl = mobilecenterurl;
    }

    public String getCenterURL() {
        return this.centerURL;
    }

    public void setCenterURL(String centerURL) {
        this.centerURL = centerURL;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }


    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public void setMobileiconurl(String mobileiconurl) {
        this.mobileiconurl = mobileiconurl;
    }

    public void setFullimageurl(String fullimageurl) {
        this.fullimageurl = fullimageurl;
    }

    public void setSortorder(int sortorder) {
        this.sortorder = sortorder;
    }


    public void setPidm(int pidm) {
        this.pidm = pidm;
    }

    public String getTitle() {
        return title;
    }

    public String getShortdesc() {
        return shortdesc;
    }

    public String getMobilecenterurl() {
        return mobilecenterurl;
    }

    /**
     * Reads iconurl despite the URL casing in its name; the matching setter is setIconurl.
     */
    public String getIconURL() {
        return iconurl;
    }

    public String getImageurl() {
        return imageurl;
    }

    public String getMobileiconurl() {
        return mobileiconurl;
    }

    public String getFullimageurl() {
        return fullimageurl;
    }

    public int getSortorder() {
        return sortorder;
    }

    public int getPidm() {
        return pidm;
    }
}
