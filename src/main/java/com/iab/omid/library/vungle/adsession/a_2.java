/*
 * Pairs an ad session's id with a state publisher created alongside it, and puts the session into
 * the shared registry on start and takes it out again on finish.
 */
package com.iab.omid.library.vungle.adsession;

/**
 * An ad session: its id and the publisher that carries its state to the ad. It is in the session
 * registry while it runs, from start() until finish().
 */
public class a_2 {

    private final String adSessionId;
    private final AdSessionStatePublisher adSessionStatePublisher = new AdSessionStatePublisher();

    public a_2(final String adSessionId) {
        this.adSessionId = adSessionId;
    }

    public String getAdSessionId() {
        return adSessionId;
    }

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return adSessionStatePublisher;
    }

    public void start() {
        // The registry skips a session it already lists, so a second start adds nothing.
        com.iab.omid.library.vungle.b.a_2.a().addSession(this);
    }

    public void finish() {
        com.iab.omid.library.vungle.b.a_2.a().removeSession(this);
    }

}
