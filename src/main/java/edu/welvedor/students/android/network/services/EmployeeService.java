/*
 * Builds student name-search, student-profile and course URLs from raw values; no request is made
 * here.
 */
package edu.welvedor.students.android.network.services;

public class EmployeeService {

    /**
     * First and last name become two path segments, in that order, inserted without encoding.
     */
    public static String URL_GET_STUDENT_BY_NAME(String firstName, String lastName){
        return String.format("https://api.school.example/studentprofile/v1/students/namesearch/%s/%s", firstName,lastName);
    }

    public static String URL_GET_STUDENT(String username){
        return String.format("https://api.school.example/studentprofile/v1/students/profile/username/%s", username);
    }

    public static String URL_GET_COURSES(String courseCode) {
        return  String.format("https://api.school.example/studyplan/v1/api/courses/%s", courseCode);
    }
}
