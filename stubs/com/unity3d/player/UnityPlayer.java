// Stand-in for Unity's UnityPlayer: only the member that Main calls. It starts no engine.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    public static Activity currentActivity;
}
