// Stand-in for an unserved SDK's settings value, built by settingsstore.SettingsFlowCollector from a stored string.
package settingsstore

class SettingsValue(val value: String?)
