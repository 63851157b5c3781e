package app.main;

import com.google.android.gms.internal.ads.NativeAd;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import scannerapp.barcodescanner.qrscanner.R;

/**
 * Small callbacks merged into one class, picked by kind:
 * 3 - the result page's native-ad listener (holder: AdStore.detailNativeAd): keeps the loaded ad and
 *     tells the holder's listener;
 * 5 - the titles of the Create tab's three pages (general, social, barcode);
 * 6 - the titles of the History tab's three pages (scanned, created, favourites).
 */
public final class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy, NativeAd.OnNativeAdLoadedListener {
    private static final int[] CREATE_TITLES = {
        R.string.create_tab_basic, R.string.create_tab_social, R.string.create_tab_barcode
    };
    private static final int[] HISTORY_TITLES = {
        R.string.history_tab_scan, R.string.history_tab_create, R.string.history_tab_favorites
    };

    public final int kind;
    public final Object owner;

    public TabTitleStrategy(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText((kind == 5 ? CREATE_TITLES : HISTORY_TITLES)[position]);
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        l6.e_2 holder = (l6.e_2) owner;
        holder.nativeAd = ad;
        holder.loading = false;
        if (holder.listener != null) {
            holder.listener.onAdLoaded();
        }
    }
}
