/*
 * One click listener class serves several buttons of the scan result screen, chosen by the action
 * code fixed at construction. Code 0 closes the activity. Code 1 opens the more-options popup
 * anchored to mMoreButton. Code 2 toggles the history model's favourite flag and saves it in a
 * coroutine. Any other code writes the current QR bitmap to a JPEG file and sends it as feedback.
 */
package app.scanresult;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import listeners.MenuItemListener;

import androidx.appcompat.widget.PopupMenu;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import app.util.Analytics;
import util.AppContextHolder;
import app.util.FeedbackHelper;

import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;
import scannerapp.barcodescanner.qrscanner.ui.scan.ScanResultActivity;

public final class ScanResultClickListener implements View.OnClickListener {

    public final int action;
    public final ScanResultActivity activity;

    public ScanResultClickListener(ScanResultActivity scanResultActivity, int action) {
        this.action = action;
        this.activity = scanResultActivity;
    }


    @Override
    public final void onClick(View view) {
        // Every action code other than 0, 1 and 2 falls through to the feedback branch.
        switch (this.action) {
            case 0:
                ScanResultActivity screen = this.activity;
                screen.finish();
                break;
            case 1:
                ScanResultActivity scanResultActivity = this.activity;
                View moreButton = scanResultActivity.mMoreButton;
                // mMoreButton must already be bound. If it is null, throwUninitializedPropertyAccessException
                // gets the field name and throws.
                if (moreButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMoreButton");
                    throw null;
                }
                Context context = moreButton.getContext();
                ImageView imageView = scanResultActivity.mMoreButton;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mMoreButton");
                    throw null;
                }

                // The popup is anchored to the more button, and its item clicks go to a
                // MenuItemListener that holds the activity.
                PopupMenu popup = new PopupMenu(context, imageView);
                popup.getMenuInflater().inflate(R.menu.more_drop_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(new MenuItemListener(18, scanResultActivity));
                popup.show();
                break;
            case 2:
                QrcDBModel model;
                ScanResultActivity resultActivity = activity;
                if (resultActivity.historyModel != null) {
                    model = resultActivity.historyModel;
                } else {
                    model = null;
                }
                // A missing history model gives a null flag, which matches neither branch below,
                // so the click then does nothing.
                Integer favorites = model != null ? model.getFavorites() : null;
                GlobalScope scope = GlobalScope.INSTANCE;
                // The flag is handled as three states: 0 becomes 1 (add), 1 becomes 0 (remove),
                // and null or any other value leaves the icon, the model and the database
                // untouched.
                if (favorites == null || favorites != 0) {
                    if (favorites != null && favorites == 1) {
                        // The icon is swapped first, so it changes at once while the database
                        // write runs later in a coroutine on GlobalScope.
                        ImageView imageView2 = resultActivity.favoriteButton;
                        if (imageView2 != null) {
                            imageView2.setImageResource(R.drawable.icon_favorites);
                        }
                        QrcDBModel model3 = resultActivity.historyModel;
                        if (model3 != null) {
                            // The flag is changed on the activity's own model object, and the
                            // launched coroutine then writes that same object.
                            model3.setFavorites(0);
                        }
                        QrcDBModel model4 = resultActivity.historyModel;
                        // The changed model is saved by InsertQrcCoroutine launched on GlobalScope.
                        // That coroutine does nothing when historyModel is null.
                        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertQrcCoroutine(
                                model4,
                                null));
                        Toast toast = Toast.makeText(resultActivity, R.string.remove_from_favorites,
                                Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else {
                    ImageView imageView3 = resultActivity.favoriteButton;
                    if (imageView3 != null) {
                        imageView3.setImageResource(R.drawable.icon_favorties_selected);
                    }
                    QrcDBModel model3 = resultActivity.historyModel;
                    if (model3 != null) {
                        model3.setFavorites(1);
                    }
                    QrcDBModel model4 = resultActivity.historyModel;
                    // This is the same save path as removal. InsertQrcCoroutine locks the model
                    // while inserting and stores the returned id on it.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertQrcCoroutine(
                            model4,
                            null));
                    Toast toast = Toast.makeText(resultActivity, R.string.add_to_favorites,
                            Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;
            default:
                Bitmap bitmap = this.activity.qrBitmap;
                // Without a QR bitmap the click does nothing: no file is written, no feedback is
                // sent and no event is logged.
                if (bitmap != null) {
                    // Each click writes a new file, named with the current time in milliseconds,
                    // in the app's private files directory. Nothing here deletes earlier files.
                    File file = new File(AppContextHolder.getContext().getFilesDir(), "feedback_" + System.currentTimeMillis() + ".jpg");
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        // Quality 100 is the highest JPEG quality that Bitmap.compress accepts.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Context appContext = AppContextHolder.getContext();
                    // The authority is the package name plus .fileprovider. getUriForFile throws
                    // IllegalArgumentException unless a FileProvider with that authority covers
                    // the files directory.
                    Uri uriForFile = FileProvider.getUriForFile(appContext, appContext.getPackageName() + ".fileprovider", file);
                    Intrinsics.checkNotNullExpressionValue(uriForFile, "getUriForFile(...)");
                    FeedbackHelper.sendFeedback(uriForFile);
                    Pair pair = new Pair("name", "scan_result");
                    Map params = MapsKt.mapOf(pair);

                    Analytics.logEvent("feedback", params);
                }
                break;
        }
    }
}
