/*
 * Abstract base that stores, for its subclasses, the ids of the ad sessions to notify, the JSON
 * state and a timestamp, and hands the source on to b_2.
 */
package com.iab.omid.library.vungle.walking.a;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * Base of the tasks that hand a JSON state to the ad sessions whose ids they are given.
 */
public abstract class a_2 extends b_2 {

    /**
     * Ids of the ad sessions to notify.
     */
    protected final HashSet<String> reportedAdViewIds;
    /**
     * The JSON state the task works on.
     */
    protected final JSONObject state;
    /**
     * The task's timestamp, handed on with the state.
     */
    protected final long timestamp;

    public a_2(final b_2.b_3 source, final HashSet<String> reportedAdViewId,
               final JSONObject state, final long timestamp) {
        super(source);
        // The caller's set is kept by reference, so later changes the caller makes to it are seen
        // by the task.
        reportedAdViewIds = reportedAdViewId;
        this.state = state;
        this.timestamp = timestamp;
    }

}
