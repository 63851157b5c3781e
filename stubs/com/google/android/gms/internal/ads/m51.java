// Stand-in for the ads SDK's internal source object that k51 is built from (ads SDK not served here).
package com.google.android.gms.internal.ads;

public class m51 {
}
