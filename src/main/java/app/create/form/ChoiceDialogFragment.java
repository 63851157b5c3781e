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
    public final int mode;
    public final Object initialValue;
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
        Function1 handler = (Function1) this.initialValue;
        return option -> handler.invoke(option);
    }

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container) {
        // mode 0 lists the Wi-Fi security types, any other mode lists the search engines
        switch (this.mode) {
            // This throws before inflating if inflater is null.
            case 0:
                Intrinsics.checkNotNullParameter(inflater, "inflater");
                View inflate = inflater.inflate(R.layout.create_wifi_dialog_layout, container, false);
                RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.create_wifi_recyclerview);
                this.recyclerView = recyclerView;
                if (recyclerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
                // requireContext throws if the fragment is not attached. Its result is unused, so
                // here it serves only as that check.
                requireContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
                ArrayList list = new ArrayList();
                // The list keeps this order: WEP, WPA, then open.
                list.add(WifiSecurityType.WEP);
                list.add(WifiSecurityType.WPA);
                list.add(WifiSecurityType.OPEN);
                PrefsWrapper interactor = new PrefsWrapper(18, this);
                QrOptionAdapter adapter = new QrOptionAdapter(list, interactor);
                RecyclerView recyclerView2 = this.recyclerView;
                if (recyclerView2 != null) {
                    recyclerView2.setAdapter(adapter);
                    return inflate;
                }
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(inflater, "inflater");
                View inflate2 = inflater.inflate(R.layout.settings_search_dialog_layout, container, false);
                RecyclerView recyclerView3 = (RecyclerView) inflate2.findViewById(R.id.setting_search_engine_recyclerview);
                this.recyclerView = recyclerView3;
                if (recyclerView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
                requireContext();
                recyclerView3.setLayoutManager(new LinearLayoutManager(requireContext()));
                SearchEngine.Companion.getClass();
                SearchEngine[] values = SearchEngine.values();
                Intrinsics.checkNotNullParameter(values, "<this>");
                List engines;
                // Builds the engine list: the shared empty list for no values, a single-element
                // list for one, and an ArrayList for two or more.
                switch (values.length) {
                    case 0:
                        engines = EmptyList.INSTANCE;
                        break;
                    case 1:
                        engines = CollectionsKt.listOf(values[0]);
                        break;
                    default:
                        List arrayAsCollection = Arrays.asList(values);
                        engines = new ArrayList(arrayAsCollection);
                        break;
                }
                ObjectDelegate interactor2 = new ObjectDelegate(26, this);
                // The cast throws ClassCastException if initialValue is not a SearchEngine; null
                // passes through to the adapter.
                SearchEngine initialValue = (SearchEngine) this.initialValue;
                SearchEngineHolder adapter2 = new SearchEngineHolder(engines, initialValue, interactor2);
                RecyclerView recyclerView4 = this.recyclerView;
                if (recyclerView4 != null) {
                    recyclerView4.setAdapter(adapter2);
                    return inflate2;
                }
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
        }
    }
}
