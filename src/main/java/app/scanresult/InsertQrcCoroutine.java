package app.scanresult;

import app.database.AppDatabase;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.database.QrcLogDao;

import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;

/**
 * The coroutine saves one model to the database and never suspends.
 */
public final class InsertQrcCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final QrcDBModel model;

    public InsertQrcCoroutine(QrcDBModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }


    @Override
    public final Continuation create(Object p0, Continuation completion) {
        return new InsertQrcCoroutine(this.model, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InsertQrcCoroutine insertQrcCoroutine = (InsertQrcCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        insertQrcCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        ResultKt.throwOnFailure(p0);
        // A null model makes this a no-op.
        // Saves of one model run one at a time, so a save that follows the first insert (a
        // favourite toggled at once) finds the new id and replaces that row instead of adding a
        // second one.
        if (this.model != null) synchronized (this.model) {

            AppDatabase appDatabase = AppDatabase.getInstance();

            QrcLogDao qrcDao = appDatabase.qrcLogDao;

            // A missing DAO is reported through l8.b_2 as a NullPointerException. The coroutine
            // then returns without inserting or throwing.
            if (qrcDao == null) {
                l8.b_2.a().b(new NullPointerException("ScanResultActivity insertIntoDB qrcDao == null"));
                return Unit.INSTANCE;
            }
            long insertId = qrcDao.insert(this.model);
            // The row id returned by insert is stored back on the model.
            this.model.setId(new Long(insertId));
        }
        return Unit.INSTANCE;
    }
}
