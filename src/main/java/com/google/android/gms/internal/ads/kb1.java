package com.google.android.gms.internal.ads;

import java.util.HashSet;

/**
 * The app's rating state (MainApp.scanState), kept under this merged class's name: a is set when a
 * rating check is due, b counts the successful scans (stored as scan_success_count) and c holds
 * the counts at which the rating sheet was already shown in this process.
 */
public final class kb1 {
    public final int kind;
    public boolean a;
    public int b;
    public HashSet<Integer> c;

    public kb1(int kind) {
        this.kind = kind;
    }
}
