// Stand-in for an ads SDK adapter-status callback handed to the SDK client during initialization (the
// ads SDK is not served here).
package com.google.android.gms.internal.ads;

public final class xm {
}
