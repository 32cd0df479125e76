package com.iab.omid.library.vungle.walking.a;

/**
 * 描述: 将 null 交给数据消费者且不返回结果的异步任务
 */
public class d_2 extends b_2 {

    /**
     * @param source json数据提供和消费者
     */
    public d_2(final b_2.b_3 source) {
        super(source);
    }

    /**
     * Hands null to the source and returns null, so the callback sees a task with no result.
     */
    protected String process(final Object... params) {
        source.a(null);
        return null;
    }

    @Override
    protected Object doInBackground(final Object[] params) {
        return process(params);
    }

}
