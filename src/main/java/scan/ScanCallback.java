package scan;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * The scan feedback: on each accepted scan, a short beep when beepEnabled and a short vibration when
 * vibrateEnabled (the "beep" and "vibrate" settings, both off by default).
 */
public final class ScanCallback {
    public boolean beepEnabled;
    public boolean vibrateEnabled;

    private final Context context;

    public ScanCallback(Context context) {
        this.context = context.getApplicationContext();
    }

    public void onScan() {
        if (beepEnabled) {
            try {
                ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
                tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            } catch (RuntimeException ignored) {
                // No audio output is available; the scan goes on without the beep.
            }
        }
        if (vibrateEnabled) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(200);
                }
            }
        }
    }
}
