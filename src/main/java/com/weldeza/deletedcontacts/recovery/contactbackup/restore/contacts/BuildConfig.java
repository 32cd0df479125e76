package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.2.1";
  public static final int VERSION_CODE = 121;
}
