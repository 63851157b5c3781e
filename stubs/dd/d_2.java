// Stand-in for the app's ads-initialization listener, an ads SDK callback (the ads SDK is not served
// here): it logs that initialization has completed.
package dd;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class d_2 implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Log.d("Ads", "initialization complete");
    }
}
