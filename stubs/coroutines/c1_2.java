// Stand-in for kotlinx-coroutines' JobSupport private members that coroutines.CancelHandlerNode (a copy
// of JobSupport.ChildCompletion) calls: nextChild (K), finalizeFinishingState (x), afterCompletion (o).
package coroutines;

public class c1_2 {
    /** nextChild: the next child node after this one, or null. */
    public static k_2 K(k_2 node) {
        return null;
    }

    /** finalizeFinishingState: the job's final state. */
    public Object x(a1_2 finishing, Object proposedUpdate) {
        return proposedUpdate;
    }

    /** afterCompletion. */
    public void o(Object state) {
    }
}
