// Stand-in for androidx.browser's CustomTabsClient posted callbacks: kind 1 onWarmupCompleted,
// 3 onMinimized, 0 onUnminimized; the six-argument form onActivityLayout.
package app.customtabs;

import android.os.Bundle;

public final class BundleTask implements Runnable {
    public final CustomTabsCallbackStub stub;
    public final Bundle extras;
    public final int kind;
    public final int[] layout;

    public BundleTask(CustomTabsCallbackStub stub, Bundle extras, int kind) {
        this.stub = stub;
        this.extras = extras;
        this.kind = kind;
        this.layout = null;
    }

    public BundleTask(CustomTabsCallbackStub stub, int left, int top, int right, int bottom, int type, Bundle extras) {
        this.stub = stub;
        this.extras = extras;
        this.kind = 2;
        this.layout = new int[]{left, top, right, bottom, type};
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                stub.callback.onWarmupCompleted(extras);
                return;
            case 2:
                stub.callback.onActivityLayout(layout[0], layout[1], layout[2], layout[3], layout[4], extras);
                return;
            case 3:
                stub.callback.onMinimized(extras);
                return;
            default:
                stub.callback.onUnminimized(extras);
        }
    }
}
