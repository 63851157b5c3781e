// Stand-in for the ads SDK's signal collector (its queue), TaskRunner kind 15.
package jsbridge;

import com.google.android.gms.internal.ads.zj0;

public class SignalCollector {
    public final zj0 signalQueue = new zj0();
}
