// Stand-in for the Mimo ad SDK's ad workers, no network. A load finishes on a later turn of the main
// looper; a show uses the loaded ad once and puts a plain placeholder (one colour per ad type, with its
// name) into the ViewGroup it was given; the video workers then play through at once.
package com.miui.zeus.mimo.sdk.ad;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.miui.zeus.mimo.sdk.listener.MimoVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

class PlaceholderAdWorker implements IAdWorker, IVideoAdWorker, IRewardVideoAdWorker {
    // Indexed by AdType: banner blue, interstitial green, plaster video orange, rewarded video purple.
    private static final int[] COLORS = {0xFF1565C0, 0xFF2E7D32, 0xFFE65100, 0xFF6A1B9A};
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ViewGroup container;
    private final AdType type;
    private MimoAdListener listener;
    private boolean ready;
    private View view;

    PlaceholderAdWorker(ViewGroup container, MimoAdListener listener, AdType type) {
        this.container = container;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void setListener(MimoVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public void setListener(MimoRewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public void load(String positionId) {
        load();
    }

    @Override
    public void load() {
        load(false);
    }

    @Override
    public void loadAndShow(String positionId) {
        load(true);
    }

    private void load(boolean thenShow) {
        handler.post(() -> {
            ready = true;
            listener.onAdLoaded(1);
            if (thenShow) {
                show();
            }
        });
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void show() {
        show(container);
    }

    @Override
    public void show(ViewGroup container) {
        if (!ready) {
            listener.onAdFailed("no ad loaded");
            return;
        }
        ready = false;
        if (container != null) {
            removeView();
            TextView placeholder = new TextView(container.getContext());
            placeholder.setText(type.name().substring(3).replace('_', ' '));
            placeholder.setTextColor(Color.WHITE);
            placeholder.setBackgroundColor(COLORS[type.ordinal()]);
            placeholder.setGravity(Gravity.CENTER);
            view = placeholder;
            container.addView(view);
        }
        listener.onAdPresent();
        if (listener instanceof MimoVideoListener) {
            ((MimoVideoListener) listener).onVideoStart();
            ((MimoVideoListener) listener).onVideoComplete();
        }
    }

    @Override
    public void recycle() {
        removeView();
        ready = false;
    }

    private void removeView() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
}
