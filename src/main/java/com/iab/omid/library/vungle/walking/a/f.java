package com.iab.omid.library.vungle.walking.a;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

public class f extends com.iab.omid.library.vungle.walking.a.a_2 {

    /**
     * @param source           json数据提供和消费者
     * @param reportedAdViewId 需要通知的广告会话ID
     * @param state            任务返回的json数据
     * @param timestamp        任务的时间戳
     */
    public f(final b_2.b_3 source, final HashSet<String> reportedAdViewId,
             final JSONObject state, final long timestamp) {
        super(source, reportedAdViewId, state, timestamp);
    }

    /**
     * Calls a(stateJson, timestamp) on the publisher of every session whose id is in
     * reportedAdViewIds. Without a session manager, no session is touched.
     */
    private void publishState(final String stateJson) {
        final com.iab.omid.library.vungle.b.a_2 sessionInternalManager = com.iab.omid.library.vungle.b.a_2.a();
        if (sessionInternalManager != null) {
            for (com.iab.omid.library.vungle.adsession.a_2 session : sessionInternalManager.b()) {
                if (reportedAdViewIds.contains(session.getAdSessionId())) {
                    session.getAdSessionStatePublisher().a(stateJson, timestamp);
                }
            }
        }
    }

    @Override
    protected void onResult(final String result) {
        if (!TextUtils.isEmpty(result)) {
            publishState(result);
        }
        super.onResult(result);
    }

    protected String process(final Object... params) {
        // When the state equals the source's previous one, returns null so nothing is published.
        // Otherwise the state is stored in the source before its string form is returned.
        if (com.iab.omid.library.vungle.d.b_2.b(state, source.b())) {
            return null;
        } else {
            source.a(state);
            return state.toString();
        }
    }

    @Override
    protected Object doInBackground(final Object[] params) {
        return process(params);
    }

    @Override
    protected void onPostExecute(final Object result) {
        onResult((String) result);
    }

}
