/*
 * Looks up the courses for one course code through courseEndpoints and returns the Response
 * unchecked.
 */
package edu.welvedor.students.network.courseofstudy

import edu.welvedor.students.network.courseofstudy.entities.Course
import retrofit2.Response

internal suspend fun CourseApi.getCoursesCall(
    courseCode: String): Response<List<Course>> {

    return courseEndpoints.getCourses(courseCode)
}
