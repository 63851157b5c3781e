/*
 * A single FlowCollector whose integer kind selects one of three ways of forwarding values to a
 * downstream collector. The untyped target holds whatever that way needs. Visibility checks are
 * suppressed so the internal AbortFlowException can be used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package settingsstore

import actions.SettingsFilter
import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class SettingsFlowCollector : FlowCollector<Any?> {
    val kind: Int
    val downstream: FlowCollector<Any?>
    /**
     * An ObjectRef for kind 1 and a SettingsFilter for the other non-zero kinds; kind 0 never
     * reads it.
     */
    val target: Any

    constructor(downstream: FlowCollector<Any?>, target: Any, kind: Int) {
        this.kind = kind
        this.downstream = downstream
        this.target = target
    }


    /**
     * The filter constructor fixes kind 2, which takes the filtering path.
     */
    constructor(target: SettingsFilter, downstream: FlowCollector<Any?>) : this(downstream, target, 2)

    // Kind 0 maps preferences to a value, 1 records a downstream failure, any other kind emits while the filter passes.
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Any value other than Preferences fails here with ClassCastException.
                val preferences = value as Preferences
                // A missing key yields a SettingsValue built from null.
                val settingsValue = SettingsValue(preferences[SettingsKeys.KEY])
                downstream.emit(settingsValue)
            }
            // The failure is stored in the shared ref so the caller can check it after collection
            // ends, and it is then rethrown unchanged.
            1 -> {
                try {
                    downstream.emit(value)
                } catch (e: Throwable) {
                    @Suppress("UNCHECKED_CAST")
                    (target as Ref.ObjectRef<Throwable?>).element = e
                    throw e
                }
            }
            else ->
                if ((target as SettingsFilter).test(value)) downstream.emit(value)
                else throw AbortFlowException(this)
        }

    }
}
