package app.qrscanner.actions;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.Toast;

import app.util.SearchLauncher;

import scannerapp.barcodescanner.qrscanner.R;
import util.AppContextHolder;

/**
 * What the result page's buttons hand to other apps: the clipboard, sharing, new contacts, e-mail and
 * any other intent. Intents start as SearchLauncher starts its own: from the application context in a
 * new task, with a toast when no app takes one or it is refused.
 */
public final class ClipboardUtils {
    private ClipboardUtils() {
    }

    /** Puts text on the clipboard and says so. */
    public static void copy(String text) {
        Context context = AppContextHolder.getContext();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show();
    }

    /** Offers text to the apps that take plain text. */
    public static void share(String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        startIntent(Intent.createChooser(send, null));
    }

    public static void startIntent(Intent intent) {
        SearchLauncher.launchSearchIntent(intent);
    }

    /** Opens the contacts app's new-contact form with the given fields (each may be null). */
    public static void addContact(String name, String phone, String email) {
        Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email);
        startIntent(intent);
    }

    /**
     * Opens a new e-mail to the address. mask is the callers' default-argument mask and changes
     * nothing: a null subject or body is simply left out.
     */
    public static void sendEmail(int mask, String to, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        if (subject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        if (body != null) {
            intent.putExtra(Intent.EXTRA_TEXT, body);
        }
        startIntent(intent);
    }
}
