package com.ixtetra.wddgd.mi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.ad.IVideoAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.miui.zeus.mimo.sdk.listener.MimoVideoListener;
import com.unity3d.player.UnityPlayerActivity;
import com.xiaomi.ad.common.pojo.AdType;
import com.xiaomi.hy.dj.HyDJ;

import java.lang.reflect.Field;

/**
 * Extends the Unity player activity, so ad views are added to the same window the game renders
 * into.
 */
public class MiActivity extends UnityPlayerActivity {
    /**
     * Shared tag for every listener callback and catch block in this class.
     */
    public static final String TAG = "MiAds";
    //mi的广告id
    private static final String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
    private static final String POSITION_ID = "YOUR_INTERSTITIAL_POS_ID";
    private static final String PLASTER_POS_ID = "YOUR_VIDEO_POS_ID";
    private static final String POSITIONVIDEO_ID = "YOUR_VIDEO_POS_ID";
    /**
     * The worker fields are static, so every MiActivity instance shares them. Each stays null
     * until its Init method's runnable has actually run on the UI thread.
     */
    private static IAdWorker mBannerAd;
    private static IAdWorker mInterstitialAd;
    private static IVideoAdWorker mVideoAdWorker;
    private static IRewardVideoAdWorker mVideoAd;
    /**
     * Filled lazily by getActivity and left null if the reflective lookup fails.
     */
    private Activity _unityActivity;
    /**
     * Returns the activity that UnityPlayer holds in its static currentActivity field and caches
     * it. On any reflection failure the exception is ignored and null comes back, so the next call
     * tries the lookup again.
     */
    Activity getActivity() {
        if(_unityActivity == null) {
            Class<?> classType;
            try {
                classType = Class.forName("com.unity3d.player.UnityPlayer");
                Field activityField = classType.getDeclaredField("currentActivity");
                // currentActivity is static, so Field.get ignores its argument; passing the Class
                // object works like passing null.
                _unityActivity = (Activity)activityField.get(classType);
            } catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException ignored) {
            }

        }
        return _unityActivity;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forwards activity creation to the HyDJ singleton, which MiApplication.onCreate
        // initialized earlier in the process.
        HyDJ.getInstance().onMainActivityCreate(this);
    }
    //banner广告
    //初始化Banner广告
    public void InitBannerAD(){
        // Worker creation and view changes run later on the UI thread, so this method returns
        // before the banner worker exists.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FrameLayout adWrapper = new FrameLayout(getActivity());
                // Full width, only as tall as the banner.
                FrameLayout.LayoutParams flp=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
                // Puts the wrapper at the bottom centre, on top of the content view added before
                // it.
                flp.gravity=Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                // Reads the field directly and relies on the getActivity call just above to have
                // filled it. Each run of InitBannerAD adds another wrapper view.
                _unityActivity.addContentView(adWrapper,flp);
                try {
                    // No banner is fetched here; ShowBannerAD does that. The listener only logs,
                    // so no ad event reaches the game.
                    mBannerAd = AdWorkerFactory.getAdWorker(getActivity(), adWrapper,new MimoAdListener() {
                        @Override
                        public void onAdPresent() {
                            Log.d(TAG, "onAdPresent: ");
                        }

                        @Override
                        public void onAdClick() {
                            Log.d(TAG, "onAdClick: ");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(TAG, "onAdDismissed: ");
                        }

                        @Override
                        public void onAdFailed(String s) {
                            Log.d(TAG, "onAdFailed: ");
                        }

                        @Override
                        public void onAdLoaded(int i) {
                            Log.d(TAG, "onAdLoaded: ");
                        }

                        @Override
                        public void onStimulateSuccess() {
                            Log.d(TAG, "onStimulateSuccess: ");
                        }
                    }, AdType.AD_BANNER);
                } catch (Exception e) {
                    Log.d(TAG, "int: catch"+e.toString());
                    e.printStackTrace();
                }
            }
        });
    }
    //显示Banner广告
    public void ShowBannerAD(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    Log.d(TAG, "try first");
                    // loadAndShow both fetches and displays, so every call fetches again. If
                    // InitBannerAD has not run yet, mBannerAd is null and the resulting
                    // NullPointerException ends in the catch below.
                    mBannerAd.loadAndShow(BANNER_POS_ID);
                    Log.d(TAG, "try end");
                } catch (Exception e){
                    Log.d(TAG, "pay: catch"+e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }
    //互动广告
    //初始化插屏广告
    public void InitInterAD(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Uses this activity's decor view as the ad's parent, so the interstitial can
                    // cover the whole window rather than a wrapper.
                    mInterstitialAd = AdWorkerFactory.getAdWorker(getActivity(),(ViewGroup) getWindow().getDecorView(),new MimoAdListener() {
                        @Override
                        public void onAdPresent() {
                            Log.d(TAG, "onAdPresent:插屏广告InitInterAD ");
                        }

                        @Override
                        public void onAdClick() {
                            Log.d(TAG, "onAdClick: 插屏广告InitInterAD");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(TAG, "onAdDismissed: 插屏广告InitInterAD");
                        }

                        @Override
                        public void onAdFailed(String s) {
                            Log.d(TAG, "onAdFailed: 插屏广告InitInterAD");
                        }

                        @Override
                        public void onAdLoaded(int i) {
                            Log.d(TAG, "onAdLoaded: 插屏广告InitInterAD");
                        }

                        @Override
                        public void onStimulateSuccess() {
                            Log.d(TAG, "onStimulateSuccess: 插屏广告InitInterAD");
                        }
                    }, AdType.AD_INTERSTITIAL);
                    // Starts the first load at creation, so a later ShowInterAD can find the ad
                    // ready.
                    mInterstitialAd.load(POSITION_ID);
                } catch (Exception e) {
                    Log.d(TAG, "InitInterAD: catch"+e.toString());
                    e.printStackTrace();
                }
            }
        });
    }
    //显示插屏广告
    public void ShowInterAD(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    // When the ad is not ready, this starts another load and returns without
                    // showing. No listener callback shows it once loaded, so the caller must call
                    // ShowInterAD again.
                    if (!mInterstitialAd.isReady()) {
                        Log.e(TAG, "Inter ad is not ready!");
                        mInterstitialAd.load(POSITION_ID);
                    } else {
                        Log.d(TAG, "Inter ad is ready!");
                        mInterstitialAd.show();
                    }
                } catch (Exception e){
                    Log.d(TAG, "ShowInterAD: catch"+e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }
    //初始化插屏视频广告
    public void InitPlasterVideoAD(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    // Here the position id is bound when the worker is made, so load() and show()
                    // take no id. No load is issued in this method; it first happens in
                    // ShowPlasterVideoAD's not-ready branch.
                    mVideoAdWorker = AdWorkerFactory.getVideoAdWorker(getActivity(), PLASTER_POS_ID, AdType.AD_PLASTER_VIDEO);
                    mVideoAdWorker.setListener(new MimoVideoListener() {
                        @Override
                        public void onVideoStart() {
                            Log.d(TAG, "onVideoStart: InitPlasterVideoAD");
                        }

                        @Override
                        public void onVideoPause() {
                            Log.d(TAG, "onVideoPause: 这是最新的视频广告 InitPlasterVideoAD");
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d(TAG, "onVideoComplete:这是最新的视频广告InitPlasterVideoAD ");
                        }

                        @Override
                        public void onAdPresent() {
                            Log.d(TAG, "onAdPresent:这是最新的视频广告InitPlasterVideoAD ");
                        }

                        @Override
                        public void onAdClick() {
                            Log.d(TAG, "onAdClick:这是最新的视频广告InitPlasterVideoAD ");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(TAG, "onAdDismissed: 这是最新的视频广告InitPlasterVideoAD");
                        }

                        @Override
                        public void onAdFailed(String s) {
                            Log.d(TAG, "onAdFailed: 这是最新的视频广告InitPlasterVideoAD");
                        }

                        @Override
                        public void onAdLoaded(int i) {
                            Log.d(TAG, "onAdLoaded: 这是最新的视频广告InitPlasterVideoAD");
                        }

                        @Override
                        public void onStimulateSuccess() {
                            Log.d(TAG, "onStimulateSuccess:这是最新的视频广告InitPlasterVideoAD ");
                        }
                    });
                } catch (Exception e) {
                    Log.d(TAG, "这是最新的视频广告InitPlasterVideoAD: catch"+e.toString());
                    e.printStackTrace();
                }
            }
        });
    }
    //显示插屏视频
    public void ShowPlasterVideoAD(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    // Same pattern as the interstitial: a not-ready call only loads, and a later
                    // call shows.
                    if (!mVideoAdWorker.isReady()) {
                        Log.e(TAG, "ShowPlasterVideoAD ad is not ready!");
                        mVideoAdWorker.load();
                    } else {
                        Log.d(TAG, "ShowPlasterVideoAD ad is ready!");
                        // The parent view is passed at show time here, not at worker creation as
                        // for the banner and interstitial.
                        mVideoAdWorker.show((ViewGroup) getWindow().getDecorView());
                    }

                } catch (Exception e){
                    Log.d(TAG, "ShowPlasterVideoAD: catch"+e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }
    //初始化视频广告
    public void InitVideoAD(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Created with the application context, while the other workers get
                    // getActivity().
                    mVideoAd = AdWorkerFactory.getRewardVideoAdWorker(getApplicationContext(), POSITIONVIDEO_ID, AdType.AD_REWARDED_VIDEO);
                    mVideoAd.setListener(new MimoRewardVideoListener() {
                        @Override
                        public void onVideoStart() {
                            Log.d(TAG, "onVideoStart: 激励视频");
                        }

                        @Override
                        public void onVideoPause() {
                            Log.d(TAG, "onVideoPause:激励视频 ");
                        }

                        @Override
                        public void onVideoComplete() {
                            // TODO:视频奖励，可进行视频观看后相关逻辑操作
                            Toast.makeText(MiActivity.this, "视频奖励已发放",Toast.LENGTH_SHORT).show();
                            // The toast is the only reward action taken; nothing is reported back
                            // to the game.
                            Log.d(TAG, "onVideoComplete: 激励视频");
                        }

                        @Override
                        public void onAdPresent() {
                            Log.d(TAG, "onAdPresent:激励视频 ");
                        }

                        @Override
                        public void onAdClick() {
                            Log.d(TAG, "onAdClick: 激励视频");
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(TAG, "onAdDismissed: 激励视频");
                        }

                        @Override
                        public void onAdFailed(String s) {
                            Log.d(TAG, "onAdFailed:激励视频 ");
                        }

                        @Override
                        public void onAdLoaded(int i) {
                            Log.d(TAG, "onAdLoaded:激励视频 ");
                        }

                        @Override
                        public void onStimulateSuccess() {
                            Log.d(TAG, "onStimulateSuccess: 激励视频");
                        }
                    });
                    // Preloads right after creation, so the first ShowVideoAD can play without
                    // waiting.
                    mVideoAd.load();
                } catch (Exception e) {
                    Log.d(TAG, "激励视频InitPlasterVideoAD: catch"+e.toString());
                    e.printStackTrace();
                }
            }
        });
    }

    //显示视频广告
    public void ShowVideoAD(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try{
                    // When no ad is loaded, the player gets a toast asking them to tap again and a
                    // reload starts; nothing is shown on this call.
                    if (!mVideoAd.isReady()) {
                        Log.e(TAG, "ShowVideoAD 激励视频ad is not ready!");
                        Toast.makeText(MiActivity.this,"视频加载失败,请重新点击获取视频",Toast.LENGTH_SHORT).show();
                        mVideoAd.load();
                    } else {
                        Log.d(TAG, "ShowVideoAD 激励视频ad is ready!");
                        mVideoAd.show();
                        // Requests the next ad straight after show, so a following ShowVideoAD
                        // need not start a load from scratch.
                        mVideoAd.load();
                    }

                } catch (Exception e){
                    Log.d(TAG, "ShowVideoAD激励视频: catch"+e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }






    @Override
    protected void onDestroy() {
        // super.onDestroy() runs first. Workers that were never initialized are skipped, and any
        // exception is swallowed.
        try {
            super.onDestroy();
            // recycle leaves the static fields holding their workers; they are not set back to
            // null here.
            if (mBannerAd != null) mBannerAd.recycle();
            if (mInterstitialAd != null) mInterstitialAd.recycle();
            if (mVideoAdWorker != null) mVideoAdWorker.recycle();
            if (mVideoAd != null) mVideoAd.recycle();
        }
        catch (Exception ex)
        {

        }
    }
}
