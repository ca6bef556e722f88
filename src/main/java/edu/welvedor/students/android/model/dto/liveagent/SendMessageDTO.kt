package edu.welvedor.students.android.model.dto.liveagent

/**
 * A chat message the student sends to the live agent.
 */
data class SendMessageDTO(val text: String)
