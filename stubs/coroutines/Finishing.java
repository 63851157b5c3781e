// Stand-in for kotlinx-coroutines' private JobSupport.Finishing (the state of a completing job), as
// coroutines.ChildCompletion hands it on.
package coroutines;

public class Finishing {
}
