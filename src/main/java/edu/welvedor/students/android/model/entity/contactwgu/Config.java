/*
 * Holds the host, deployment script, org id, deployment id and chat URL that Gson reads from JSON.
 * Each SerializedName fixes the JSON key for its field, and each Expose marks the field for Gson
 * instances set to include only exposed fields.
 */
package edu.welvedor.students.android.model.entity.contactwgu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Config {
    /**
     * Gson matches these keys case-sensitively, so renaming a Java field leaves the JSON key
     * unchanged, while editing the annotation string changes which key fills the field.
     */
    @SerializedName("host")
    @Expose
    private String host;
    @SerializedName("deploymentJS")
    @Expose
    private String deploymentJS;
    @SerializedName("orgId")
    @Expose
    private String orgId;
    @SerializedName("deploymentId")
    @Expose
    private String deploymentId;
    @SerializedName("chatURL")
    @Expose
    private String chatURL;

    /**
     * @return The host
     */
    public String getHost() {
        return host;
    }

    /**
     * @param host The host
     */
    public void setHost(String host) {
        this.host = host;
    }


    public String getDeploymentJS() {
        return deploymentJS;
    }

    public void setDeploymentJS(String deploymentJS) {
        this.deploymentJS = deploymentJS;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getDeploymentId() {
        return deploymentId;
    }

    public void setDeploymentId(String deploymentId) {
        this.deploymentId = deploymentId;
    }

    public String getChatURL() {
        return chatURL;
    }

    public void setChatURL(String chatURL) {
        this.chatURL = chatURL;
    }


}
