package app.settings;

/**
 * One row of the settings screen. description is the second line (the search engine row shows the
 * chosen engine there); checked is the switch state of the on/off rows; badgeHidden hides the
 * divider under the row (the last row).
 */
public final class SettingItem {
    public final String title;
    public String description;
    public final int iconRes;
    public boolean checked;
    public final SettingType type;
    public final boolean badgeHidden;

    public SettingItem(String title, String description, int iconRes, boolean checked, SettingType type,
            boolean badgeHidden) {
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
        this.checked = checked;
        this.type = type;
        this.badgeHidden = badgeHidden;
    }
}
