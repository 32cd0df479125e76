/*
 * Seven process-wide string lists, each starting empty, held in public static mutable fields that
 * any code can fill, read or reassign.
 */
package com.weldeza.deletedcontacts.recovery.contactbackup.restore.contacts.CallApiAds;

import java.util.ArrayList;

public class CommonAdsApi {
    /**
     * ArrayList is unsynchronized, so writes from several threads need outside locking.
     */
    public static ArrayList<String> listIDAdsOpenSplash = new ArrayList<>();
    public static ArrayList<String> listIDAdsIIntro = new ArrayList<>();
    public static ArrayList<String> listIDAdsIAll = new ArrayList<>();
    public static ArrayList<String> listIDAdsNLanguage = new ArrayList<>();
    public static ArrayList<String> listIDAdsNIntro = new ArrayList<>();
    public static ArrayList<String> listIDAdsNPermission = new ArrayList<>();
    public static ArrayList<String> listIDAdsCollapseBanner = new ArrayList<>();
}
