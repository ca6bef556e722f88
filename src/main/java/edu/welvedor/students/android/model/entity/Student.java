/*
 * Holds a student's profile as eighteen string fields plus an integer row id, and moves it between
 * three forms. The first is a JSON object, from which it copies whichever known keys are present.
 * The second is an Android Parcel, written and read field by field in one fixed order. The third
 * is an ORMLite row whose id the database generates. Every string field starts as an empty string,
 * so a profile built from JSON that lacks a key keeps that empty value. equals and hashCode cover
 * the row id and all eighteen strings, so two copies match only when their ids match too.
 */
package edu.welvedor.students.android.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;

import edu.welvedor.students.android.legacy.util.logging.Logger;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Parcelable contract here needs writeToParcel and the Parcel constructor to agree on field
 * order. It also needs CREATOR to be a public static field, so that Android can rebuild instances.
 */
@Deprecated
public class Student implements Parcelable {

    //String/+ tag
    private static final String LOG_TAG = "Student";

    //int/- mId
    @DatabaseField(generatedId = true)
    private int mId;

    //String/- studentId
    @DatabaseField
    private String studentId = "";

    //String/- mFirstName
    @DatabaseField
    private String mFirstName = "";

    //String/- mLastName
    @DatabaseField
    private String mLastName = "";

    //String/- mMiddleInitial
    @DatabaseField
    private String mMiddleInitial = "";

    //String/- mDegree
    @DatabaseField
    private String mDegree = "";

    //String/- mStudentStatus
    @DatabaseField
    private String mStudentStatus = "";

    //String/- mPidm
    @DatabaseField
    private String mPidm = "";

    //String/- mPrimaryPhone
    @DatabaseField
    private String mPrimaryPhone = "";

    //String/- mMobilePhone
    @DatabaseField
    private String mMobilePhone = "";

    //String/- mCity
    @DatabaseField
    private String mCity = "";

    //String/- mState
    @DatabaseField
    private String mState = "";

    //String/- mCountry
    @DatabaseField
    private String mCountry = "";

    //String/- mPersonType
    @DatabaseField
    private String mPersonType = "";

    //String/- mUserName
    @DatabaseField
    private String mUserName = "";

    //String/- mPreferredEmail
    @DatabaseField
    private String mPreferredEmail = "";

    //String/- mStreetLine1
    @DatabaseField
    private String mStreetLine1 = "";

    //String/- mStreetLine2
    @DatabaseField
    private String mStreetLine2 = "";

    //String/- mZipCode
    @DatabaseField
    private String mZipCode = "";

    // no argument constructor
    public Student() {
    }

    //Constructor Student Object from Parcel
    public Student(Parcel in) {
        // Reads the strings in exactly the order writeToParcel writes them. A Parcel carries no
        // field names, so reordering or adding a field on one side alone shifts every later value
        // into the wrong field. mId is not in the parcel, so the copy starts with mId 0 until
        // setmId is called.
        this.studentId = in.readString();
        this.mFirstName = in.readString();
        this.mLastName = in.readString();
        this.mMiddleInitial = in.readString();
        this.mDegree = in.readString();
        this.mStudentStatus = in.readString();
        this.mPidm = in.readString();
        this.mPrimaryPhone = in.readString();
        this.mMobilePhone = in.readString();
        this.mCity = in.readString();
        this.mState = in.readString();
        this.mCountry = in.readString();
        this.mPersonType = in.readString();
        this.mUserName = in.readString();
        this.mPreferredEmail = in.readString();
        this.mStreetLine1 = in.readString();
        this.mStreetLine2 = in.readString();
        this.mZipCode = in.readString();

    }

