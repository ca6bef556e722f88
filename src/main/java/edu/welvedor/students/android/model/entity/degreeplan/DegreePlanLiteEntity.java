/*
 * Holds a degree plan summary that Gson fills from JSON, with no database mapping and no logic.
 * Each field is bound to a key by @SerializedName, and each getter or setter reads or replaces
 * only that field. Number and flag fields use wrapper types, so a key that is missing or null in
 * the JSON leaves the field null rather than zero or false. There are no @Expose marks, so a Gson
 * instance set to keep only exposed fields would skip every field here and leave the whole object
 * empty.
 */
package edu.welvedor.students.android.model.entity.degreeplan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DegreePlanLiteEntity {

    /**
     * Callers that unbox this Integer into an int get a NullPointerException when the JSON had no
     * id. The same holds for every Integer getter in this class.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("name")
    private String name;
    /**
     * Boolean flags here have three states: true, false and null when the key was absent. Code
     * that writes if (getIncludeTransferTerm()) throws on null.
     */
    @SerializedName("includeTransferTerm")
    private Boolean includeTransferTerm;
    @SerializedName("lastFaaTermCode")
    private String lastFaaTermCode;
    @SerializedName("currentPlan")
    private Boolean currentPlan;
    /**
     * terms starts as null and stays null when the JSON has no terms key. When the key holds an
     * array, Gson builds a List of Term objects, so code that loops over it needs a null check
     * first.
     */
    @SerializedName("terms")
    private List<Term> terms = null;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON value. An object becomes a map,
     * an array a list, a number a Double and a string a String, while JSON null leaves the field
     * null.
     */
    @SerializedName("fillerTerms")
    private Object fillerTerms;
    @SerializedName("pidm")
    private Integer pidm;
    @SerializedName("numberOfCompletedTerms")
    private Integer numberOfCompletedTerms;
    /**
     * The CU counts are separate values taken from the JSON. Nothing here adds them or checks them
     * against each other; for example, earnedCus is not computed from completedCus plus
     * transferCus.
     */
    @SerializedName("completedCus")
    private Integer completedCus;
    @SerializedName("currentTermCompletedCus")
    private Integer currentTermCompletedCus;
    @SerializedName("transferCus")
    private Integer transferCus;
    @SerializedName("earnedCus")
    private Integer earnedCus;
    /**
     * Like fillerTerms, this holds whatever Java type Gson chose for the JSON value. A caller
     * expecting a URL string must check the type before casting.
     */
    @SerializedName("fieldExperienceUrl")
    private Object fieldExperienceUrl;

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The uuid
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * 
     * @param uuid
     *     The uuid
     */
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The includeTransferTerm
     */
    public Boolean getIncludeTransferTerm() {
        return includeTransferTerm;
    }

    /**
     * 
     * @param includeTransferTerm
     *     The includeTransferTerm
     */
    public void setIncludeTransferTerm(Boolean includeTransferTerm) {
        this.includeTransferTerm = includeTransferTerm;
    }

    /**
     * 
     * @return
     *     The lastFaaTermCode
     */
    public String getLastFaaTermCode() {
        return lastFaaTermCode;
    }

    /**
     * 
     * @param lastFaaTermCode
     *     The lastFaaTermCode
     */
    public void setLastFaaTermCode(String lastFaaTermCode) {
        this.lastFaaTermCode = lastFaaTermCode;
    }

    /**
     * 
     * @return
     *     The currentPlan
     */
    public Boolean getCurrentPlan() {
        return currentPlan;
    }

    /**
     * 
     * @param currentPlan
     *     The currentPlan
     */
    public void setCurrentPlan(Boolean currentPlan) {
        this.currentPlan = currentPlan;
    }

    /**
     * 
     * @return
     *     The terms
     */
    public List<Term> getTerms() {
        // Returns the stored list itself, not a copy, so adding or removing items through it
        // changes this entity.
        return terms;
    }

    /**
     * 
     * @param terms
     *     The terms
     */
    public void setTerms(List<Term> terms) {
        // Stores the given reference as is. Null is accepted and makes getTerms return null.
        this.terms = terms;
    }

    /**
     * 
     * @return
     *     The fillerTerms
     */
    public Object getFillerTerms() {
        return fillerTerms;
    }

    /**
     * 
     * @param fillerTerms
     *     The fillerTerms
     */
    public void setFillerTerms(Object fillerTerms) {
        this.fillerTerms = fillerTerms;
    }

    /**
     * 
     * @return
     *     The pidm
     */
    public Integer getPidm() {
        return pidm;
    }

    /**
     * 
     * @param pidm
     *     The pidm
     */
    public void setPidm(Integer pidm) {
        this.pidm = pidm;
    }

    /**
     * 
     * @return
     *     The numberOfCompletedTerms
     */
    public Integer getNumberOfCompletedTerms() {
        return numberOfCompletedTerms;
    }

    /**
     * 
     * @param numberOfCompletedTerms
     *     The numberOfCompletedTerms
     */
    public void setNumberOfCompletedTerms(Integer numberOfCompletedTerms) {
        this.numberOfCompletedTerms = numberOfCompletedTerms;
    }

    /**
     * 
     * @return
     *     The completedCus
     */
    public Integer getCompletedCus() {
        return completedCus;
    }

    /**
     * 
     * @param completedCus
     *     The completedCus
     */
    public void setCompletedCus(Integer completedCus) {
        this.completedCus = completedCus;
    }

    /**
     * 
     * @return
     *     The currentTermCompletedCus
     */
    public Integer getCurrentTermCompletedCus() {
        return currentTermCompletedCus;
    }

    /**
     * 
     * @param currentTermCompletedCus
     *     The currentTermCompletedCus
     */
    public void setCurrentTermCompletedCus(Integer currentTermCompletedCus) {
        this.currentTermCompletedCus = currentTermCompletedCus;
    }

    /**
     * 
     * @return
     *     The transferCus
     */
    public Integer getTransferCus() {
        return transferCus;
    }

    /**
     * 
     * @param transferCus
     *     The transferCus
     */
    public void setTransferCus(Integer transferCus) {
        this.transferCus = transferCus;
    }

    /**
     * 
     * @return
     *     The earnedCus
     */
    public Integer getEarnedCus() {
        return earnedCus;
    }

    /**
     * 
     * @param earnedCus
     *     The earnedCus
     */
    public void setEarnedCus(Integer earnedCus) {
        this.earnedCus = earnedCus;
    }

    /**
     * 
     * @return
     *     The fieldExperienceUrl
     */
    public Object getFieldExperienceUrl() {
        return fieldExperienceUrl;
    }

    /**
     * 
     * @param fieldExperienceUrl
     *     The fieldExperienceUrl
     */
    public void setFieldExperienceUrl(Object fieldExperienceUrl) {
        this.fieldExperienceUrl = fieldExperienceUrl;
    }

}
