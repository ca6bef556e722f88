/*
 * Builds a V2NotificationEntity from one notification JSON element in two steps: the
 * deserialization context first binds the element to the plain holder classes below, then their
 * values are copied into the entity through its grouped setters. Notification holds the top-level
 * text fields and two nested objects: ActivityDate, with its own Chronology, and Data. None of the
 * holder fields carry a serialized-name annotation, so the JSON keys reach them through the field
 * names alone.
 */
package edu.welvedor.students.android.legacy.data.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import edu.welvedor.students.android.model.entity.V2NotificationEntity;

import java.lang.reflect.Type;

public class NotificationDeserializer implements JsonDeserializer<V2NotificationEntity> {

    @Override
    public V2NotificationEntity deserialize(JsonElement json, Type typeOfT,
            JsonDeserializationContext context) throws JsonParseException {
        V2NotificationEntity notificationEntity = new V2NotificationEntity();
        // Binding to the holder type, not to V2NotificationEntity, keeps the context from calling
        // back into this deserializer for the same element if it is registered for that type.
        Notification notification = context.deserialize(json, Notification.class);

        // If the JSON lacks activityDate or data, these locals are null and the copying below
        // throws a NullPointerException; a missing chronology fails the same way.
        ActivityDate activityDate = notification.activityDate;
        Data data = notification.data;

        notificationEntity.withChronology(activityDate.chronology.calendarType);
        // Arguments are positional and most are ints, so swapping two of them still compiles; the
        // order must follow withDate's parameter list exactly.
        notificationEntity.withDate(activityDate.dayOfMonth, activityDate.dayOfYear, activityDate.dayOfWeek, activityDate.hour, activityDate.minute, activityDate.month, activityDate.monthValue, activityDate.nano, activityDate.second, activityDate.year);
        // Fourteen positional values; the long activityDate here comes from Data and is unrelated
        // to the ActivityDate object above.
        notificationEntity.withData(data.courseCode, data.courseId, data.courseTitle, data.scheduledTimezone, data.pidm, data.assessmentCode, data.assessmentId, data.assessmentStatus, data.assessmentTitle, data.scheduledTime, data.statusDate, data.activityDate, data.status, data.taskId);
        notificationEntity.setType(notification.type);
        notificationEntity.setTitle(notification.title);
        notificationEntity.setBody(notification.body);
        return notificationEntity;
    }

    public class Notification {
        public ActivityDate activityDate;
        public String type;
        public String title;
        public String body;
        public Data data;
    }

    public class Chronology {
        public String calendarType;
        public String id;
    }

    /**
     * Carries a date split into separate parts, holding the month both as text (month) and as a
     * number (monthValue).
     */
    public class ActivityDate {
        public Chronology chronology;
        public int dayOfMonth;
        public int dayOfYear;
        public String dayOfWeek;
        public int hour;
        public int minute;
        public String month;
        public int monthValue;
        public int nano;
        public int second;
        public int year;
    }

    /**
     * status, taskId and activityDate are primitives, so a key missing from the JSON leaves them
     * at 0 rather than null.
     */
    public class Data {
        public String courseCode;
        public String courseId;
        public String courseTitle;
        public String scheduledTimezone;
        public String pidm;
        public String assessmentCode;
        public String assessmentId;
        public String assessmentStatus;
        public String assessmentTitle;
        public String scheduledTime;
        public String statusDate;
        public long activityDate;
        public int status;
        public int taskId;
    }
}
