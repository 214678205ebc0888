// Stand-in for the Mimo ad SDK's worker factory: every worker is a PlaceholderAdWorker.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

/**
 * Context and position ID are ignored here; video workers start with no listener or container, so
 * setListener must precede load.
 */
public class AdWorkerFactory {
    public static IAdWorker getAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType type) {
        return new PlaceholderAdWorker(container, listener, type);
    }

    public static IVideoAdWorker getVideoAdWorker(Context context, String positionId, AdType type) {
        return new PlaceholderAdWorker(null, null, type);
    }

    public static IRewardVideoAdWorker getRewardVideoAdWorker(Context context, String positionId, AdType type) {
        return new PlaceholderAdWorker(null, null, type);
    }
}
