/*
 * An office row that belongs to one EntityContact through its foreign contactEntity column and
 * owns EntityDepartments rows. Departments are held in two fields. departments is the persisted
 * ORMLite foreign collection. departmentsList is a plain list with no @DatabaseField and is never
 * stored. The class is Serializable, with serialVersionUID fixed at 1L.
 */
package edu.welvedor.students.android.legacy.data.entities.OffshoredEntities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class EntityOffices implements  Serializable {
    private static final long serialVersionUID = 1L;
    @DatabaseField(generatedId = true)
    private int mId;

    @DatabaseField
    private String name;
    @DatabaseField
    private int position;
    /**
     * Defaults to "" so the column is non-null unless set to null.
     */
    @DatabaseField
    private String studentId = "";

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public EntityContact getContactEntity() {
        return contactEntity;
    }

    public void setContactEntity(EntityContact mContactEntity) {
        this.contactEntity = mContactEntity;
    }

    /**
     * Only the contact's id is stored in this column; unless the contact is refreshed, a fetched
     * contactEntity carries just its id.
     */
    @DatabaseField(foreign = true)
    private EntityContact contactEntity;

    public Collection<EntityDepartments> getDepartments() {
        return departments;
    }

    public void setDepartments(Collection<EntityDepartments> departments) {
        this.departments = departments;
    }

    /**
     * Filled by ORMLite from EntityDepartments rows whose foreign field references this office.
     */
    @ForeignCollectionField
    private Collection<EntityDepartments> departments;

    public List<EntityDepartments> getDepartmentsList() {
        return departmentsList;
    }

    public void setDepartmentsList(List<EntityDepartments> departmentsList) {
        this.departmentsList = departmentsList;
    }

    /**
     * Not mapped to a column, so values set here are lost once the object is reloaded from the
     * database.
     */
    private List<EntityDepartments> departmentsList;
    public int getmId() {

        return mId;
    }
    public void setmId(int mId) {
        this.mId = mId;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public int getPosition() {
        return position;
    }
    public void setPosition(int position) {
        this.position = position;
    }

}
