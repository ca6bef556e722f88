/*
 * A named group of URL information that sits under one EntityResourceHeaders row and owns
 * EntityUrlInfo rows, giving a chain of header, then urls, then url info. Each link is stored only
 * as a foreign column on the child side. urlInfo is the persisted foreign collection. urlInfoList
 * has no @DatabaseField, so it is not written to the database.
 */
package edu.welvedor.students.android.legacy.data.entities.OffshoredEntities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class EntityResourceUrls implements Serializable {

    @DatabaseField(generatedId = true)
    private int mId;
    /**
     * Stores the header's id; ORMLite builds the header's resourceUrls collection from this
     * column.
     */
    @DatabaseField(foreign = true)
    private EntityResourceHeaders resourceHeader;
    /**
     * Filled by ORMLite from EntityUrlInfo rows whose foreign field references this entry.
     */
    @ForeignCollectionField
    private Collection<EntityUrlInfo> urlInfo;
    /**
     * Kept only in memory, and independent of urlInfo.
     */
    private List<EntityUrlInfo> urlInfoList;
    @DatabaseField
    private String headerName;

    public List<EntityUrlInfo> getUrlInfoList() {
        return urlInfoList;
    }

    public void setUrlInfoList(List<EntityUrlInfo> urlInfoList) {
        this.urlInfoList = urlInfoList;
    }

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

    public EntityResourceHeaders getResourceHeader() {
        return resourceHeader;
    }

    public void setResourceHeader(EntityResourceHeaders resourceHeader) {
        this.resourceHeader = resourceHeader;
    }

    public Collection<EntityUrlInfo> getUrlInfo() {
        return urlInfo;
    }

    public void setUrlInfo(Collection<EntityUrlInfo> urlInfo) {
        this.urlInfo = urlInfo;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }

}
