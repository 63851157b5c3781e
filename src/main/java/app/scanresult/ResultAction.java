package app.scanresult;

/**
 * The actions the result page offers as buttons. ScanResultActivity builds the buttons and
 * ResultActionListener carries out a tapped one. eventName is the "name" of the
 * scan_result_action_* analytics event.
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

    public final String eventName;

    ResultAction(String eventName) {
        this.eventName = eventName;
    }
}
