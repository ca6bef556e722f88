/*
 * Gson-mapped result with a nested Results object, its string form and a Boolean flag.
 */
package edu.welvedor.students.android.model.entity.schedulingassessment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidationResult {

    @SerializedName("results")
    @Expose
    private Results results;
    @SerializedName("resultsAsString")
    @Expose
    private String resultsAsString;
    /**
     * Boxed Boolean, so an absent "valid" key leaves null, not false.
     */
    @SerializedName("valid")
    @Expose
    private Boolean valid;

    public Boolean getValid() {
        return valid;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }

    public Results getResults() {
        return results;
    }

    public void setResults(Results results) {
        this.results = results;
    }

    public String getResultsAsString() {
        return resultsAsString;
    }

    public void setResultsAsString(String resultsAsString) {
        this.resultsAsString = resultsAsString;
    }
}
