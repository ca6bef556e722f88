/*
 * Holds a summary of one program's progress, filled by Gson from JSON and stored by ORMLite. The
 * credit-unit totals are floats with getters only, so only Gson or ORMLite set them, writing
 * straight to the fields. The term counts are kept as strings.
 */
package edu.welvedor.students.android.model.entity;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

@SuppressWarnings("unused")
public class ProgramProgressEntity {
    /**
     * ORMLite and Gson need this no-argument constructor to create instances before they fill the
     * fields.
     */
    public ProgramProgressEntity() {
    }

    /**
     * ORMLite generates this value on insert, but Gson also fills it from a JSON id field.
     */
    @SerializedName("id") @DatabaseField(generatedId = true) private int id;
    @SerializedName("programCode") @DatabaseField private String programCode;
    /**
     * Term counts arrive as text, not numbers, so callers must parse them before doing any
     * arithmetic.
     */
    @SerializedName("totalTerms") @DatabaseField private String totalTerms;
    @SerializedName("termsCompleted") @DatabaseField private String termsCompleted;
    @SerializedName("pidm") @DatabaseField private String pidm;
    @SerializedName("programName") @DatabaseField private String programName;
    @SerializedName("plannedGraduationDate") @DatabaseField private String plannedGraduationDate;
    /**
     * The credit-unit fields have no setters; they stay 0 unless Gson or ORMLite sets them.
     */
    @SerializedName("totalProgramCu") @DatabaseField private float totalProgramCu;
    @SerializedName("completedCu") @DatabaseField private float completedCu;
    @SerializedName("transferCu") @DatabaseField private float transferCu;
    @SerializedName("remainingCu") @DatabaseField private float remainingCu;

    public String getProgramName() {
        return programName;
    }

    public String getPlannedGraduationDate() {
        return plannedGraduationDate;
    }

    public float getTotalProgramCu() {
        return totalProgramCu;
    }

    public float getCompletedCu() {
        return completedCu;
    }

    public float getTransferCu() {
        return transferCu;
    }

    public float getRemainingCu() {
        return remainingCu;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProgramCode() {
        return programCode;
    }

    public void setProgramCode(String programCode) {
        this.programCode = programCode;
    }

    public String getTotalTerms() {
        return totalTerms;
    }

    public void setTotalTerms(String totalTerms) {
        this.totalTerms = totalTerms;
    }

    public String getTermsCompleted() {
        return termsCompleted;
    }

    public void setTermsCompleted(String termsCompleted) {
        this.termsCompleted = termsCompleted;
    }

    public String getPidm() {
        return pidm;
    }

    public void setPidm(String pidm) {
        this.pidm = pidm;
    }
}
