/*
 * Full-screen splash screen. After setting the splash layout, it hides the status bar with both
 * the decor-view flag and the window flag. It then launches SplashDelayCoroutine in the activity's
 * lifecycle scope, so the coroutine is cancelled if the activity is destroyed.
 */
package scannerapp.barcodescanner.qrscanner.ui;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.main.BaseAdsActivity;
import app.main.SplashDelayCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import scannerapp.barcodescanner.qrscanner.R;

/**
 * Splash activity
 */
public final class SplashActivity extends BaseAdsActivity {

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_act);
		getWindow().getDecorView().setSystemUiVisibility(
		    View.SYSTEM_UI_FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		    WindowManager.LayoutParams.FLAG_FULLSCREEN);

		LifecycleCoroutineScope lifecycleCoroutineScope;
		lifecycleCoroutineScope =
		    LifecycleOwnerKt.getLifecycleScope(this);

		// EmptyCoroutineContext adds nothing, so the coroutine runs on the lifecycle scope's own
		// dispatcher.
		BuildersKt.launch(lifecycleCoroutineScope, EmptyCoroutineContext.INSTANCE,
		    CoroutineStart.DEFAULT, new SplashDelayCoroutine(this, null));
	}
}
