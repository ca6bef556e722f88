/*
 * Counts a unit's activities in total, completed, skipped and skipped-or-completed, tagged with
 * whether the unit is a topic, subject or course. Each boolean check compares one count against
 * the total, so the checks rely on the caller passing counts that agree. Nothing here derives one
 * count from another.
 */
package edu.welvedor.students.android.model.entity.course;

public class ActivitiesCountEntity {


    public enum Type {
        TOPIC, SUBJECT, COURSE
    }
    private int totalActivitiesCount;
    private int completedActivitiesCount;
    private int skippedActivitiesCount;
    private int skippedOrCompletedActivitiesCount;
    private Type type;

    /**
     * Leaves every count 0 and type null, so all three equality checks return true and
     * hasActivities returns false.
     */
    public ActivitiesCountEntity() {
    }

    /**
     * Skipped counts stay 0 and type stays null; with a total of 4, isSkipped and
     * isSkippedOrCompleted are both false even when all 4 are completed.
     */
    public ActivitiesCountEntity(int totalActivitiesCount, int completedActivitiesCount) {
        this.totalActivitiesCount = totalActivitiesCount;
        this.completedActivitiesCount = completedActivitiesCount;
    }


    public ActivitiesCountEntity(int totalActivitiesCount, int completedActivitiesCount, int skippedActivitiesCount, int skippedOrCompletedActivitiesCount,Type type) {
        this.totalActivitiesCount = totalActivitiesCount;
        this.completedActivitiesCount = completedActivitiesCount;
        this.skippedActivitiesCount = skippedActivitiesCount;
        this.skippedOrCompletedActivitiesCount = skippedOrCompletedActivitiesCount;
        this.type = type;

    }

    public int getTotalActivitiesCount() {
        return totalActivitiesCount;
    }

    public void setTotalActivitiesCount(int totalActivitiesCount) {
        this.totalActivitiesCount = totalActivitiesCount;
    }

    public int getCompletedActivitiesCount() {
        return completedActivitiesCount;
    }

    public int getSkippedActivitiesCount() {
        return skippedActivitiesCount;
    }

    public void setSkippedActivitiesCount(int skippedActivitiesCount) {
        this.skippedActivitiesCount = skippedActivitiesCount;
    }

    public int getSkippedOrCompletedActivitiesCount() {
        return skippedOrCompletedActivitiesCount;
    }

    public void setSkippedOrCompletedActivitiesCount(int skippedOrCompletedActivitiesCount) {
        this.skippedOrCompletedActivitiesCount = skippedOrCompletedActivitiesCount;
    }

    /**
     * True only for a positive total; a total of 0 or below reads as no activities.
     */
    public boolean hasActivities(){
        return getTotalActivitiesCount() > 0;
    }

    public boolean  isSkipped(){
        return skippedActivitiesCount == totalActivitiesCount;
    }

    /**
     * Completed 3 of total 3 gives true; completed 2 of 3 gives false. There is no setter, so only
     * a constructor sets the completed count.
     */
    public boolean isCompleted(){
        return completedActivitiesCount == totalActivitiesCount;
    }

    /**
     * Every activity is either skipped or completed; like the two checks above, also true when
     * there are none.
     */
    public boolean isSkippedOrCompleted(){
        return skippedOrCompletedActivitiesCount == totalActivitiesCount;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
