package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public class ModeExceptionHandler extends AbstractCoroutine {
    public final int mode;

    public ModeExceptionHandler(CoroutineContext context, boolean active, int mode) {
        super(context, true, active);

        this.mode = mode;
    }

    @Override
    public boolean handleJobException(Throwable exception) {
        // Mode 1 hands the throwable to the context's exception handler and always reports it handled. Every other
        // mode defers to the superclass.
        switch (mode) {
            case 1:
                CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
                return true;
            default:
                return super.handleJobException(exception);
        }
    }
}
