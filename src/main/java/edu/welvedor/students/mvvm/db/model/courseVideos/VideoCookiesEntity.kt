/*
 * Turns a cookie response into a cache entity whose date is an expiry time, not the time it was
 * fetched.
 */
package edu.welvedor.students.mvvm.db.model.courseVideos

import edu.welvedor.students.network.courseVideos.VideoCookieResponse

import org.joda.time.DateTime

/**
 * 420 minutes is the 7-hour lifetime added to the current time.
 */
const val COOKIE_EXPIRY_MINUTES = 420 // 7 hours

/**
 * Built at 09:00, the entity's date holds 16:00 that day in epoch milliseconds.
 */
fun VideoCookieResponse.toCache(): VideoCookieEntity =
        VideoCookieEntity(
                aspxauth = this.aspxAuth,
                csrfToken = this.csrfToken,
                date = DateTime.now().plusMinutes(COOKIE_EXPIRY_MINUTES).millis)
