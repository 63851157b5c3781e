/*
 * Bundles several unrelated callbacks into one class. get() returns the stored value selected by
 * kind. encode() packs characters from an EncoderContext six bits at a time into three-character
 * codewords via encodeToCodewords, writing output and position back into the context. create()
 * supplies an ML Kit Cleaner, and then() and onFailure() serve as task callbacks. The remaining
 * methods give platform answers, several of them fixed. Only get() reads kind.
 */
package app.feature;

import codec.EncoderContext;
import codec.HighLevelEncoder;
import codec.Encoder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.webkit.CookieManager;

import com.google.android.gms.internal.measurement.b9;
import com.google.android.gms.internal.measurement.g7_2;
import com.google.android.gms.internal.measurement.h7_2;
import com.google.android.gms.internal.measurement.h8_2;
import com.google.android.gms.internal.measurement.i7_2;
import com.google.android.gms.internal.measurement.i9_2;
import com.google.android.gms.internal.measurement.j8_2;
import com.google.android.gms.internal.measurement.j9_2;
import com.google.android.gms.internal.measurement.k9_2;
import com.google.android.gms.internal.measurement.r6;
import com.google.android.gms.internal.measurement.t6;
import com.google.android.gms.internal.measurement.v7_2;
import com.google.android.gms.internal.measurement.w7_2;
import com.google.android.gms.internal.measurement.x6_2;
import com.google.android.gms.internal.measurement.x7_2;
import com.google.android.gms.internal.measurement.y6_2;
import com.google.android.gms.internal.measurement.z6_2;
import com.google.android.gms.internal.measurement.z8_2;

import services.ServiceRegistry;

import com.google.firebase.components.ComponentContainer;

import logging.Logger2;

import com.google.firebase.components.ComponentFactory;

import java.util.List;

import com.google.android.gms.tasks.Tasks;

import com.google.mlkit.common.sdkinternal.Cleaner;

import settings.FlagDefaults;
import settings.FlagSupplier;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.SuccessContinuation;

public class ModuleFeatures implements Encoder, ComponentFactory, OnFailureListener, SuccessContinuation, FlagSupplier {
    public static ModuleFeatures instance;
    /**
     * Chooses the branch in get(); values outside 17 to 28 fall to the default branch.
     */
    public final int kind;

    public ModuleFeatures(int kind) {
        this.kind = kind;
    }

    // Packs up to four 6-bit values into up to three 8-bit characters.
    public static String encodeToCodewords(StringBuilder sb) {
        int length = sb.length();
        // Empty input throws. Only the first four characters are read, and each must be a 6-bit
        // value so that the shifted fields don't overlap.
        if (length == 0) {
            throw new IllegalStateException("StringBuilder must not be empty");
        }
        // Missing positions count as zero, so a shorter chunk is padded with zeros in the low
        // bits.
        char second = length >= 2 ? sb.charAt(1) : (char) 0;
        char third = length >= 3 ? sb.charAt(2) : (char) 0;
        char fourth = length >= 4 ? sb.charAt(3) : (char) 0;
        // Example: values 1, 2, 3, 4 pack to 1<<18 + 2<<12 + 3<<6 + 4 = 270532, which splits into
        // the bytes 4, 32 and 196 (high, middle, low).
        int packed = (second << '\f') + (sb.charAt(0) << 18) + (third << 6) + fourth;
        char low = (char) (packed & 255);
        char middle = (char) ((packed >> 8) & 255);
        char high = (char) ((packed >> 16) & 255);
        StringBuilder result = new StringBuilder(3);
        result.append(high);
        // Output length follows input length: one character gives one codeword, two give two, and
        // three or four give three.
        if (length >= 2) {
            result.append(middle);
        }
        if (length >= 3) {
            result.append(low);
        }
        return result.toString();
    }

    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Returns the signatures array of the PackageInfo fetched with flag 64; an unknown package
        // name throws NameNotFoundException.
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    /**
     * Never asks for recreation on a configuration change.
     */
    public boolean shouldRecreateOnConfig(Activity activity, Configuration configuration) {
        return false;
    }

