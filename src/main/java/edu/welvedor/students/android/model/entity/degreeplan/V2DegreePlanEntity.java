/*
 * Holds the top-level degree plan, which Gson fills from JSON and ORMLite stores in the table
 * V2DegreePlanEntityNew. Lombok generates a getter and setter for each field that lacks a
 * hand-written one. Its terms are a foreign collection of V2TermEntity rows loaded together with
 * the plan, while programProgressEntity lives only in memory and uses its own written accessors.
 */
package edu.welvedor.students.android.model.entity.degreeplan;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import edu.welvedor.students.android.model.entity.CalculatedProgramProgressEntity;

import java.util.Collection;

import lombok.Getter;
import lombok.Setter;

/**
 * Entity to hold the top level info about a degree plan.
 */
@Setter
@Getter
@DatabaseTable(tableName = "V2DegreePlanEntityNew")
public class V2DegreePlanEntity {

    /**
     * ORMLite generates this key on insert, so the JSON id does not fix the row's key.
     */
    @SerializedName("id")
    @DatabaseField(generatedId = true)
    private int id;

    @SerializedName("uuid")
    @DatabaseField
    private String uuid;

    @SerializedName("name")
    @DatabaseField
    private String name;

    @SerializedName("includeTransferTerm")
    @DatabaseField
    private boolean includeTransferTerm;

    @SerializedName("lastFaaTermCode")
    @DatabaseField
    private String lastFaaTermCode;

    @SerializedName("currentPlan")
    @DatabaseField
    private boolean currentPlan;

    /**
     * eager = true loads the child term rows as soon as the plan is queried. maxEagerLevel = 2
     * caps how many levels of nested eager collections load in one go.
     */
    @SerializedName("terms")
    @ForeignCollectionField(eager = true, maxEagerLevel = 2)
    private Collection<V2TermEntity> terms;

    /**
     * Unlike in the lite entity, this is a String column, so a JSON object or array under
     * fillerTerms makes Gson fail instead of yielding a map or list.
     */
    @SerializedName("fillerTerms")
    @DatabaseField
    private String fillerTerms;

    @SerializedName("pidm")
    @DatabaseField
    private String pidm;

    /**
     * Primitive ints default to 0 when a key is missing, so a missing count reads the same as a
     * true zero.
     */
    @SerializedName("numberOfCompletedTerms")
    @DatabaseField
    private int numberOfCompletedTerms;

    @SerializedName("completedCus")
    @DatabaseField
    private int completedCus;

    @SerializedName("currentTermCompletedCus")
    @DatabaseField
    private int currentTermCompletedCus;

    @SerializedName("transferCus")
    @DatabaseField
    private int transferCus;

    @SerializedName("earnedCus")
    @DatabaseField
    private int earnedCus;

    @SerializedName("fieldExperienceUrl")
    @DatabaseField
    private String fieldExperienceUrl;

    private CalculatedProgramProgressEntity programProgressEntity;

    public CalculatedProgramProgressEntity getProgramProgressEntity() {
        return programProgressEntity;
    }

    public void setProgramProgressEntity(CalculatedProgramProgressEntity programProgressEntity) {
        this.programProgressEntity = programProgressEntity;
    }
}
