// Stand-in for a play-services-measurement flags object (not served here), handed out by x6_2.Y.X.
package com.google.android.gms.internal.measurement;

public final class y6_2 {
}
