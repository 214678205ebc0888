/*
 * Exercises MiActivity's ad entry points under Robolectric, using the placeholder ad workers from
 * the stubs folder. Each test first clears the static worker fields, then builds a fresh resumed
 * activity and calls its Init and Show methods. It drains the main looper so that posted loads can
 * finish. It then checks the views added under the content or decor view, the exact log messages
 * under MiActivity.TAG and the latest toast. Expected messages must match MiActivity's text
 * exactly, including trailing spaces.
 */
package com.ixtetra.wddgd.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Calls MiActivity's public methods as Unity's scripts do; the ads come from the stand-ins in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class MiActivityTest {
    private ActivityController<MiActivity> controller;
    private MiActivity activity;
    /**
     * This is the window's decor view. Interstitial and video placeholders are expected to be
     * added here, so tests compare its child count before and after.
     */
    private ViewGroup decor;

    @Before
    public void start() throws Exception {
        // The workers are static and would outlive the previous test's activity.
        for (String name : new String[] {"mBannerAd", "mInterstitialAd", "mVideoAdWorker", "mVideoAd"}) {
            // setAccessible lets a private static field be cleared with a null target. If a field
            // is renamed, getDeclaredField throws and every test fails here.
            Field worker = MiActivity.class.getDeclaredField(name);
            worker.setAccessible(true);
            worker.set(null, null);
        }
        // setup() takes the activity through create, start, resume and visible, so its window
        // exists before any ad call.
        controller = Robolectric.buildActivity(MiActivity.class).setup();
        activity = controller.get();
        decor = (ViewGroup) activity.getWindow().getDecorView();
    }

    private static void idle() {
        // Runs every queued main-looper task. This is when a placeholder worker's posted load
        // marks it ready and reports onAdLoaded.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static long logged(String message) {
        // The match is exact, so a count of 0 can also mean the message text changed.
        return ShadowLog.getLogsForTag(MiActivity.TAG).stream().filter(item -> item.msg.equals(message)).count();
    }

    private FrameLayout showBanner() {
        activity.InitBannerAD();
        activity.ShowBannerAD();
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The last child of the content frame is taken to be MiActivity's banner wrapper.
        return (FrameLayout) content.getChildAt(content.getChildCount() - 1);
    }

    @Test
    public void bannerShowsInBottomWrapper() {
        FrameLayout wrapper = showBanner();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) wrapper.getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.height);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals(1, wrapper.getChildCount());
        assertEquals(1, logged("onAdPresent: "));
    }

    @Test
    public void interstitialPreloadsThenShowsOnDecor() {
        int before = decor.getChildCount();
        activity.InitInterAD();
        idle();
        assertEquals(1, logged("onAdLoaded: 插屏广告InitInterAD"));
        activity.ShowInterAD();
        // No idle is needed here, because once loaded, the placeholder's show adds its view at
        // once.
        assertEquals(before + 1, decor.getChildCount());
        assertEquals(1, logged("onAdPresent:插屏广告InitInterAD "));
    }

    @Test
    public void plasterVideoFirstShowOnlyLoads() {
        int before = decor.getChildCount();
        activity.InitPlasterVideoAD();
        activity.ShowPlasterVideoAD();
        idle();
        // The first Show ran before the posted load, so the worker was not ready. After idle it
        // is, and the second Show adds one view and plays through at once.
        assertEquals(before, decor.getChildCount());
        assertEquals(1, logged("ShowPlasterVideoAD ad is not ready!"));
        activity.ShowPlasterVideoAD();
        assertEquals(before + 1, decor.getChildCount());
        assertEquals(1, logged("onVideoComplete:这是最新的视频广告InitPlasterVideoAD "));
    }

    @Test
    public void rewardedVideoGrantsRewardAndReloads() {
        activity.InitVideoAD();
        idle();
        activity.ShowVideoAD();
        assertEquals("视频奖励已发放", ShadowToast.getTextOfLatestToast());
        // A task is still queued after the reward. That task is the reload that the second
        // onAdLoaded below counts.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        idle();
        assertEquals(2, logged("onAdLoaded:激励视频 "));
    }

    @Test
    public void destroyRecyclesAdViews() {
        int before = decor.getChildCount();
        FrameLayout wrapper = showBanner();
        // The interstitial is never initialized; the plaster video after it must still be recycled.
        activity.InitPlasterVideoAD();
        activity.ShowPlasterVideoAD();
        idle();
        activity.ShowPlasterVideoAD();
        // Recycling a placeholder removes its view from its parent. That is how the wrapper
        // empties and the decor child count returns to its first value.
        controller.pause().stop().destroy();
        assertEquals(0, wrapper.getChildCount());
        assertEquals(before, decor.getChildCount());
    }

    @Test
    public void showBeforeLoadReportsNotReadyAndLoads() {
        activity.InitInterAD();
        activity.InitVideoAD();
        activity.ShowInterAD();
        activity.ShowVideoAD();
        assertEquals("视频加载失败,请重新点击获取视频", ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals(1, logged("Inter ad is not ready!"));
        assertEquals(1, logged("ShowVideoAD 激励视频ad is not ready!"));
        // Each worker is expected to load twice: once from Init and once more after its Show found
        // it not ready.
        assertEquals(2, logged("onAdLoaded: 插屏广告InitInterAD"));
        assertEquals(2, logged("onAdLoaded:激励视频 "));
    }

    @Test
    public void showWithoutInitLogsCaughtException() {
        activity.ShowBannerAD();
        activity.ShowInterAD();
        activity.ShowPlasterVideoAD();
        activity.ShowVideoAD();
        // The workers were cleared in start, so each Show is expected to catch its failure and log
        // it instead of crashing the activity.
        assertEquals(4, ShadowLog.getLogsForTag(MiActivity.TAG).stream()
                .filter(item -> item.msg.contains(": catch")).count());
        assertFalse(activity.isFinishing());
    }
}
