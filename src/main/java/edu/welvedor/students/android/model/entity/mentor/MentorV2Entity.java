package edu.welvedor.students.android.model.entity.mentor;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A mentor of the student, as the mentor service sends it, stored per studentId. The office hours
 * are declared as a Collection so that OfficeHoursDeserializer, registered for exactly that type,
 * flattens the service's nested "Shift" entries into them.
 */
public class MentorV2Entity implements Serializable {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String studentId;

    @SerializedName("pidm")
    @DatabaseField
    private String pidm;

    @SerializedName("firstName")
    @DatabaseField
    private String firstName;

    @SerializedName("lastName")
    @DatabaseField
    private String lastName;

    @SerializedName("emailAddress")
    @DatabaseField
    private String email;

    @SerializedName("phoneNumber")
    @DatabaseField
    private String phone;

    @SerializedName("type")
    @DatabaseField
    private String type;

    @SerializedName("courseCode")
    @DatabaseField
    private String courseCode;

    @SerializedName("courseTitle")
    @DatabaseField
    private String courseTitle;

    @SerializedName("officeHours")
    @ForeignCollectionField(eager = true)
    private Collection<MentorOfficeHoursV2Entity> officeHours;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getPidm() {
        return pidm;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getType() {
        return type;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    /**
     * Null when the mentor has no office hours.
     */
    public List<MentorOfficeHoursV2Entity> getOfficeHours() {
        return officeHours == null ? null : new ArrayList<>(officeHours);
    }
}
