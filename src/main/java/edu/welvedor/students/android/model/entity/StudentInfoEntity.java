/*
 * Holds one student's profile, read from JSON by Gson and stored as a row by ORMLite, with each
 * JSON key matching its field name. The table's key does not come from the payload. ORMLite reads
 * and writes the id column through getId and setId, and getId builds the key from pidm and
 * username via generateId. Every other field is a plain value with a getter and setter, so rows
 * are written and read back field for field.
 */
package edu.welvedor.students.android.model.entity;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

/**
 * Entity to map student information from JSON and store it with ORMLite
 */
public class StudentInfoEntity {
    /**
     * useGetSet makes ORMLite go through getId when saving, so the stored key is the derived
     * pidm-plus-username value, not whatever this field holds. The key is a String because it is
     * built by concatenation, and this field has no SerializedName.
     */
    @DatabaseField(id = true, useGetSet = true)
    private String id;

    /**
     * Boxed types such as this Integer and the Boolean fields below stay null when the JSON omits
     * the key, and ORMLite stores that null, so a missing value reads back as null, not as false
     * or zero.
     */
    @SerializedName("pidm")
    @DatabaseField
    private Integer pidm;

    @SerializedName("name")
    @DatabaseField
    private String name;

    @SerializedName("username")
    @DatabaseField
    private String username;

    @SerializedName("hasFieldExperience")
    @DatabaseField
    private Boolean hasFieldExperience;

    @SerializedName("hasHealthFieldExperience")
    @DatabaseField
    private Boolean hasHealthFieldExperience;

    @SerializedName("bannerId")
    @DatabaseField
    private String bannerId;

    @SerializedName("programCode")
    @DatabaseField
    private String programCode;

    @SerializedName("catalogTerm")
    @DatabaseField
    private String catalogTerm;

    @SerializedName("mentorName")
    @DatabaseField
    private String mentorName;

    @SerializedName("mentorEmail")
    @DatabaseField
    private String mentorEmail;

    @SerializedName("mentorPhone")
    @DatabaseField
    private String mentorPhone;

    @SerializedName("graduateProgram")
    @DatabaseField
    private Boolean graduateProgram;

    @SerializedName("studentStatus")
    @DatabaseField
    private String studentStatus;

    @SerializedName("cleared")
    @DatabaseField
    private Boolean cleared;

    @SerializedName("firstTermApproaching")
    @DatabaseField
    private Boolean firstTermApproaching;

    @SerializedName("baseSalesForceUrl")
    @DatabaseField
    private String baseSalesForceUrl;

    @SerializedName("hasDegreePlanRegenerationRights")
    @DatabaseField
    private Boolean hasDegreePlanRegenerationRights;

    @SerializedName("studentDetailsLink")
    @DatabaseField
    private String studentDetailsLink;

    @SerializedName("fullyProvisioned")
    @DatabaseField
    private Boolean fullyProvisioned;

    public String getId() {
        // Derives the key on every call from the current pidm and username, so changing either one
        // changes the id ORMLite uses for the next save.
        return generateId(this.pidm, this.username);
    }

    public void setId(String id) {
        // ORMLite calls this when loading a row, but getId derives its value instead of reading
        // the one stored here.
        this.id = id;
    }

    /**
     * Uses Java string concatenation of the two values with no separator: pidm 12345 and userid
     * jdoe give 12345jdoe, and a null pidm gives nulljdoe. Because it takes parameters, a caller
     * can build the same key for any pidm and username, not only this object's.
     */
    public String generateId(Integer pidm, String userid) {
        return pidm + userid;
    }

    public Integer getPidm() {
        return pidm;
    }

    public void setPidm(Integer pidm) {
        this.pidm = pidm;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Boolean getHasFieldExperience() {
        return hasFieldExperience;
    }

    public void setHasFieldExperience(Boolean hasFieldExperience) {
        this.hasFieldExperience = hasFieldExperience;
    }

    public Boolean getHasHealthFieldExperience() {
        return hasHealthFieldExperience;
    }

    public void setHasHealthFieldExperience(Boolean hasHealthFieldExperience) {
        this.hasHealthFieldExperience = hasHealthFieldExperience;
    }

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getProgramCode() {
        return programCode;
    }

    public void setProgramCode(String programCode) {
        this.programCode = programCode;
    }

    public String getCatalogTerm() {
        return catalogTerm;
    }

    public void setCatalogTerm(String catalogTerm) {
        this.catalogTerm = catalogTerm;
    }

    public String getMentorName() {
        return mentorName;
    }

    public void setMentorName(String mentorName) {
        this.mentorName = mentorName;
    }

    public String getMentorEmail() {
        return mentorEmail;
    }

    public void setMentorEmail(String mentorEmail) {
        this.mentorEmail = mentorEmail;
    }

    public String getMentorPhone() {
        return mentorPhone;
    }

    public void setMentorPhone(String mentorPhone) {
        this.mentorPhone = mentorPhone;
    }

    public Boolean getGraduateProgram() {
        return graduateProgram;
    }

    public void setGraduateProgram(Boolean graduateProgram) {
        this.graduateProgram = graduateProgram;
    }

    public String getStudentStatus() {
        return studentStatus;
    }

    public void setStudentStatus(String studentStatus) {
        this.studentStatus = studentStatus;
    }

    public Boolean getCleared() {
        return cleared;
    }

    public void setCleared(Boolean cleared) {
        this.cleared = cleared;
    }

    public Boolean getFirstTermApproaching() {
        return firstTermApproaching;
    }

    public void setFirstTermApproaching(Boolean firstTermApproaching) {
        this.firstTermApproaching = firstTermApproaching;
    }

    public String getBaseSalesForceUrl() {
        return baseSalesForceUrl;
    }

    public void setBaseSalesForceUrl(String baseSalesForceUrl) {
        this.baseSalesForceUrl = baseSalesForceUrl;
    }

    public Boolean getHasDegreePlanRegenerationRights() {
        return hasDegreePlanRegenerationRights;
    }

    public void setHasDegreePlanRegenerationRights(Boolean hasDegreePlanRegenerationRights) {
        this.hasDegreePlanRegenerationRights = hasDegreePlanRegenerationRights;
    }

    public String getStudentDetailsLink() {
        return studentDetailsLink;
    }

    public void setStudentDetailsLink(String studentDetailsLink) {
        this.studentDetailsLink = studentDetailsLink;
    }

    public Boolean getFullyProvisioned() {
        return fullyProvisioned;
    }

    public void setFullyProvisioned(Boolean fullyProvisioned) {
        this.fullyProvisioned = fullyProvisioned;
    }
}
