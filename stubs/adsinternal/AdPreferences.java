// Stand-in for the ads SDK's shared-preference manager state ("admob" prefs), filled by TaskRunner kind 9.
package adsinternal;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.ss;

import java.util.Set;

import org.json.JSONObject;

public class AdPreferences {
    public final Object lock = new Object();
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public boolean useHttps;
    public boolean contentUrlOptedOut;
    public String contentUrlHashes;
    public boolean gadIdless;
    public boolean contentVerticalOptedOut;
    public String contentVerticalHashes;
    public int versionCode;
    public ss appSettings = new ss("", 0L);
    public long appLastBackgroundTimeMs;
    public int requestInSessionCount;
    public long firstAdRequestTimeMs;
    public Set<String> neverPoolSlots;
    public String displayCutout;
    public int appMeasurementNpa;
    public int sdAppMeasureNpa;
    public long sdAppMeasureNpaTimestamp;
    public String inspectorInfo;
    public boolean linkedDevice;
    public String linkedAdUnit;
    public String inspectorUiStorage;
    public String tcString;
    public int consentForCookies;
    public JSONObject nativeAdvancedSettings = new JSONObject();

    public void applyLoadedSettings() {
    }
}
