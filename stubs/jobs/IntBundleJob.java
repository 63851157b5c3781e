// Stand-in for androidx.browser's CustomTabsClient posted callback (kind 7: onNavigationEvent).
package jobs;

import android.os.Bundle;

import app.customtabs.CustomTabsCallbackStub;

/**
 * Always calls onNavigationEvent with value and extras; kind is stored but never read.
 */
public final class IntBundleJob implements Runnable {
    public final CustomTabsCallbackStub stub;
    public final int value;
    public final Bundle extras;
    public final int kind;

    public IntBundleJob(CustomTabsCallbackStub stub, int value, Bundle extras, int kind) {
        this.stub = stub;
        this.value = value;
        this.extras = extras;
        this.kind = kind;
    }

    @Override
    public void run() {
        stub.callback.onNavigationEvent(value, extras);
    }
}