    public Intent createNotificationSettingsIntent(Activity activity) {
        // Points at this activity's notification settings, identifying the app by both its package
        // name and its uid.
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("app_package", activity.getPackageName());
        intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        return intent;
    }

    /**
     * Returns 3 whatever context and manager are passed.
     */
    public int getDataNetworkType(Context context, TelephonyManager telephonyManager) {
        return 3;
    }

    /**
     * prepare, isAvailable, getVolumeLevel and attachActivity do nothing or return false or 0.
     */
    public void prepare(Context context) {
    }

    public boolean isAvailable(Context context) {
        return false;
    }

    public int getVolumeLevel(AudioManager audioManager) {
        return 0;
    }

    public void attachActivity(Activity activity) {
    }

    @Override
    public Object create(ComponentContainer container) {
        // ML Kit's Cleaner keeps its reference queue and drain thread private: create() sets them up
        Cleaner cleaner = Cleaner.create();
        return cleaner;
    }

    @Override
    public void onFailure(Exception exc) {
        // Logs the failure and swallows it; nothing is rethrown.
        Log.e("OptionalModuleUtils", "Failed to check feature availability", exc);
    }

    public int getNetworkType(Context context) {
        // Asks the TelephonyManager from the phone system service for the current network type.
        return ((TelephonyManager) context.getSystemService("phone")).getNetworkType();
    }

    @Override
    public void encode(EncoderContext context) {
        // Holds up to four pending 6-bit values; a full set is packed into output at once.
        StringBuilder sb = new StringBuilder();
        String text;
        StringBuilder output;
        while (true) {
            boolean hasMore = context.hasMoreCharacters();
            text = context.msg;
            output = context.codewords;
            if (!hasMore) {
                break;
            }
            int value = context.getCurrentChar();
            // Characters 32 to 63 keep their value and 64 to 94 have 64 subtracted, so '@' becomes
            // 0 and 'A' becomes 1. Anything else is reported as illegal.
            if (value < 32 || value > 63) {
                if (value < 64 || value > 94) {
                    HighLevelEncoder.illegalCharacter((char) value);
                    throw null;
                }
                value -= 64;
            }
            sb.append((char) value);
            context.pos++;
            if (sb.length() >= 4) {
                output.append(encodeToCodewords(sb));
                sb.delete(0, 4);
                // After each full chunk, the loop stops and sets newEncoding to 0 unless
                // lookAheadTest on the text from pos returns 4 again.
                if (HighLevelEncoder.lookAheadTest(text, context.pos, 4) != 4) {
                    context.newEncoding = 0;
                    break;
                }
            }
        }
        // The appended 31 ends the chunk. It is counted apart from the real characters, which
        // number length - 1.
        sb.append((char) 31);
        try {
            int length = sb.length();
            if (length != 0) {
                // When only the 31 is pending, it is left out and nothing is appended if the rest
                // of the text fits in at most two remaining codewords. When the rest doesn't fit,
                // the symbol is first resized for one more codeword.
                if (length == 1) {
                    context.updateSymbolInfo(output.length());
                    int remaining = context.symbolInfo.getDataCapacity() - output.length();
                    int leftover = (text.length() - context.skipAtEnd) - context.pos;
                    if (leftover > remaining) {
                        context.updateSymbolInfo(output.length() + 1);
                        remaining = context.symbolInfo.getDataCapacity() - output.length();
                    }
                    if (leftover <= remaining && remaining <= 2) {
                        return;
                    }
                }
                if (length > 4) {
                    throw new IllegalStateException("Count must not exceed 4");
                }
                int restChars = length - 1;
                String encoded = encodeToCodewords(sb);
                // Up to two real characters at the end of the text are given back by default. If a
                // symbol sized for them still leaves three or more codewords free, the symbol is
                // resized for the whole packed chunk and the chunk is kept.
                boolean dropChunk = !context.hasMoreCharacters() && restChars <= 2;
                if (restChars <= 2) {
                    context.updateSymbolInfo(output.length() + restChars);
                    if (context.symbolInfo.getDataCapacity() - output.length() >= 3) {
                        // Example: with 10 codewords written and a symbol of capacity 16 chosen
                        // for 10 + 2, 16 - 10 = 6 is at least 3, so the three packed codewords are
                        // appended.
                        context.updateSymbolInfo(output.length() + encoded.length());
                        dropChunk = false;
                    }
                }
                if (dropChunk) {
                    // Giving the characters back clears symbolInfo and moves pos back by the
                    // number of real characters, so this chunk does not consume them.
                    context.symbolInfo = null;
                    context.pos -= restChars;
                    return;
                } else {
                    output.append(encoded);
                    return;
                }
            }
            return;
        } finally {
            // Runs on every exit, including the early returns and exceptions, so newEncoding
            // always ends as 0.
            context.newEncoding = 0;
        }
    }

