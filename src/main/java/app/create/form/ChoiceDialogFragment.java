/*
 * Builds the content view of a one-list dialog whose rows depend on mode. Mode 0 shows three Wi-Fi
 * security types through a QrOptionAdapter, and any other mode shows every SearchEngine value
 * through a SearchEngineHolder, with initialValue as the current pick. The constructor only stores
 * mode and initialValue. v then inflates the layout, finds the RecyclerView, stores it in
 * recyclerView, gives it a LinearLayoutManager and attaches the adapter. Each adapter also gets a
 * host object built around this fragment.
 */
package app.create.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import prefs.PrefsWrapper;
import app.create.ui.QrOptionAdapter;
import app.libversion.ObjectDelegate;
import app.settings.SearchEngine;
import app.settings.SearchEngineHolder;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import java.util.Arrays;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import scannerapp.barcodescanner.qrscanner.R;

/**
 * Dialog holding one RecyclerView. In the search-engine mode initialValue is the engine in use, and
 * must be a SearchEngine or null.
 * In the Wi-Fi mode (0) it is the handler of the picked type (see getListener).
 */
public final class ChoiceDialogFragment extends e7.i {
    /**
     * Read only in v to pick the branch: 0 gives the Wi-Fi list, and every other value gives the
     * search-engine list.
     */
    public final int mode;
    /**
     * Its type must match the mode. It is cast to Function1 in getListener and to SearchEngine in
     * the non-zero branch of v, and a wrong type throws ClassCastException at that cast.
     */
    public final Object initialValue;
    /**
     * Null until v runs; v assigns it before setting the layout manager and adapter.
     */
    public RecyclerView recyclerView;

    public ChoiceDialogFragment(int mode, Object initialValue) {
        super();
        this.mode = mode;
        this.initialValue = initialValue;
    }

    /**
     * Wi-Fi mode: where a picked type goes. initialValue is then the form's pick handler, a
     * Function1 (LambdaAdapter kind 0 on the WifiFormView).
     */
    public final OptionSelectionListener getListener() {
        // The cast runs when getListener is called, not when the listener fires, so calling it
        // while initialValue holds a SearchEngine fails right here.
        Function1 handler = (Function1) this.initialValue;
        // Each picked option is handed to the handler and the handler's return value is dropped.
        return option -> handler.invoke(option);
    }

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container) {
        // mode 0 lists the Wi-Fi security types, any other mode lists the search engines
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(inflater, "inflater");
                View wifiView = inflater.inflate(R.layout.create_wifi_dialog_layout, container, false);
                RecyclerView recyclerView = (RecyclerView) wifiView.findViewById(R.id.create_wifi_recyclerview);
                this.recyclerView = recyclerView;
                // findViewById returns null when the inflated layout has no view with that id, and
                // this stops with an exception instead of building a dialog with no list.
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so v must only run while the fragment is attached to a context.
                requireContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
                // Insertion order is row order: WEP first, then WPA, then OPEN.
                ArrayList types = new ArrayList();
                types.add(WifiSecurityType.WEP);
                types.add(WifiSecurityType.WPA);
                types.add(WifiSecurityType.OPEN);
                // The wrapper is given this fragment, and the adapter gets it next to the type
                // list.
                PrefsWrapper wifiHost = new PrefsWrapper(18, this);
                QrOptionAdapter adapter = new QrOptionAdapter(types, wifiHost);
                // Re-reads the field that was just assigned; nothing in between clears it, so the
                // adapter goes onto the same view.
                RecyclerView wifiList = this.recyclerView;
                if (wifiList != null) {
                    wifiList.setAdapter(adapter);
                    return wifiView;
                }
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(inflater, "inflater");
                View searchView = inflater.inflate(R.layout.settings_search_dialog_layout, container, false);
                RecyclerView engineRecyclerView = (RecyclerView) searchView.findViewById(R.id.setting_search_engine_recyclerview);
                this.recyclerView = engineRecyclerView;
                if (engineRecyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
                requireContext();
                engineRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
                SearchEngine.Companion.getClass();
                SearchEngine[] values = SearchEngine.values();
                Intrinsics.checkNotNullParameter(values, "<this>");
                List engines;
                // Copies the enum array into a list by size: zero values give the shared empty
                // list, one gives a single-item list, and more give an ArrayList copy in
                // declaration order. For example, four engines become a four-item ArrayList in
                // values() order.
                switch (values.length) {
                    case 0:
                        engines = EmptyList.INSTANCE;
                        break;
                    case 1:
                        engines = CollectionsKt.listOf(values[0]);
                        break;
                    default:
                        List valueList = Arrays.asList(values);
                        engines = new ArrayList(valueList);
                        break;
                }
                // Built around this fragment and handed to the adapter with the engine list.
                ObjectDelegate engineHost = new ObjectDelegate(26, this);
                // A null initialValue passes this cast and reaches the adapter as no current
                // engine.
                SearchEngine initialValue = (SearchEngine) this.initialValue;
                SearchEngineHolder engineAdapter = new SearchEngineHolder(engines, initialValue, engineHost);
                RecyclerView engineList = this.recyclerView;
                if (engineList != null) {
                    engineList.setAdapter(engineAdapter);
                    return searchView;
                }
                // Reached only if recyclerView is null at this point.
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
        }
    }
}
