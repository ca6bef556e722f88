/*
 * Describes one live agent or course contact entry parsed by Gson from JSON, and has no ORMLite
 * annotations, unlike the entities beside it. Most of its keys are capitalised, so the
 * SerializedName values, not the field names, decide what matches, and Gson compares keys
 * case-sensitively.
 */
package edu.welvedor.students.android.model.entity.contactwgu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Live agent object for mapping JSON data to an object
 */

public class LiveAgent {

    /**
     * Keyed Name with a capital letter, so a payload that sends name in lower case leaves this
     * null.
     */
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("host")
    @Expose
    private String host;
    /**
     * A boxed Boolean, so it is null when the key is missing, which is not the same as false.
     */
    @SerializedName("available")
    @Expose
    private Boolean available;
    /**
     * An Integer, left null when the payload has no courseOrder.
     */
    @SerializedName("courseOrder")
    @Expose
    private Integer courseOrder;
    /**
     * Kept as a string exactly as the payload sends it; nothing here converts it to a boolean.
     */
    @SerializedName("WGUCourseActive")
    @Expose
    private String wGUCourseActive;
    @SerializedName("WGUCourseTitle")
    @Expose
    private String wGUCourseTitle;
    @SerializedName("CourseNumber")
    @Expose
    private String courseNumber;
    /**
     * A nested JSON object parsed into PhoneNumber, separate from the flat CourseGroupPhone string
     * below.
     */
    @SerializedName("phoneNumber")
    @Expose
    private PhoneNumber phoneNumber;
    @SerializedName("GroupEmail")
    @Expose
    private String groupEmail;
    @SerializedName("CourseGroupPhone")
    @Expose
    private String courseGroupPhone;
    @SerializedName("CourseSchedulingURL")
    @Expose
    private String courseSchedulingURL;
    /**
     * This key, like OrgId and ButtonId below, is capitalised, whereas ChatInfoEntity reads
     * deploymentId, orgId and buttonId in lower case, so the same JSON cannot fill these fields in
     * both classes.
     */
    @SerializedName("DeploymentId")
    @Expose
    private String deploymentId;
    @SerializedName("LiveAgentJSURL")
    @Expose
    private String liveAgentJSURL;
    @SerializedName("LiveAgentEndpoint")
    @Expose
    private String liveAgentEndpoint;
    @SerializedName("OrgId")
    @Expose
    private String orgId;
    @SerializedName("ButtonId")
    @Expose
    private String buttonId;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public Boolean getAvailable() {
        return available;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public Integer getCourseOrder() {
        return courseOrder;
    }

    public void setCourseOrder(Integer courseOrder) {
        this.courseOrder = courseOrder;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The accessor names capitalise the leading w of the field, giving getWGUCourseActive and
     * setWGUCourseActive.
     */
    public String getWGUCourseActive() {
        return wGUCourseActive;
    }

    public void setWGUCourseActive(String wGUCourseActive) {
        this.wGUCourseActive = wGUCourseActive;
    }

    public String getDeploymentId() {
        return deploymentId;
    }

    public void setDeploymentId(String deploymentId) {
        this.deploymentId = deploymentId;
    }

    public String getLiveAgentJSURL() {
        return liveAgentJSURL;
    }

    public void setLiveAgentJSURL(String liveAgentJSURL) {
        this.liveAgentJSURL = liveAgentJSURL;
    }

    public String getLiveAgentEndpoint() {
        return liveAgentEndpoint;
    }

    public void setLiveAgentEndpoint(String liveAgentEndpoint) {
        this.liveAgentEndpoint = liveAgentEndpoint;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getButtonId() {
        return buttonId;
    }

    public void setButtonId(String buttonId) {
        this.buttonId = buttonId;
    }

    public String getCourseNumber() {
        return courseNumber;
    }

    public void setCourseNumber(String courseNumber) {
        this.courseNumber = courseNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupEmail() {
        return groupEmail;
    }

    public void setGroupEmail(String groupEmail) {
        this.groupEmail = groupEmail;
    }

    public String getCourseGroupPhone() {
        return courseGroupPhone;
    }

    public void setCourseGroupPhone(String courseGroupPhone) {
        this.courseGroupPhone = courseGroupPhone;
    }

    public String getCourseSchedulingURL() {
        return courseSchedulingURL;
    }

    public void setCourseSchedulingURL(String courseSchedulingURL) {
        this.courseSchedulingURL = courseSchedulingURL;
    }

    /**
     * Returns the title as parsed, or null when the key was absent.
     */
    public String getWGUCourseTitle() {
        return wGUCourseTitle;
    }

    public void setWGUCourseTitle(String wGUCourseTitle) {
        this.wGUCourseTitle = wGUCourseTitle;
    }
}
