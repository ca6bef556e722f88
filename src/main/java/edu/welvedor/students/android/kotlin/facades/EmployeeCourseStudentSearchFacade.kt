package edu.welvedor.students.android.kotlin.facades

import android.content.Context

import edu.welvedor.students.android.application.WGUMobileApplication
import edu.welvedor.students.android.model.entity.EmployeeCourseSearchEntity
import edu.welvedor.students.android.model.entity.StudentProfileEntity
import edu.welvedor.students.android.network.services.employee.EmployeeAPIService

import retrofit2.Call
import retrofit2.Callback

object EmployeeCourseStudentSearchFacade {


    /**
     * This method will retrieve list of all the courses that match the entered course code.
     *
     * @param courseCode: Course code that user have entered in the edit text field.
     * @param callback:   which holds the call back method to update the status.
     */
    fun getCourses(courseCode: String, callback: Callback<List<EmployeeCourseSearchEntity>>) {
        // A new service proxy is created from the shared Retrofit instance on every call.
        val employeeAPIService : EmployeeAPIService = WGUMobileApplication.retrofitController.retrofitInstanceV2.create(
            EmployeeAPIService::class.java)
        val courses : Call<List<EmployeeCourseSearchEntity>>? = employeeAPIService.getCourses(courseCode)
        // If the service returns no Call, the callback is never invoked. The request runs
        // asynchronously.
        courses?.enqueue(callback)
    }

    /**
     * @param firstName: Student first name that user have entered in the edit text field
     * @param lastName: Student last name that user have entered in the edit text field
     * @param callBack:   which holds the call back method to update the status.
     */
    fun getStudentsByName(firstName: String, lastName: String,
                          callBack: Callback<List<StudentProfileEntity>>) {
        val employeeAPIService : EmployeeAPIService = WGUMobileApplication.retrofitController.retrofitInstanceV2.create(
            EmployeeAPIService::class.java)
        val students : Call<List<StudentProfileEntity>>? = employeeAPIService.getStudents(firstName, lastName)
        // When the service returns no Call, the callback never fires, so the caller gets no result
        // at all.
        students?.enqueue(callBack)
    }

    /**
     * @param username: Unique identifier of student that is searched
     * @param callBack: Which holds call back method to update the status.
     */
    fun getStudentsByUserName(username: String,
                              callBack: Callback<StudentProfileEntity>): Call<StudentProfileEntity> {
        val employeeAPIService : EmployeeAPIService = WGUMobileApplication.retrofitController.retrofitInstanceV2.create(
            EmployeeAPIService::class.java)
        val students : Call<StudentProfileEntity> = employeeAPIService.getStudentsByUserName(username)
        students.enqueue(callBack)
        // The already-enqueued Call is returned so the caller can cancel it. The callback still
        // receives the result.
        return students
    }

    /**
     * @param bannerID: Unique identifier of student that is searched
     * @param callBack: Which holds call back method to update the status.
     */
    fun getStudentsByBannerID(bannerID: String,
                              callBack: Callback<List<StudentProfileEntity>>) {
        val employeeAPIService : EmployeeAPIService = WGUMobileApplication.retrofitController.retrofitInstanceV2.create(
            EmployeeAPIService::class.java)
        val studentsByBannerID : Call<List<StudentProfileEntity>>? = employeeAPIService.getStudentsByBannerID(bannerID)
        studentsByBannerID?.enqueue(callBack)
    }

    /**
     * @param context: This variable is needed to get version name.
     * @return it returns appversion name else unknown
     */
    fun getVersionName(context: Context?): String {
        return if (context != null) {
            try {
                // Any lookup failure, such as a missing package, falls back to "Unknown" instead
                // of throwing.
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: Exception) {
                "Unknown"
            }
        } else {
            "Unknown"
        }
    }

    /**
     * sortedWith is stable, so courses with equal major versions keep the order they arrived in.
     * The input list is left untouched.
     */
    fun sortCoursesForDisplay(listOfCourses: List<EmployeeCourseSearchEntity>): List<EmployeeCourseSearchEntity> {
        // We do not sort in place, so as not to directly modify the list
        val tempSortedList : List<EmployeeCourseSearchEntity> = ArrayList(listOfCourses)
                // Sort by major version
                .sortedWith(compareBy({ it.majorVersion }, { it.majorVersion }))
        return tempSortedList
    }
}
