package edu.welvedor.students.android.utility.settings;

import com.google.gson.annotations.SerializedName;

/**
 * Models a single option for a group item, providing a title and value for the option.  Can load from JSON configuration.
 */
public class Option {

    /**
     * There are no setters, so these fields are filled only from JSON and stay null when a key is
     * absent.
     */
    @SerializedName("title")
    private String title;

    @SerializedName("value")
    private OptionValue value;

    /**
     * Gets the title for this option
     */
    public String getTitle() {
        return title;
    }

    /**
     * Gets the value associated with this option.
     */
    public OptionValue getValue() {
        return value;
    }
}
