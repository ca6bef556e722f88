/*
 * Records a link between the logged-in student (myPidm) and another student, copying the other
 * student's directory details from a StudentDTO into an ORMLite table whose key is built from the
 * two pidms. Under a Gson built to honor Expose, id and myPidm lack the annotation and are
 * skipped. Because of useGetSet, ORMLite reads the key through getId, so the stored key always
 * follows the current myPidm and pidm rather than what setId stored.
 */
package edu.welvedor.students.android.model.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import edu.welvedor.students.android.model.dto.student.directory.StudentDTO;

@DatabaseTable
public class StudentConnection
{
    @Expose
    @SerializedName("anticipatedGraduationYear")
    @DatabaseField
    private String anticipatedGraduationYear;

    @Expose
    @SerializedName("city")
    @DatabaseField
    private String city;

    @Expose
    @SerializedName("college")
    @DatabaseField
    private String college;

    @Expose
    @SerializedName("email")
    @DatabaseField
    private String email;

    @Expose
    @SerializedName("firstName")
    @DatabaseField
    private String firstName;

    /**
     * useGetSet makes ORMLite call getId and setId; getId rebuilds the key from myPidm and pidm,
     * so a value passed to setId is never what gets written.
     */
    @DatabaseField(id = true, useGetSet = true)
    private String id;

    @Expose
    @SerializedName("lastName")
    @DatabaseField
    private String lastName;

    /**
     * Pidm of the logged-in student, set through the constructor or setMyPidm; with no Expose it
     * is left out when Gson requires that annotation.
     */
    @DatabaseField
    private String myPidm;

    @Expose
    @SerializedName("pidm")
    @DatabaseField
    private String pidm;

    @Expose
    @SerializedName("preferredName")
    @DatabaseField
    private String preferredName;

    @Expose
    @SerializedName("program")
    @DatabaseField
    private String program;

    @Expose
    @SerializedName("state")
    @DatabaseField
    private String state;

    //<editor-fold desc="Constructors">
    public StudentConnection()
    {
    }

    /**
     * Copies each profile field from the DTO, stores myPidm, and sets id from myPidm and the DTO's
     * pidm, matching what getId later computes. A null studentDTO throws NullPointerException at
     * the first getter.
     */
    public StudentConnection(StudentDTO studentDTO, String myPidm)
    {
        super();
        setPidm(studentDTO.getPidm());
        setFirstName(studentDTO.getFirstName());
        setPreferredName(studentDTO.getPreferredName());
        setLastName(studentDTO.getLastName());
        setProgram(studentDTO.getProgram());
        setCollege(studentDTO.getCollege());
        setCity(studentDTO.getCity());
        setState(studentDTO.getState());
        setEmail(studentDTO.getEmail());
        setAnticipatedGraduationYear(studentDTO.getAnticipatedGraduationYear());
        setMyPidm(myPidm);
        setId(generateId(myPidm, studentDTO.getPidm()));
    }
    //</editor-fold>

    //<editor-fold desc="Standard getters/setters">
    /**
     *  Generate the ID used for the DB entity that links students together. This format should remain consistent
     *  in order to avoid possible duplicate entries in the DB.
     *
     * @param myPidm          PIDM of the logged in student.
     * @param otherStudentPidm    PIDM of the related student
     * @return ID used for DB rows that look up relationships between 2 student PIDMs
     */
    public static String generateId(String myPidm, String otherStudentPidm)
    {
        // Plain concatenation with no separator: myPidm "100" and other "205" give "100205"; a
        // null argument becomes the text "null", as in "null205".
        return myPidm + otherStudentPidm;
    }

    public String getAnticipatedGraduationYear()
    {
        return anticipatedGraduationYear;
    }

    public void setAnticipatedGraduationYear(String anticipatedGraduationYear)
    {
        this.anticipatedGraduationYear = anticipatedGraduationYear;
    }

    public String getCity()
    {
        return city;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public String getCollege()
    {
        return college;
    }

    public void setCollege(String college)
    {
        this.college = college;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public String getId()
    {
        // Ignores the id field and rebuilds the key on each call, so after setPidm or setMyPidm
        // the key changes too.
        return generateId(myPidm, pidm);
    }

    public void setId(String id)
    {
        // Stores the value, but getId does not read it.
        this.id = id;
    }

    public String getLastName()
    {
        return lastName;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public String getMyPidm()
    {
        return myPidm;
    }

    public void setMyPidm(String myPidm)
    {
        this.myPidm = myPidm;
    }

    public String getPidm()
    {
        return pidm;
    }

    public void setPidm(String pidm)
    {
        this.pidm = pidm;
    }

    public String getPreferredName()
    {
        return preferredName;
    }

    public void setPreferredName(String preferredName)
    {
        this.preferredName = preferredName;
    }

    public String getProgram()
    {
        return program;
    }

    public void setProgram(String program)
    {
        this.program = program;
    }

    public String getState()
    {
        return state;
    }

    public void setState(String state)
    {
        this.state = state;
    }
    //</editor-fold>
}
