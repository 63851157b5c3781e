/*
 * Shows one barcode result, either from a fresh scan or from a saved history record. onCreate
 * reads a source code and a JSON record from the launching intent, and closes the screen if either
 * is missing. It then gets a barcode image by taking a picked bitmap or drawing one again from the
 * record, and fills the title bar, category row, text and a sideways list of actions. Last it
 * attaches a native ad holder, which onDestroy later uses to release the ad. Both entry and exit
 * turn off the window transition animation.
 */
package scannerapp.barcodescanner.qrscanner.ui.scan;

import prefs.PrefsWrapper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.qrscanner.actions.ClipboardUtils;
import app.qrscanner.actions.DateFormatHolder;

import app.barcode.BarCodeType;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.ads.NativeAdImpl;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import kotlin.coroutines.EmptyCoroutineContext;

import app.create.ui.ActionType;
import app.create.ui.QrCreateItem;

import com.google.zxing.BarcodeFormat;

import java.util.ArrayList;
import java.util.Date;

import com.google.gson.Gson;
import com.google.mlkit.vision.barcode.common.Barcode;

import logging.Logger2;

import kotlin.collections.MapsKt;

import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;
import scannerapp.barcodescanner.qrscanner.model.QRCodeData;
import scannerapp.barcodescanner.qrscanner.ui.widget.QrcCategoryView;
import scannerapp.barcodescanner.qrscanner.ui.widget.QrcTitleView;

import app.scanresult.FuncItem;
import app.scanresult.FuncListAdapter;
import app.scanresult.InsertQrcCoroutine;
import app.scanresult.NativeAdHolder;
import app.scanresult.ResultAction;
import app.scanresult.ScanResultClickListener;

import app.main.BaseAdsActivity;
import app.main.ScanFragment;

import kotlin.Pair;

import app.util.AdController;
import app.util.AppPrefs;
import app.util.Analytics;
import app.util.BarcodeUtils;

/**
 * Activity whose public fields keep the parsed record, its decoded data, the image and the views
 * found during onCreate, so that later calls on this instance can reach them.
 */
