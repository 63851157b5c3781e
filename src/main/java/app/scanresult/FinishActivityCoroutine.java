package app.scanresult;

import gc.p_2;

import app.util.pe;

import coroutines.v_2;

import scannerapp.barcodescanner.qrscanner.ui.scan.ScanResultActivity;

/**
 * The coroutine finishes the activity and never suspends.
 */
public final class FinishActivityCoroutine extends zb.g_2 implements p_2 {

    public final ScanResultActivity activity;

    public FinishActivityCoroutine(ScanResultActivity scanResultActivity, xb.d_2 continuation) {
        super(2, continuation);
        this.activity = scanResultActivity;
    }


    @Override
    public final xb.d_2 b(Object p0, xb.d_2 completion) {
        return new FinishActivityCoroutine(this.activity, completion);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // f builds a new instance bound to the given continuation and runs its body once on that
        // instance. It always returns unit.
        FinishActivityCoroutine finishActivityCoroutine = (FinishActivityCoroutine) b((v_2) obj, (xb.d_2) obj2);
        ub.i unit = ub.i.a;
        finishActivityCoroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object p0) {
        yb.a_2 suspended = yb.a_2.COROUTINE_SUSPENDED;
        pe.b(p0);
        // finish() runs only after pe.b has accepted the resumed value.
        this.activity.finish();
        return ub.i.a;
    }
}
