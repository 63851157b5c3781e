// Stand-in for the predicate of an unserved SDK's settings flow (takeWhile), as settingsstore.SettingsFlowCollector
// tests each value: plain, passes every value.
package actions

class SettingsFilter {
    fun test(value: Any?): Boolean = true
}
