package app.scanresult;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.internal.ads.zr;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import listeners.MenuItemListener;

import n.v_2;

import coroutines.n0_2;
import coroutines.w_2;

import app.util.Analytics;
import util.AppContextHolder;
import app.util.FeedbackHelper;

import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;
import scannerapp.barcodescanner.qrscanner.ui.scan.ScanResultActivity;

import vb.s_2;

/**
 * A single listener class serves several buttons, and action picks the behaviour. 0 closes the
 * screen, 1 opens the more menu, 2 toggles favourite, and any other value sends feedback with the
 * QR image.
 */
public final class ScanResultClickListener implements View.OnClickListener {

    public final int action;
    public final ScanResultActivity activity;

    public ScanResultClickListener(ScanResultActivity scanResultActivity, int action) {
        this.action = action;
        this.activity = scanResultActivity;
    }


    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ScanResultActivity this$0 = this.activity;
                int noFlag = ScanResultActivity.NO_FLAG;
                this$0.finish();
                break;
            case 1:
                ScanResultActivity scanResultActivity = this.activity;
                View moreButton = scanResultActivity.mMoreButton;
                // mMoreButton must already be bound. If it is null, hc.h_2.g gets the field name
                // and then a NullPointerException is thrown.
                if (moreButton == null) {
                    hc.h_2.g("mMoreButton");
                    throw null;
                }
                Context context = moreButton.getContext();
                ImageView imageView = scanResultActivity.mMoreButton;
                if (imageView == null) {
                    hc.h_2.g("mMoreButton");
                    throw null;
                }

                zr popup = new zr(context, imageView);
                new m.h_2(context).inflate(R.menu.more_drop_menu, (n.l_2) popup.Y);
                popup.h0 = new MenuItemListener(18, scanResultActivity);
                v_2 popupMenu = (v_2) popup.g0;
                // The popup is shown at offset 0,0 only while b() is false. Showing it needs an
                // anchor in e, or IllegalStateException is thrown.
                if (!popupMenu.b()) {
                    if (popupMenu.e == null) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                    popupMenu.d(0, 0, false, false);
                }
                break;
            case 2:
                QrcDBModel model;
                ScanResultActivity qrcResultActivity = activity;
                if (qrcResultActivity.historyModel != null) {
                    model = qrcResultActivity.historyModel;
                } else {
                    model = null;
                }
                Integer valueOf = model != null ? model.getFavorites() : null;
                n0_2 dispatcher = n0_2.X;
                // Favourite 0 becomes 1 and favourite 1 becomes 0. A missing model, or any other
                // value, changes nothing and shows no toast.
                if (valueOf == null || valueOf != 0) {
                    if (valueOf != null && valueOf == 1) {
                        ImageView imageView2 = qrcResultActivity.favoriteButton;
                        if (imageView2 != null) {
                            imageView2.setImageResource(R.drawable.icon_favorites);
                        }
                        QrcDBModel model3 = qrcResultActivity.historyModel;
                        if (model3 != null) {
                            model3.setFavorites(0);
                        }
                        QrcDBModel model4 = qrcResultActivity.historyModel;
                        // The changed model is saved by InsertQrcCoroutine launched on n0_2.X.
                        // That coroutine does nothing when historyModel is null.
                        w_2.i(dispatcher, null, new InsertQrcCoroutine(
                                model4,
                                null), 3);
                        // The toast duration 0 is Toast.LENGTH_SHORT.
                        Toast toast = Toast.makeText(qrcResultActivity, R.string.remove_from_favorites,
                                0);
                        toast.show();
                    }
                } else {
                    ImageView imageView3 = qrcResultActivity.favoriteButton;
                    if (imageView3 != null) {
                        imageView3.setImageResource(R.drawable.icon_favorties_selected);
                    }
                    QrcDBModel model3 = qrcResultActivity.historyModel;
                    if (model3 != null) {
                        model3.setFavorites(1);
                    }
                    QrcDBModel model4 = qrcResultActivity.historyModel;
                    w_2.i(dispatcher, null, new InsertQrcCoroutine(
                            model4,
                            null), 3);
                    Toast toast = Toast.makeText(qrcResultActivity, R.string.add_to_favorites,
                            0);
                    toast.show();
                }
                break;
            default:
                // Feedback needs qrBitmap. Without it the click does nothing and logs nothing.
                Bitmap bitmap = this.activity.qrBitmap;
                if (bitmap != null) {
                    // The current time in the name gives each feedback image its own file in the
                    // app's files directory.
                    File file = new File(AppContextHolder.getContext().getFilesDir(), "feedback_" + System.currentTimeMillis() + ".jpg");
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        // The bitmap is written as JPEG at quality 100.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Context appContext = AppContextHolder.getContext();
                    // The authority is the package name plus ".fileprovider". It must match a
                    // FileProvider declared for the app, or getUriForFile throws.
                    Uri uriForFile = FileProvider.d(appContext, appContext.getPackageName() + ".fileprovider", file);
                    hc.h_2.d(uriForFile, "getUriForFile(...)");
                    FeedbackHelper.sendFeedback(uriForFile);
                    ub.c_2 pair = new ub.c_2("name", "scan_result");
                    Map params = s_2.a(pair);

                    // The event is logged only after sendFeedback returns.
                    Analytics.logEvent("feedback", params);
                }
                break;
        }
    }
}
