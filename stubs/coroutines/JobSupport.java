// Stand-in for kotlinx-coroutines' JobSupport private members that coroutines.ChildCompletion (a copy
// of JobSupport.ChildCompletion) calls: nextChild, finalizeFinishingState, afterCompletion.
package coroutines;

public class JobSupport {
    /** The next child node after this one, or null. */
    public static ChildHandleNode nextChild(ChildHandleNode node) {
        return null;
    }

    /** The job's final state. */
    public Object finalizeFinishingState(Finishing finishing, Object proposedUpdate) {
        return proposedUpdate;
    }

    public void afterCompletion(Object state) {
    }
}
