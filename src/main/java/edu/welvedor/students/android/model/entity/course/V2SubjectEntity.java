/*
 * Holds one subject of a course, read from JSON by Gson and stored by ORMLite with its id as key.
 * It links back to its course row and carries its topics as an eager collection. sortByPosition
 * orders subjects by their position text read as an integer.
 */
package edu.welvedor.students.android.model.entity.course;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.Collection;
import java.util.Comparator;

public class V2SubjectEntity {

    @SerializedName("courseId")
    @DatabaseField
    private String courseId;

    @SerializedName("fullDescription")
    @DatabaseField
    private String fullDescription;

    @SerializedName("id")
    @DatabaseField(id = true)
    private String id;

    /**
     * Position arrives as text and the comparator parses it, so a value that is not an integer
     * makes sorting throw NumberFormatException.
     */
    @SerializedName("position")
    @DatabaseField
    private String position;

    @SerializedName("shortDescription")
    @DatabaseField
    private String shortDescription;

    @SerializedName("title")
    @DatabaseField
    private String title;

    /**
     * Unlike the other fields it has no SerializedName; foreignAutoRefresh reads the parent course
     * row back whenever the subject is loaded.
     */
    @DatabaseField(canBeNull = true, foreign = true, foreignAutoRefresh = true)
    private V2CourseEntity courseEntity;

    @SerializedName("topics")
    @ForeignCollectionField(eager = true, maxEagerLevel = 2)
    private Collection<V2TopicEntity> topics;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getFullDescription() {
        return fullDescription;
    }

    public void setFullDescription(String fullDescription) {
        this.fullDescription = fullDescription;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Collection<V2TopicEntity> getTopics() {
        return topics;
    }

    public void setTopics(Collection<V2TopicEntity> topics) {
        this.topics = topics;
    }

    public V2CourseEntity getCourseEntity() {
        return courseEntity;
    }

    public void setCourseEntity(V2CourseEntity courseEntity) {
        this.courseEntity = courseEntity;
    }

    /**
     * Compares positions numerically, so 2 sorts before 10 where string order would put 10 first.
     * Subjects with no position, and null subjects, sort ahead of those with one.
     */
    public static Comparator<V2SubjectEntity> sortByPosition() {

        return new Comparator<V2SubjectEntity>() {

            @Override
            public int compare(V2SubjectEntity s1, V2SubjectEntity s2) {
                // Stays 1 when only s2 or its position is null, placing s2 first.
                int output = 1;
                // When s2 has a position and s1 also has one, both are parsed and the result is
                // -1, 0 or 1; positions 5 and 3 leave output at 1.
                if (s2 != null && s2.getPosition() != null) {
                    if (s1 != null && s1.getPosition() != null) {
                        if (Integer.parseInt(s1.getPosition()) < Integer.parseInt(s2.getPosition())) {
                            output = -1;
                        } else if (Integer.parseInt(s1.getPosition()) == Integer.parseInt(s2.getPosition())) {
                            output = 0;
                        }
                    } else {
                        // Only s1 lacks a position, so s1 goes first.
                        output = -1;
                    }
                } else if (s1 == null || s1.getPosition() == null) {
                    // Both lack a position, so they tie.
                    output = 0;
                }
                return output;
            }
        };
    }
}