    //Constructor Student Object from JSONObject
    public Student(final JSONObject jsonObject) {
        // Each key is copied only when present, so absent keys leave the empty-string default in
        // place. A JSONException ends the whole block, keeping the fields already copied and
        // leaving the rest at their defaults.
        try {

            //Student id
            if (jsonObject.has("studentId")) {
                this.studentId = jsonObject.getString("studentId");
            }

            //first name
            if (jsonObject.has("firstName")) {
                this.mFirstName = jsonObject.getString("firstName");
            }

            //last name
            if (jsonObject.has("lastName")) {
                this.mLastName = jsonObject.getString("lastName");
            }

            //middle name
            if (jsonObject.has("middleName")) {
                // The key middleName fills the middle-initial field with the whole string; nothing
                // here cuts it down to one letter.
                this.mMiddleInitial = jsonObject.getString("middleName");
            }

            //degree
            if (jsonObject.has("degree")) {
                this.mDegree = jsonObject.getString("degree");
            }

            //student status
            if (jsonObject.has("studentStatus")) {
                this.mStudentStatus = jsonObject.getString("studentStatus");
            }

            //pidm
            if (jsonObject.has("pidm")) {
                this.mPidm = jsonObject.getString("pidm");
            }

            //primary phone
            if (jsonObject.has("primaryPhone")) {
                this.mPrimaryPhone = jsonObject.getString("primaryPhone");
            }

            //mobile phone
            if (jsonObject.has("mobilePhone")) {
                this.mMobilePhone = jsonObject.getString("mobilePhone");
            }

            //city
            if (jsonObject.has("city")) {
                this.mCity = jsonObject.getString("city");
            }

            //state
            if (jsonObject.has("state")) {
                this.mState = jsonObject.getString("state");
            }

            //country
            if (jsonObject.has("Country")) {
                // This key is checked with a capital C, and has is case-sensitive, so an input
                // that spells it country in lower case leaves mCountry empty.
                this.mCountry = jsonObject.getString("Country");
            }

            //person type
            if (jsonObject.has("personType")) {
                this.mPersonType = jsonObject.getString("personType");
            }

            //user name
            if (jsonObject.has("userName")) {
                this.mUserName = jsonObject.getString("userName");
            }

            //preferred email
            if (jsonObject.has("preferredEmail")) {
                this.mPreferredEmail = jsonObject.getString("preferredEmail");
            }

            //street line 1
            if (jsonObject.has("streetLine1")) {
                this.mStreetLine1 = jsonObject.getString("streetLine1");
            }

            //street line 2
            if (jsonObject.has("streetLine2")) {
                this.mStreetLine2 = jsonObject.getString("streetLine2");
            }

            //zip code
            if (jsonObject.has("zipCode")) {
                this.mZipCode = jsonObject.getString("zipCode");
            }
        } catch (JSONException e) {
            // The exception is only logged, so the constructor still returns an object, possibly
            // with some fields filled and the others empty.
            Logger.e(LOG_TAG, "JSONException", e);
        }
    }

    //Get ID of Student
    public int getmId() {
        // Zero on a new object until ORMLite assigns a generated value on insert or setmId sets
        // it. It is also zero on any copy rebuilt from a parcel.
        return mId;
    }

    //Set ID for Students
    public void setmId(int mId) {
        this.mId = mId;
    }

    //Get m_pidm
    public String getmPidm() {
        return mPidm;
    }

    //Set m_pidm
    public void setmPidm(String mPidm) {
        this.mPidm = mPidm;
    }

    //Get m_primary
    public String getmPrimaryPhone() {
        return mPrimaryPhone;
    }

    //Set m_primary
    public void setmPrimaryPhone(String mPrimaryPhone) {
        this.mPrimaryPhone = mPrimaryPhone;
    }

    //Get m_mobile
    public String getmMobilePhone() {
        return mMobilePhone;
    }

    //Set m_mobile
    public void setmMobilePhone(String mMobilePhone) {
        this.mMobilePhone = mMobilePhone;
    }

    //Get m_city
    public String getmCity() {
        return mCity;
    }

    //Set m_city
    public void setmCity(String mCity) {
        this.mCity = mCity;
    }

    //Get m_state
    public String getmState() {
        return mState;
    }

    //Set m_state
    public void setmState(String mState) {
        this.mState = mState;
    }

    //Get m_country
    public String getmCountry() {
        return mCountry;
    }

    //Set m_country
    public void setmCountry(String mCountry) {
        this.mCountry = mCountry;
    }

    //Get m_personType
    public String getmPersonType() {
        return mPersonType;
    }

    //Set m_personType
    public void setmPersonType(String mPersonType) {
        this.mPersonType = mPersonType;
    }

    //Get m_userName
    public String getmUserName() {
        return mUserName;
    }

