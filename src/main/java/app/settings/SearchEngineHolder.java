/*
 * An adapter that shows one row per engine from engines, sets each row's label and bold state
 * during binding, and gives each row its own click listener that carries the engine shown.
 */
package app.settings;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.main.ResultActionListener;
import app.libversion.ObjectDelegate;

import java.util.List;

import scannerapp.barcodescanner.qrscanner.R;

/**
 * The list of the search engine chooser (ChoiceDialogFragment, search mode): one row per engine,
 * the engine in use in bold. A tap goes to ResultActionListener's engine branch, which reads the
 * dialog from callback.delegate.
 */
public final class SearchEngineHolder extends RecyclerView.Adapter {
    /**
     * This is a raw List, and each element is cast to SearchEngine when bound, so any other
     * element type fails there with a ClassCastException.
     */
    public final List engines;
    /**
     * Compared by identity with each engine; when it is null, no row is bold.
     */
    public final SearchEngine selected;
    public final ObjectDelegate callback;

    public SearchEngineHolder(List engines, SearchEngine selected, ObjectDelegate callback) {
        this.engines = engines;
        this.selected = selected;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return engines.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the Wi-Fi dialog's row layout, and only its name text view is filled;
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.create_wifi_dialog_item, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass is enough here.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchEngine engine = (SearchEngine) engines.get(position);
        TextView label = holder.itemView.findViewById(R.id.create_wifi_item_name);
        label.setText(engine.label);
        label.setTypeface(null, engine == selected ? Typeface.BOLD : Typeface.NORMAL);
        // A fresh listener is set on every bind because recycled rows would otherwise keep the
        // previous engine; kind 6 selects the engine branch.
        holder.itemView.setOnClickListener(new ResultActionListener(this, 6, engine));
    }
}
