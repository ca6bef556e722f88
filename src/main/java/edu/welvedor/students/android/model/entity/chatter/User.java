/*
 * Maps a chat user's JSON to an object and to a row in the chatter_user table, using the
 * server-supplied id as the primary key so there is one row per id.
 */
package edu.welvedor.students.android.model.entity.chatter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Chatter user for mapping JSON data to an object and making a SQlite table with ORMLite
 */

@DatabaseTable(tableName = "chatter_user")
public class User {

    /**
     * Every field carries Expose, so it is still mapped when Gson is built to skip unannotated
     * fields. The primitive booleans here and in student read back false when the JSON omits the
     * key, because Gson leaves the Java default in place.
     */
    @SerializedName("defaultPhoto")
    @Expose
    @DatabaseField
    private boolean defaultPhoto;
    @SerializedName("degreeProgramName")
    @Expose
    @DatabaseField
    private String degreeProgramName;
    @SerializedName("firstName")
    @Expose
    @DatabaseField
    private String firstName;
    /**
     * The key is not generated locally. It comes from the payload, so saving a user whose id
     * matches an existing row refers to that same row.
     */
    @SerializedName("id")
    @Expose
    @DatabaseField(id = true)
    private String id;
    @SerializedName("lastInitial")
    @Expose
    @DatabaseField
    private String lastInitial;
    @SerializedName("student")
    @Expose
    @DatabaseField
    private boolean student;

    public boolean isDefaultPhoto() {
        return defaultPhoto;
    }

    public void setDefaultPhoto(boolean defaultPhoto) {
        this.defaultPhoto = defaultPhoto;
    }

    public String getDegreeProgramName() {
        return degreeProgramName;
    }

    public void setDegreeProgramName(String degreeProgramName) {
        this.degreeProgramName = degreeProgramName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLastInitial() {
        return lastInitial;
    }

    public void setLastInitial(String lastInitial) {
        this.lastInitial = lastInitial;
    }

    public boolean isStudent() {
        return student;
    }

    public void setStudent(boolean student) {
        this.student = student;
    }

}
