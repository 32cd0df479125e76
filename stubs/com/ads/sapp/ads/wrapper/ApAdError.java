/*
 * Stand-in for the com.ads.sapp ad library's ApAdError, which no registry serves: only the type
 * the app's callbacks name; the stand-in never creates one.
 */
package com.ads.sapp.ads.wrapper;

public class ApAdError {
}
