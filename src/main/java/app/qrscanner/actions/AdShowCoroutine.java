package app.qrscanner.actions;

import com.google.android.gms.internal.ads.zr;

import callables.BinaryCallable;
import callables.NullaryCallable;

import continuations.ContinuationHandle;

import core.UnitValue;

import scopes.TaskScope;

import suspending.SuspendingBlock;

import suspension.SuspendMarker;

import util.ResultChecks;

public final class AdShowCoroutine extends SuspendingBlock implements BinaryCallable {

    public final zr adHolder;

    public AdShowCoroutine(zr adHolder, ContinuationHandle completion) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, completion);
        this.adHolder = adHolder;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle completion) {
        return new AdShowCoroutine(this.adHolder, completion);
    }

    @Override // callables.BinaryCallable
    public final Object invoke(Object obj, Object obj2) {
        return ((AdShowCoroutine) create((TaskScope) obj, (ContinuationHandle) obj2)).invokeSuspend(UnitValue.VALUE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.checkResult(obj);
        // Runs the callback held by the ad object
        ((NullaryCallable) this.adHolder.h0).invoke();
        return UnitValue.VALUE;
    }
}
