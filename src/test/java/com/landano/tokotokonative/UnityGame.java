package com.landano.tokotokonative;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

/**
 * The start: plays the host's part under Robolectric, asserting nothing. Android creates and starts
 * Main as the game's activity; then, for each number in -Dfeedback (comma-separated), it calls
 * Main.TriggerFeedback as the game's scripts do and prints what the device did, or the exception
 * that the call hands back to the script.
 * Run: mvn -q test -Dtest=UnityGame -Dfeedback=3,4,7
 */
@RunWith(RobolectricTestRunner.class)
public class UnityGame {

    @Test
    public void play() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        System.out.println("Unity's activity: " + Main.getUnityActivity());
        System.out.println("SDK_INT: " + Main.GetSDK_INT());
        ShadowVibrator vibrator = shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE));
        for (String number : System.getProperty("feedback", "").split(",")) {
            if (number.isBlank()) {
                continue;
            }
            int type = Integer.parseInt(number.trim());
            ShadowVibrator.reset();
            try {
                Main.TriggerFeedback(type);
                String did = !vibrator.isVibrating() ? "no vibration"
                        : vibrator.getPattern().length > 1 ? "waveform " + Arrays.toString(vibrator.getPattern())
                        : "one-shot " + vibrator.getMilliseconds() + " ms";
                System.out.println(type + ": " + did);
            } catch (RuntimeException e) {
                System.out.println(type + ": " + e);
            }
        }
    }
}
