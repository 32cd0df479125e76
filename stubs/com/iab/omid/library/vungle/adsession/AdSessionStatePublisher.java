/*
 * Stand-in: the ad's measurement script, which would receive the state and content handed here,
 * is part of an ad service and is not rebuilt. This publisher keeps the last of each, with its
 * time.
 */
package com.iab.omid.library.vungle.adsession;

public class AdSessionStatePublisher {

    private String lastState;
    private long lastStateTime;
    private String lastContent;
    private long lastContentTime;

    /**
     * Takes a new session state and the time of the walk that produced it.
     */
    public void a(final String state, final long timestamp) {
        lastState = state;
        lastStateTime = timestamp;
    }

    /**
     * Takes new content and its time.
     */
    public void b(final String content, final long timestamp) {
        lastContent = content;
        lastContentTime = timestamp;
    }

    public String getLastState() {
        return lastState;
    }

    public long getLastStateTime() {
        return lastStateTime;
    }

    public String getLastContent() {
        return lastContent;
    }

    public long getLastContentTime() {
        return lastContentTime;
    }

}
