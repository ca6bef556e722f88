/*
 * Parses a JSON array of mentors into MentorV2Entity objects with a Gson instance that hands
 * office-hours collections to OfficeHoursDeserializer.
 */
package edu.welvedor.students.android.utility;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import edu.welvedor.students.android.legacy.data.deserializer.OfficeHoursDeserializer;
import edu.welvedor.students.android.model.entity.mentor.MentorOfficeHoursV2Entity;
import edu.welvedor.students.android.model.entity.mentor.MentorV2Entity;

import java.lang.reflect.Type;
import java.util.Collection;

public class MentorOfficeHoursDeserializer {  	
	
	public static Collection<MentorV2Entity> deserialize(String jsonResponse){
		// A null or empty string returns null, not an empty collection.
		if(jsonResponse != null && !jsonResponse.isEmpty()){
			Type typeOfSrc = new TypeToken<Collection<MentorOfficeHoursV2Entity>>(){}.getType();
			// Gson passes any value of exactly the Collection<MentorOfficeHoursV2Entity> type to
			// the registered adapter instead of parsing it by reflection.
			Gson gson = new GsonBuilder().registerTypeAdapter(typeOfSrc, new OfficeHoursDeserializer()).create();
			Type typeOfDest = new TypeToken<Collection<MentorV2Entity>>(){}.getType();
			Collection<MentorV2Entity> mentorProfileList = gson.fromJson(jsonResponse, typeOfDest);
			return mentorProfileList;
		}
		return null;				
	}
}
