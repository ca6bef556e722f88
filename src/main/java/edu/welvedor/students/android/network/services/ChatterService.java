/*
 * Builds the mentor photo URL from a record ID; no request is sent here.
 */
package edu.welvedor.students.android.network.services;

public class ChatterService {


    public static String URL_MENTOR_CHATTER_PHOTO(String mentorId){
        return String.format("https://api.school.example/mentor/v1/mentorPhoto/recordid/%s", mentorId);
    }



}
