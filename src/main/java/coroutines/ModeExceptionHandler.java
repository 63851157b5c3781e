package coroutines;

import coroutines.a_2;
import coroutines.w_2;

public class ModeExceptionHandler extends a_2 {
    public final int mode;

    public ModeExceptionHandler(xb.i context, boolean active, int mode) {
        super(context, active);

        this.mode = mode;
    }

    @Override
    public boolean D(Throwable th) {
        // Mode 1 passes the throwable and Z to w_2.g and always reports it handled. Every other
        // mode defers to the superclass.
        switch (mode) {
            case 1:
                w_2.g(th, Z);
                return true;
            default:
                return super.D(th);
        }
    }
}
