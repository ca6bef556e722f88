package edu.welvedor.students.android.legacy.data.entities.OffshoredEntities;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * One department of an office of the contact directory, stored per student with its place among
 * the offices and within its office. mKey is the local row key.
 */
public class EntityDepartments implements Serializable {
    private static final long serialVersionUID = 1L;

    @DatabaseField(generatedId = true)
    private int mKey;
    @DatabaseField
    private String studentId = "";
    @DatabaseField
    private String name;
    @DatabaseField
    private String phone;
    @DatabaseField
    private String email;
    @DatabaseField
    private int position;
    @DatabaseField
    private int officePosition;
    @DatabaseField(foreign = true)
    private EntityOffices officesEntity;
}
