/*
 * A Gson-only value with plain getters and setters and no table mapping. The parts stay text, so
 * leading zeros in the area code or line number survive, and a key missing from the JSON leaves
 * its field null.
 */
package edu.welvedor.students.android.model.entity.contactwgu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A live agent's phone number in its parts.
 */
public class PhoneNumber {

    @SerializedName("areaCode")
    @Expose
    private String areaCode;
    @SerializedName("lineNumber")
    @Expose
    private String lineNumber;
    @SerializedName("ext")
    @Expose
    private String ext;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getLineNumber() {
        return lineNumber;
    }

    public void setLineNumber(String lineNumber) {
        this.lineNumber = lineNumber;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
