// Stand-in for an unserved SDK's R8-merged settings action (kind, owner), handed to the store by
// settingsstore.RefreshCoroutine.
package actions

class RefreshAction(val kind: Int, val owner: Any)
