/*
 * A contact record stored through ORMLite, with help line numbers, a name, address fields and a
 * student id, that owns a set of EntityOffices rows. Offices are held in two separate fields.
 * officesList is the ORMLite foreign collection, filled from EntityOffices rows whose
 * contactEntity points to this contact. listOffices is a plain list with no @DatabaseField, so
 * whatever is put there is never stored. Setting either field leaves the other unchanged.
 */
package edu.welvedor.students.android.legacy.data.entities.OffshoredEntities;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.util.Collection;
import java.util.List;

public class EntityContact {

    @DatabaseField
    private String helpLinePhoneNumber;
    @DatabaseField
    private String helpLinePhoneNumberDialable;
    /**
     * Stored as a String here, while EntityResourceHeaders keeps its lastUpdatedLong as a long.
     */
    @DatabaseField
    private String lastUpdatedLong;
    /**
     * Generated by the database on insert, and read and written through getId and setId.
     */
    @DatabaseField(generatedId = true)
    private int mId;
    @DatabaseField
    private String name;
    @DatabaseField
    private String address;
    @DatabaseField
    private String city;
    @DatabaseField
    private String state;
    @DatabaseField
    private String zip;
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

    /**
     * Not annotated, so ORMLite neither reads nor writes it; it lives only in memory.
     */
    private List<EntityOffices> listOffices;

    public Collection<EntityOffices> getOfficesList() {
        return officesList;
    }

    public void setOfficesList(Collection<EntityOffices> officesList) {
        this.officesList = officesList;
    }

    /**
     * Filled by ORMLite on query, from EntityOffices rows whose foreign contactEntity column holds
     * this contact's mId.
     */
    @ForeignCollectionField
    private Collection<EntityOffices> officesList;

    /**
     * Returns 0 until the row has been inserted and the generated id assigned.
     */
    public int getId() {

        return mId;
    }

    public void setId(int mId) {
        this.mId = mId;
    }

    public String getHelpLinePhoneNumber() {
        return helpLinePhoneNumber;
    }
    public void setHelpLinePhoneNumber(String helpLinePhoneNumber) {
        this.helpLinePhoneNumber = helpLinePhoneNumber;
    }
    public String getHelpLinePhoneNumberDialable() {
        return helpLinePhoneNumberDialable;
    }
    public void setHelpLinePhoneNumberDialable(String helpLinePhoneNumberDialable) {
        this.helpLinePhoneNumberDialable = helpLinePhoneNumberDialable;
    }
    public String getLastUpdatedLong() {
        return lastUpdatedLong;
    }
    public void setLastUpdatedLong(String lastUpdatedLong) {
        this.lastUpdatedLong = lastUpdatedLong;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getAddress() {
        return address;
    }
    public void setAddress(String address) {
        this.address = address;
    }
    public String getCity() {
        return city;
    }
    public void setCity(String city) {
        this.city = city;
    }
    public String getState() {
        return state;
    }
    public void setState(String state) {
        this.state = state;
    }
    public String getZip() {
        return zip;
    }
    public void setZip(String zip) {
        this.zip = zip;
    }

    public List<EntityOffices> getListOffices() {
        return listOffices;
    }

    public void setListOffices(List<EntityOffices> listOffices) {
        this.listOffices = listOffices;
    }

}
