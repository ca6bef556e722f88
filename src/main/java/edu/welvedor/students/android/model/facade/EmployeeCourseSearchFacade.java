/*
 * Starts asynchronous employee lookups over Retrofit: a course search by text, and student
 * searches by name, username or banner ID. Each method builds a new EmployeeAPIService from the
 * application's V2 Retrofit instance, creates one call and enqueues it. The method returns at
 * once, and the supplied callback receives the response or the failure later.
 */
package edu.welvedor.students.android.model.facade;

import edu.welvedor.students.android.application.WGUMobileApplication;
import edu.welvedor.students.android.model.entity.EmployeeCourseSearchEntity;
import edu.welvedor.students.android.model.entity.StudentProfileEntity;
import edu.welvedor.students.android.network.services.employee.EmployeeAPIService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public abstract class EmployeeCourseSearchFacade {

    public static void getCourses(final String searchText, Callback<List<EmployeeCourseSearchEntity>> callback) {

        EmployeeAPIService service = WGUMobileApplication.Companion
                .getRetrofitController().getRetrofitInstanceV2().create(EmployeeAPIService.class);

        // enqueue runs the request off the calling thread, so the result arrives only through the
        // callback and never as a return value.
        Call<List<EmployeeCourseSearchEntity>> courseSearch = service.getCourses(searchText);
        courseSearch.enqueue(callback);

    }


    public static void getStudentsByName(final String firstName,  final String lastName, Callback<List<StudentProfileEntity>> callBack) {
        EmployeeAPIService service = WGUMobileApplication.Companion.getRetrofitController().getRetrofitInstanceV2().create(EmployeeAPIService.class);
        Call<List<StudentProfileEntity>> studentSearch = service.getStudents(firstName, lastName);
        studentSearch.enqueue(callBack);
    }

    /**
     * Unlike the other lookups, this one returns the enqueued Call, which the caller can cancel.
     * It must not be enqueued or executed again, because a Retrofit Call runs only once.
     */
    public static Call<StudentProfileEntity> getStudentsByUserName(final String username, Callback<StudentProfileEntity> callBack) {
        EmployeeAPIService service = WGUMobileApplication.Companion.getRetrofitController().getRetrofitInstanceV2().create(EmployeeAPIService.class);
        Call<StudentProfileEntity> studentSearch = service.getStudentsByUserName(username);
        studentSearch.enqueue(callBack);
        return studentSearch;
    }

    public static void getStudentsByBannerID(final String bannerID,  Callback<List<StudentProfileEntity>> callBack) {
        EmployeeAPIService service = WGUMobileApplication.Companion.getRetrofitController().getRetrofitInstanceV2().create(EmployeeAPIService.class);
        Call<List<StudentProfileEntity>> studentSearch = service.getStudentsByBannerID(bannerID);
        studentSearch.enqueue(callBack);
    }

}
