/*
 * Opens a mail composer for user feedback, with a device-information body and an optional
 * attachment. sendFeedback builds a multi-item send intent, points it at the first installed of
 * two mail packages when either exists, and hands it to launchIntent. buildDeviceInfo supplies the
 * body from build constants and the screen size cached in NotchHelper. If building or starting the
 * send intent throws, a plain mailto intent carrying the same subject and body goes through
 * launchIntent instead.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w1_2;

import java.util.ArrayList;
import java.util.Collections;

import appinfo.AppInfo;
import util.AppContextHolder;
import scannerapp.barcodescanner.qrscanner.R;

public abstract class FeedbackHelper {
    public static void sendFeedback(Uri uri) {
        Intent intent;
        try {
            intent = new Intent("android.intent.action.SEND_MULTIPLE");
            intent.setType("application/octet-stream");
            intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@feedback.example"});
            intent.putExtra("android.intent.extra.SUBJECT", "Feedback to QR Code Scanner");
            intent.putExtra("android.intent.extra.TEXT", buildDeviceInfo());

            if (uri != null) {
                // SEND_MULTIPLE takes its streams as an ArrayList, so the single uri is wrapped in
                // a one-element list; with a null uri the intent carries no attachment.
                intent.putParcelableArrayListExtra("android.intent.extra.STREAM", new ArrayList<>(Collections.singletonList(uri)));
            }

            boolean gmailInstalled;
            Context context = AppContextHolder.getContext();
            try {
                // getPackageInfo throws when the package is not installed, and any exception here
                // counts as absent.
                context.getPackageManager().getPackageInfo("com.google.android.gm", 0);
                gmailInstalled = true;
            } catch (Exception unused) {
                gmailInstalled = false;
            }

            // Prefer Gmail, then the stock e-mail app, otherwise leave the choice to the system
            String packageName = "com.google.android.gm";
            if (!gmailInstalled) {
                Context emailContext = AppContextHolder.getContext();
                packageName = "com.android.email";
                try {
                    emailContext.getPackageManager().getPackageInfo("com.android.email", 0);
                } catch (Exception unused) {
                    packageName = null;
                }
            }

            // With no package set, the system chooses among all apps that handle the intent.
            if (packageName != null) {
                intent.setPackage(packageName);
            }

            launchIntent(intent);
        } catch (Exception e) {
            intent = new Intent("android.intent.action.SENDTO");
            intent.setData(Uri.parse("mailto:support@feedback.example"));
            intent.putExtra("android.intent.extra.SUBJECT", "Feedback to QR Code Scanner");
            intent.putExtra("android.intent.extra.TEXT", buildDeviceInfo());

            launchIntent(intent);
        }
    }

    public static String buildDeviceInfo() {
        String appInfo = AppInfo.getVersionName();
        String model = Build.MODEL;
        String brand = Build.BRAND;
        String sdk = String.valueOf(Build.VERSION.SDK_INT);
        // Screen size is measured lazily on first use
        int width = NotchHelper.screenWidth;
        // A zero width means not measured yet, so measureScreen runs and the field is read again.
        if (width == 0) {
            NotchHelper.measureScreen();
            width = NotchHelper.screenWidth;
        }
        int height = NotchHelper.screenHeight;
        // Height is checked on its own, so measureScreen can run a second time if the first call
        // still left this field zero.
        if (height == 0) {
            NotchHelper.measureScreen();
            height = NotchHelper.screenHeight;
        }
        String sb = width + " x " + height;

        // The body opens with five blank lines before the info block, whose last line reads like
        // "Resolution: 1080 x 2400".
        return "\n\n\n\n\n" +
                "App Version: " + appInfo + "\n" +
                "Brand: " + brand + "\n" +
                "Device: " + model + "\n" +
                "Android SDK: " + sdk + "\n" +
                "Resolution: " + sb;
    }

    public static void launchIntent(Intent intent) {
        // NEW_TASK is needed to start an activity from a non-activity context; setFlags replaces
        // any earlier flags.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            AppContextHolder.getContext().startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            // A missing handler is not rethrown; instead w1_2.E receives the
            // feedback_setup_email_tips string id and 0.
            w1_2.E(R.string.feedback_setup_email_tips, 0);
        }
    }
}
