/*
 * Runs a hand-written coroutine state machine that deletes one history row and then refreshes the
 * adapter on the main thread. invoke builds a fresh instance through create and runs invokeSuspend
 * on it; label records how far that instance has got, so the delete runs once even though
 * invokeSuspend may be entered twice.
 */
package app.history;

import java.util.Collections;

import app.database.AppDatabase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;

/**
 * The "delete" of a row's more menu, launched on IO: removes the entry from the table, then, on the
 * main thread, RefreshHistoryCoroutine reloads the adapter's list.
 */
public final class DeleteHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final QrcDBModel model;
    public final HistoryAdapter adapter;
    public int label;

    public DeleteHistoryCoroutine(QrcDBModel model, HistoryAdapter adapter, Continuation continuation) {
        super(2, continuation);
        this.model = model;
        this.adapter = adapter;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        // A new instance for each start keeps label at 0, so a reused lambda never skips the
        // delete.
        return new DeleteHistoryCoroutine(model, adapter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteHistoryCoroutine) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            AppDatabase.getInstance().qrcLogDao.deleteAll(Collections.singletonList(model));
            // Set before withContext so that, if it suspends, the resume enters the label 1 branch
            // instead of deleting again.
            label = 1;
            if (BuildersKt.withContext(Dispatchers.getMain(), new RefreshHistoryCoroutine(adapter, null), this)
                    == coroutineSuspended) {
                return coroutineSuspended;
            }
        } else if (label == 1) {
            // On resume, the result carries the refresh's outcome; a failure there is rethrown to
            // whoever launched the coroutine.
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
