/*
 * Maps deep-link query parameter names to constants and looks a constant up from a raw key,
 * ignoring case.
 */
package edu.welvedor.students.android.legacy.util.deeplinking;

public enum QueryParam {
    COURSE_VERSION_ID("courseVersionId"),
    ASSESSMENT_CODE("assessmentCode"),
    PIDM("pidm"),;

    public final String key;


    QueryParam(String key) {
        this.key = key;
    }

    /**
     * Returns the first constant whose key matches ignoring case, or null when none matches,
     * including for a null key.
     */
    public static QueryParam forKey(String key) {
        for (QueryParam c : QueryParam.values()) {
            if (c.key.equalsIgnoreCase(key)) {
                return c;
            }
        }
        return null;
    }
}
