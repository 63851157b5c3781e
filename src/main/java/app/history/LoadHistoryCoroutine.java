/*
 * Loads the history rows for the fragment's tab and builds the list the adapter shows. It picks a
 * DAO query by the tab's HistoryType. It labels each record's creation day as today, yesterday or
 * a yyyy-MM-dd string. It inserts a DateHeaderItem whenever that label differs from the one
 * before. The coroutine methods only wrap this work: create copies the fragment reference, invoke
 * runs the body once, and the result is the built ArrayList.
 */
package app.history;

import app.database.QrcLogDao;
import app.database.AppDatabase;
import app.history.items.DateHeaderItem;
import app.history.items.HistoryEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.ListIterator;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import util.AppContextHolder;

import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;
import scannerapp.barcodescanner.qrscanner.db.dao.Order;

public final class LoadHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryListFragment fragment;

    /**
     * Arity 2 matches the scope and continuation parameters of invoke.
     */
    public LoadHistoryCoroutine(HistoryListFragment historyFragment, Continuation continuation) {
        super(2, continuation);
        fragment = historyFragment;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new LoadHistoryCoroutine(
                fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadHistoryCoroutine) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        HistoryType historyType = fragment.historyType;
        Intrinsics.checkNotNullParameter(historyType, "historyType");
        // Which query runs depends on ordinal: 0 uses queryByQrGet(1), 1 uses queryByQrGet(2), 2
        // uses favorites = 1 newest first, and anything else throws NoWhenBranchMatchedException.
        // Reordering the HistoryType constants changes which query each tab gets.
        int ordinal = historyType.ordinal();
        ArrayList list;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                QrcLogDao qrcLogDao = AppDatabase.getInstance().qrcLogDao;
                qrcLogDao.getClass();
                // The favorites flag is passed as a string argument for the ? placeholder rather
                // than written into the clause.
                list = qrcLogDao.query("favorites = ?", new String[]{String.valueOf(QrcDBModel.FAVORITES_YES)},
                        Order.DESC);
            } else {
                list = AppDatabase.getInstance().qrcLogDao.queryByQrGet(QrcDBModel.QR_GET_CREATE);
            }
        } else {
            list = AppDatabase.getInstance().qrcLogDao.queryByQrGet(QrcDBModel.QR_GET_SCAN);
        }

        // One formatter, in the default locale and time zone, turns today, yesterday and every
        // record's time into strings that can be compared directly.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd",
                Locale.getDefault());
        // today and yesterday are computed once per load. A load that runs across midnight keeps
        // the labels from its start.
        String today = simpleDateFormat.format(new Date());
        Intrinsics.checkNotNullExpressionValue(today, "format(...)");
        Calendar yesterdayCalendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(yesterdayCalendar, "getInstance(...)");
        // go back one day
        yesterdayCalendar.add(Calendar.DAY_OF_YEAR, -1);
        String yesterday = simpleDateFormat.format(yesterdayCalendar.getTime());

        ArrayList items = new ArrayList();
        ListIterator it = list.listIterator();
        String lastHeaderDate = null;
        int index = 0;

        while (it.hasNext()) {
            QrcDBModel model = (QrcDBModel) it.next();

            // createTime is treated as epoch milliseconds, which DateFormat.format accepts as a
            // Number.
            String formattedDate = simpleDateFormat.format(Long.valueOf(model.getCreateTime()));
            if (formattedDate.equals(today)) {
                String string = AppContextHolder.getContext().getString(R.string.today);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The label is written onto the model itself, so anything that later reads
                // createDate sees the localized today label instead of a date.
                model.setCreateDate(string);
            } else if (formattedDate.equals(yesterday)) {
                String string = AppContextHolder.getContext().getString(R.string.yesterday);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                model.setCreateDate(string);
            } else {
                model.setCreateDate(formattedDate);
            }
            // Headers mark changes only between consecutive records, so the grouping depends on
            // the query order. A day that appears again after another day gets a second header.
            if (lastHeaderDate == null || !lastHeaderDate.equals(model.getCreateDate())) {
                index++;
                items.add(new DateHeaderItem(model.getCreateDate()));
                lastHeaderDate = model.getCreateDate();
            }
            // index tracks list positions, so each entry's position is its index in items.
            // Example: header at 0, entries 1 and 2, next header at 3, entry 4.
            items.add(new HistoryEntry(model, index));
            index++;
        }
        // An empty query result gives an empty list with no headers.
        return items;
    }
}
