/*
 * Maps a course code to a group email address, read by Gson and stored by ORMLite. It is
 * Serializable, so Java serialization can carry it.
 */
package edu.welvedor.students.android.model.entity.mentor;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class MentorGroupEmailIdEntity implements Serializable {

    /**
     * This is the primary key. The class has no accessor for it, so ORMLite reads and writes the
     * field directly by reflection.
     */
    @DatabaseField(id = true)
    private String id;

    @SerializedName("courseCode")
    @DatabaseField
    private String courseCode;

    @SerializedName("groupEmail")
    @DatabaseField
    private String groupEmail;

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getGroupEmail() {
        return groupEmail;
    }

    public void setGroupEmail(String groupEmail) {
        this.groupEmail = groupEmail;
    }
}
