package app.qrscanner.actions;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import kotlin.jvm.functions.Function0;

import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;

/**
 * The rename ("edit tag") dialog of a saved code: one field holding the code's title. OK saves the text
 * as the title and then runs the callback (DialogClickHandler 0: renameQrc, then showAd); Cancel closes
 * it (DialogClickHandler 1).
 */
public final class RenameDialog {
    /** The Context the dialog shows in. */
    public final Object context;
    /** The QrcDBModel being renamed. */
    public final Object model;
    /** The EditText, once show() has built the dialog. */
    public Object editText;
    /** The Function0 run on the main thread after the title is saved. */
    public final Object callback;

    public RenameDialog(Context context, QrcDBModel model, Function0 callback) {
        this.context = context;
        this.model = model;
        this.callback = callback;
    }

    /** Shows the dialog. */
    public void show() {
        Context context = (Context) this.context;
        EditText editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setHint(R.string.edit_tag_hint);
        String title = ((QrcDBModel) model).getTitle();
        if (title != null) {
            editText.setText(title);
            editText.setSelection(title.length());
        }
        this.editText = editText;
        new AlertDialog.Builder(context)
                .setTitle(R.string.edit_tag)
                .setView(editText)
                .setPositiveButton(R.string.ok, new DialogClickHandler(0, this))
                .setNegativeButton(R.string.cancel, new DialogClickHandler(1, this))
                .show();
    }
}
