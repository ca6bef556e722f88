/*
 * Holds an address form's data together with its error text and validation message. Gson fills it
 * from JSON, and Android passes it between components as a Parcelable. writeToParcel writes
 * fields, then errorText, then validationMessage, and the Parcel constructor reads them back in
 * that same order.
 */
package edu.welvedor.students.android.model.entity.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProfileAddress implements Parcelable
{
    @SerializedName("fields")
    @Expose
    public Fields fields;

    @SerializedName("errorText")
    @Expose
    public String errorText;

    @SerializedName("validationMessage")
    @Expose
    public String validationMessage;

    public Fields getFields() {
        return fields;
    }

    public String getErrorText() {
        return errorText;
    }

    public String getValidationMessage() {
        return validationMessage;
    }

    public void setFields(Fields fields) {
        this.fields = fields;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public void setValidationMessage(String validationMessage) {
        this.validationMessage = validationMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields must itself be Parcelable for this call. A null fields or null string is written
        // as a null and read back as null.
        dest.writeParcelable(this.fields, flags);
        dest.writeString(this.errorText);
        dest.writeString(this.validationMessage);
    }

    /**
     * This no-argument constructor lets code build an empty address to fill later.
     */
    public ProfileAddress() {
    }

    protected ProfileAddress(Parcel in) {
        // Reads in the same order writeToParcel wrote. Adding a field means adding it at the same
        // position on both sides.
        this.fields = in.readParcelable(Fields.class.getClassLoader());
        this.errorText = in.readString();
        this.validationMessage = in.readString();
    }

    public static final Creator<ProfileAddress> CREATOR = new Creator<ProfileAddress>() {
        @Override
        public ProfileAddress createFromParcel(Parcel source) {
            return new ProfileAddress(source);
        }

        @Override
        public ProfileAddress[] newArray(int size) {
            return new ProfileAddress[size];
        }
    };
}
