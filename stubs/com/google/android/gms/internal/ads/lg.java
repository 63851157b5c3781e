// Stand-in for an ads-SDK flag key (qg.Cb), read through ClientSingletons flags by TaskRunner kind 16.
package com.google.android.gms.internal.ads;

public class lg {
}
