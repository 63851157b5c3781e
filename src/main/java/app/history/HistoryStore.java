/*
 * Keeps the selection state that all history rows and listeners share, in two static LiveData
 * values: whether selection mode is on, and a map from entry id to its model. Every mutator here
 * edits the same map in place and then sets it again, so observers are notified.
 */
package app.history;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;

public abstract class HistoryStore {
    // whether multi-selection mode is active
    public static final MutableLiveData selectionMode = new MutableLiveData();
    // selected history entries keyed by their id
    public static final MutableLiveData selectedItems = new MutableLiveData();

    /**
     * Creates an empty map on first use, so callers can rely on a non-null value. setValue must be
     * called on the main thread.
     */
    public static MutableLiveData getSelectedItems() {
        MutableLiveData mutableLiveData = selectedItems;
        if (mutableLiveData.getValue() == null) {
            mutableLiveData.setValue(new HashMap());
        }
        return mutableLiveData;
    }

    /**
     * Adding an id that is already present replaces its model, and the map size stays the same.
     */
    public static void addSelectedItem(long id, QrcDBModel qrcDBModel) {

        Map result = (HashMap) getSelectedItems().getValue();
        Long key = id;
        Intrinsics.checkNotNull(result);
        result.put(key, qrcDBModel);
        getSelectedItems().setValue(result);
    }

    public static void clearSelectedItems() {
        HashMap hashMap = (HashMap) getSelectedItems().getValue();
        Intrinsics.checkNotNull(hashMap);
        hashMap.clear();
        getSelectedItems().setValue(hashMap);
    }

    public static void setSelectionMode(boolean enabled) {
        selectionMode.setValue(enabled);
    }
}
