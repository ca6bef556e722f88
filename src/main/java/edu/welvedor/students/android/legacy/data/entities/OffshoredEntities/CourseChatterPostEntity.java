/*
 * A chatter record for one course, kept in the ORMLite table "CourseChatter", that owns a
 * collection of PostsEntity rows and can also be sent between Android components as a Parcelable.
 * The Parcel constructor reads timestamp, username, posts, nextPageId and courseCode in exactly
 * the order writeToParcel writes them, so a change to one method has to be matched in the other.
 * mId and studentId are not written to the Parcel. A copy rebuilt from a Parcel therefore has mId
 * 0 and studentId "".
 */
package edu.welvedor.students.android.legacy.data.entities.OffshoredEntities;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import edu.welvedor.students.android.model.entity.PostsEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@DatabaseTable(tableName = "CourseChatter")
public class CourseChatterPostEntity implements Parcelable {


    public static final String LOG_TAG = "Comments";
    /**
     * Assigned by the database when the row is inserted, and stays 0 on an instance that has never
     * been stored.
     */
    @DatabaseField(generatedId = true)
    private int mId;
    @DatabaseField
    private String timestamp;
    /**
     * Defaults to "" so the column is non-null unless a caller sets null explicitly.
     */
    @DatabaseField
    private String studentId = "";
    @DatabaseField
    private String username;
    /**
     * ORMLite fills this collection when querying, from PostsEntity rows whose foreign field
     * points back to this row; it is not a column of its own.
     */
    @ForeignCollectionField
    private Collection<PostsEntity> posts;
    @DatabaseField
    private String nextPageId;
    @DatabaseField
    private String courseCode;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Collection<PostsEntity> getPosts() {
        return posts;
    }

    public void setPosts(Collection<PostsEntity> posts) {
        this.posts = posts;
    }

    public String getNextPageId() {
        return nextPageId;
    }

    public void setNextPageId(String nextPageId) {
        this.nextPageId = nextPageId;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public CourseChatterPostEntity() {
    }

    /**
     * Rebuilds an instance from a Parcel; the PostsEntity class loader lets the list elements be
     * unmarshalled, and posts becomes a plain ArrayList rather than an ORMLite collection.
     */
    public CourseChatterPostEntity(Parcel parcel) {
        this.timestamp = parcel.readString();
        this.username = parcel.readString();
        this.posts = parcel.readArrayList(PostsEntity.class.getClassLoader());
        this.nextPageId = parcel.readString();
        this.courseCode = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * posts must be non-null here, because addAll dereferences it.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(timestamp);
        out.writeString(username);
        // Parcel.writeList needs a List, and the ORMLite foreign collection is only a Collection,
        // so the posts are copied into an ArrayList first.
        List<PostsEntity> list = new ArrayList<PostsEntity>();
        list.addAll(posts);
        out.writeList(list);
        out.writeString(nextPageId);
        out.writeString(courseCode);
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<CourseChatterPostEntity> CREATOR
            = new Creator<CourseChatterPostEntity>() {
        @Override
        public CourseChatterPostEntity createFromParcel(Parcel in) {
            return new CourseChatterPostEntity(in);
        }

        @Override
        public CourseChatterPostEntity[] newArray(int size) {
            return new CourseChatterPostEntity[size];
        }
    };
}