    //Set m_userName
    public void setmUserName(String mUserName) {
        this.mUserName = mUserName;
    }

    //Get m_preferredEmail
    public String getmPreferredEmail() {
        return mPreferredEmail;
    }

    //Set m_preferredEmail
    public void setmPreferredEmail(String mPreferredEmail) {
        this.mPreferredEmail = mPreferredEmail;
    }

    //Get m_streetLine1
    public String getmStreetLine1() {
        return mStreetLine1;
    }

    //Set m_streetLine1
    public void setmStreetLine1(String mStreetLine1) {
        this.mStreetLine1 = mStreetLine1;
    }

    //Get m_streetLine2
    public String getmStreetLine2() {
        return mStreetLine2;
    }

    //Set m_streetLine2
    public void setmStreetLine2(String mStreetLine2) {
        this.mStreetLine2 = mStreetLine2;
    }

    //Get m_zipCode
    public String getmZipCode() {
        return mZipCode;
    }

    //Set m_zipCode
    public void setmZipCode(String mZipCode) {
        this.mZipCode = mZipCode;
    }

    //Get m_studentId
    public String getStudentId() {
        return studentId;
    }

    //Set m_studentId
    public void setStudentId(String mStudentId) {
        this.studentId = mStudentId;
    }

    //Get m_degree
    public String getDegree() {
        return mDegree;
    }

    //Set m_degree
    public void setDegree(String degree) {
        mDegree = degree;
    }

    //Get m_middleName
    public String getMiddleInitial() {
        return mMiddleInitial;
    }

    //Set m_middleName
    public void setMiddleInitial(String middleInitial) {
        mMiddleInitial = middleInitial;
    }

    //Set m_StudentStatus
    public void setStudentStatus(String studentStatus) {
        mStudentStatus = studentStatus;
    }

    //Get the student id as user id
    public String getUserId() {
        // Returns studentId itself, so getUserId and getStudentId always read the same value.
        return studentId;
    }

    //Set the student id as user id
    public void setUserId(String userId) {
        // Writes studentId, the same field setStudentId writes, so the last call of either one
        // wins.
        studentId = userId;
    }

    //Get m_firstName
    public String getFirstName() {
        return mFirstName;
    }

    //Set m_firstName
    public void setFirstName(String firstName) {
        // Setters accept null, which replaces the empty-string default. equals, hashCode and
        // writeToParcel all handle null strings without error.
        mFirstName = firstName;
    }

    //Get m_lastName
    public String getLastName() {
        return mLastName;
    }

    //Set m_lastName
    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    //Get m_studentStatus
    public String getStudentStatus() {
        return mStudentStatus;
    }

    //Describes the kinds of special objects contained in this Parcelable's marshaled representation.
    @Override
    public int describeContents () {
        // Zero means the parcel holds no file descriptors, which matches writeToParcel writing
        // only strings.
        return 0;
    }

