/*
 * Carries a live agent session as mapped from JSON by Gson: the session key, session id, affinity
 * token and client poll timeout. Equality and hashing use only the first three, so two instances
 * describe the same session when those strings match.
 */
package edu.welvedor.students.android.model.dto.liveagent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class SessionDTO {

    @SerializedName("affinityToken")
    @Expose
    private String affinityToken;
    /**
     * Excluded from equals and hashCode, so two sessions that differ only in this timeout compare
     * equal.
     */
    @SerializedName("clientPollTimeout")
    @Expose
    private long clientPollTimeout;
    @SerializedName("sessionId")
    @Expose
    private String sessionId;
    @SerializedName("sessionKey")
    @Expose
    private String sessionKey;

    /**
     * @return The affinityToken
     */
    public String getAffinityToken() {
        return affinityToken;
    }

    /**
     * @param affinityToken The affinityToken
     */
    public void setAffinityToken(String affinityToken) {
        this.affinityToken = affinityToken;
    }

    /**
     * @return The clientPollTimeout
     */
    public long getClientPollTimeout() {
        return clientPollTimeout;
    }

    /**
     * @param clientPollTimeout The clientPollTimeout
     */
    public void setClientPollTimeout(long clientPollTimeout) {
        this.clientPollTimeout = clientPollTimeout;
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
     * @return The sessionKey
     */
    public String getSessionKey() {
        return sessionKey;
    }

    /**
     * @param sessionKey The sessionKey
     */
    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }


    /**
     * Returns false for null and for other types, since instanceof fails for both. EqualsBuilder
     * compares each pair null-safely, so two sessions with all three strings null are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if ((obj instanceof SessionDTO)) {
            SessionDTO that = (SessionDTO) obj;

            return new EqualsBuilder()
                    .append(this.getSessionKey(), that.getSessionKey())
                    .append(this.getSessionId(), that.getSessionId())
                    .append(this.getAffinityToken(), that.getAffinityToken())
                    .build();
        } else {
            return false;
        }
    }

    /**
     * Hashes the same three fields that equals compares. It reads the fields directly where equals
     * uses getters, which return them unchanged, so equal sessions always get equal hash codes.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder()
                .append(sessionKey)
                .append(sessionId)
                .append(affinityToken)
                .toHashCode();
    }
}
