/*
 * Holds one favorite record as four fields. Gson fills them from JSON keys of the same names, and
 * ORMLite stores them as columns, with id as a primary key that the caller supplies rather than
 * one the database generates.
 */
package edu.welvedor.students.android.model.entity;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

public class SocialFavoriteEntity {

    // Fields
    @SerializedName("id")
    @DatabaseField(id = true)
    private int id;
    @SerializedName("socialSite")
    @DatabaseField
    private int socialSite;
    @SerializedName("rating")
    @DatabaseField
    private String rating;
    @SerializedName("pidm")
    @DatabaseField
    private String pidm;

    // Constructors
    public SocialFavoriteEntity() {}

    /**
     * Sets all four fields at once. ORMLite needs the no-argument constructor above to create the
     * objects it reads back from rows.
     */
    public SocialFavoriteEntity(int id, int socialSite, String rating, String pidm) {
        this.id = id;
        this.socialSite = socialSite;
        this.rating = rating;
        this.pidm = pidm;
    }

    // Properties
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSocialSite() {
        return socialSite;
    }

    public void setSocialSite(int socialSite) {
        this.socialSite = socialSite;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getPidm() {
        return pidm;
    }

    public void setPidm(String pidm) {
        this.pidm = pidm;
    }
}
