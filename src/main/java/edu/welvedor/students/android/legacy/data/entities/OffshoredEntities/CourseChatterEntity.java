/*
 * Holds one chatter post (author names, degree, post text, timestamp, like count and an int photo
 * value) in three roles: an ORMLite row, an Android Parcelable, and a value type with field-based
 * equals and hashCode. The Parcel constructor reads fields in the same order writeToParcel writes
 * them, and CREATOR connects the two for the framework. The database-only fields studentId and mId
 * are not parceled, so after a parcel round trip they reset to "" and 0.
 */
package edu.welvedor.students.android.legacy.data.entities.OffshoredEntities;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;

/**
 * This class holds the data for chatter realtime
 *
 */
public class CourseChatterEntity implements Parcelable {

    /**
     * ORMLite builds rows through a no-argument constructor, so this one has to stay.
     */
    public CourseChatterEntity() {

    }

    /**
     * Leaves mActivityId at its default "", studentId at "" and mId at 0; post and time come in a
     * different order than the field assignments, so callers pass post before time.
     */
    public CourseChatterEntity(int photo, String firstName, String lastName, String degree, String post, String time, String numberOfLikes) {
        this.mPhoto = photo;
        this.mFirstName = firstName;
        this.mLastName = lastName;
        this.mDegree = degree;
        this.mTimeStamp = time;
        this.mNumberOfLikes = numberOfLikes;
        this.mPost = post;
    }

    /**
     * The reads must follow writeToParcel's order exactly (activityId, photo, first name, last
     * name, degree, timestamp, likes, post); reordering would put strings into the wrong fields.
     */
    public CourseChatterEntity(Parcel in) {
        this.mActivityId = in.readString();
        this.mPhoto = in.readInt();
        this.mFirstName = in.readString();
        this.mLastName = in.readString();
        this.mDegree = in.readString();
        this.mTimeStamp = in.readString();
        this.mNumberOfLikes = in.readString();
        this.mPost = in.readString();
    }

    /**
     * Same as the seven-argument constructor but also sets the activity id.
     */
    public CourseChatterEntity(String activityId, int photo, String firstName, String lastName, String degree, String post, String time, String numberOfLikes) {
        this.mActivityId = activityId;
        this.mPhoto = photo;
        this.mFirstName = firstName;
        this.mLastName = lastName;
        this.mDegree = degree;
        this.mTimeStamp = time;
        this.mNumberOfLikes = numberOfLikes;
        this.mPost = post;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }


    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags are ignored; studentId and mId are not written, so the receiver does not get them.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mActivityId);
        out.writeInt(mPhoto);
        out.writeString(mFirstName);
        out.writeString(mLastName);
        out.writeString(mDegree);
        out.writeString(mTimeStamp);
        out.writeString(mNumberOfLikes);
        out.writeString(mPost);
    }

    /**
     * The Parcelable framework finds this public static final field by the name CREATOR to rebuild
     * instances and arrays.
     */
    public static final Parcelable.Creator<CourseChatterEntity> CREATOR = new Parcelable.Creator<CourseChatterEntity>() {
        @Override
        public CourseChatterEntity createFromParcel(Parcel in) {
            return new CourseChatterEntity(in);
        }

        @Override
        public CourseChatterEntity[] newArray(int size) {
            return new CourseChatterEntity[size];
        }
    };

    public int getId() {
        return mId;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public String getActivityId() {
        return mActivityId;
    }

    public void setActivityId(final String mActivityId) {
        this.mActivityId = mActivityId;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(final String mFirstName) {
        this.mFirstName = mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(final String mLastName) {
        this.mLastName = mLastName;
    }

    public String getDegree() {
        return mDegree;
    }

    public void setDegree(final String mDegree) {
        this.mDegree = mDegree;
    }

    public String getTimeStamp() {
        return mTimeStamp;
    }

    public void setTimeStamp(final String mTimeStamp) {
        this.mTimeStamp = mTimeStamp;
    }

    public String getNumberOfLikes() {
        return mNumberOfLikes;
    }

    public void setNumberOfLikes(final String mNumberOfLikes) {
        this.mNumberOfLikes = mNumberOfLikes;
    }

    public String getPost() {
        return mPost;
    }

    public void setPost(final String mPost) {
        this.mPost = mPost;
    }

    public int getPhoto() {
        return mPhoto;
    }

    public void setPhoto(final int photo) {
        this.mPhoto = photo;
    }

    /**
     * Fields start as "" except mPhoto and mId (0) and mNumberOfLikes, which has no initializer
     * and stays null until set.
     */
    @DatabaseField
    private String studentId = "";

    /* Database row id */
    @DatabaseField(generatedId = true)
    private int mId;

    /* activityId */
    @DatabaseField
    private String mActivityId = "";

    /* user profile photo */
    @DatabaseField
    private int mPhoto;

    /* first name */
    @DatabaseField
    private String mFirstName = "";

    /* last name */
    @DatabaseField
    private String mLastName = "";

    /* degree */
    @DatabaseField
    private String mDegree = "";

    /* chatter post */
    @DatabaseField
    private String mPost = "";

    /* time stamp */
    @DatabaseField
    private String mTimeStamp = "";

    /* number of likes */
    @DatabaseField
    private String mNumberOfLikes;

    /**
     * Compares mId, mPhoto and every text field except studentId, so the same post saved for two
     * students can compare equal when the ids match; an unsaved copy (mId 0) never equals the
     * stored row (mId 5) with the same content.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // The exact getClass check means an instance of a subclass is never equal to an instance
        // of this class.
        if (o == null || getClass() != o.getClass()) return false;

        CourseChatterEntity that = (CourseChatterEntity) o;

        if (mId != that.mId) return false;
        if (mPhoto != that.mPhoto) return false;
        // Each text comparison is null-safe: two nulls match, and null never matches a non-null
        // value.
        if (mActivityId != null ? !mActivityId.equals(that.mActivityId) : that.mActivityId != null)
            return false;
        if (mDegree != null ? !mDegree.equals(that.mDegree) : that.mDegree != null) return false;
        if (mFirstName != null ? !mFirstName.equals(that.mFirstName) : that.mFirstName != null)
            return false;
        if (mLastName != null ? !mLastName.equals(that.mLastName) : that.mLastName != null)
            return false;
        if (mNumberOfLikes != null ? !mNumberOfLikes.equals(that.mNumberOfLikes) : that.mNumberOfLikes != null)
            return false;
        if (mPost != null ? !mPost.equals(that.mPost) : that.mPost != null) return false;
        if (mTimeStamp != null ? !mTimeStamp.equals(that.mTimeStamp) : that.mTimeStamp != null)
            return false;

        return true;
    }

    /**
     * Hashes the same fields equals compares, keeping equal objects with equal hashes; a
     * no-argument instance hashes to 0, since mId and mPhoto are 0, "" hashes to 0 and the null
     * like count adds 0.
     */
    @Override
    public int hashCode() {
        int result = mId;
        result = 31 * result + (mActivityId != null ? mActivityId.hashCode() : 0);
        result = 31 * result + mPhoto;
        result = 31 * result + (mFirstName != null ? mFirstName.hashCode() : 0);
        result = 31 * result + (mLastName != null ? mLastName.hashCode() : 0);
        result = 31 * result + (mDegree != null ? mDegree.hashCode() : 0);
        result = 31 * result + (mPost != null ? mPost.hashCode() : 0);
        result = 31 * result + (mTimeStamp != null ? mTimeStamp.hashCode() : 0);
        result = 31 * result + (mNumberOfLikes != null ? mNumberOfLikes.hashCode() : 0);
        return result;
    }
}
