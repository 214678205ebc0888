// Stand-in for the Mimo ad SDK's plaster video worker.
package com.miui.zeus.mimo.sdk.ad;

import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoVideoListener;

public interface IVideoAdWorker {
    void setListener(MimoVideoListener listener);

    void load();

    boolean isReady();

    void show(ViewGroup container);

    void recycle();
}
