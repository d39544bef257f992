// Stand-in for Unity's UnityPlayerActivity: an Activity that, when created, makes itself
// UnityPlayer.currentActivity, as the player does for the activity it runs in. It starts no engine.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
    }
}
