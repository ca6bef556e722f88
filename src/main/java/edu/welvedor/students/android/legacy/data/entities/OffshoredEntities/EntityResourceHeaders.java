/*
 * A parent row for a group of EntityResourceUrls entries, tied to a student id and to a
 * last-update time kept as a long. ORMLite fills resourceUrls from the EntityResourceUrls rows
 * whose resourceHeader column points to this header.
 */
package edu.welvedor.students.android.legacy.data.entities.OffshoredEntities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.io.Serializable;
import java.util.Collection;

public class EntityResourceHeaders implements Serializable {
    @DatabaseField(generatedId = true)
    private int mId;


    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    /**
     * Defaults to "" so the column is non-null unless set to null.
     */
    @DatabaseField
    private String studentId = "";
    public Collection<EntityResourceUrls> getResourceUrls() {
        return resourceUrls;
    }

    public void setResourceUrls(Collection<EntityResourceUrls> resourceUrls) {
        this.resourceUrls = resourceUrls;
    }

    @ForeignCollectionField
    private Collection<EntityResourceUrls> resourceUrls;
    /**
     * A primitive long, so it reads 0 until set, unlike the String form used in EntityContact.
     */
    @DatabaseField
    private long lastUpdatedLong;

    public long getLastUpdatedLong() {
        return lastUpdatedLong;
    }

    public void setLastUpdatedLong(long lastUpdatedLong) {
        this.lastUpdatedLong = lastUpdatedLong;
    }
}
