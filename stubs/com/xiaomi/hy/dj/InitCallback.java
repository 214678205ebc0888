// Stand-in for the HyDJ game service's init callback.
package com.xiaomi.hy.dj;

public interface InitCallback {
    void onInitCompleted();

    void onInitFail(String message);
}
