package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import app.qrscanner.actions.DialogClickHandler;

import kotlin.jvm.functions.Function0;

import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;

/**
 * The rename ("edit tag") dialog of a saved code: one field holding the code's title. OK saves the text
 * as the title and then runs the callback (DialogClickHandler 0: renameQrc, then showAd); Cancel closes
 * it (DialogClickHandler 1).
 */
public final class zr {
    /** The Context the dialog shows in. */
    public final Object Y;
    /** The QrcDBModel being renamed. */
    public final Object Z;
    /** The EditText, once l() has built the dialog. */
    public Object g0;
    /** The Function0 run on the main thread after the title is saved. */
    public final Object h0;

    public zr(Context context, QrcDBModel model, Function0 callback) {
        this.Y = context;
        this.Z = model;
        this.h0 = callback;
    }

    /** Shows the dialog. */
    public void l() {
        Context context = (Context) Y;
        EditText editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setHint(R.string.edit_tag_hint);
        String title = ((QrcDBModel) Z).getTitle();
        if (title != null) {
            editText.setText(title);
            editText.setSelection(title.length());
        }
        g0 = editText;
        new AlertDialog.Builder(context)
                .setTitle(R.string.edit_tag)
                .setView(editText)
                .setPositiveButton(R.string.ok, new DialogClickHandler(0, this))
                .setNegativeButton(R.string.cancel, new DialogClickHandler(1, this))
                .show();
    }
}
