package app.create.form;

/**
 * Told by a form's watchers whether the form's content can be made into a code; CreateQRActivity
 * passes ObjectDelegate(15, activity), which enables or disables the Create button.
 */
public interface InputChangeListener {
    void setButtonEnabled(boolean enabled);
}
