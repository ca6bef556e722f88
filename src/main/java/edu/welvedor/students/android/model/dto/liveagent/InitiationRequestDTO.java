/*
 * Holds the fields of a chat initiation request, which Gson writes to and reads from JSON under
 * the keys given in each SerializedName. An instance is filled by the all-arguments constructor,
 * by setters, or by a Builder from newBuilder(). The builder's with-methods chain, and build()
 * copies each builder field through the setters. Extra entries go into the values map, keyed by
 * the text of a Key constant when added with withValue.
 */
package edu.welvedor.students.android.model.dto.liveagent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class InitiationRequestDTO {

    @SerializedName("buttonId")
    @Expose
    private String buttonId;
    @SerializedName("deploymentId")
    @Expose
    private String deploymentId;
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("organizationId")
    @Expose
    private String organizationId;
    @SerializedName("screenResolution")
    @Expose
    private String screenResolution;
    @SerializedName("sessionId")
    @Expose
    private String sessionId;
    @SerializedName("userAgent")
    @Expose
    private String userAgent;
    @SerializedName("visitorName")
    @Expose
    private String visitorName;
    /**
     * Starts empty for the no-argument constructor, but the other two constructors replace it with
     * whatever map they receive, which may be null.
     */
    @SerializedName("values")
    @Expose
    private Map<String, Object> values = new HashMap<>();

    /**
     * Each constant's text is the map key that Builder.withValue stores under; for example,
     * withValue(Key.SUBJECT, x) puts the entry "subj" -> x.
     */
    public enum Key {
        STUDENT_ID("Student ID"),
        SUBJECT("subj");

        public final String text;

        Key(String text) {
            this.text = text;
        }
    }

    public InitiationRequestDTO() {
    }

    /**
     * Stores the values map reference as given, without copying or defaulting it.
     */
    public InitiationRequestDTO(String buttonId, String deploymentId, String language, String organizationId, String screenResolution, String sessionId, String userAgent, String visitorName, Map<String, Object> values) {
        super();
        this.buttonId = buttonId;
        this.deploymentId = deploymentId;
        this.language = language;
        this.organizationId = organizationId;
        this.screenResolution = screenResolution;
        this.sessionId = sessionId;
        this.userAgent = userAgent;
        this.visitorName = visitorName;
        this.values = values;
    }

    /**
     * setValues receives the builder's own map, so the built request and the builder share it, and
     * entries added to the builder after build() also appear in the request.
     */
    private InitiationRequestDTO(Builder builder) {
        setButtonId(builder.buttonId);
        setDeploymentId(builder.deploymentId);
        setSessionId(builder.sessionId);
        setUserAgent(builder.userAgent);
        setLanguage(builder.language);
        setScreenResolution(builder.screenResolution);
        setVisitorName(builder.visitorName);
        setOrganizationId(builder.organizationId);
        setValues(builder.values);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * @return The buttonId
     */
    public String getButtonId() {
        return buttonId;
    }

    /**
     * @param buttonId The buttonId
     */
    public void setButtonId(String buttonId) {
        this.buttonId = buttonId;
    }

    /**
     * @return The deploymentId
     */
    public String getDeploymentId() {
        return deploymentId;
    }

    /**
     * @param deploymentId The deploymentId
     */
    public void setDeploymentId(String deploymentId) {
        this.deploymentId = deploymentId;
    }

    /**
     * @return The language
     */
    public String getLanguage() {
        return language;
    }

    /**
     * @param language The language
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * @return The organizationId
     */
    public String getOrganizationId() {
        return organizationId;
    }

    /**
     * @param organizationId The organizationId
     */
    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    /**
     * @return The screenResolution
     */
    public String getScreenResolution() {
        return screenResolution;
    }

    /**
     * @param screenResolution The screenResolution
     */
    public void setScreenResolution(String screenResolution) {
        this.screenResolution = screenResolution;
    }

    /**
     * @return The sessionId
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * @param sessionId The sessionId
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * @return The userAgent
     */
    public String getUserAgent() {
        return userAgent;
    }

    /**
     * @param userAgent The userAgent
     */
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * @return The visitorName
     */
    public String getVisitorName() {
        return visitorName;
    }

    /**
     * @param visitorName The visitorName
     */
    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    /**
     * @return The values
     */
    public Map<String, Object> getValues() {
        return values;
    }

    /**
     * @param values the values
     */
    public void setValues(Map<String, Object> values) {
        this.values = values;
    }

    public static final class Builder {
        private String buttonId;
        private String deploymentId;
        private String language;
        private String organizationId;
        private String screenResolution;
        private String sessionId;
        private String userAgent;
        private String visitorName;
        /**
         * Public, so callers can also edit it directly. It is never replaced, only added to, and
         * the same instance ends up in every request this builder builds.
         */
        public Map<String, Object> values = new HashMap<String, Object>() {};

        private Builder() {
        }

        public Builder withButtonId(String val) {
            buttonId = val;
            return this;
        }

        public Builder withDeploymentId(String val) {
            deploymentId = val;
            return this;
        }

        public Builder withSessionId(String val) {
            sessionId = val;
            return this;
        }

        public Builder withUserAgent(String val) {
            userAgent = val;
            return this;
        }

        public Builder withLanguage(String val) {
            language = val;
            return this;
        }

        public Builder withScreenResolution(String val) {
            screenResolution = val;
            return this;
        }

        public Builder withVisitorName(String val) {
            visitorName = val;
            return this;
        }

        /**
         * Merges into the existing entries rather than replacing them: a key already present takes
         * the new value, and keys not in val are kept. A null val throws NullPointerException from
         * putAll.
         */
        public Builder withValues(Map<String, Object> val) {
            this.values.putAll(val);
            return this;
        }

        /**
         * Later calls with the same Key overwrite earlier ones, since key.text is the map key.
         */
        public Builder withValue(Key key, Object value) {
            this.values.put(key.text, value);
            return this;
        }

        public Builder withOrganizationId(String val) {
            organizationId = val;
            return this;
        }

        /**
         * Fields never set stay null. build() can be called more than once, each time creating a
         * new request over the same values map.
         */
        public InitiationRequestDTO build() {
            return new InitiationRequestDTO(this);
        }
    }
}
