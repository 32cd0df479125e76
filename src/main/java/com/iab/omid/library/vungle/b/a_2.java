/*
 * Keeps a single process-wide list of running sessions behind a(): sessions add themselves on
 * start and remove themselves on finish, and b() hands the list out read-only.
 */
package com.iab.omid.library.vungle.b;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * The registry of live ad sessions: a session is in it from its start until it finishes.
 */
public class a_2 {

    private static final a_2 INSTANCE = new a_2();

    private final ArrayList<com.iab.omid.library.vungle.adsession.a_2> sessions = new ArrayList<>();

    private a_2() {
    }

    public static a_2 a() {
        return INSTANCE;
    }

    /**
     * The sessions now running.
     */
    public Collection<com.iab.omid.library.vungle.adsession.a_2> b() {
        // The wrapper is a live view, not a copy, so later adds and removes show through it.
        return Collections.unmodifiableList(sessions);
    }

    public void addSession(final com.iab.omid.library.vungle.adsession.a_2 session) {
        // contains compares with equals, so a session started twice is listed once and a single
        // finish clears it.
        if (!sessions.contains(session)) {
            sessions.add(session);
        }
    }

    public void removeSession(final com.iab.omid.library.vungle.adsession.a_2 session) {
        sessions.remove(session);
    }

}
