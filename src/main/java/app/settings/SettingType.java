package app.settings;

/**
 * The rows of the settings screen. CheckedChangeListener picks the preference by ordinal (0 beep,
 * 1 vibrate, 2 auto copy), so the order is fixed.
 */
public enum SettingType {
    BEEP,
    VIBRATE,
    AUTO_COPY,
    SEARCH_ENGINE,
    FEEDBACK,
    PRIVACY_POLICY
}
