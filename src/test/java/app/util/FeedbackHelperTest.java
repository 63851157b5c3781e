/*
 * Tests FeedbackHelper.sendFeedback, which starts an ACTION_SEND_MULTIPLE mail from the
 * application. The first test checks the recipient, the subject, a body of app and device details
 * that ends in the screen resolution, the new-task flag, and that an attached FileProvider uri is
 * served with its file's name and size. The second installs mail packages one at a time to check
 * which app the intent targets. It then turns on activity checking to show that when no app can
 * take the mail, a toast appears instead.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import scannerapp.barcodescanner.qrscanner.AppStart;

/** The feedback mail (settings, rating sheet, result and scan screens send it). */
@RunWith(RobolectricTestRunner.class)
public class FeedbackHelperTest {
    /**
     * The shadow of this application records the started activities and the installed packages the
     * tests check.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void mailToSupportWithAppAndDeviceDetailsAndThePictureThroughTheFileProvider() throws Exception {
        AppStart.providers();
        // A three-byte file, so the size the provider reports can be checked as 3.
        File picture = new File(app.getFilesDir(), "feedback_1.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[] {1, 2, 3});
        }
        // Turns the file into a content uri under the app's fileprovider authority.
        Uri uri = FileProvider.getUriForFile(app, app.getPackageName() + ".fileprovider", picture);

        FeedbackHelper.sendFeedback(uri);

        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertArrayEquals(new String[] {"support@feedback.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback to QR Code Scanner", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The details come as lines in a fixed order, each separated by a newline.
        assertTrue(body, body.contains("App Version: 1.0\nBrand: " + Build.BRAND + "\nDevice: " + Build.MODEL
            + "\nAndroid SDK: " + Build.VERSION.SDK_INT + "\nResolution: "));
        // (?s) lets the dot match newlines, so the whole body must end with a resolution of two
        // positive integers.
        assertTrue(body, body.matches("(?s).*Resolution: [1-9][0-9]* x [1-9][0-9]*"));
        // Starting an activity from the application context and not from an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, mail.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        List<Uri> streams = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(List.of(uri), streams);
        assertEquals("content", uri.getScheme());
        // Queries the attached uri as a mail app would, reading its display name and size columns.
        try (Cursor served = app.getContentResolver().query(streams.get(0), null, null, null, null)) {
            assertTrue(served.moveToFirst());
            assertEquals("feedback_1.jpg", served.getString(served.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(3, served.getLong(served.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void gmailFirstThenTheEmailAppOtherwiseAnyMailAppAndATipWhenNone() {
        // With no mail app installed the intent names no package, and a null uri attaches no
        // stream.
        FeedbackHelper.sendFeedback(null);
        Intent any = shadowOf(app).getNextStartedActivity();
        assertNull(any.getPackage());
        assertTrue(!any.hasExtra(Intent.EXTRA_STREAM));

        // The email app is targeted once it is installed, and Gmail wins once both are present.
        install("com.android.email");
        FeedbackHelper.sendFeedback(null);
        assertEquals("com.android.email", shadowOf(app).getNextStartedActivity().getPackage());

        install("com.google.android.gm");
        FeedbackHelper.sendFeedback(null);
        assertEquals("com.google.android.gm", shadowOf(app).getNextStartedActivity().getPackage());

        // With checking on, a start that nothing resolves fails, so nothing is recorded and the
        // setup tip toast shows instead.
        shadowOf(app).checkActivities(true);
        FeedbackHelper.sendFeedback(null);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(scannerapp.barcodescanner.qrscanner.R.string.feedback_setup_email_tips),
            ShadowToast.getTextOfLatestToast());
    }
}
