// Stand-in for an ads SDK task (the ads SDK is not served here); kind 4 initializes a
// MobileAdsSettingManager (e5.c2_2) for a context.
package d8;

import android.content.Context;

import e5.c2_2;

public final class a_2 implements Runnable {
    private final Object payload;
    private final int kind;
    private final Object owner;

    public a_2(Object payload, int kind, Object owner) {
        this.payload = payload;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind == 4) {
            c2_2 manager = (c2_2) payload;
            synchronized (manager.e) {
                manager.b((Context) owner);
            }
        }
    }
}
