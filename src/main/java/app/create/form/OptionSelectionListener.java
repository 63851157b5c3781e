package app.create.form;

/**
 * Receives the Wi-Fi security type picked in the ChoiceDialogFragment list (ResultActionListener
 * kind 3).
 */
public interface OptionSelectionListener {
    void onOptionSelected(WifiSecurityType option);
}
