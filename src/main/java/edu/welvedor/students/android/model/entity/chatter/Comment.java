/*
 * Maps one comment from the chatter JSON through Gson and stores it through ORMLite in
 * chatter_comment. Call setPost before saving so the comment appears in that post's comments
 * collection; setCourseCode fills the course column.
 */
package edu.welvedor.students.android.model.entity.chatter;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;


/**
 * A comment on a chatter post, stored with the post it belongs to.
 */
@DatabaseTable(tableName = "chatter_comment")
public class Comment {

    /**
     * The server's id is the primary key, so the table holds at most one row per comment.
     */
    @SerializedName("id")
    @DatabaseField(id = true)
    private String id;

    @SerializedName("body")
    @DatabaseField
    private String body;

    @SerializedName("createdDate")
    @DatabaseField
    private String createdDate;

    @DatabaseField
    private String courseCode;

    /**
     * Auto-refresh loads the author's fields whenever the comment is read.
     */
    @SerializedName("user")
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private User user;

    @DatabaseField(foreign = true)
    private Post post;

    public String getBody() {
        return body;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public User getUser() {
        return user;
    }

    public Post getPost() {
        return post;
    }

    public void setPost(Post post) {
        this.post = post;
    }
}
