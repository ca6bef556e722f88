/*
 * Carries two addresses between Android components as a Parcelable: the one from the form and the
 * one from the server. writeToParcel writes them in order, and the Parcel constructor reads them
 * back in that same order.
 */
package edu.welvedor.students.android.model.entity.profile;

import android.os.Parcel;
import android.os.Parcelable;

public class MailingAddressMessage implements Parcelable
{
    /**
     * These fields are package-private, so classes in this package can change them without going
     * through the setters.
     */
    ProfileAddress mProfileAddressForm;
    ProfileAddress mProfileAddressServer;

    public MailingAddressMessage(ProfileAddress profileAddressForm, ProfileAddress profileAddressServer)
    {
        mProfileAddressForm = profileAddressForm;
        mProfileAddressServer = profileAddressServer;
    }

    public ProfileAddress getProfileAddressForm() {
        return mProfileAddressForm;
    }

    public void setProfileAddressForm(ProfileAddress profileAddressForm) {
        mProfileAddressForm = profileAddressForm;
    }

    public ProfileAddress getProfileAddressServer() {
        return mProfileAddressServer;
    }

    public void setProfileAddressServer(ProfileAddress profileAddressServer) {
        mProfileAddressServer = profileAddressServer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (form, then server) must match the read order in the Parcel constructor.
        // Swapping one side swaps the two addresses on arrival.
        dest.writeParcelable(this.mProfileAddressForm, flags);
        dest.writeParcelable(this.mProfileAddressServer, flags);
    }

    protected MailingAddressMessage(Parcel in) {
        // Uses ProfileAddress's class loader so the framework can create the nested objects. A
        // null address that was written comes back as null.
        this.mProfileAddressForm = in.readParcelable(ProfileAddress.class.getClassLoader());
        this.mProfileAddressServer = in.readParcelable(ProfileAddress.class.getClassLoader());
    }

    /**
     * Android finds this object by reflection to rebuild instances. It must stay public, static
     * and named CREATOR.
     */
    public static final Creator<MailingAddressMessage> CREATOR = new Creator<MailingAddressMessage>() {
        @Override
        public MailingAddressMessage createFromParcel(Parcel source) {
            return new MailingAddressMessage(source);
        }

        @Override
        public MailingAddressMessage[] newArray(int size) {
            return new MailingAddressMessage[size];
        }
    };
}
