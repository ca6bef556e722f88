/*
 * Holds the live chat settings for one department, filled by Gson from the chatInfo object of a
 * department's JSON and kept in its own ORMLite table. It and DepartmentEntity store each other's
 * ids, and because both links auto-refresh, loading one row also loads the other.
 */
package edu.welvedor.students.android.model.entity.contactwgu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import edu.welvedor.students.android.utility.gson.GsonIgnoreField;

import java.io.Serializable;

@DatabaseTable
public class ChatInfoEntity implements Serializable {

    @SerializedName("area")
    @Expose
    @DatabaseField
    private String area;
    /**
     * Being transient, this field is skipped by Gson and by Java serialization, which stops the
     * two-way link from being followed back into the department, so it is null after either kind
     * of deserialization. The NOT NULL column holds the department's generated id.
     */
    @DatabaseField(canBeNull = false, foreign = true, foreignAutoRefresh = true)
    @GsonIgnoreField
    private transient DepartmentEntity departmentEntity;

    @SerializedName("buttonId")
    @Expose
    @DatabaseField
    private String buttonId;

    @SerializedName("deploymentId")
    @Expose
    @DatabaseField
    private String deploymentId;

    /**
     * Assigned by the database on insert, and zero until then.
     */
    @DatabaseField(generatedId = true)
    private long id;

    @SerializedName("orgId")
    @Expose
    @DatabaseField
    private String orgId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getButtonId() {
        return buttonId;
    }

    public void setButtonId(String buttonId) {
        this.buttonId = buttonId;
    }

    public String getDeploymentId() {
        return deploymentId;
    }

    public void setDeploymentId(String deploymentId) {
        this.deploymentId = deploymentId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public DepartmentEntity getDepartmentEntity() {
        return departmentEntity;
    }

    public void setDepartmentEntity(DepartmentEntity departmentEntity) {
        this.departmentEntity = departmentEntity;
    }
}
