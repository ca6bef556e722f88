package edu.welvedor.students.android.legacy.util;

/**
 * <p>
 * A utility class that stores keys those are shared across the application.
 */
public final class Keys {

    /**
     * Constructor to make the class non-instantiable.
     */
    private Keys() {
    }

    /**
     * Student gets either first name or preferred first name from StudentContact Android.Properties.
     */
    public static final String KEY_FIRST_NAME = "firstName";

    /**
     * Student gets last name from StudentContact Android.Properties.
     */
    public static final String KEY_LAST_NAME = "lastName";

    /**
     * Student gets middle initial from StudentContact Android.Properties.
     */
    public static final String KEY_MIDDLE_NAME = "middleName";

    /**
     * Student gets student id from StudentContact Android.Properties.
     */
    public static final String KEY_STUDENT_ID = "studentId";

    /**
     * Student gets email address from StudentWguNet Android.Properties.
     */
    public static final String KEY_USERNAME = "userName";

    /**
     * Student gets the wgu email address from StudentContact Android.Properties.
     */
    public static final String KEY_WGU_EMAIL = "preferredEmail";

    /**
     * Student gets the primary phone number from StudentContact Android.Properties.
     */
    public static final String KEY_PRIMARY_PHONE = "primaryPhone";

    /**
     * Student gets the Address1 from StudentContact Android.Properties.
     */
    public static final String KEY_ADDRESS_1 = "streetLine1";

    /**
     * Student gets the Address2 from StudentContact Android.Properties.
     */
    public static final String KEY_ADDRESS_2 = "streetLine2";

    /**
     * Student gets the City from StudentContact Android.Properties.
     */
    public static final String KEY_CITY = "city";

    /**
     * Student gets the State from StudentContact Android.Properties.
     */
    public static final String KEY_STATE = "state";

    /**
     * Student gets the ZipCode from StudentContact Android.Properties.
     */
    public static final String KEY_ZIP_CODE = "zipCode";

    /**
     * Student gets analytics ID from StudentProgram.
     */
    public static final String KEY_PIDM = "pidm";

    /**
     * Student type. Ex: Prospect, Student, Alum etc..
     */
    public static final String KEY_PERSON_TYPE = "personType";

    /**
     * Student gets degree name from StudentPrograms.
     */
    public static final String KEY_DEGREE = "degree";

    /**
     * Student status. Ex: Active, Inactive etc..
     */
    public static final String KEY_STUDENT_STATUS = "studentStatus";

    /**
     * Student's country.
     */
    public static final String KEY_COUNTRY = "Country";

    /**
     * Student gets the streetLine1 from StudentContact Android.Properties.
     */
    public static final String KEY_STREET_LINE1 = "streetLine1";

    /**
     * Student gets the streetline2 from StudentContact Android.Properties.
     */
    public static final String KEY_STREET_LINE2 = "streetLine2";

    /**
     * Student gets the preferred email from StudentContact Android.Properties.
     */
    public static final String KEY_PREFERRED_EMAIL = "preferredEmail";

    /**
     * Student gets the middle name from StudentContact Android.Properties.
     */
    public static final String KEY_MIDDLE_INITIAL = "middleName";

    /**
     * Mobile Phone.
     */
    public static final String KEY_MOBILE_PHONE = "mobilePhone";

    /**
     * Filter string.
     */
    public static final String FAQ_ENTITY_FILTER = "SocialSitesEntity for filter string:";

    /**
     * Starts with a lowercase s, unlike "SocialSitesEntity" in FAQ_ENTITY_FILTER. A case-sensitive
     * comparison between the two does not match.
     */
    public static final String FAQ_DELETE = "socialSitesEntity";

    /**
     * Key: Android.
     */
    public static final String KEY_ANDROID = "Android";
}
