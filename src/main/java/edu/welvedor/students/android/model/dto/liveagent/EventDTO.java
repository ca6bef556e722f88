package edu.welvedor.students.android.model.dto.liveagent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One event of a live agent poll: its type and the message it carries.
 */
public class EventDTO {

    @SerializedName("type")
    @Expose
    private MessageType type;

    @SerializedName("message")
    @Expose
    private Message message;

    public MessageType getType() {
        return type;
    }

    public Message getMessage() {
        return message;
    }

    /**
     * The parts of an event the chat reads: queue position for a chat request or queue update,
     * and the agent's name and text for a message or transfer.
     */
    public static class Message {

        @SerializedName("queuePosition")
        @Expose
        private Integer queuePosition;

        @SerializedName("position")
        @Expose
        private Integer position;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("text")
        @Expose
        private String text;

        public Integer getQueuePosition() {
            return queuePosition;
        }

        public Integer getPosition() {
            return position;
        }

        public String getName() {
            return name;
        }

        public String getText() {
            return text;
        }
    }
}
