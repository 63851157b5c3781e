// Stand-in for kotlinx-coroutines' internal ChildHandleNode (childJob, here h0), as
// coroutines.CancelHandlerNode walks it.
package coroutines;

import kotlinx.coroutines.Job;

public class k_2 {
    public Job h0;
}
