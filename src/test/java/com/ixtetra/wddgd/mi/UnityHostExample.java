/*
 * Prints a step-by-step transcript. After setup, each named method is invoked reflectively and the
 * main looper is drained so that posted loads and reloads run. print then writes only the log
 * lines and toasts that are new since the previous step, followed by every placeholder ad view
 * still in the decor view. logsPrinted and toastsShown are the cursors that make each step's
 * output incremental. The final finish and destroy show which views remain after teardown.
 */
package com.ixtetra.wddgd.mi;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The start. Robolectric is the Android host and creates the app and MiActivity from the manifest;
 * this does the Unity engine's part: it calls on the activity, by name as Unity's scripts do, each
 * method named in the system property "calls", and prints the log lines, toasts and ad views on
 * screen. Run it with: mvn -q test -Dtest=UnityHostExample [-Dcalls=InitVideoAD,ShowVideoAD]
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    /**
     * Only lines with these tags are echoed, so framework logging stays out of the transcript.
     */
    private static final List<String> APP_TAGS = List.of("Mi", MiActivity.TAG, "HyDJ");
    private int logsPrinted;
    private int toastsShown;

    @Test
    public void run() throws Exception {
        String calls = System.getProperty("calls", "InitBannerAD,ShowBannerAD,InitInterAD,ShowInterAD,"
                + "InitPlasterVideoAD,ShowPlasterVideoAD,ShowPlasterVideoAD,InitVideoAD,ShowVideoAD");
        ActivityController<MiActivity> controller = Robolectric.buildActivity(MiActivity.class).setup();
        MiActivity activity = controller.get();
        // A null view prints nothing in printAdViews, so this step shows only what app and
        // activity startup logged.
        print(null);
        for (String call : calls.split(",")) {
            System.out.println("> " + call);
            // getMethod finds only public no-argument methods. A misspelled name or one that takes
            // parameters throws, and the run stops at that step.
            MiActivity.class.getMethod(call.trim()).invoke(activity);
            shadowOf(Looper.getMainLooper()).idle();
            print(activity.getWindow().getDecorView());
        }
        System.out.println("> finish");
        // finish() marks the activity as finishing before the controller drives it through pause,
        // stop and destroy.
        activity.finish();
        controller.pause().stop().destroy();
        print(activity.getWindow().getDecorView());
    }

    private void print(View screen) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsPrinted < logs.size(); logsPrinted++) {
            ShadowLog.LogItem item = logs.get(logsPrinted);
            if (APP_TAGS.contains(item.tag)) {
                // Maps priorities VERBOSE to ERROR (2 to 6) to one letter; for example, Log.d has
                // priority 3, and 3 - 2 = 1 gives 'D'.
                System.out.println("log " + "VDIWE".charAt(item.type - Log.VERBOSE) + "/" + item.tag + ": " + item.msg);
            }
        }
        // Only the latest toast text is printed. If one step shows two toasts, only the second
        // appears.
        if (toastsShown < ShadowToast.shownToastCount()) {
            toastsShown = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        printAdViews(screen);
    }

    private static void printAdViews(View view) {
        // Placeholders are recognised as TextViews with a solid colour background, because
        // setBackgroundColor gives a ColorDrawable. Any other such TextView would be printed too.
        if (view instanceof TextView && view.getBackground() instanceof ColorDrawable) {
            System.out.println("on screen: ad view " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printAdViews(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
