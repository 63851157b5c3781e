package scan;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import callback.ZoomCallback;

/**
 * The ambient light listener of the scan screen: reports to its owner when the light falls to
 * dark (45 lux or less) and when it comes back to bright (100 lux or more).
 */
public final class ScanListener implements SensorEventListener {
    public ZoomCallback owner;
    private boolean dark;

    @Override
    public void onSensorChanged(SensorEvent event) {
        float lux = event.values[0];
        if (!dark && lux <= 45f) {
            dark = true;
        } else if (dark && lux >= 100f) {
            dark = false;
        } else {
            return;
        }
        if (owner != null) {
            owner.onLightChanged(dark, lux);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
