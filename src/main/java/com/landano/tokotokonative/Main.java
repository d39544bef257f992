/*
 * Turns integer haptic codes from Unity into vibrations on the current Unity activity's system
 * vibrator. TriggerFeedback chooses a one-shot duration and amplitude, or a two-pulse waveform for
 * Success, then calls a Vibrate overload. Each overload uses VibrationEffect on API 26 and above
 * and the older timing-only calls otherwise.
 */
package com.landano.tokotokonative;

import android.app.Activity;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public class Main extends UnityPlayerActivity {

    /**
     * Ordinal order matters, because TriggerFeedback indexes values() with the int it receives, so
     * reordering constants changes what each code plays.
     */
    public enum FeedbackType
    {
        SelectionChange,
        ImpactLight,
        ImpactMedium,
        ImpactHeavy,
        Success,
        Warning,
        Failure,
        None
    };

    public static int GetSDK_INT()
    {
        return Build.VERSION.SDK_INT;
    }

    public static void TriggerFeedback(int type)
    {
        int duration = 0;
        int amplitude = 0;
        // A code outside 0 to 7 throws ArrayIndexOutOfBoundsException here.
        switch(FeedbackType.values()[type])
        {
            case SelectionChange:
                duration = 50;
                amplitude = 55;
                break;
            case ImpactLight:
                duration = 85;
                amplitude = 25;
                break;
            case ImpactMedium:
                duration = 180;
                amplitude = 70;
                break;
            case ImpactHeavy:
                duration = 250;
                amplitude = 180;
                break;
            case Success:
                // Timings alternate off and on in milliseconds: wait 0, buzz 120 at amplitude 60,
                // pause 40, then buzz 170 at amplitude 120.
                long[] patternS = {0, 120, 40, 170};
                int[] amplitudesS = {0, 60, 0, 120};
                Vibrate(patternS, amplitudesS);
            return;
            case Warning:
                duration = 320;
                amplitude = 100;
                break;
            case Failure:
                duration = 450;
                amplitude = 130;
                break;
            case None:
            return;
        }
        Vibrate(duration, amplitude);
    }

    private static void Vibrate(int duration, int amplitude)
    {
        Vibrator v = (Vibrator) Main.getUnityActivity().getSystemService(VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            v.vibrate(VibrationEffect.createOneShot(duration, amplitude));
        }
        else
        {
            // Below API 26 only the duration is used and the amplitude is dropped.
            v.vibrate(duration);
        }
    }

    private static void Vibrate(long[] pattern, int[] amplitudes)
    {
        Vibrator v = (Vibrator) Main.getUnityActivity().getSystemService(VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // A repeat index of -1 plays the waveform once.
            v.vibrate(VibrationEffect.createWaveform(pattern, amplitudes, -1));
        }
        else
        {
            // Only the timings reach the vibrator here, so both pulses play at the default
            // strength.
            v.vibrate(pattern, -1);
        }
    }

    public static Activity getUnityActivity()
    {
        return UnityPlayer.currentActivity;
    }
}
