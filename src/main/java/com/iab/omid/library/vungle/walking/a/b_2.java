/*
 * Base for AsyncTasks that share a JSON source with their subclasses: a subclass's doInBackground
 * produces a String, onPostExecute casts it and hands it to onResult, and onResult tells the
 * callback set through a(a_2), if there is one, that the task ended.
 */
package com.iab.omid.library.vungle.walking.a;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

/**
 * 描述: 异步任务，提供执行完成的回调
 */
public abstract class b_2 extends AsyncTask {

    /**
     * 异步任务回调
     */
    public interface a_2 {

        /**
         * 当异步任务结束时调用，这个函数将在主线程上执行
         *
         * @param task 这个异步任务
         */
        void a(b_2 task);

    }

    /**
     * json数据提供和消费者
     */
    public interface b_3 {

        /**
         * Subclasses call this from doInBackground, off the main thread, and may pass null.
         */
        void a(JSONObject json);

        JSONObject b();

    }

    protected final b_3 source;
    private a_2 callback;

    /**
     * @param source json数据提供和消费者
     */
    public b_2(final b_3 source) {
        this.source = source;
    }

    /**
     * 设置异步任务回调
     *
     * @param callback 被通知的回调
     */
    public void a(final a_2 callback) {
        this.callback = callback;
    }

    public void a(final ThreadPoolExecutor executor) {
        // An AsyncTask runs only once, so a second call throws IllegalStateException.
        executeOnExecutor(executor);
    }

    protected void onResult(final String result) {
        if (callback != null) {
            callback.a(this);
        }
    }

    @Override
    protected void onPostExecute(final Object result) {
        onResult((String) result);
    }

}
