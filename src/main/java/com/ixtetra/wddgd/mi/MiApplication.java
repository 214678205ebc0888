/*
 * Sets up two SDKs once per process, in Application.onCreate, which runs before any activity. That
 * ordering lets MiActivity's HyDJ.getInstance() call and its ad workers find both SDKs
 * initialized. Both init calls report only through logging callbacks, nothing waits for them, and
 * a failure does not stop startup.
 */
package com.ixtetra.wddgd.mi;

import android.app.Application;
import android.util.Log;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;
import com.xiaomi.hy.dj.HyDJ;
import com.xiaomi.hy.dj.InitCallback;

public class MiApplication extends Application {
    /**
     * App credentials that are passed together to MimoSdk.init below.
     */
    private static final String MI_ADS_APP_ID = "YOUR_MIMO_APP_ID";
    private static final String MI_ADS_APP_KEY = "YOUR_MIMO_APP_KEY";
    private static final String MI_ADS_APP_TOKEN = "YOUR_MIMO_APP_TOKEN";
    @Override
    public void onCreate() {
        super.onCreate();
        //初始化登录，游戏中心，崩溃监控
        HyDJ.init(this, "YOUR_HYDJ_APP_ID","YOUR_HYDJ_APP_KEY",new InitCallback()
        {
            @Override
            public void onInitCompleted() {
                //初始化完成回调
                Log.d("Mi", "onInitCompleted: ");
            }
            @Override
            public void onInitFail(String s) {
                Log.d("Mi", "onInitFail: ");
            }
        });
        // 初始化广告
        MimoSdk.init(this, MI_ADS_APP_ID, MI_ADS_APP_KEY, MI_ADS_APP_TOKEN,new IMimoSdkListener() {
            @Override
            public void onSdkInitSuccess() {
                Log.d("Mi", "onSdkInitSuccess: 初始化成功");
            }
            @Override
            public void onSdkInitFailed() {
                Log.d("Mi", "onSdkInitFailed: 初始化失败");
            }
        });
    }
    @Override
    public void onTerminate() {
        super.onTerminate();
        // Passes termination to the HyDJ singleton after the framework's own onTerminate handling.
        HyDJ.getInstance().onTerminate(this);
    }
}
