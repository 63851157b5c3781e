// Stand-in for Firebase Crashlytics' FeatureFlagData (collect reports, ANRs, build ids), under the name the
// R8 merge gave it in the ads package (Crashlytics is not served here).
package com.google.android.gms.internal.ads;

public final class r3_2 {
    public final boolean collectReports;
    public final boolean collectAnrs;
    public final boolean collectBuildIds;

    public r3_2(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        this.collectReports = collectReports;
        this.collectAnrs = collectAnrs;
        this.collectBuildIds = collectBuildIds;
    }
}
