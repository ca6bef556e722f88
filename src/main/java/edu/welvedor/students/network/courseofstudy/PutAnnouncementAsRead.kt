/*
 * Passes a mark-as-read update, keyed by announcement view-record id, straight to courseEndpoints;
 * the return type follows that endpoint.
 */
package edu.welvedor.students.network.courseofstudy

import edu.welvedor.students.network.courseofstudy.entities.AnnouncementAsReadRequest

suspend fun CourseApi.putAnnouncementAsRead(
    announcementViewRecordId: String,
    bodyRequest: AnnouncementAsReadRequest
) = courseEndpoints.putAnnouncementAsRead(
    announcementViewRecordId,
    bodyRequest
)
