package edu.welvedor.students.android.model.dto;

import com.google.gson.annotations.SerializedName;

import edu.welvedor.students.android.model.entity.chatter.Post;

import java.util.List;

/**
 * One page of a course's chatter feed: its posts, the page it is and the page that follows.
 */
public class ChatterResponseDTO {

    @SerializedName("courseCode")
    private String courseCode;

    @SerializedName("pageNumber")
    private long pageNumber;

    @SerializedName("nextPageId")
    private Long nextPageId;

    @SerializedName("posts")
    private List<Post> posts;

    public String getCourseCode() {
        return courseCode;
    }

    public long getPageNumber() {
        return pageNumber;
    }

    public Long getNextPageId() {
        return nextPageId;
    }

    public List<Post> getPosts() {
        return posts;
    }
}
