/*
 * Holds a student's email, phone and postal address strings and moves them between three forms:
 * ORMLite rows through the DatabaseField fields, a JSONObject through the JSON constructor, and an
 * Android Parcel through writeToParcel and the Parcel constructor. Every String field starts as
 * "", so a key missing from the JSON leaves "" rather than null. The Parcel path carries nine
 * fields in one fixed order that both sides share, leaving out mId and studentId. equals and
 * hashCode use mId plus those same nine strings.
 */
package edu.welvedor.students.android.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;

import edu.welvedor.students.android.legacy.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class ContactInfo implements Parcelable {
    private static final String LOG_TAG = "ContactInfo";
    /**
     * ORMLite fills this on insert because generatedId is true; a new object holds 0 until it is
     * saved.
     */
    @DatabaseField(generatedId = true)
    private int mId;

    @DatabaseField
    private String mWguEmailAddress = "";
    @DatabaseField
    private String mOtherEmailaddress = "";
    @DatabaseField
    private String mPrimaryPhone = "";
    @DatabaseField
    private String mobilePhone = "";
    @DatabaseField
    private String mAddress1 = "";
    @DatabaseField
    private String mAddress2 = "";
    @DatabaseField
    private String mCity = "";
    @DatabaseField
    private String mState = "";
    @DatabaseField
    private String mZip = "";
    @DatabaseField
    private String studentId = "";

    public ContactInfo() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them; changing one side without
     * the other shifts every later value into the wrong field. mId and studentId are not read, so
     * they keep 0 and "".
     */
    public ContactInfo(Parcel parcel) {
        mWguEmailAddress = parcel.readString();
        mOtherEmailaddress = parcel.readString();
        mPrimaryPhone = parcel.readString();
        mobilePhone = parcel.readString();
        mAddress1 = parcel.readString();
        mAddress2 = parcel.readString();
        mCity = parcel.readString();
        mState = parcel.readString();
        mZip = parcel.readString();
    }

    /**
     * Copies only keys that exist, so absent keys keep their "" defaults; for example
     * {"city":"Austin"} gives mCity "Austin" and every other field "". A JSONException part way
     * through stops the copying: fields set before it keep their new values, later ones stay "",
     * and the error is only logged. A null data throws NullPointerException, which this catch does
     * not handle.
     */
    public ContactInfo(JSONObject data) {
        try {

            if (data.has("preferredEmail")) {
                mWguEmailAddress = data.getString("preferredEmail");
            }
            if (data.has("otherEmailAddress")) {
                mOtherEmailaddress = data.getString("otherEmailAddress");
            }
            if (data.has("primaryPhone")) {
                mPrimaryPhone = data.getString("primaryPhone");
            }
            if (data.has("mobilePhone")) {
                mobilePhone = data.getString("mobilePhone");
            }
            if (data.has("streetLine1")) {
                mAddress1 = data.getString("streetLine1");
            }
            if (data.has("streetLine2")) {
                mAddress2 = data.getString("streetLine2");
            }
            if (data.has("city")) {
                mCity = data.getString("city");
            }
            if (data.has("state")) {
                mState = data.getString("state");
            }
            if (data.has("zipCode")) {
                mZip = data.getString("zipCode");
            }
        } catch (JSONException e) {
            Logger.e(LOG_TAG, "JSONException", e);
        }
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getWguEmailAddress() {
        return mWguEmailAddress;
    }

    public void setWguEmailAddress(String mWguEmailAddress) {
        this.mWguEmailAddress = mWguEmailAddress;
    }

    public String getOtherEmailaddress() {
        return mOtherEmailaddress;
    }

    public void setOtherEmailaddress(String mOtherEmailaddress) {
        this.mOtherEmailaddress = mOtherEmailaddress;
    }

    public String getPrimaryPhone() {
        return mPrimaryPhone;
    }

    public void setPrimaryPhone(String mPrimaryPhone) {
        this.mPrimaryPhone = mPrimaryPhone;
    }

    public String getAddress1() {
        return mAddress1;
    }

    public void setAddress1(String mAddress1) {
        this.mAddress1 = mAddress1;
    }

    public String getAddress2() {
        return mAddress2;
    }

    public void setAddress2(String mAddress2) {
        this.mAddress2 = mAddress2;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String mCity) {
        this.mCity = mCity;
    }

    public String getState() {
        return mState;
    }

    public void setState(String mState) {
        this.mState = mState;
    }

    public String getZip() {
        return mZip;
    }

    public void setZip(String mZip) {
        this.mZip = mZip;
    }

    /**
     * Returns the same static CREATOR the platform uses to rebuild instances from a Parcel.
     */
    public static Creator<ContactInfo> getCreator() {
        return CREATOR;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    /**
     * Sets mobilePhone, the value getMobilePhone returns.
     */
    public void setMobileName(String mobilePhonee) {
        this.mobilePhone = mobilePhonee;
    }

    /**
     * Android unmarshals through this field; createFromParcel delegates to the Parcel constructor,
     * and newArray returns an array of nulls of the given size.
     */
    public static final Creator<ContactInfo> CREATOR = new Creator<ContactInfo>() {
        public ContactInfo createFromParcel(Parcel in) {
            return new ContactInfo(in);
        }

        public ContactInfo[] newArray(int size) {
            return new ContactInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mWguEmailAddress);
        out.writeString(mOtherEmailaddress);
        out.writeString(mPrimaryPhone);
        out.writeString(mobilePhone);
        out.writeString(mAddress1);
        out.writeString(mAddress2);
        out.writeString(mCity);
        out.writeString(mState);
        out.writeString(mZip);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContactInfo that = (ContactInfo) o;

        // Checked first, so rows with different database ids differ even when their contact
        // details match; two unsaved objects both have mId 0.
        if (mId != that.mId) return false;
        if (mAddress1 != null ? !mAddress1.equals(that.mAddress1) : that.mAddress1 != null)
            return false;
        if (mAddress2 != null ? !mAddress2.equals(that.mAddress2) : that.mAddress2 != null)
            return false;
        if (mCity != null ? !mCity.equals(that.mCity) : that.mCity != null) return false;
        if (mOtherEmailaddress != null ? !mOtherEmailaddress.equals(that.mOtherEmailaddress) : that.mOtherEmailaddress != null)
            return false;
        if (mPrimaryPhone != null ? !mPrimaryPhone.equals(that.mPrimaryPhone) : that.mPrimaryPhone != null)
            return false;
        if (mState != null ? !mState.equals(that.mState) : that.mState != null) return false;
        if (mWguEmailAddress != null ? !mWguEmailAddress.equals(that.mWguEmailAddress) : that.mWguEmailAddress != null)
            return false;
        if (mZip != null ? !mZip.equals(that.mZip) : that.mZip != null) return false;
        return mobilePhone != null ? mobilePhone.equals(that.mobilePhone) : that.mobilePhone == null;
    }

    @Override
    public int hashCode() {
        // Starts from mId and folds in each of the nine strings with the multiplier 31, using 0
        // for null, so objects equal under equals hash alike. Example: with mId 0 and every string
        // "", each step is 31*0 + 0, giving 0.
        int result = mId;
        result = 31 * result + (mWguEmailAddress != null ? mWguEmailAddress.hashCode() : 0);
        result = 31 * result + (mOtherEmailaddress != null ? mOtherEmailaddress.hashCode() : 0);
        result = 31 * result + (mPrimaryPhone != null ? mPrimaryPhone.hashCode() : 0);
        result = 31 * result + (mobilePhone != null ? mobilePhone.hashCode() : 0);
        result = 31 * result + (mAddress1 != null ? mAddress1.hashCode() : 0);
        result = 31 * result + (mAddress2 != null ? mAddress2.hashCode() : 0);
        result = 31 * result + (mCity != null ? mCity.hashCode() : 0);
        result = 31 * result + (mState != null ? mState.hashCode() : 0);
        result = 31 * result + (mZip != null ? mZip.hashCode() : 0);
        return result;
    }
}
