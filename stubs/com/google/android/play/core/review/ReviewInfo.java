/*
 * Stand-in for Play Core's ReviewInfo, which no registry serves: made only by ReviewManager, and
 * only when a test has switched the review flow on.
 */
package com.google.android.play.core.review;

public class ReviewInfo {
    ReviewInfo() {
    }
}
