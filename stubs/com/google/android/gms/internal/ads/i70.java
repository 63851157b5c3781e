// Stand-in for an ads-SDK collected signal, queued by TaskRunner kind 15.
package com.google.android.gms.internal.ads;

public class i70 {
}
