/*
 * Checks Main under Robolectric. Before each test a fresh Main activity is built and started, and
 * the shadow of its system vibrator is kept. Each test then calls Main's static methods and
 * asserts what that shadow recorded.
 */
package com.landano.tokotokonative;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    private Main main;
    private ShadowVibrator vibrator;

    @Before
    public void startMain() {
        // setup() takes the activity through create, start and resume, so Main.getUnityActivity()
        // can already return it.
        main = Robolectric.buildActivity(Main.class).setup().get();
        vibrator = shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE));
    }

    @Test
    public void startedMainIsUnityActivity() {
        assertSame(main, Main.getUnityActivity());
    }

    @Test
    public void sdkIntIsDeviceApiLevel() {
        assertEquals(35, Main.GetSDK_INT());
    }

    @Test
    public void eachFeedbackNumberGivesItsOwnOneShot() {
        // The two arrays run in parallel: type 3, at index 3, must leave a 250 ms one-shot. Type 4
        // is left out because it plays a waveform.
        int[] types = {0, 1, 2, 3, 5, 6};
        long[] millis = {50, 85, 180, 250, 320, 450};
        for (int i = 0; i < types.length; i++) {
            Main.TriggerFeedback(types[i]);
            // The shadow reports the latest one-shot, so each check sees only its own call.
            assertEquals("type " + types[i], millis[i], vibrator.getMilliseconds());
        }
    }

    @Test
    public void successPlaysWaveform() {
        Main.TriggerFeedback(4);
        // The timings alternate off and on: off 0 ms, on 120, off 40, on 170.
        assertArrayEquals(new long[] {0, 120, 40, 170}, vibrator.getPattern());
    }

    @Test
    public void noneDoesNotVibrateAndOutOfRangeThrows() {
        Main.TriggerFeedback(7);
        assertFalse(vibrator.isVibrating());
        // Type 7 is the last accepted number; 8 surfaces as an array index exception.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> Main.TriggerFeedback(8));
    }
}
