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
    protected final HashSet<String> c;
    /**
     * The JSON state the task works on.
     */
    protected final JSONObject d;
    /**
     * The task's timestamp, handed on with the state.
     */
    protected final long e;

    public a_2(final b_2.b_3 source, final HashSet<String> reportedAdViewId,
               final JSONObject gifted, final long timestamp) {
        super(source);
        c = reportedAdViewId;
        d = gifted;
        e = timestamp;
    }

}
