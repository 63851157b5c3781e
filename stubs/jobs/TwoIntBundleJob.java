// Stand-in for androidx.browser's CustomTabsClient posted callback onActivityResized.
package jobs;

import android.os.Bundle;

import app.customtabs.CustomTabsCallbackStub;

public final class TwoIntBundleJob implements Runnable {
    public final CustomTabsCallbackStub stub;
    public final int height;
    public final int top;
    public final Bundle extras;

    public TwoIntBundleJob(CustomTabsCallbackStub stub, int height, int top, Bundle extras) {
        this.stub = stub;
        this.height = height;
        this.top = top;
        this.extras = extras;
    }

    @Override
    public void run() {
        stub.callback.onActivityResized(height, top, extras);
    }
}
