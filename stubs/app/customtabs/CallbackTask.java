// Stand-in for androidx.browser's CustomTabsClient posted callbacks: kind 0 extraCallback, 1 onPostMessage.
package app.customtabs;

import android.os.Bundle;

public final class CallbackTask implements Runnable {
    public final CustomTabsCallbackStub stub;
    public final String name;
    public final Bundle extras;
    public final int kind;

    public CallbackTask(CustomTabsCallbackStub stub, String name, Bundle extras, int kind) {
        this.stub = stub;
        this.name = name;
        this.extras = extras;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            stub.callback.extraCallback(name, extras);
        } else {
            stub.callback.onPostMessage(name, extras);
        }
    }
}
