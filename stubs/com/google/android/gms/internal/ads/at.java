// Stand-in for an ads-SDK executor (TaskRunner kind 8 runs the device-link action on it): runs in place.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public class at implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
