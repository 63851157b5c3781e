// Stand-in for Firebase Crashlytics' Settings (not served here): when they expire, session and feature flag
// data, and the on-demand upload rate, backoff base and backoff step.
package reports;

import com.google.android.gms.internal.ads.r3_2;

import data.SessionData;

public final class SettingsData {
    public final long expiresAtMillis;
    public final SessionData sessionData;
    public final r3_2 featureFlagData;
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public SettingsData(long expiresAtMillis, SessionData sessionData, r3_2 featureFlagData, double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureFlagData = featureFlagData;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
