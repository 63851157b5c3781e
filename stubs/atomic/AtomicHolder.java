// Stand-in for kotlinx-coroutines' private StateFlowImpl (its state slot and compare-and-set), as
// app.libversion.ObjectDelegate (kind 1) keeps a state machine in it.
package atomic;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sentinels.Sentinels;

public class AtomicHolder {
    public static final AtomicReferenceFieldUpdater<AtomicHolder, Object> valueUpdater =
        AtomicReferenceFieldUpdater.newUpdater(AtomicHolder.class, Object.class, "state");

    public volatile Object state;

    public AtomicHolder(Object initial) {
        this.state = initial == null ? Sentinels.NO_VALUE : initial;
    }

    public boolean compareAndSet(Object expect, Object update) {
        return valueUpdater.compareAndSet(this, expect, update);
    }
}
