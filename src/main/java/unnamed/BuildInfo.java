/*
 * Fixed build constants for a release build with debugging off, no flavor, version code 29 and
 * version name 2.0.5.
 */
package unnamed;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lzy.okserver";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 29;
  public static final String VERSION_NAME = "2.0.5";
}
