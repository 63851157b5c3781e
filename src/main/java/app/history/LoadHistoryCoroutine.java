package app.history;

import app.drarito.QrcLogDao;
import app.database.AppDatabase;
import app.history.items.DateHeaderItem;
import app.history.items.HistoryEntry;

import com.google.android.gms.internal.ads.kb1;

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
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import util.AppContextHolder;

import scannerapp.barcodescanner.qrscanner.MainApp;
import scannerapp.barcodescanner.qrscanner.R;
import scannerapp.barcodescanner.qrscanner.db.QrcDBModel;
import scannerapp.barcodescanner.qrscanner.db.dao.Order;

/**
 * Loads the entries for the fragment's tab into a flat list. A DateHeaderItem is inserted before
 * each entry whose date label differs from the one before it.
 */
public final class LoadHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryListFragment fragment;

    public LoadHistoryCoroutine(HistoryListFragment historyFragment, Continuation continuation) {
        super(2, continuation);
        fragment = historyFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadHistoryCoroutine(
                fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadHistoryCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        HistoryType mHistoryType = fragment.historyType;
        Intrinsics.checkNotNullParameter(mHistoryType, "mHistoryType");
        // Which query runs depends on ordinal: 0 uses queryByQrGet(1), 1 uses queryByQrGet(2), 2
        // uses favorites = 1 newest first, and anything else throws NoWhenBranchMatchedException.
        // Reordering the HistoryType constants changes which query each tab gets.
        int ordinal = mHistoryType.ordinal();
        ArrayList list;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                QrcLogDao qrcLogDao = (QrcLogDao) AppDatabase.getInstance().qrcLogDao;
                qrcLogDao.getClass();
                System.currentTimeMillis();
                list = qrcLogDao.query("favorites = ?", new String[]{String.valueOf(1)},
                        Order.DESC);
                list.size();
                System.currentTimeMillis();
            } else {
                list = ((QrcLogDao) AppDatabase.getInstance().qrcLogDao).queryByQrGet(2);
            }
        } else {
            list = ((QrcLogDao) AppDatabase.getInstance().qrcLogDao).queryByQrGet(1);
        }

        // Days are compared as yyyy-MM-dd strings in the default time zone, so "today" and
        // "yesterday" follow the device's local calendar day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd",
                Locale.getDefault());
        String yyyyMMDateFormat = simpleDateFormat.format(new Date());
        Intrinsics.checkNotNullExpressionValue(yyyyMMDateFormat, "format(...)");
        Calendar yesterdayCalendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(yesterdayCalendar, "getInstance(...)");
        // field 6 is Calendar.DAY_OF_YEAR: go back one day
        yesterdayCalendar.add(6, -1);
        // Going back one day of the year also crosses month and year boundaries, so the first of a
        // month yields the last day of the month before.
        String yyyyMMddDateFormatNew = simpleDateFormat.format(yesterdayCalendar.getTime());

        ArrayList newList = new ArrayList();
        ListIterator it = list.listIterator();
        int currentIndex = 0;
        String yesterdayFormatted = null;
        int id = 0;

        String headerDate;
        while (it.hasNext()) {
            QrcDBModel model = (QrcDBModel) it.next();

            // A Long passed to format is read as epoch milliseconds, so createTime must be in
            // milliseconds.
            String formattedDate = simpleDateFormat.format(Long.valueOf(model.getCreateTime()));
            if (formattedDate.equals(yyyyMMDateFormat)) {
                kb1 companion = MainApp.scanState;
                String string = AppContextHolder.getContext().getString(R.string.today);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The model's date label is overwritten with the localized word, and the grouping
                // below compares that label.
                model.setCreateDate(string);
            } else if (formattedDate.equals(yyyyMMDateFormat)) {
                kb1 companion = MainApp.scanState;
                String string = AppContextHolder.getContext().getString(R.string.yesterday);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                model.setCreateDate(string);
            } else if (formattedDate.equals(yyyyMMddDateFormatNew)) {
                kb1 companion = MainApp.scanState;
                String string = AppContextHolder.getContext().getString(R.string.yesterday);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                model.setCreateDate(string);
            } else {
                model.setCreateDate(formattedDate);
            }
            // A header is added only when the label changes. Entries of one day are grouped under
            // one header only if the query returns them next to each other.
            if (yesterdayFormatted == null || !yesterdayFormatted.equals(model.getCreateDate())) {
                id++;
                newList.add(new DateHeaderItem(model.getCreateDate()));
                headerDate = model.getCreateDate();
                yesterdayFormatted = headerDate;
            }
            // id tracks list positions, so each entry's id equals its index in newList. Example:
            // header at 0, entries 1 and 2, next header at 3, entry 4.
            currentIndex = id + 1;
            newList.add(new HistoryEntry(model, id));
            id = currentIndex;
        }
        // An empty query result gives an empty list with no headers.
        return newList;
    }
}