    //Flatten this object in to a Parcel.
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes eighteen strings in the order the Parcel constructor reads them back. The flags
        // are ignored, and mId is left out.
        out.writeString(studentId);
        out.writeString(mFirstName);
        out.writeString(mLastName);
        out.writeString(mMiddleInitial);
        out.writeString(mDegree);
        out.writeString(mStudentStatus);
        out.writeString(mPidm);
        out.writeString(mPrimaryPhone);
        out.writeString(mMobilePhone);
        out.writeString(mCity);
        out.writeString(mState);
        out.writeString(mCountry);
        out.writeString(mPersonType);
        out.writeString(mUserName);
        out.writeString(mPreferredEmail);
        out.writeString(mStreetLine1);
        out.writeString(mStreetLine2);
        out.writeString(mZipCode);
    }

    //Objects of this type are parcelable.
    public static final Parcelable.Creator<Student> CREATOR = new Parcelable.Creator<Student>() {
        @Override
        public Student createFromParcel(Parcel in) {
            // Rebuilds through the Parcel constructor, which must consume exactly what
            // writeToParcel produced.
            return new Student(in);
        }

        @Override
        public Student[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for Android to fill.
            return new Student[size];
        }
    };

    @Override
    public boolean equals(Object student) {
        // A reference compared with itself is equal without checking any field.
        if (this == student) return true;
        // Using getClass instead of instanceof means an instance of a subclass never equals a
        // plain Student, which keeps equals symmetric.
        if (student == null || getClass() != student.getClass()) return false;

        Student other = (Student) student;
        // The row id is compared first. Two objects with identical strings but different ids, such
        // as a stored row with id 5 and a copy rebuilt from a parcel with id 0, are unequal.
        if (mId != other.mId) return false;
        // Objects.equals treats two nulls as equal and null against a value as unequal. Strings
        // set to null through setters or read back as null from a parcel therefore compare without
        // error.
        if (!Objects.equals(mCity, other.mCity)) return false;
        if (!Objects.equals(mCountry, other.mCountry)) return false;
        if (!Objects.equals(mDegree, other.mDegree)) return false;
        if (!Objects.equals(mFirstName, other.mFirstName)) return false;
        if (!Objects.equals(mLastName, other.mLastName)) return false;
        if (!Objects.equals(mMiddleInitial, other.mMiddleInitial)) return false;
        if (!Objects.equals(mMobilePhone, other.mMobilePhone)) return false;
        if (!Objects.equals(mPersonType, other.mPersonType)) return false;
        if (!Objects.equals(mPidm, other.mPidm)) return false;
        if (!Objects.equals(mPreferredEmail, other.mPreferredEmail)) return false;
        if (!Objects.equals(mPrimaryPhone, other.mPrimaryPhone)) return false;
        if (!Objects.equals(mState, other.mState)) return false;
        if (!Objects.equals(mStreetLine1, other.mStreetLine1)) return false;
        if (!Objects.equals(mStreetLine2, other.mStreetLine2)) return false;
        if (!Objects.equals(studentId, other.studentId)) return false;
        if (!Objects.equals(mStudentStatus, other.mStudentStatus)) return false;
        if (!Objects.equals(mUserName, other.mUserName)) return false;
        // The final comparison is returned directly, since every earlier field must already have
        // matched to reach it.
        return Objects.equals(mZipCode, other.mZipCode);
    }

    @Override
    public int hashCode() {
        // Starts from the row id and folds in the same eighteen strings that equals compares, so
        // equal objects get equal codes; a null string adds 0.
        int result = mId;
        // Each step multiplies the running value by 31 and adds the next hash. For example, mId 1
        // and studentId "a" (hash 97) give 31 * 1 + 97 = 128 at this step. Int overflow on later
        // steps wraps around, which still yields a usable hash.
        result = 31 * result + (studentId != null ? studentId.hashCode() : 0);
        result = 31 * result + (mFirstName != null ? mFirstName.hashCode() : 0);
        result = 31 * result + (mLastName != null ? mLastName.hashCode() : 0);
        result = 31 * result + (mMiddleInitial != null ? mMiddleInitial.hashCode() : 0);
        result = 31 * result + (mDegree != null ? mDegree.hashCode() : 0);
        result = 31 * result + (mStudentStatus != null ? mStudentStatus.hashCode() : 0);
        result = 31 * result + (mPidm != null ? mPidm.hashCode() : 0);
        result = 31 * result + (mPrimaryPhone != null ? mPrimaryPhone.hashCode() : 0);
        result = 31 * result + (mMobilePhone != null ? mMobilePhone.hashCode() : 0);
        result = 31 * result + (mCity != null ? mCity.hashCode() : 0);
        result = 31 * result + (mState != null ? mState.hashCode() : 0);
        result = 31 * result + (mCountry != null ? mCountry.hashCode() : 0);
        result = 31 * result + (mPersonType != null ? mPersonType.hashCode() : 0);
        result = 31 * result + (mUserName != null ? mUserName.hashCode() : 0);
        result = 31 * result + (mPreferredEmail != null ? mPreferredEmail.hashCode() : 0);
        result = 31 * result + (mStreetLine1 != null ? mStreetLine1.hashCode() : 0);
        result = 31 * result + (mStreetLine2 != null ? mStreetLine2.hashCode() : 0);
        result = 31 * result + (mZipCode != null ? mZipCode.hashCode() : 0);
        // The result changes whenever any compared field changes. A Student used as a HashMap key
        // or kept in a HashSet must not be modified while it is stored there, or lookups will miss
        // it.
        return result;
    }
}
