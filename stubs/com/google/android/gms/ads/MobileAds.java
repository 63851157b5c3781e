// Stand-in for the ads SDK's MobileAds (the ads SDK is not served here); nothing goes over the network.
package com.google.android.gms.ads;

import x4.m_2;

public final class MobileAds {
    private static m_2 requestConfiguration;

    private MobileAds() {
    }

    /** setRequestConfiguration: kept for the requests that follow. */
    public static void a(m_2 configuration) {
        requestConfiguration = configuration;
    }
}
