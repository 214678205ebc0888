// Stand-in for the Unity engine's player: holds only the activity that the engine runs in. No rendering.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
