// Stand-in for the HyDJ game service (sign-in, game centre, crash reports): init completes at once,
// and the lifecycle calls only log.
package com.xiaomi.hy.dj;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

public class HyDJ {
    private static final String TAG = "HyDJ";
    private static final HyDJ INSTANCE = new HyDJ();

    public static HyDJ getInstance() {
        return INSTANCE;
    }

    public static void init(Application application, String appId, String appKey, InitCallback callback) {
        callback.onInitCompleted();
    }

    public void onMainActivityCreate(Activity activity) {
        Log.d(TAG, "onMainActivityCreate: " + activity.getClass().getSimpleName());
    }

    public void onTerminate(Application application) {
        Log.d(TAG, "onTerminate");
    }
}
