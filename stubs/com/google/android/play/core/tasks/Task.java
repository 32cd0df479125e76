/*
 * Stand-in for Play Core's Task, which no registry serves: a task that is already complete when
 * the caller gets it, so each listener is called at once, on the thread that adds it.
 */
package com.google.android.play.core.tasks;

/**
 * Play Core's Task also offers isComplete, getException and addOnFailureListener, which are absent
 * here.
 */
public abstract class Task<T> {
    public abstract boolean isSuccessful();

    /**
     * Throws when the task did not succeed.
     */
    public abstract T getResult();

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
        return this;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        if (isSuccessful()) {
            listener.onSuccess(getResult());
        }
        return this;
    }
}
