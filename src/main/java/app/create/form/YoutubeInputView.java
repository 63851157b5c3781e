/*
 * Form view for YouTube content with three input modes chosen by buttons: a full URL, a channel
 * id, or a video id. The chosen mode sets the hint and highlights one button through applyMode. It
 * also decides how getQRCodeData expands a bare id into a YouTube link. launchApp opens YouTube in
 * its app when the app resolves the intent, and otherwise through any handler of the web address.
 */
package app.create.form;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.NoWhenBranchMatchedException;

import java.util.List;

import scannerapp.barcodescanner.qrscanner.model.QRCodeData;
import scannerapp.barcodescanner.qrscanner.R;
import kotlin.text.StringsKt;

public final class YoutubeInputView extends FrameLayout implements QRInputView {

    public EditText textInput;
    public TextView leftBtn, middleBtn, rightBtn;
    public InputChangeListener inputChangeListener;
    /**
     * Null until set; ModeClickListener writes it before calling applyMode.
     */
    public InputMode mode;

    public YoutubeInputView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public QRCodeData getQRCodeData() {
        String text = textInput.getEditableText().toString();
        if (StringsKt.startsWith(text, "http://", false)
            || StringsKt.startsWith(text, "https://", false)
            || StringsKt.startsWith(text, "fb://", false))
            return new QRCodeData.Url(text);

        if (mode == InputMode.CHANNEL_ID) {
            return new QRCodeData.Url(
                "https://www.youtube.com/channel/".concat(text));
        }
        // Example: id abc in VIDEO_ID mode becomes the fixed watch prefix followed by abc; the id
        // is appended unencoded.
        if (mode == InputMode.VIDEO_ID) {
            return new QRCodeData.Url(
                "https://www.youtube.com/watch?v=".concat(text));
        }
        // URL mode, or a null mode, with text lacking one of the known prefixes yields plain text
        // rather than a link.
        return new QRCodeData.Text(text);
    }

    @Override
    public boolean isInputValid() {
        return !TextUtils.isEmpty(textInput.getEditableText().toString());
    }

    @Override
    public void setOnInputChangeListener(
        InputChangeListener listener) {
        inputChangeListener = listener;
    }

    @Override
    public boolean isPhoneBased() {
        return true;
    }

    @Override
    public void launchApp() {
        PackageManager pm = getContext().getPackageManager();
        Intent appIntent = new Intent(Intent.ACTION_VIEW);
        appIntent.setData(Uri.parse("https://www.youtube.com/"));
        // Pinning the package makes the intent resolve only to the YouTube app.
        appIntent.setPackage("com.google.android.youtube");

        // An empty result means no default activity in that package handles the intent.
        List<ResolveInfo> availableApps = pm.queryIntentActivities(appIntent, PackageManager.MATCH_DEFAULT_ONLY);
        try {
            if (availableApps.isEmpty()) {
                // The fallback has no package, so any handler of the web address, such as a
                // browser, can open it.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/"));
                // NEW_TASK is needed because the view's context need not be an Activity.
                browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(browserIntent);
            } else {
                appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(appIntent);
            }
        } catch (ActivityNotFoundException e) {
            // Shown when no activity handles the chosen intent at start time.
            Toast.makeText(getContext(), R.string.no_available_app_found, Toast.LENGTH_SHORT).show();
        }
    }

    public void applyMode() {
        // by ordinal: 0 shows the URL hint, 1 the video id hint, 2 the channel id hint
        switch (mode.ordinal()) {
            // Each case highlights one button with the blue selector and white text, and clears
            // the other two to no background and gray text.
            case 2: {
                textInput.setHint(R.string.Channel_ID);
                rightBtn.setBackgroundResource(R.drawable.selector_blue_r_20_btn);
                rightBtn.setTextColor(getResources().getColor(R.color.white));
                leftBtn.setBackground(null);
                leftBtn.setTextColor(getResources().getColor(R.color.color_7f8084));
                middleBtn.setBackground(null);
                middleBtn.setTextColor(getResources().getColor(R.color.color_7f8084));
                return;
            }
            case 1: {
                textInput.setHint(R.string.Video_ID);
                middleBtn.setBackgroundResource(R.drawable.selector_blue_r_20_btn);
                middleBtn.setTextColor(getResources().getColor(R.color.white));
                leftBtn.setBackground(null);
                leftBtn.setTextColor(getResources().getColor(R.color.color_7f8084));
                rightBtn.setBackground(null);
                rightBtn.setTextColor(getResources().getColor(R.color.color_7f8084));
                return;
            }
            case 0: {
                textInput.setHint(R.string.URL);
                leftBtn.setBackgroundResource(R.drawable.selector_blue_r_20_btn);
                leftBtn.setTextColor(getResources().getColor(R.color.white));

                rightBtn.setBackground(null);
                rightBtn.setTextColor(getResources().getColor(R.color.color_7f8084));
                middleBtn.setBackground(null);
                middleBtn.setTextColor(getResources().getColor(R.color.color_7f8084));
                return;
            }
            // mode must be set before this is called; a null mode throws on ordinal(), and an
            // ordinal other than 0 to 2 throws NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

}
