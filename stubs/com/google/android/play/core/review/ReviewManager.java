/*
 * Stand-in for Play Core's ReviewManager, which no registry serves. There is no app store here:
 * requestReviewFlow fails unless a test called ReviewManagerFactory.setReviewAvailableForTest.
 * The tasks it returns are already complete, so listeners run at once, on the adding thread.
 */
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        if (ReviewManagerFactory.reviewAvailable) {
            return new CompletedTask<>(true, new ReviewInfo());
        }
        return new CompletedTask<>(false, null);
    }

    /**
     * The activity is ignored and no review dialog is shown, unlike Play Core, which shows the
     * dialog over that activity.
     */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return new CompletedTask<>(reviewInfo != null, null);
    }

    private static class CompletedTask<T> extends Task<T> {
        private final boolean successful;
        private final T result;

        CompletedTask(boolean successful, T result) {
            this.successful = successful;
            this.result = result;
        }

        @Override
        public boolean isSuccessful() {
            return successful;
        }

        @Override
        public T getResult() {
            if (!successful) {
                throw new IllegalStateException("The review flow is not available: there is no app store here");
            }
            return result;
        }
    }
}
