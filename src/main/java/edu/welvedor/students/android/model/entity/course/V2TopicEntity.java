/*
 * Maps one course topic both from JSON through Gson and to a database row through ORMLite, so a
 * single object serves network parsing and local storage. A topic holds its activities as a
 * foreign collection and links back to its subject and course rows. The static comparator orders
 * topics by their position string read as a whole number.
 */
package edu.welvedor.students.android.model.entity.course;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.Collection;
import java.util.Comparator;

public class V2TopicEntity {

    /**
     * Primary key of the table, so saving a topic with an existing id targets that same row.
     */
    @SerializedName("id")
    @DatabaseField(id = true)
    private String id;

    @SerializedName("courseId")
    @DatabaseField(canBeNull = true)
    private String courseId;

    @SerializedName("title")
    @DatabaseField
    private String title;

    @SerializedName("instruction")
    @DatabaseField
    private String instruction;

    @SerializedName("subjectId")
    @DatabaseField
    private String subjectId;

    @SerializedName("position")
    @DatabaseField
    private String position;

    /**
     * Loaded eagerly with the topic, but only one level deep, so the nested collections of an
     * activity are not filled on the same query.
     */
    @SerializedName("activities")
    @ForeignCollectionField(eager = true, maxEagerLevel = 1)
    private Collection<V2ActivityEntity> activities;

    /**
     * Both links are refreshed from their own tables when a topic is read, which costs an extra
     * query each.
     */
    @DatabaseField(foreign = true, canBeNull = true, foreignAutoRefresh = true)
    private V2SubjectEntity subjectEntity;

    @DatabaseField(foreign = true, canBeNull = true, foreignAutoRefresh = true)
    private V2CourseEntity courseEntity;

    public Collection<V2ActivityEntity> getActivities() {
        return activities;
    }

    public void setActivities(Collection<V2ActivityEntity> activities) {
        this.activities = activities;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInstruction() {
        // Null is turned into an empty string, so callers can display or measure the result
        // without a null check.
        return instruction != null ? instruction : "" ;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public V2CourseEntity getCourseEntity() {
        return courseEntity;
    }

    public void setCourseEntity(V2CourseEntity courseEntity) {
        this.courseEntity = courseEntity;
    }

    public V2SubjectEntity getSubjectEntity() {
        return subjectEntity;
    }

    public void setSubjectEntity(V2SubjectEntity subjectEntity) {
        this.subjectEntity = subjectEntity;
    }

    /**
     * Sorting numerically puts "2" before "10", where plain string order would put "10" first.
     */
    public static Comparator<V2TopicEntity> sortByPosition() {
        return new Comparator<V2TopicEntity>() {
            @Override
            public int compare(V2TopicEntity lhs, V2TopicEntity rhs) {
                Integer l = parsePosition(lhs);
                Integer r = parsePosition(rhs);
                // Unparseable positions sort after numbered ones and are equal among themselves
                if (l == null || r == null)
                    return l == null ? (r == null ? 0 : 1) : -1;
                // equals is used for the tie because == on two Integer objects compares
                // references, not values.
                return l < r ? -1 : (l.equals(r) ? 0 : 1);
            }
        };
    }

    /**
     * Any failure gives null, including a null topic, a null or non-numeric position, or a value
     * beyond int range such as "3000000000", so all of these sort together at the end.
     */
    private static Integer parsePosition(V2TopicEntity topic) {
        try {
            return Integer.parseInt(topic.getPosition());
        } catch (Exception ignored) {
            return null;
        }
    }

}
