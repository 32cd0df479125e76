package com.iab.omid.library.vungle.walking.a;

import java.util.HashSet;

import org.json.JSONObject;

/**
 * 描述: 将结果通过 b 发布给ID在集合中的广告会话的异步任务
 */
public class e extends com.iab.omid.library.vungle.walking.a.a_2 {

    /**
     * @param source           json数据提供和消费者
     * @param reportedAdViewId 需要通知的广告会话ID
     * @param state            任务返回的json数据
     * @param timestamp        任务的时间戳
     */
    public e(final b_2.b_3 source, final HashSet<String> reportedAdViewId,
             final JSONObject state, final long timestamp) {
        super(source, reportedAdViewId, state, timestamp);
    }

    /**
     * Calls b(content, timestamp) on the publisher of every session whose id is in
     * reportedAdViewIds. Without a session manager, no session is touched.
     */
    private void publishContent(final String content) {
        final com.iab.omid.library.vungle.b.a_2 sessionInternalManager = com.iab.omid.library.vungle.b.a_2.a();
        if (sessionInternalManager != null) {
            for (com.iab.omid.library.vungle.adsession.a_2 session : sessionInternalManager.b()) {
                if (reportedAdViewIds.contains(session.getAdSessionId())) {
                    session.getAdSessionStatePublisher().b(content, timestamp);
                }
            }
        }
    }

    @Override
    protected void onResult(final String result) {
        publishContent(result);
        super.onResult(result);
    }

    /**
     * Runs off the main thread. The string form of state becomes the result later passed to
     * onResult.
     */
    protected String process(final Object... params) {
        return state.toString();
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
