package com.norsalio.herowarsdefense;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.norsalio.herowarsdefense";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1149;
    public static final String VERSION_NAME = "1.1.0";
}
