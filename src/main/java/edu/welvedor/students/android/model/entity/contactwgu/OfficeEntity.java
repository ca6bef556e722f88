package edu.welvedor.students.android.model.entity.contactwgu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import edu.welvedor.students.android.utility.gson.GsonIgnoreField;

import java.util.Collection;

/**
 * One office of the contact directory and its departments.
 */
@DatabaseTable
public class OfficeEntity {

    @DatabaseField(generatedId = true)
    private long id;

    @SerializedName("name")
    @Expose
    @DatabaseField
    private String name;

    @SerializedName("departments")
    @Expose
    @ForeignCollectionField(eager = true)
    private Collection<DepartmentEntity> departments;

    /**
     * The directory this office belongs to; set before saving, and kept out of Gson and Java
     * serialization.
     */
    @DatabaseField(canBeNull = false, foreign = true)
    @GsonIgnoreField
    private transient ContactWguEntity contactWguEntity;

    public String getName() {
        return name;
    }

    public Collection<DepartmentEntity> getDepartments() {
        return departments;
    }

    public void setContactWguEntity(ContactWguEntity contactWguEntity) {
        this.contactWguEntity = contactWguEntity;
    }
}
