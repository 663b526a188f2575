/*
 * Drives DemoActivity's per-second timer with a TestScheduler in place of the computation
 * scheduler. It checks the values that reach liveData and the log, and that destroying the
 * activity stops ticks.
 */
package com.torrino.zhuanzhuan.ui.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torrino.zhuanzhuan.AppTestBase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

public class DemoActivityTest extends AppTestBase {
    @After
    public void reset() {
        // Puts back the default schedulers so s cannot leak into later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void eachSecondReachesTheObserver() {
        TestScheduler s = new TestScheduler();
        // Set before the activity is built, so that its timer runs on s.
        RxJavaPlugins.setComputationSchedulerHandler(x -> s);
        ActivityController<DemoActivity> c = Robolectric.buildActivity(DemoActivity.class).setup();
        DemoActivity a = c.get();
        s.advanceTimeBy(3, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2L, (long) a.liveData.getValue());
        // After three virtual seconds, ticks 0, 1 and 2 have arrived. Joining the last character
        // of each 接收 log line gives 012.
        assertEquals("012", ShadowLog.getLogsForTag(DemoActivity.TAG).stream()
                .filter(i -> i.msg.startsWith("接收")).map(i -> i.msg.substring(i.msg.length() - 1))
                .reduce("", String::concat));
        c.destroy(); // the timer stops with the screen
        s.advanceTimeBy(3, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        // There are still three 設置-style 设置 lines after three more seconds, so no tick came after
        // destroy.
        assertEquals(3, ShadowLog.getLogsForTag(DemoActivity.TAG).stream().filter(i -> i.msg.startsWith("设置")).count());
    }
}
