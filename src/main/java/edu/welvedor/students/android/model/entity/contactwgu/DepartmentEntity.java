/*
 * Holds one department's contact details. They are parsed from JSON, with chat settings nested
 * under chatInfo, and stored by ORMLite with links to the department's office and chat rows.
 */
package edu.welvedor.students.android.model.entity.contactwgu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import edu.welvedor.students.android.utility.gson.GsonIgnoreField;

import java.io.Serializable;

@DatabaseTable
public class DepartmentEntity implements Serializable {

    /**
     * This field is not transient, so Gson reads and writes the nested chat object, while
     * ChatInfoEntity's transient back-link keeps serialization from looping. The column is
     * nullable and holds only the chat row's id, so a department can be saved before its chat
     * settings exist.
     */
    @SerializedName("chatInfo")
    @Expose
    @DatabaseField(canBeNull = true, foreign = true, foreignAutoRefresh = true)
    private ChatInfoEntity chatInfo;

    @SerializedName("email")
    @Expose
    @DatabaseField
    private String email;

    /**
     * Generated by the database on insert, so it is zero until the department has been created.
     */
    @DatabaseField(generatedId = true)
    private long id;

    @SerializedName("name")
    @Expose
    @DatabaseField
    private String name;

    /**
     * Required link to the owning office. It is absent from the JSON and transient, so it has to
     * be set in code before the row goes into its NOT NULL column.
     */
    @DatabaseField(canBeNull = false, foreign = true, foreignAutoRefresh = true)
    @GsonIgnoreField
    private transient OfficeEntity officeEntity;

    @SerializedName("phone")
    @Expose
    @DatabaseField
    private String phone;

    @SerializedName("phoneDialable")
    @Expose
    @DatabaseField
    private String phoneDialable;

    /**
     * Boxed, so it is null when the JSON has no position.
     */
    @SerializedName("position")
    @Expose
    @DatabaseField
    private Integer position;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ChatInfoEntity getChatInfo() {
        return chatInfo;
    }

    public void setChatInfo(ChatInfoEntity chatInfo) {
        this.chatInfo = chatInfo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhoneDialable() {
        return phoneDialable;
    }

    public void setPhoneDialable(String phoneDialable) {
        this.phoneDialable = phoneDialable;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public OfficeEntity getOfficeEntity() {
        return officeEntity;
    }

    public void setOfficeEntity(OfficeEntity officeEntity) {
        this.officeEntity = officeEntity;
    }
}
