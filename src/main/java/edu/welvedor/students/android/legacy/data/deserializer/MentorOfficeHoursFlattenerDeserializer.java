/*
 * Converts one office-hours JSON object into a flat MentorOfficeHoursV2Entity. The object holds
 * nested "Start" and "End" objects, each with "Day" and "Time", plus an "Offset" string. It is
 * first parsed into the two helper classes below, then the five strings are copied onto the
 * entity.
 */
package edu.welvedor.students.android.legacy.data.deserializer;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import edu.welvedor.students.android.model.entity.mentor.MentorOfficeHoursV2Entity;

import java.lang.reflect.Type;

public class MentorOfficeHoursFlattenerDeserializer implements JsonDeserializer<MentorOfficeHoursV2Entity> {

    @Override
    public MentorOfficeHoursV2Entity deserialize(JsonElement entryElement, Type type, JsonDeserializationContext deserializationContext) throws JsonParseException {
        // A fresh Gson with no registered adapters maps the element onto the helper classes, so
        // the mapping depends only on their @SerializedName keys.
        Gson gson = new Gson();
        OfficeHours officeHours = gson.fromJson(entryElement, OfficeHours.class);

        MentorOfficeHoursV2Entity mentorOfficeHoursV2Entity = new MentorOfficeHoursV2Entity();
        // A missing or JSON-null "Start" or "End" leaves that field null, and this dereference
        // then throws NullPointerException. For example,
        // {"Start":{"Day":"Mon","Time":"09:00"},"End":{"Day":"Mon","Time":"11:00"},"Offset":"-07:00"}
        // gives start Mon/09:00, end Mon/11:00 and offset -07:00.
        mentorOfficeHoursV2Entity.setStartDay(officeHours.start.day);
        mentorOfficeHoursV2Entity.setStartTime(officeHours.start.time);
        mentorOfficeHoursV2Entity.setEndDay(officeHours.end.day);
        mentorOfficeHoursV2Entity.setEndTime(officeHours.end.time);
        mentorOfficeHoursV2Entity.setOffset(officeHours.offset);
        return mentorOfficeHoursV2Entity;
    }

    /**
     * Mirrors the wire shape, whose keys are capitalized.
     */
    public class OfficeHours {
        @SerializedName("Start")
        public OfficeHourTime start;
        @SerializedName("End")
        public OfficeHourTime end;
        @SerializedName("Offset")
        public String offset;
    }

    public class OfficeHourTime {
        @SerializedName("Day")
        public String day;
        @SerializedName("Time")
        public String time;


    }
}
