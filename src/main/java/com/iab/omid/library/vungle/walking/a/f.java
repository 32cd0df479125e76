package com.iab.omid.library.vungle.walking.a;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

public class f extends com.iab.omid.library.vungle.walking.a.a_2 {

    /**
     * @param source           json数据提供和消费者
     * @param reportedAdViewId 需要通知的广告会话ID
     * @param gifted           任务返回的json数据
     * @param timestamp        任务的时间戳
     */
    public f(final b_2.b_3 source, final HashSet<String> reportedAdViewId,
             final JSONObject gifted, final long timestamp) {
        super(source, reportedAdViewId, gifted, timestamp);
    }

    /**
     * Calls a(start, e) on the publisher of every session whose id is in c. Without a session
     * manager, no session is touched.
     */
    private void b(final String start) {
        final com.iab.omid.library.vungle.b.a_2 sessionInternalManager = com.iab.omid.library.vungle.b.a_2.a();
        if (sessionInternalManager != null) {
            for (com.iab.omid.library.vungle.adsession.a_2 session : sessionInternalManager.b()) {
                if (c.contains(session.getAdSessionId())) {
                    session.getAdSessionStatePublisher().a(start, e);
                }
            }
        }
    }

    @Override
    protected void c(final String result) {
        if (!TextUtils.isEmpty(result)) {
            b(result);
        }
        super.c(result);
    }

    protected String d(final Object... params) {
        // When b_2.b(d, b.b()) is true, returns null so nothing is published. Otherwise d is
        // stored in b before its string form is returned.
        if (com.iab.omid.library.vungle.d.b_2.b(d, b.b())) {
            return null;
        } else {
            b.a(d);
            return d.toString();
        }
    }

    @Override
    protected Object doInBackground(final Object[] params) {
        return d(params);
    }

    @Override
    protected void onPostExecute(final Object result) {
        c((String) result);
    }

}
