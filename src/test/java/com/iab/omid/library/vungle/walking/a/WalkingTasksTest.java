/*
 * Runs the tasks under Robolectric against two started sessions, of which only "shown" is in the
 * id set the tasks receive. run gives each task a completion callback that collects into ended and
 * a fresh single-thread executor. It waits for that executor to finish, then idles the main
 * looper, so results posted back there are in place before the assertions. source is the state
 * holder all tasks share, and finishSessions ends both sessions after each test.
 */
package com.iab.omid.library.vungle.walking.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.iab.omid.library.vungle.adsession.a_2;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WalkingTasksTest {
    private final a_2 shown = new a_2("shown");
    private final a_2 other = new a_2("other");
    /**
     * Collects every task that reports completion; the four runs before the count check give the
     * expected 4.
     */
    private final List<b_2> ended = new ArrayList<>();
    /**
     * The state source the tasks read and write, as the ad walker would give them.
     */
    private final b_2.b_3 source = new b_2.b_3() {
        private JSONObject state;

        @Override
        public void a(JSONObject json) {
            state = json;
        }

        @Override
        public JSONObject b() {
            return state;
        }
    };

    @After
    public void finishSessions() {
        shown.finish();
        other.finish();
    }

    private void run(b_2 task) throws InterruptedException {
        // A new executor per run lets awaitTermination wait for this task alone.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // Set before execution, so the task's completion is collected.
        task.a(ended::add);
        task.a(executor);
        executor.shutdown();
        executor.awaitTermination(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tasksHandTheStateToTheGivenRunningSessionsOnlyWhenItChanged() throws Exception {
        shown.start();
        other.start();
        HashSet<String> ids = new HashSet<>(Set.of("shown"));

        run(new f(source, ids, new JSONObject("{\"x\":1,\"v\":[1,{\"y\":2}]}"), 10));
        assertEquals("{\"x\":1,\"v\":[1,{\"y\":2}]}", shown.getAdSessionStatePublisher().getLastState());
        assertEquals(10, shown.getAdSessionStatePublisher().getLastStateTime());
        assertNull(other.getAdSessionStatePublisher().getLastState());

        // The same JSON with its keys in another order leaves the time at 10, so a change in key
        // order alone counts as no change.
        run(new f(source, ids, new JSONObject("{\"v\":[1,{\"y\":2}],\"x\":1}"), 20));
        assertEquals(10, shown.getAdSessionStatePublisher().getLastStateTime());

        run(new e(source, ids, new JSONObject("{\"c\":3}"), 30));
        assertEquals("{\"c\":3}", shown.getAdSessionStatePublisher().getLastContent());
        assertEquals(30, shown.getAdSessionStatePublisher().getLastContentTime());

        run(new d_2(source));
        assertNull(source.b());
        assertEquals(4, ended.size());

        // Once finished, the session takes no new state, so its time stays 10.
        shown.finish();
        run(new f(source, ids, new JSONObject("{\"x\":2}"), 40));
        assertEquals(10, shown.getAdSessionStatePublisher().getLastStateTime());
    }
}
