package in.steptest.step;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.peldenex.step";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 121;
  public static final String VERSION_NAME = "5.43";
  public static final String ApiKey1 = "YOUR_API_KEY_PART_1";
  public static final String ApiKey2 = "YOUR_API_KEY_PART_2";
  public static final String ApiKey3 = "YOUR_API_KEY_PART_3";
}
