package edu.welvedor.students.network;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "edu.welvedor.students.network";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final String AUTH_BASE_URL = "https://access.school.example/";
  public static final String COURSE_STUDY_BASE_URL = "https://learning-experience-api-gateway.school.example/";
  public static final String ASSESSMENT_BASE_URL = "https://ai-api-gateway.school.example/";
  public static final String EMA_BASE_URL = "https://em-api-gateway.school.example/";
  public static final String NOTIFICATION_BASE_URL = "https://kernel-api.school.example/";
  public static final String IIQ_URL = "https://myid.school.example/identityiq/external/";
  public static final String FACULTY_BASE_URL = "https://faculty-api-gateway.school.example/";
  public static final String SECURITY_BASE_URL = "https://ccs-api-gateway.school.example/";
  public static final String PROFILE_BASE_URL = "https://ccs-api-gateway.school.example/";
  public static final String TASK_STREAM_URL = "https://cos.school.example/taskstream/ssohome.html";
  public static final String DEGREE_PLAN_BASE_URL = "https://program-planning-api-gateway.school.example/";
  public static final String POSTMAN_MOCK_BASE_URL = "https://MOCK_SERVER_ID.mock.pstmn.io/";
  public static final String EMPLOYEE_BASE_URL = "https://person.school.example/";
  public static final String TEST_USERNAME = "";
  public static final String TEST_PASSWORD = "";
}
