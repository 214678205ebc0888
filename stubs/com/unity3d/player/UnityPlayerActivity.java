// Stand-in for the Unity engine's activity: records itself as the current activity when its player starts.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unity's activity also sets a UnityPlayer as its content view, but this stub leaves the
        // content empty.
        UnityPlayer.currentActivity = this;
    }
}
