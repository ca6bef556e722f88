/*
 * Records whether the user skipped or completed one activity of a topic within a subject. It is
 * stored by ORMLite keyed on the activity id and read from or written to JSON by Gson. Flags are
 * kept as the strings 1 and 0 and turned into booleans by the is methods.
 */
package edu.welvedor.students.android.model.entity.course;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import edu.welvedor.students.android.utility.session.SessionManager;

public class V2SkipOrCompleteEntity {

    /**
     * Flag strings; NOT_AVAILABLE has the same text as FALSE, so an unset userActivityId looks the
     * same as a false flag.
     */
    public final static String TRUE = "1";
    public final static String FALSE = "0";
    public static final String NOT_AVAILABLE = "0";

    /**
     * Nullable and never set by the constructors, so it is filled only from JSON, from the table
     * or by setUserActivityDate.
     */
    @DatabaseField(canBeNull = true)
    @SerializedName("userActivityDate")
    private String userActivityDate;

    @DatabaseField
    @SerializedName("subjectId")
    private String subjectId;

    @DatabaseField
    @SerializedName("topicId")
    private String topicId;

    /**
     * Primary key, so the table holds one row per activity.
     */
    @DatabaseField(id = true)
    @SerializedName("activityId")
    private String activityId;

    @DatabaseField
    @SerializedName("activityIsCompleted")
    private String activityIsCompleted;

    @DatabaseField
    @SerializedName("activityIsSkipped")
    private String activityIsSkipped;

    @DatabaseField
    @SerializedName("userActivityId")
    private String userActivityId;

    @SerializedName("username")
    @DatabaseField
    private String username;

    public V2SkipOrCompleteEntity() {
    }

    /**
     * Encodes the two booleans as 1 or 0 and marks userActivityId as not available. It also stores
     * the username SessionManager returns at the moment of construction.
     */
    public V2SkipOrCompleteEntity(String subjectId, String topicId, String activityId,
                                  boolean activityIsSkipped, boolean activityCompleted) {
        this.subjectId = subjectId;
        this.topicId = topicId;
        this.activityId = activityId;
        this.activityIsCompleted = activityCompleted ? TRUE : FALSE;
        this.activityIsSkipped = (activityIsSkipped) ? TRUE : FALSE;
        this.userActivityId = NOT_AVAILABLE;
        username = SessionManager.getUsername();
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }


    /**
     * Anything other than the text 0 counts as completed, so 1 and an unexpected value like true
     * both give true; a null flag left by the no-arg constructor throws NullPointerException.
     */
    public boolean isActivityCompleted() {
        return !(activityIsCompleted.equals(FALSE));
    }

    public String getActivityIsCompleted() {
        return activityIsCompleted;
    }

    public void setActivityIsCompleted(String activityIsCompleted) {
        this.activityIsCompleted = activityIsCompleted;
    }

    public boolean isActivitySkipped() {
        return !(activityIsSkipped.equals(FALSE));
    }

    public String getActivityIsSkipped() {
        return activityIsSkipped;
    }

    public void setActivityIsSkipped(String activityIsSkipped) {
        this.activityIsSkipped = activityIsSkipped;
    }

    /**
     * True when either flag differs from 0: completed 0 and skipped 1 gives true, while both 0
     * gives false.
     */
    public boolean isActivityCompletedOrSkipped(){
        return !(activityIsCompleted.equals(FALSE)) || !(activityIsSkipped.equals(FALSE));
    }
    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getUserActivityDate() {
        return userActivityDate;
    }

    public void setUserActivityDate(String userActivityDate) {
        this.userActivityDate = userActivityDate;
    }

    public String getUserActivityId() {
        return userActivityId;
    }

    public void setUserActivityId(String userActivityId) {
        this.userActivityId = userActivityId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
