/*
 * Sets SocialInputView's leftSelected from the clicked control, then has the view refresh its
 * buttons. selector 0 sets it to true and any other value sets it to false.
 */
package app.create.form;

import android.view.View;

public final class FlagClickListener implements View.OnClickListener {
    public final int selector;
    public final SocialInputView owner;

    public FlagClickListener(SocialInputView owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                owner.leftSelected = true;
                // Refresh comes after the flag write, so the buttons reflect the new choice.
                owner.updateButtonStates();
                return;
        }
        owner.leftSelected = false;
        owner.updateButtonStates();
    }
}
