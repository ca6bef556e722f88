/*
 * Maps one chatter post from Gson and stores it in chatter_post, keyed by the server id. Reading a
 * post brings its author and, eagerly, its comments. The comments are found through each Comment
 * row's post column, so they come back only if they were saved with setPost pointing at this post.
 */
package edu.welvedor.students.android.model.entity.chatter;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;

/**
 * A chatter post of a course with its author and comments, as the chatter feed sends it.
 */
@DatabaseTable(tableName = "chatter_post")
public class Post {

    @SerializedName("id")
    @DatabaseField(id = true)
    private String id;

    @SerializedName("body")
    @DatabaseField
    private String body;

    @SerializedName("createdDate")
    @DatabaseField
    private String createdDate;

    /**
     * Kept as the raw text the service sends.
     */
    @SerializedName("deletedStatus")
    @DatabaseField
    private String deletedStatus;

    @DatabaseField
    private String courseCode;

    @SerializedName("user")
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private User user;

    /**
     * Gson fills this as a plain list; on read ORMLite replaces it with the stored rows.
     */
    @SerializedName("comments")
    @ForeignCollectionField(eager = true)
    private Collection<Comment> comments;

    public String getId() {
        return id;
    }

    public String getBody() {
        return body;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDeletedStatus() {
        return deletedStatus;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public User getUser() {
        return user;
    }

    public Collection<Comment> getComments() {
        return comments;
    }
}
