package app.scanresult;

import app.database.AppDatabase;

import gc.p_2;

import app.util.pe;

import coroutines.v_2;

import app.drarito.QrcLogDao;

import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;

/**
 * The coroutine saves one model to the database and never suspends.
 */
public final class InsertQrcCoroutine extends zb.g_2 implements p_2 {

    public final QrcDBModel model;

    public InsertQrcCoroutine(QrcDBModel model, xb.d_2 continuation) {
        super(2, continuation);
        this.model = model;
    }


    @Override
    public final xb.d_2 b(Object p0, xb.d_2 completion) {
        return new InsertQrcCoroutine(this.model, completion);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        InsertQrcCoroutine insertQrcCoroutine = (InsertQrcCoroutine) b((v_2) obj, (xb.d_2) obj2);
        ub.i unit = ub.i.a;
        insertQrcCoroutine.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object p0) {
        yb.a_2 suspended = yb.a_2.COROUTINE_SUSPENDED;
        pe.b(p0);
        // A null model makes this a no-op.
        if (this.model != null) {

            AppDatabase appDatabase = AppDatabase.getInstance();

            QrcLogDao qrcDao = (QrcLogDao) appDatabase.qrcLogDao;

            // A missing DAO is reported through l8.b_2 as a NullPointerException. The coroutine
            // then returns without inserting or throwing.
            if (qrcDao == null) {
                l8.b_2.a().b(new NullPointerException("ScanResultActivity insertIntoDB qrcDao == null"));
                return ub.i.a;
            }
            long insertId = qrcDao.insert(this.model);
            // The row id returned by insert is stored back on the model.
            this.model.setId(new Long(insertId));
        }
        return ub.i.a;
    }
}
