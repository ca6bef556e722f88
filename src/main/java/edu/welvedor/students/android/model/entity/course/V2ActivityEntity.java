/*
 * Gson fills the annotated fields from an activity's JSON and ORMLite stores each activity as one
 * row keyed by its id. The topic link has no @SerializedName and is set by the caller through
 * setTopicEntity, which ties the row to its topic's row.
 */
package edu.welvedor.students.android.model.entity.course;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

/**
 * One activity of a study plan topic, read from JSON by Gson and stored by ORMLite under its
 * topic.
 */
public class V2ActivityEntity {

    /**
     * Doubles as the table's primary key, so each id names one row.
     */
    @SerializedName("id")
    @DatabaseField(id = true)
    private String id;

    @SerializedName("title")
    @DatabaseField
    private String title;

    @SerializedName("instruction")
    @DatabaseField
    private String instruction;

    @SerializedName("topicId")
    @DatabaseField
    private String topicId;

    @SerializedName("position")
    @DatabaseField
    private String position;

    /**
     * foreignAutoRefresh makes ORMLite load the whole topic when an activity is read, not just its
     * id; canBeNull lets an activity be stored with no topic set.
     */
    @DatabaseField(foreign = true, canBeNull = true, foreignAutoRefresh = true)
    private V2TopicEntity topicEntity;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getInstruction() {
        return instruction;
    }

    public V2TopicEntity getTopicEntity() {
        return topicEntity;
    }

    public void setTopicEntity(V2TopicEntity topicEntity) {
        this.topicEntity = topicEntity;
    }
}
