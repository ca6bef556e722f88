package edu.welvedor.students.android.legacy.data.entities.OffshoredEntities;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * One named link of a resource URL entry, owned by an EntityResourceUrls row.
 */
public class EntityUrlInfo implements Serializable {

    @DatabaseField(generatedId = true)
    private int mId;
    @DatabaseField(foreign = true)
    private EntityResourceUrls resourceUrls;
    @DatabaseField
    private String urlName;
    @DatabaseField
    private String url;

    public String getUrlName() {
        return urlName;
    }
}
