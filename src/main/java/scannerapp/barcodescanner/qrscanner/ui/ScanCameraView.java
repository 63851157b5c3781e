/*
 * Layout view that hosts the camera preview and drives its controller. onResume copies the vibrate
 * and beep preferences into the controller's scan callback and marks the controller running.
 * bindCamera picks a capture config from the screen size, requests the ProcessCameraProvider, and
 * runs a CameraRunnable on the main thread once the provider is ready. The controller, preview and
 * controls are public fields assigned from outside. Without a controller, both methods do nothing,
 * and the other lifecycle callbacks are empty.
 */
package scannerapp.barcodescanner.qrscanner.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.camera.core.AspectRatio;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.camera.CameraRunnable;
import app.camera.CameraState;

import com.google.common.util.concurrent.ListenableFuture;

import config.AspectRatioConfig;
import config.ResolutionConfig;

import viewrefs.ViewRef;

import java.util.Locale;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import prefs.PrefsWrapper;

import scan.ScanCallback;

import app.util.AppPrefs;
import util.DebugLog;

public final class ScanCameraView extends RelativeLayout implements DefaultLifecycleObserver {

	public SeekBar zoomSeekBar;
	public ImageView flashButton;

	public PreviewView previewView;
	public CameraState cameraController;

	public ScanCameraView(Context context, AttributeSet attrs) {

		super(context, attrs);
		Intrinsics.checkNotNullParameter(context, "context");
	}

	@Override
	public final void onStart(LifecycleOwner owner) {
	}

	@Override
	public final void onCreate(LifecycleOwner owner) {
	}

	@Override
	public final void onPause(LifecycleOwner owner) {
	}

	@Override
	public final void onResume(LifecycleOwner owner) {

		boolean vibrateEnabled;

		// Each preference read throws if MainApp never set AppPrefs.prefs. A missing key reads as
		// false, so vibration and beep start off.
		CameraState cameraController = this.cameraController;
		ScanCallback scanFeedback;

		if (cameraController != null) {
			PrefsWrapper prefsWrapper = AppPrefs.prefs;
			if (prefsWrapper == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mSharedPref");
				throw null;
			}
			vibrateEnabled =
			    ((SharedPreferences) prefsWrapper.sharedPreferences).getBoolean("vibrate", false);

			// A controller without a scan callback keeps no feedback settings; the value read is
			// dropped.
			scanFeedback = cameraController.scanCallback;
			if (scanFeedback != null) {
				scanFeedback.vibrateEnabled = vibrateEnabled;
			}
		}

		CameraState controller = this.cameraController;
		ScanCallback scanFeedback2;

		if (controller != null) {
			PrefsWrapper prefsWrapper2 = AppPrefs.prefs;
			if (prefsWrapper2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mSharedPref");
				throw null;
			}
			boolean beepEnabled =
			    ((SharedPreferences) prefsWrapper2.sharedPreferences).getBoolean("beep", false);

			scanFeedback2 = controller.scanCallback;
			if (scanFeedback2 != null) {
				scanFeedback2.beepEnabled = beepEnabled;
			}
		}

		CameraState cameraController2 = this.cameraController;
		if (cameraController2 != null) {
			// Set only after both feedback flags are refreshed from preferences.
			cameraController2.running = true;
		}
	}

	@Override
	public final void onStop(LifecycleOwner owner) {
	}

	@Override
	public final void onDestroy(LifecycleOwner owner) {
	}

	/**
	 * Does nothing without a controller. The config is chosen only while cameraConfig is null,
	 * then kept for later calls.
	 */
	public final void bindCamera(boolean autoFocus) {
		CameraState cameraController = this.cameraController;
		if (cameraController != null) {
			// Wraps this view for the CameraRunnable, which gets it when the provider future
			// completes.
			ViewRef viewRef =
			    new ViewRef(11, this);

			Context ctx = cameraController.context;
			if (cameraController.cameraConfig == null) {
				DisplayMetrics displayMetrics = ctx.getResources().getDisplayMetrics();
				int width = displayMetrics.widthPixels;
				int height = displayMetrics.heightPixels;
				// The shorter side is used so that rotation does not change the choice. Example:
				// 1080x2340 gives 1080 and the 1080 config; 800x1280 gives 800 and the 720 config;
				// 720x1280 gives 720, which is not above 720, so the aspect-ratio branch runs.
				int minDimen = Math.min(width, height);

				if (minDimen >= 1080) {
					// smaller screen side of at least 1080 px: 1080p resolution config
					cameraController.cameraConfig = new ResolutionConfig(ctx, 1080);
				} else if (minDimen > 720) {
					// smaller screen side between 720 and 1080 px: 720p resolution config
					cameraController.cameraConfig = new ResolutionConfig(ctx, 720);
				} else {
					// smaller screens: pick 4:3 or 16:9, whichever is closer to the screen's ratio
					final AspectRatioConfig aspectRatioStrategy =
					    new AspectRatioConfig();
					DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
					int sW = dm.widthPixels;
					int sH = dm.heightPixels;
					DebugLog.log(String.format(
					    Locale.getDefault(), "displayMetrics: %dx%d", sW, sH));
					// Long side over short side, so the value is at least 1. Example: 720x1280
					// gives 1.778, which equals 16/9 and picks 16:9; 480x640 gives 1.333 and picks
					// 4:3. A tie picks 16:9 because the comparison is strict.
					float screenAspectRatio = (float) Math.max(sW, sH) / (float) Math.min(sW, sH);
					if (Math.abs(screenAspectRatio - 4.0F / 3.0F)
					    < Math.abs(screenAspectRatio - 16.0F / 9.0F)) {
						aspectRatioStrategy.ratio = AspectRatio.RATIO_4_3;
					} else {
						aspectRatioStrategy.ratio = AspectRatio.RATIO_16_9;
					}
					DebugLog.log("aspectRatio: " + aspectRatioStrategy.ratio);
					cameraController.cameraConfig = aspectRatioStrategy;
				}
			}
			String format = "CameraConfig: ";

			// cameraConfig is non-null here, either from an earlier call or from the branch just
			// taken.
			DebugLog.log(
			    format.concat(cameraController.cameraConfig.getClass().getSimpleName()));
			Context context = cameraController.context;
			ListenableFuture<ProcessCameraProvider> cameraFuture =
			    ProcessCameraProvider.getInstance(context);

			// Stored on the controller before the listener is added. The CameraRunnable then runs
			// on the main executor once the provider is available.
			cameraController.cameraProviderFuture = cameraFuture;
			CameraRunnable cameraRunnable =
			    new CameraRunnable(cameraController, autoFocus, viewRef);
			final Executor mainExecutor = ContextCompat.getMainExecutor(cameraController.context);
			cameraFuture.addListener(cameraRunnable, mainExecutor);
		}
	}
}
