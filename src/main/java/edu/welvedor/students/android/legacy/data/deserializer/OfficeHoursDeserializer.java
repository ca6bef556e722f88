/*
 * Turns an object whose "Shift" member holds an array of office-hour entries into a list of flat
 * entities. Each entry is passed to MentorOfficeHoursFlattenerDeserializer through a Gson built
 * for the call.
 */
package edu.welvedor.students.android.legacy.data.deserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import edu.welvedor.students.android.model.entity.mentor.MentorOfficeHoursV2Entity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class OfficeHoursDeserializer implements JsonDeserializer<List<MentorOfficeHoursV2Entity>> {
    @Override
    public List<MentorOfficeHoursV2Entity> deserialize(JsonElement jsonElement, final Type type, final JsonDeserializationContext deserializationContext) throws JsonParseException {
        List<MentorOfficeHoursV2Entity> mentorOfficeHours = new ArrayList<>();

        // Registering the flattener makes fromJson on the entity type run
        // MentorOfficeHoursFlattenerDeserializer for each entry.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(MentorOfficeHoursV2Entity.class, new MentorOfficeHoursFlattenerDeserializer())
                .create();

        // Throws IllegalStateException if the top-level element is not a JSON object.
        JsonObject officeHoursObject = jsonElement.getAsJsonObject();
        // get returns Java null when "Shift" is absent, so isJsonNull would throw. Only an
        // explicit {"Shift":null} yields an empty list, while {"Shift":[a,b]} yields two entities
        // in array order.
        if (!officeHoursObject.get("Shift").isJsonNull()) {
            // Shift is expected to be an array of office hour entries
            for (JsonElement entry : officeHoursObject.getAsJsonArray("Shift")) {
                MentorOfficeHoursV2Entity officeHoursEntity =
                        gson.fromJson(entry, MentorOfficeHoursV2Entity.class);
                mentorOfficeHours.add(officeHoursEntity);
            }
        }

        return mentorOfficeHours;
    }
}
