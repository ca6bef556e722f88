package edu.welvedor.students.android.legacy.data.entities.OffshoredEntities;

import com.j256.ormlite.field.DatabaseField;

/**
 * Whether a course's community is switched on, keyed by the course code.
 */
public class CourseCommunitiesStatusEntity {

    @DatabaseField(id = true)
    private String id;

    @DatabaseField
    private boolean enabled;

    public CourseCommunitiesStatusEntity() {
    }

    public CourseCommunitiesStatusEntity(String id, boolean enabled) {
        this.id = id;
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
