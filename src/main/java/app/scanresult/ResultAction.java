package app.scanresult;

/**
 * The actions the result page offers as buttons. ScanResultActivity builds the buttons with the
 * names declared here; ResultActionListener, which carries out a tapped button, reads the same
 * constants under its own names (the aliases below: OPEN is the share button, ADD adds a contact,
 * and so on). eventName is the "name" of the scan_result_action_* analytics event.
 */
public enum ResultAction {
    ADD_TO_CONTACT("add_contact"),
    LOCATION("location"),
    CALL("call"),
    EMAIL("email"),
    COPY("copy"),
    SHARE("share"),
    OPEN_IN_BROWSER("open_in_browser"),
    SEND("send"),
    SEARCH("search"),
    SHOP_NOW("shop_now"),
    CONNECT("connect"),
    COPY_PASSWORD("copy_password"),
    MAP("map"),
    NAVIGATION("navigation"),
    ADD_EVENT("add_event");

    public static final ResultAction ADD = ADD_TO_CONTACT;
    public static final ResultAction GOOGLE_MAPS = LOCATION;
    public static final ResultAction SEND_EMAIL = EMAIL;
    public static final ResultAction OPEN = SHARE;
    public static final ResultAction WEBSITE = OPEN_IN_BROWSER;
    public static final ResultAction SEARCH_AMAZON = SHOP_NOW;
    public static final ResultAction SHOW_PASSWORD = COPY_PASSWORD;
    public static final ResultAction SHOW_ON_MAP = MAP;
    public static final ResultAction NAVIGATE = NAVIGATION;

    public final String eventName;

    ResultAction(String eventName) {
        this.eventName = eventName;
    }
}
