// Stand-in for the ads SDK's checked exception from click-signal appending (TaskRunner kind 16).
package com.google.android.gms.internal.ads;

public class cb extends Exception {
    public cb(String message) {
        super(message);
    }
}
