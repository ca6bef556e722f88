/*
 * Maps student status codes to a URL and a description. The static getURL and getDescription build
 * a code-to-constant map on first use and fall back to STATUS_NOT_AVAILABLE for codes that are
 * missing. Because several constants share a code, the map keeps only the constant declared last
 * for that code.
 */
package edu.welvedor.students.android.legacy.util;

import java.util.HashMap;
import java.util.Map;

public enum StudentStatus {

    STATUS_INQUIRY("IN", "http://www.university.example/m", "Inquiry"),
    STATUS_ACTIVE("AS", "http://www.university.example/m", "Active Student"),
    STATUS_ALUMNI("IG", "http://alumni.university.example/", "Alumni"),
    STATUS_GRADUATED1("WG", "http://alumni.university.example/", "Graduate"),
    /**
     * This constant shares "IG" with STATUS_ALUMNI. Being declared later, it replaces that
     * constant in the lookup map, so getDescription("IG") returns "Graduate".
     */
    STATUS_GRADUATED2("IG", "http://alumni.university.example/", "Graduate"),
    STATUS_ROLE_REMOVED("NS", " http://www.university.example/admissions/restart", "Removed from Roll"),
    STATUS_WITHDRAWN("WI", " http://www.university.example/admissions/restart", "Withdrawn ? Intend to come back"),
    STATUS_DROP("DR", " http://www.university.example/admissions/restart", "Term Break"),
    /**
     * With an empty URL and description, lookups for "CLRD" return empty strings.
     */
    STATUS_LAST_CARE_STAGE("CLRD", "", ""),
    STATUS_IS_ENROLLED_IN_EWD("true", "", ""),
    STATUS_AP("AP", "http://www.university.example/admissions/requirements", "todo"),
    STATUS_CO("CO", " http://www.university.example/admissions/restart", "todo"),
    STATUS_DD("DD", " http://www.university.example/admissions/restart", "todo"),
    STATUS_HD("HD", " http://www.university.example/admissions/restart", "todo"),
    STATUS_IS("IS", " http://www.university.example/admissions/restart", "todo"),
    STATUS_LV("LV", " http://www.university.example/admissions/restart", "todo"),
    STATUS_NA("NA", " http://www.university.example/admissions/restart", "todo"),
    STATUS_ND("ND", " http://www.university.example/admissions/restart", "todo"),
    /**
     * This constant shares "NS" with STATUS_ROLE_REMOVED and, being declared later, replaces it in
     * the lookup map.
     */
    STATUS_NS("NS", " http://www.university.example/admissions/restart", "todo"),
    STATUS_TB("TB", " http://www.university.example/admissions/restart", "todo"),
    STATUS_WA("WA", " http://www.university.example/admissions/restart", "todo"),
    STATUS_WE("WE", " http://www.university.example/admissions/restart", "todo"),
    /**
     * Serves as the fallback for unknown codes and also takes the map entry for "NA", replacing
     * STATUS_NA there.
     */
    STATUS_NOT_AVAILABLE("NA", " http://www.university.example/admissions/restart", "Status Not Recognized");

    /**
     * Filled in declaration order on the first static lookup, so each duplicate code ends up
     * pointing to its last constant.
     */
    private static Map<String, StudentStatus> statusMapping;

    private final String status;
    private final String url;
    private final String description;


    /**
     * The second argument is stored as the URL and the third as the description.
     */
    private StudentStatus(String aStatus, String desc, String description) {
        this.status = aStatus;
        this.url = desc;
        this.description = description;
    }


    public String getStatus(){
        return this.status;
    }

    public String getUrl() {
        return this.url;
    }

    public String getDescription() {
        return this.description;
    }

    public static String getURL(String status) {
        if(statusMapping == null){
            initMapping();
        }
        // A null code or an unknown one such as "XX" resolves to STATUS_NOT_AVAILABLE, which
        // returns that constant's URL.
        StudentStatus mapping = statusMapping.get(status) == null ?
                StudentStatus.STATUS_NOT_AVAILABLE : statusMapping.get(status);
        return mapping.getUrl();
    }

    public static String getDescription(String status) {
        if(statusMapping == null){
            initMapping();
        }
        // Uses the same fallback as getURL, so "XX" yields "Status Not Recognized".
        StudentStatus mapping = statusMapping.get(status) == null ?
                StudentStatus.STATUS_NOT_AVAILABLE : statusMapping.get(status);
        return mapping.getDescription();
    }

    private static void initMapping() {
        statusMapping = new HashMap<String, StudentStatus>();
        for (StudentStatus s : values()) {
            statusMapping.put(s.status, s);
        }
    }
}
