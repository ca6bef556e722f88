/*
 * Stores a student's calculated term and program progress in an ORMLite table, and Gson maps the
 * same fields from JSON. Each row can link to a ProgramProgressEntity, which ORMLite loads
 * automatically whenever this row is read.
 */
package edu.welvedor.students.android.model.entity;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

public class CalculatedProgramProgressEntity {

    @SerializedName("id")
    @DatabaseField(generatedId = true)
    private int id;

    @SerializedName("pidm")
    @DatabaseField
    private String pidm;

    @SerializedName("daysLeftInTerm")
    @DatabaseField
    private int daysLeftInTerm;

    @SerializedName("weeksLeftInTerm")
    @DatabaseField
    private int weeksLeftInTerm;

    @SerializedName("currentTermToNearestTenth")
    @DatabaseField
    private String currentTermToNearestTenth;

    @SerializedName("progressCuPct")
    @DatabaseField
    private double progressCuPct;

    @SerializedName("earnedCu")
    @DatabaseField
    private int earnedCu;

    @SerializedName("programProgress")
    @DatabaseField(foreign = true, foreignAutoRefresh = true, canBeNull = true)
    private ProgramProgressEntity programProgress;

    public int getDaysLeftInTerm() {
        return daysLeftInTerm;
    }

    public void setDaysLeftInTerm(int daysLeftInTerm) {
        this.daysLeftInTerm = daysLeftInTerm;
    }

    public int getWeeksLeftInTerm() {
        return weeksLeftInTerm;
    }

    public void setWeeksLeftInTerm(int weeksLeftInTerm) {
        this.weeksLeftInTerm = weeksLeftInTerm;
    }

    public String getCurrentTermToNearestTenth() {
        return currentTermToNearestTenth;
    }

    public void setCurrentTermToNearestTenth(String currentTermToNearestTenth) {
        this.currentTermToNearestTenth = currentTermToNearestTenth;
    }

    public double getProgressCuPct() {
        return progressCuPct;
    }

    public void setProgressCuPct(double progressCuPct) {
        this.progressCuPct = progressCuPct;
    }

    public int getEarnedCu() {
        return earnedCu;
    }

    public void setEarnedCu(int earnedCu) {
        this.earnedCu = earnedCu;
    }

    public ProgramProgressEntity getProgramProgress() {
        return programProgress;
    }

    public void setProgramProgress(ProgramProgressEntity programProgress) {
        this.programProgress = programProgress;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPidm() {
        return pidm;
    }

    public void setPidm(String pidm) {
        this.pidm = pidm;
    }
}
