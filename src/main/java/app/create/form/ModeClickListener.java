/*
 * Click handler for the YouTube form's three mode buttons: it stores the chosen InputMode on the
 * view, then calls applyMode to restyle the buttons and the hint.
 */
package app.create.form;

import android.view.View;

public final class ModeClickListener implements View.OnClickListener {
    public final int modeIndex;
    public final YoutubeInputView view;

    public ModeClickListener(YoutubeInputView view, int modeIndex) {
        this.modeIndex = modeIndex;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        switch (modeIndex) {
            case 0:
                view.mode = InputMode.URL;
                view.applyMode();
                return;
            case 1:
                view.mode = InputMode.CHANNEL_ID;
                view.applyMode();
                return;
            // Any index other than 0 or 1 selects VIDEO_ID.
            default:
                view.mode = InputMode.VIDEO_ID;
                view.applyMode();
                return;
        }
    }
}
