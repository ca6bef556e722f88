/*
 * Lists the event kinds the live agent server sends, covering chat requests, queue updates, agent
 * typing, transfers and chat end.
 */
package edu.welvedor.students.android.model.dto.liveagent;

/**
 * EVENT Messages from Liveagent Server
 *
 */
public enum MessageType {
    ChatRequestSuccess, QueueUpdate, ChatEstablished, ChatMessage,
    AgentTyping, AgentNotTyping, ChatRequestFail, ChatEnded, AgentDisconnect,
    ChatTransferred, ChasitorSessionData, TransferToButtonInitiated;
}
