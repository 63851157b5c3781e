package app.scanresult;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import scannerapp.barcodescanner.qrscanner.ui.scan.ScanResultActivity;

/**
 * The coroutine finishes the activity and never suspends.
 */
public final class FinishActivityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ScanResultActivity activity;

    public FinishActivityCoroutine(ScanResultActivity scanResultActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = scanResultActivity;
    }

    /** As SaveScanResultCoroutine runs it, already on the main thread: FinishActivityCoroutine(activity)(). */
    public FinishActivityCoroutine(ScanResultActivity scanResultActivity) {
        this(scanResultActivity, null);
    }

    public final Object invoke() {
        return invoke(null, null);
    }


    @Override
    public final Continuation create(Object p0, Continuation completion) {
        return new FinishActivityCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a new instance bound to the given continuation and runs its body once on that
        // instance. It always returns unit.
        FinishActivityCoroutine finishActivityCoroutine = (FinishActivityCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        finishActivityCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        ResultKt.throwOnFailure(p0);
        // finish() runs only after throwOnFailure has accepted the resumed value.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
