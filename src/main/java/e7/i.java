package e7;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The app's bottom-sheet base. A sheet gives its content through v(inflater, container) and calls R()
 * from its onCreate; show, dismiss and the tag are the sheet's own.
 */
public abstract class i extends BottomSheetDialogFragment {

    /** Sets up the sheet before it is built: the bottom-sheet dialog style of the app's theme. */
    public void R() {
        setStyle(DialogFragment.STYLE_NORMAL, com.google.android.material.R.style.Theme_MaterialComponents_Light_BottomSheetDialog);
    }

    /** The sheet's content view. */
    public abstract View v(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return v(inflater, container);
    }
}
