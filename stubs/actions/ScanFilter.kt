// Stand-in for the predicate of an unserved SDK's settings flow (takeWhile), as settings2.ScanFlowCollector
// tests each value: plain, passes every value.
package actions

class ScanFilter {
    fun test(value: Any?): Boolean = true
}
