/*
 * Receives batches of polled events, or an error flagged with whether polling is stopping.
 */
package edu.welvedor.students.android.model.facade

import edu.welvedor.students.android.model.dto.liveagent.EventDTO

interface LongPollEventListener {
    fun onError(exception: Exception, isStopping: Boolean)
    fun onEvents(events: MutableList<EventDTO>)
}
