package mx.com.lormetro.eventtoapp;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "org.eventto.bcdmi";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "bcdmi";
  public static final int VERSION_CODE = 59;
  public static final String VERSION_NAME = "2.12.1";
  public static final String API_HOST = "https://admin.backend.example";
  public static final String CLIENT_ENDPOINT = "bcdme";
  public static final boolean SHOW_EVENT_ACTIVITY = false;
  public static final boolean SHOW_GUEST_OPTION = false;
  public static final boolean SHOW_IMAGE_HEADER = false;
  public static final boolean IS_APP_WINDOW_TRANSLUCENT = true;
}
