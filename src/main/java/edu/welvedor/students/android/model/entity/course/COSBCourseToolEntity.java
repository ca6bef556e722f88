/*
 * Deprecated ORMLite and Gson entity for a course tool, holding its course resources and
 * preparations as foreign collections and an optional link to its parent course entity. Gson fills
 * the two lists from the JSON keys given, and ORMLite keys each row by a generated integer id.
 */
package edu.welvedor.students.android.model.entity.course;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.Collection;

@Deprecated
public class COSBCourseToolEntity {
    /**
     * The database assigns this id when the row is inserted, so it is 0 on an object that has not
     * been saved.
     */
    @DatabaseField(generatedId = true)
    private int id;

    /**
     * With eager set, all child rows are loaded together with this row; maxEagerLevel caps how
     * deep such nested loading goes.
     */
    @SerializedName("CourseResourcesList")
    @ForeignCollectionField(eager = true, maxEagerLevel = 10)
    private Collection<COSBCourseResourceEntity> courseResourcesList;

    @SerializedName("PreparationsList")
    @ForeignCollectionField(eager = true, maxEagerLevel = 10)
    private Collection<COSBPreparationEntity> preparationsList;

    /**
     * The column may be null, so a tool can exist without a course; foreignAutoRefresh loads the
     * whole course on read instead of only its id.
     */
    @DatabaseField(canBeNull = true, foreign = true, columnName = "courseEntity_id", foreignAutoRefresh = true, maxForeignAutoRefreshLevel = 10)
    private COSBCourseEntity courseEntity;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Collection<COSBCourseResourceEntity> getCourseResourcesList() {
        return courseResourcesList;
    }

    public void setCourseResourcesList(Collection<COSBCourseResourceEntity> courseResourcesList) {
        this.courseResourcesList = courseResourcesList;
    }

    public Collection<COSBPreparationEntity> getPreparationsList() {
        return preparationsList;
    }

    public void setPreparationsList(Collection<COSBPreparationEntity> preparationsList) {
        this.preparationsList = preparationsList;
    }

    public COSBCourseEntity getCourseEntity() {
        return courseEntity;
    }

    public void setCourseEntity(COSBCourseEntity courseEntity) {
        this.courseEntity = courseEntity;
    }
}
