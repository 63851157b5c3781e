package app.settings

/**
 * The search engines a scanned text can be looked up with. id is the value stored under the
 * "search_engine" preference (0, Google, when none is stored); label is the name shown in the
 * settings and logged with a search. SearchLauncher's switch follows this order.
 */
enum class SearchEngine(@JvmField val id: Int, @JvmField val label: String) {
    GOOGLE(0, "Google"),
    BING(1, "Bing"),
    YAHOO(2, "Yahoo"),
    DUCKDUCKGO(3, "DuckDuckGo"),
    ECOSIA(4, "Ecosia"),
    YANDEX(5, "Yandex"),
    ASK(6, "Ask");

    /** SettingActivity's name for id. */
    val code: Int
        get() = id

    /** The callers look an engine up by id themselves (SettingActivity, SearchLauncher). */
    companion object
}
