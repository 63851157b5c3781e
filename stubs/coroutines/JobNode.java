// Stand-in for kotlinx-coroutines' internal JobNode (a completion handler node: its invoke(Throwable), here
// invokeHandler; the Function1 bridge, here invokeBridge), the base of coroutines.ChildCompletion.
package coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class JobNode implements Function1<Throwable, Unit> {
    public abstract Object invokeBridge(Object cause);

    public abstract void invokeHandler(Throwable cause);

    @Override
    public Unit invoke(Throwable cause) {
        invokeBridge(cause);
        return Unit.INSTANCE;
    }
}
