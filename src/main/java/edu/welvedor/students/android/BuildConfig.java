package edu.welvedor.students.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "edu.welvedor.students.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 301821;
  public static final String VERSION_NAME = "5.5.3";
  // Pings
  public static final String PING_URL = "https://access.university.example/";
  public static final String IIQ_URL = "https://myid.university.example/identityiq/external/";
  public static final String WGU_MOBILE_URL = "http://www.university.example/m";
  public static final String ADOBE_CONNECT_URL = "https://play.google.com/store/apps/details?id=air.com.adobe.connectpro&amp;hl=en";
  public static final String ADOBE_CONNECT_PACKAGE_ID = "air.com.adobe.connectpro";
  public static final String MODE = "PRODUCTION";
  public static final String APP_MODE = "prod";
  public static final String RATE_APP_URL = "https://play.google.com/store/apps/details?id=edu.welvedor.students.android&hl=en";
  // Credentials
  public static final String TEST_USERNAME = "";
  public static final String TEST_PASSWORD = "";
  public static final Boolean USE_NOTIFICATION_ENGINE = true;
  // Postman URLS
  public static final String POSTMAN_MOCK_BASE_URL = "https://00000000-0000-0000-0000-000000000000.mock.pstmn.io";
  // Timeouts
  public static final long TIMEOUT_NOTIFICATION = 20000l;
  public static final long TIMEOUT_CHATTER = 30000l;
  public static final long TIMEOUT_MANUAL_REFRESH = 10000l;
  public static final long TIMEOUT_DAY = 40000l;
  /**
   * Toggle push notifications.
   */
  public static final boolean ALLOW_NOTIFICATIONS = true;
  /**
   * Toggle downloading videos functionality.
   */
  public static final boolean DOWNLOAD_VIDEOS_FEATURE_ENABLED = false;
}
