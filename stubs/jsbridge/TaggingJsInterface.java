// Stand-in for the ads SDK's TaggingLibraryJsInterface (web view, context, signal appenders, pinger),
// TaskRunner kinds 16 and 17; plain: the ping goes to the log.
package jsbridge;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.rj0;

public class TaggingJsInterface {
    public WebView webView;
    public Context context;
    public rj0 signalAppender = new rj0();
    public rj0 clickSignals;
    public final Pinger pinger = new Pinger();

    public static final class Pinger {
        public void b(String url, Object headers, Object callback) {
            Log.i("Ads", "ping " + url);
        }
    }
}
