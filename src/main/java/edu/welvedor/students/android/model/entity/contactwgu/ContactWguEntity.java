/*
 * Root row of the contact directory; each office points back to it through its own foreign field,
 * which must be set before that office is saved.
 */
package edu.welvedor.students.android.model.entity.contactwgu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;

/**
 * The university's contact directory: its offices, each with its departments.
 */
@DatabaseTable
public class ContactWguEntity {

    @DatabaseField(generatedId = true)
    private long id;

    /**
     * Eager level 2 lets one read load the offices and, within them, their departments.
     */
    @SerializedName("offices")
    @Expose
    @ForeignCollectionField(eager = true, maxEagerLevel = 2)
    private Collection<OfficeEntity> offices;

    public Collection<OfficeEntity> getOffices() {
        return offices;
    }
}