    @Override
    public Task then(Object result) {
        // Ignores the result and returns a task already completed with TRUE.
        return Tasks.forResult(Boolean.TRUE);
    }

    @Override
    public Object get() {
        // Each kind reads one stored value through b() and returns it boxed. Kinds 17 to 24 return
        // a Boolean, 25 and 27 narrow a Long to an int, and the other Long kinds return the Long
        // itself.
        switch (this.kind) {
            case 17: {
                List flagList = FlagDefaults.entries;
                h7_2 flags = (h7_2) g7_2.Y.X.X;
                Boolean value = (Boolean) i7_2.b.b();
                value.getClass();
                return value;
            }
            case 18: {
                List flagList = FlagDefaults.entries;
                j9_2 flags = (j9_2) i9_2.Y.X.X;
                Boolean value = (Boolean) k9_2.a.b();
                value.getClass();
                return value;
            }
            case 19: {
                List flagList = FlagDefaults.entries;
                z8_2.Y.get();
                Boolean value = (Boolean) b9.g.b();
                value.getClass();
                return value;
            }
            case 20: {
                List flagList = FlagDefaults.entries;
                z8_2.Y.get();
                Boolean value = (Boolean) b9.d.b();
                value.getClass();
                return value;
            }
            case 21: {
                List flagList = FlagDefaults.entries;
                h8_2.Y.get();
                Boolean value = (Boolean) j8_2.a.b();
                value.getClass();
                return value;
            }
            case 22: {
                List flagList = FlagDefaults.entries;
                h8_2.Y.get();
                Boolean value = (Boolean) j8_2.c.b();
                value.getClass();
                return value;
            }
            case 23: {
                y6_2 flags = (y6_2) x6_2.Y.X.X;
                Boolean value = (Boolean) z6_2.a.b();
                value.getClass();
                return value;
            }
            case 24: {
                w7_2 flags = (w7_2) v7_2.Y.X.X;
                Boolean value = (Boolean) x7_2.a.b();
                value.getClass();
                return value;
            }
            case 25: {
                List flagList = FlagDefaults.entries;
                r6.Y.get();
                return (int) ((Long) t6.p.b()).longValue();
            }
            case 26: {
                List flagList = FlagDefaults.entries;
                r6.Y.get();
                Long value = (Long) t6.Q.b();
                value.getClass();
                return value;
            }
            case 27: {
                List flagList = FlagDefaults.entries;
                r6.Y.get();
                return (int) ((Long) t6.M.b()).longValue();
            }
            case 28: {
                List flagList = FlagDefaults.entries;
                r6.Y.get();
                Long value = (Long) t6.c0.b();
                value.getClass();
                return value;
            }
            // Any kind not listed, including 0 and negative values, lands here and returns a Long.
            default: {
                List flagList = FlagDefaults.entries;
                r6.Y.get();
                Long value = (Long) t6.x.b();
                value.getClass();
                return value;
            }
        }
    }

    public static CookieManager getCookieManager() {
        // Gets the registry's shared instance. A uid of 0 or 1000 returns null without calling
        // CookieManager.
        ServiceRegistry services = ServiceRegistry.instance;
        ModuleFeatures helper = services.platformHelper;
        int myUid = Process.myUid();
        if (myUid == 0 || myUid == 1000) {
            return null;
        }
        try {
            return CookieManager.getInstance();
        } catch (Throwable th) {
            Logger2.error("Failed to obtain CookieManager.", th);
            services.errorReporter.report("ApiLevelUtil.getCookieManager", th);
            return null;
        }
    }
}
