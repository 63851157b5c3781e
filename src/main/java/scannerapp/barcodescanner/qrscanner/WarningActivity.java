/*
 * Warning screen that MainApp starts when required splits are missing. It reuses the splash layout
 * and runs WarningCoroutine on every resume. Any dialog stored in alertDialog is dismissed on
 * pause.
 */
package scannerapp.barcodescanner.qrscanner;

import android.app.AlertDialog;
import android.os.Bundle;

import callbacks.WarningCoroutine;

import app.main.BaseAdsActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class WarningActivity extends BaseAdsActivity {

	public AlertDialog alertDialog;

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_act);
	}

	@Override
	public final void onPause() {

		super.onPause();

		if (alertDialog != null) {
			Intrinsics.checkNotNull(alertDialog);
			alertDialog.dismiss();
		}
	}

	@Override
	public final void onResume() {

		super.onResume();
		// GlobalScope is not tied to this activity, so each resume starts a new coroutine that
		// pausing does not cancel.
		BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
		    new WarningCoroutine(this, null));
	}
}
