// Stand-in for kotlinx-coroutines' internal ChildHandleNode (its childJob), as coroutines.ChildCompletion
// walks it.
package coroutines;

import kotlinx.coroutines.Job;

public class ChildHandleNode {
    public Job childJob;
}
