package edu.welvedor.students.android.utility.settings;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Models a group item of type choice (single choice) or switch (on/off) that is presented in the UI with a group title,
 * description, and options.  Can load from JSON configuration.
 */
public class GroupItem {

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("key")
    private String key;

    @SerializedName("defaultValue")
    private String defaultValue;

    /**
     * Gson matches the JSON "type" against the constant names SINGLE_CHOICE and SWITCH. A value
     * matching neither leaves type null.
     */
    @SerializedName("type")
    private Type type;

    /**
     * Starts as an empty list. getOptions returns this same list, so changes made by callers are
     * seen here.
     */
    @SerializedName("options")
    private final List<Option> options = new ArrayList<>();

    /**
     * Gets the value associated with the default option
     *
     * @return default options value
     */
    public String getDefaultValue() {
        return defaultValue;
    }

    /**
     * Gets the value of the default option, assumed to be either true or false, and returns the the value as a boolean
     *
     * @return true if default option value is "true", ignoring case
     */
    public boolean getDefaultValueAsBoolean() {
        // Only "true", ignoring case, yields true. A null defaultValue or any other text yields
        // false.
        return Boolean.parseBoolean(defaultValue);
    }

    /**
     * Gets the descriptive text found beneath the title
     *
     * @return group description values
     */
    public String getDescription() {
        return description;
    }

    /**
     * Gets the key designated for this group item
     *
     * @return key
     */
    public String getKey() {
        return key;
    }

    /**
     * Gets the list of options for the group item
     */
    public List<Option> getOptions() {
        return options;
    }

    /**
     * Get the title for the group item
     *
     * @return title
     */
    public String getTitle() {
        return title;
    }

    /**
     * Get the type of group item
     */
    public Type getType() {
        return type;
    }

    /**
     * The type of the group item
     */
    public enum Type {
        SINGLE_CHOICE,
        SWITCH
    }
}
