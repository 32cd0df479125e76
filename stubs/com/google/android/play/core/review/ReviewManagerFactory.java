/*
 * Stand-in for Play Core's ReviewManagerFactory, which no registry serves. There is no app store
 * here, so the review flow is unavailable unless a test switches it on.
 */
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {
    static volatile boolean reviewAvailable = false;

    /**
     * The context is ignored here, while Play Core's factory builds its manager from it.
     */
    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }

    /**
     * For tests only: true makes requestReviewFlow succeed (and launchReviewFlow with it); false,
     * the default, makes it fail.
     */
    public static void setReviewAvailableForTest(boolean available) {
        reviewAvailable = available;
    }
}
