/*
 * Stand-in for the com.ads.sapp ad library's BannerGravity, which no registry serves: the gravity
 * name the app passes when asking for a collapsible banner.
 */
package com.ads.sapp.util;

public class BannerGravity {
    public static final String bottom = "bottom";
}
