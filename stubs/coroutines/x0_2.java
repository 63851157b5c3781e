// Stand-in for kotlinx-coroutines' internal JobNode (a completion handler node: invoke(Throwable), here o;
// the Function1 bridge, here g), the base of coroutines.CancelHandlerNode.
package coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class x0_2 implements Function1<Throwable, Unit> {
    public abstract Object g(Object cause);

    public abstract void o(Throwable cause);

    @Override
    public Unit invoke(Throwable cause) {
        g(cause);
        return Unit.INSTANCE;
    }
}
