// Stand-in for an unserved SDK's settings value, built by settings2.ScanFlowCollector from a stored string.
package settings2

class ScanValue(val value: String?)