public final class ScanResultActivity extends BaseAdsActivity {
    public ImageView favoriteButton;
    /**
     * Stays -1 until onCreate copies the "FROM" extra; 1 takes the branch that stores the record
     * and reuses the picked bitmap, 2 takes the branch that draws the image again from the record.
     */
    public int fromSource = -1;
    public RecyclerView funcRecyclerView;
    public ImageView mMoreButton;
    public FrameLayout nativeAdLayout;
    /**
     * Null until onCreate reaches the ad layout near its end; onDestroy reads it to find the ad to
     * release.
     */
    public NativeAdHolder nativeAdViewControl;
    public QrcCategoryView categoryView;
    /**
     * Decoded payload taken from the history record; the detail text, the auto-copy step and the
     * drawn image all read it.
     */
    public QRCodeData qrCodeData;
    /**
     * Record parsed with Gson from the "HISTORY_RESULT_MODEL" extra; a null result closes the
     * screen before any view is filled.
     */
    public QrcDBModel historyModel;
    /**
     * Image placed in the result view; it stays null when no branch produces one, and the view
     * then shows no image.
     */
    public Bitmap qrBitmap;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A screen that onCreate closed early has no holder and no ad to destroy.
        if (nativeAdViewControl == null) {
            return;
        }
        NativeAdHolder holder = nativeAdViewControl;
        if (holder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scanResultNativeADViewControl");
            throw null;
        }
        // The held ad is cast to NativeAdImpl, so a holder keeping any other ad type makes this
        // cast throw ClassCastException.
        NativeAdImpl nativeAd = (NativeAdImpl) holder.nativeAd;
        if (nativeAd != null) {
            try {
                // The ad is destroyed through its remote interface; a RemoteException is logged
                // rather than thrown so the rest of teardown still completes.
                nativeAd.remote.destroy();
            } catch (RemoteException e) {
                Logger2.error("", e);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations, after super.finish, removes the exit transition; onCreate
        // does the same for entry, so the screen appears and leaves without animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle data) {
        super.onCreate(data);
        // Removes the entry transition so the screen appears at once.
        overridePendingTransition(0, 0);
        setContentView(R.layout.scan_act_result);
        // -1 marks an intent without a "FROM" extra, which the check below treats as invalid.
        int from = getIntent().getIntExtra("FROM", -1);
        fromSource = from;
        Intent intent = getIntent();
        String modelJson = intent.getStringExtra("HISTORY_RESULT_MODEL");
        // Both the source and a non-empty JSON are needed; for example FROM=2 with an empty JSON
        // skips all setup and reaches the finish call in the outer else branch.
        if (!(from == -1 || TextUtils.isEmpty(modelJson))) {
            QrcDBModel historyModelByJSON = (QrcDBModel) new Gson().fromJson(modelJson, QrcDBModel.class);
            historyModel = historyModelByJSON;
            // The data comes from the record itself, so a null record leaves it null too.
            qrCodeData = historyModelByJSON != null ? historyModelByJSON.getCreateQRCodeData() : null;
            if (historyModel == null) {
                finish();
                return;
            }
            int source = fromSource;
            // Sources other than 1 and 2 skip both branches: no image is set, no page event is
            // logged, and setup goes on straight to the views.
            if (source != 1) {
                if (source == 2) {
                    Bitmap bitmap = null;
                    // A getQrGet value of 2 draws the image from the create item's type; a value
                    // of 1 maps the stored scanner format; any other value leaves the bitmap null.
                    if (historyModel.getQrGet() == 2) {

                        if (historyModel != null) {
                            QrCreateItem qrCreateItem = historyModel.getCreateItemModel();
                            if (qrCreateItem != null) {
                                ActionType qrCreateType = qrCreateItem.createType;
                                if (qrCreateType != null) {
                                    // The create item's type is turned into a ZXing format so
                                    // BarcodeUtils can draw the same kind of code that was
                                    // created.
                                    BarcodeFormat barcodeFormat = BarcodeUtils.toBarcodeFormat(qrCreateType);

                                    QRCodeData qrData = qrCodeData;
                                    if (qrData != null) {
                                        bitmap = BarcodeUtils.createBitmap(barcodeFormat, qrData);
                                    }
                                }
                            }
                        }
                    } else
                        if (historyModel.getQrGet() == 1) {

                            BarcodeFormat barcodeFormat = null;
                            // The stored value uses ML Kit's format constants, which are turned
                            // one by one into ZXing formats: a stored 1 (FORMAT_CODE_128) gives
                            // CODE_128, while a stored 256 gives QR_CODE through the final else.
                            Integer type = historyModel != null ? historyModel.getFormatType() : null;
                            // Each mapped type is a distinct power of two. 256, null, or any
                            // combined value is not listed and falls back to QR_CODE.
                            if (type != null && type.intValue() == Barcode.FORMAT_CODE_128) {
                                barcodeFormat = BarcodeFormat.CODE_128;
                            } else if (type != null && type.intValue() == Barcode.FORMAT_CODE_39) {
                                barcodeFormat = BarcodeFormat.CODE_39;
                            } else if (type != null && type.intValue() == Barcode.FORMAT_CODE_93) {
                                barcodeFormat = BarcodeFormat.CODE_93;
                            } else if (type != null && type.intValue() == Barcode.FORMAT_CODABAR) {
                                barcodeFormat = BarcodeFormat.CODABAR;
                            } else if (type != null && type.intValue() == Barcode.FORMAT_DATA_MATRIX) {
                                barcodeFormat = BarcodeFormat.DATA_MATRIX;
                            } else if (type != null && type.intValue() == Barcode.FORMAT_EAN_13) {
                                barcodeFormat = BarcodeFormat.EAN_13;
                            } else if (type != null && type.intValue() == Barcode.FORMAT_EAN_8) {
                                barcodeFormat = BarcodeFormat.EAN_8;
                            } else if (type != null && type.intValue() == Barcode.FORMAT_ITF) {
                                barcodeFormat = BarcodeFormat.ITF;
                            } else if (type != null && type.intValue() == Barcode.FORMAT_UPC_A) {
                                barcodeFormat = BarcodeFormat.UPC_A;
                            } else if (type != null && type.intValue() == Barcode.FORMAT_UPC_E) {
                                barcodeFormat = BarcodeFormat.UPC_E;
                            } else if (type != null && type.intValue() == Barcode.FORMAT_PDF417) {
                                barcodeFormat = BarcodeFormat.PDF_417;
                            } else if (type != null && type.intValue() == Barcode.FORMAT_AZTEC) {
                                barcodeFormat = BarcodeFormat.AZTEC;
                            } else {
                                barcodeFormat = BarcodeFormat.QR_CODE;
                            }
                            // Drawing needs both a format and data; without data the bitmap stays
                            // null even though a format was chosen.
                            QRCodeData qrData = qrCodeData;
                            if (qrData != null) {
                                bitmap = BarcodeUtils.createBitmap(barcodeFormat, qrData);
                            }
                        }
                    // Takes whatever the getQrGet branch produced, null included.
                    qrBitmap = bitmap;
                    Analytics.logEvent("page_view", MapsKt.mapOf(new Pair("name", "history_details_page")));
                }
            } else {
                // The record is inserted on GlobalScope, so the insert is not tied to this
                // activity and keeps running after finish; CoroutineStart.DEFAULT schedules it at
                // once.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertQrcCoroutine(historyModel, null));
                AdController.getInstance().show();
                // The bitmap comes from a static field on ScanFragment; clearing it right after
                // reading keeps a later result screen from showing this image and drops the static
                // reference.
                qrBitmap = ScanFragment.pickedBitmap;
                ScanFragment.pickedBitmap = null;
                Analytics.logEvent("page_view", MapsKt.mapOf(new Pair("name", "scan_result_page")));
                QrcDBModel qrcDBModel = historyModel;
                if (qrcDBModel != null) {
                    // The scan type name is logged only when both the record and its type are
                    // present.
                    BarCodeType barCodeType = qrcDBModel.getBarCodeType();
                    if (barCodeType != null) {
                        Analytics.logEvent("scan_tag", MapsKt.mapOf(new Pair("name", barCodeType.typeName)));
                    }
                }
            }
            // Title bar buttons get ScanResultClickListener codes: 0 for the left button, 1 for
            // more, 2 for favorite, and 3 below for the feedback button.
            QrcTitleView qrcTitleView = (QrcTitleView) findViewById(R.id.qrc_title_layout);
            qrcTitleView.getLeftButton().setOnClickListener(new ScanResultClickListener(this, 0));
            ImageView right1Button = qrcTitleView.getRight1Button();
            this.mMoreButton = right1Button;
            // Everything after this point is nested in this check; a missing more button throws in
            // the matching else, before the ad holder is assigned.
            if (right1Button != null) {
                right1Button.setOnClickListener(new ScanResultClickListener(this, 1));
                this.favoriteButton = qrcTitleView.getRight2Button();
                QrcDBModel qrcDBModel2 = historyModel;
                Integer favorites = qrcDBModel2 != null ? qrcDBModel2.getFavorites() : null;
                // A favorites value of 0 shows the plain icon and 1 shows the selected icon; null
                // or any other value leaves the icon from the layout.
                if (favorites == null || favorites.intValue() != 0) {
                    if (favorites != null && favorites.intValue() == 1) {
                        ImageView imageView = this.favoriteButton;
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.icon_favorties_selected);
                        }
                    }
                } else {
                    ImageView imageView2 = this.favoriteButton;
                    if (imageView2 != null) {
                        imageView2.setImageResource(R.drawable.icon_favorites);
                    }
                }
                ImageView imageView3 = this.favoriteButton;
                if (imageView3 != null) {
                    imageView3.setOnClickListener(new ScanResultClickListener(this, 2));
                }
                QrcCategoryView qrcCategoryView = (QrcCategoryView) findViewById(R.id.qrc_category_layout);
                categoryView = qrcCategoryView;
                if (qrcCategoryView != null) {
                    TextView timeTV = qrcCategoryView.getTimeTV();
                    if (timeTV != null) {
                        QrcDBModel qrcDBModel3 = historyModel;
                        String createTimeText;
                        if (qrcDBModel3 != null) {
                            // Shared Date instance reused for formatting
                            Date date = DateFormatHolder.creationDate;
                            // The shared Date is set to the record's time before formatting, so
                            // the text reflects this record and not a value left from an earlier
                            // call.
                            date.setTime(qrcDBModel3.getCreateTime());
                            createTimeText = DateFormatHolder.dateFormat.format(date);
                        } else {
                            createTimeText = null;
                        }
                        // A null record gives null text here, which clears the time view.
                        timeTV.setText(createTimeText);
                    }
                }
                QrcDBModel qrcDBModel4 = historyModel;
                if (!(qrcDBModel4 == null)) {
                    QrcCategoryView qrcCategoryView2 = categoryView;
                    if (qrcCategoryView2 != null) {
                        ImageView iconIV = qrcCategoryView2.getIconIV();
                        if (iconIV != null) {
                            // Icon and name both come from the record and are set only when the
                            // record and the category view exist.
                            iconIV.setImageResource(qrcDBModel4.getShowBlackIcon());
                        }
                    }
                    QrcCategoryView qrcCategoryView3 = categoryView;
                    if (!(qrcCategoryView3 == null)) {
                        TextView nameTV = qrcCategoryView3.getNameTV();
                        if (nameTV != null) {
                            nameTV.setText(qrcDBModel4.getShowName());
                        }
                    }
                }
                TextView textView = (TextView) findViewById(R.id.scan_result_detail);
                QRCodeData qrCodeData2 = qrCodeData;
                // Shows the formatted text first; when that is null or empty, it falls back to the
                // encoded form of the data.
                CharSequence formatResultShowDataRemoveSuffix = qrCodeData2 != null ? qrCodeData2.formatResultShowDataRemoveSuffix() : null;
                if (formatResultShowDataRemoveSuffix == null || formatResultShowDataRemoveSuffix.length() == 0) {
                    QRCodeData qrCodeData3 = qrCodeData;
                    // String.valueOf turns a null encode result, such as one from missing data,
                    // into the text "null".
                    textView.setText(String.valueOf(qrCodeData3 != null ? qrCodeData3.encode() : null));
                } else {
                    textView.setText(formatResultShowDataRemoveSuffix);
                }
                this.funcRecyclerView = (RecyclerView) findViewById(R.id.scan_result_func_recyclerview);

                // The actions scroll sideways in the order they are added.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                RecyclerView recyclerView = this.funcRecyclerView;
                if (recyclerView != null) {
                    recyclerView.setLayoutManager(linearLayoutManager);
                    QrcDBModel qrcDBModel5 = historyModel;
                    if (qrcDBModel5 != null) {
                        // The ordinal of the barcode type chooses the action list; in every list
                        // that has them, Copy comes before Share.
                        BarCodeType barCodeType2 = qrcDBModel5.getBarCodeType();
                        QRCodeData createQRCodeData = qrcDBModel5.getCreateQRCodeData();
                        ArrayList arrayList = new ArrayList();
                        switch (barCodeType2.ordinal()) {
                            case 1:
                                // This case adds actions only when the data really is a
                                // ContactInfo; otherwise the list stays empty and the adapter gets
                                // no items.
                                if (createQRCodeData instanceof QRCodeData.ContactInfo) {
                                    arrayList.add(new FuncItem(ResultAction.ADD_TO_CONTACT, R.drawable.scan_result_add_contact, R.string.add_to_contact));
                                    QRCodeData.ContactInfo contactInfo = (QRCodeData.ContactInfo) createQRCodeData;
                                    String address = contactInfo.getAddress();
                                    // Location, Call and Email are added only for non-empty
                                    // fields, so a contact with just an email gives Add to
                                    // contact, Email, Copy, Share.
                                    if (!(address == null || address.length() == 0)) {
                                        arrayList.add(new FuncItem(ResultAction.LOCATION, R.drawable.scan_result_location, R.string.Location));
                                    }
                                    String phoneNumber = contactInfo.getPhoneNumber();
                                    if (!(phoneNumber == null || phoneNumber.length() == 0)) {
                                        arrayList.add(new FuncItem(ResultAction.CALL, R.drawable.scan_result_call, R.string.Call));
                                    }
                                    String email = contactInfo.getEmail();
                                    if (!(email == null || email.length() == 0)) {
                                        arrayList.add(new FuncItem(ResultAction.EMAIL, R.drawable.scan_result_email, R.string.Email));
                                    }
                                    arrayList.add(new FuncItem(ResultAction.COPY, R.drawable.scan_result_copy, R.string.Copy));
                                    arrayList.add(new FuncItem(ResultAction.SHARE, R.drawable.scan_result_share, R.string.Share));
                                    // The browser action is checked after Share, so when the
                                    // contact has a website it is the last item, unlike the URL
                                    // case where it comes first.
                                    String website = contactInfo.getWebsite();
                                    if (!(website == null || website.length() == 0)) {
                                        arrayList.add(new FuncItem(ResultAction.OPEN_IN_BROWSER, R.drawable.scan_result_openinbrowser, R.string.open_in_browser));
                                    }
                                }
                                break;
                            case 2:
                                arrayList.add(new FuncItem(ResultAction.SEND, R.drawable.scan_result_send, R.string.Send));
                                arrayList.add(new FuncItem(ResultAction.ADD_TO_CONTACT, R.drawable.scan_result_add_contact, R.string.add_to_contact));
                                arrayList.add(new FuncItem(ResultAction.COPY, R.drawable.scan_result_copy, R.string.Copy));
                                arrayList.add(new FuncItem(ResultAction.SHARE, R.drawable.scan_result_share, R.string.Share));
                                break;
                            case 3:
                            // Ordinals 3 and 5 share one list: Search, Shop Now, Copy, Share.
                            case 5:
                                arrayList.add(new FuncItem(ResultAction.SEARCH, R.drawable.scan_result_search, R.string.Search));
                                arrayList.add(new FuncItem(ResultAction.SHOP_NOW, R.drawable.scan_result_shop_now, R.string.Shop_Now));
                                arrayList.add(new FuncItem(ResultAction.COPY, R.drawable.scan_result_copy, R.string.Copy));
                                arrayList.add(new FuncItem(ResultAction.SHARE, R.drawable.scan_result_share, R.string.Share));
                                break;
                            case 4:
                                arrayList.add(new FuncItem(ResultAction.CALL, R.drawable.scan_result_call, R.string.Call));
                                arrayList.add(new FuncItem(ResultAction.ADD_TO_CONTACT, R.drawable.scan_result_add_contact, R.string.add_to_contact));
                                arrayList.add(new FuncItem(ResultAction.COPY, R.drawable.scan_result_copy, R.string.Copy));
                                arrayList.add(new FuncItem(ResultAction.SHARE, R.drawable.scan_result_share, R.string.Share));
                                break;
                            case 6:
                                arrayList.add(new FuncItem(ResultAction.SEND, R.drawable.scan_result_send, R.string.Send));
                                arrayList.add(new FuncItem(ResultAction.COPY, R.drawable.scan_result_copy, R.string.Copy));
                                arrayList.add(new FuncItem(ResultAction.SHARE, R.drawable.scan_result_share, R.string.Share));
                                break;
                            case 7:
                                arrayList.add(new FuncItem(ResultAction.SEARCH, R.drawable.scan_result_search, R.string.Search));
                                arrayList.add(new FuncItem(ResultAction.COPY, R.drawable.scan_result_copy, R.string.Copy));
                                arrayList.add(new FuncItem(ResultAction.SHARE, R.drawable.scan_result_share, R.string.Share));
                                break;
                            case 8:
                                arrayList.add(new FuncItem(ResultAction.OPEN_IN_BROWSER, R.drawable.scan_result_openinbrowser, R.string.open_in_browser));
                                arrayList.add(new FuncItem(ResultAction.COPY, R.drawable.scan_result_copy, R.string.Copy));
                                arrayList.add(new FuncItem(ResultAction.SHARE, R.drawable.scan_result_share, R.string.Share));
                                break;
                            case 9:
                                arrayList.add(new FuncItem(ResultAction.CONNECT, R.drawable.scan_result_connect, R.string.Connect));
                                arrayList.add(new FuncItem(ResultAction.COPY_PASSWORD, R.drawable.scan_result_copy_password, R.string.Copy_Password));
                                arrayList.add(new FuncItem(ResultAction.COPY, R.drawable.scan_result_copy, R.string.Copy));
                                arrayList.add(new FuncItem(ResultAction.SHARE, R.drawable.scan_result_share, R.string.Share));
                                break;
                            case 10:
                                arrayList.add(new FuncItem(ResultAction.MAP, R.drawable.scan_result_map, R.string.Map));
                                arrayList.add(new FuncItem(ResultAction.NAVIGATION, R.drawable.scan_result_navigation, R.string.Navigation));
                                arrayList.add(new FuncItem(ResultAction.COPY, R.drawable.scan_result_copy, R.string.Copy));
                                arrayList.add(new FuncItem(ResultAction.SHARE, R.drawable.scan_result_share, R.string.Share));
                                break;
                            case 11:
                                arrayList.add(new FuncItem(ResultAction.ADD_EVENT, R.drawable.scan_result_add_event, R.string.Add_Event));
                                arrayList.add(new FuncItem(ResultAction.COPY, R.drawable.scan_result_copy, R.string.Copy));
                                arrayList.add(new FuncItem(ResultAction.SHARE, R.drawable.scan_result_share, R.string.Share));
                                break;
                            // Any ordinal not listed, 0 included, gets Search, Copy and Share.
                            default:
                                arrayList.add(new FuncItem(ResultAction.SEARCH, R.drawable.scan_result_search, R.string.Search));
                                arrayList.add(new FuncItem(ResultAction.COPY, R.drawable.scan_result_copy, R.string.Copy));
                                arrayList.add(new FuncItem(ResultAction.SHARE, R.drawable.scan_result_share, R.string.Share));
                                break;
                        }
                        // The adapter gets the same record as well as the list, with the items in
                        // the order they were added.
                        FuncListAdapter funcAdapter = new FuncListAdapter(this, arrayList, qrcDBModel5);
                        RecyclerView recyclerView2 = this.funcRecyclerView;
                        if (recyclerView2 != null) {
                            recyclerView2.setAdapter(funcAdapter);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                            throw null;
                        }
                    }
                    ((ImageView) findViewById(R.id.scan_result_qr_image)).setImageBitmap(qrBitmap);
                    ((TextView) findViewById(R.id.scan_result_feedback_btn)).setOnClickListener(new ScanResultClickListener(this, 3));
                    // Ad layout lookup; if it is missing, the matching else throws before the
                    // holder exists.
                    FrameLayout frameLayout = (FrameLayout) findViewById(R.id.scan_result_native_ad_layout);
                    this.nativeAdLayout = frameLayout;
                    if (frameLayout != null) {
                        // This is the only assignment of the holder that onDestroy requires. Any
                        // early return or throw before this line leaves it null, and onDestroy then skips the ad.
                        this.nativeAdViewControl = new NativeAdHolder(frameLayout);
                        // AppPrefs.prefs must already be set; if it is null, the else branch
                        // throws right after the ad holder is assigned.
                        PrefsWrapper mSharedPref = AppPrefs.prefs;
                        if (mSharedPref != null) {
                            // Auto-copy is off unless the "auto_copy" preference was saved as
                            // true.
                            boolean auto_copy = ((SharedPreferences) mSharedPref.sharedPreferences).getBoolean("auto_copy", false);
                            if (auto_copy) {
                                QRCodeData qrCodeData4 = qrCodeData;
                                if (qrCodeData4 != null) {
                                    // The formatted data, not the shown text, goes to the
                                    // clipboard, and only when it is non-null.
                                    String formatData = qrCodeData4.formatData();
                                    if (formatData != null) {
                                        ClipboardUtils.copy(formatData);
                                    }
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mSharedPref");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("nativeADLayout");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mRecyclerView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mMoreButton");
                throw null;
            }
        } else {
            // A missing source or record closes the screen with no views filled, no ad holder and
            // no analytics event.
            finish();
        }
    }
}
