/*
 * Supplies the action buttons of the scan result screen to a RecyclerView. The constructor fixes
 * one item width for the whole list from the screen width. onCreateViewHolder sizes each inflated
 * row to that width. onBindViewHolder fills in the text and icon from the FuncItem at that
 * position and attaches a ResultActionListener that carries this adapter and the item.
 */
package app.scanresult;

import androidx.recyclerview.widget.RecyclerView;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.main.ResultActionListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import scannerapp.barcodescanner.qrscanner.model.QRCodeData;

import app.util.NotchHelper;

import scannerapp.barcodescanner.qrscanner.MainApp;
import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;
import scannerapp.barcodescanner.qrscanner.ui.scan.ScanResultActivity;

/**
 * 功能列表适配器
 *
 * @param scanResultActivity activity
 * @param items 列表数据
 * @param model qrcDBModel
 */
public final class FuncListAdapter extends RecyclerView.Adapter {

    public final ScanResultActivity activity;
    public final ArrayList items;
    public final QrcDBModel model;
    public final float itemWidth;
    public final QRCodeData qrCreateData;
    public WifiGoSettingDialog bottomDialog;

    public FuncListAdapter(ScanResultActivity scanResultActivity, ArrayList<FuncItem> items, QrcDBModel model) {
        Intrinsics.checkNotNullParameter(model, "qrcDBModel");
        this.activity = scanResultActivity;
        this.items = items;
        this.model = model;

        float itemWidth;
        // With more than three items, each gets the screen width divided by 3.5, so three and a
        // half items span the screen. For example, 1080 px gives about 308.6 px.
        if (items.size() > 3) {
            int screenWidth = NotchHelper.screenWidth;
            // A zero width is treated as not yet measured, so measureScreen is called and the
            // field is read again.
            if (screenWidth == 0) {
                NotchHelper.measureScreen();
                screenWidth = NotchHelper.screenWidth;
            }
            itemWidth = (float) screenWidth / 3.5F;
        } else {
            int screenWidth = NotchHelper.screenWidth;
            if (screenWidth == 0) {
                NotchHelper.measureScreen();
                screenWidth = NotchHelper.screenWidth;
            }

            // With three or fewer items, the screen width minus a 15 dp margin is split evenly.
            // For example, 1080 px at density 3 gives (1080 - 45) / 3 = 345 px each.
            Resources resources = MainApp.instance.getResources();
            // 15 dp is converted to pixels. At density 3 that is 45 px.
            float paddingPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) 15, resources.getDisplayMetrics());
            // The cast drops the fraction, so 39.375 px at density 2.625 becomes 39.
            int padding = (int) paddingPx;
            itemWidth = (float) screenWidth - (float) padding;
            itemWidth = itemWidth / (float) items.size();
        }
        this.itemWidth = itemWidth;


        this.qrCreateData = model.getCreateQRCodeData();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both casts assume that holders come from onCreateViewHolder and that items holds only
        // FuncItems.
        FuncViewHolder funcViewHolder = (FuncViewHolder) holder;
        FuncItem funcItem = (FuncItem) this.items.get(position);
        CharSequence chars = this.activity.getText(funcItem.stringResId);
        funcViewHolder.textView.setText(chars);
        funcViewHolder.iconView.setImageResource(funcItem.iconResId);
        // A new listener is made on every bind. It replaces the one left from the row's previous
        // position when the holder is recycled.
        ResultActionListener clickListener = new ResultActionListener(this, 4, funcItem);
        View funcView = funcViewHolder.itemView;
        funcView.setOnClickListener(clickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layout = R.layout.scan_result_func_list_item;
        View view = inflater.inflate(layout, parent, false);
        // The float width is truncated to whole pixels (308.57 becomes 308), and the row fills the
        // parent's height.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams((int) this.itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        return new FuncViewHolder(view);
    }
}
