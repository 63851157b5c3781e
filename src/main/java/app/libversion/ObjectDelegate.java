/*
 * Adapts one held object to many unrelated callback and interface methods. kind is fixed at
 * construction and delegate holds the target; each method casts delegate to the one type it
 * expects and forwards to it. The int-only constructor creates its own container (a set, an atomic
 * state holder, a guarded value or a capture builder), while the other constructors store the
 * object they are given. updateState and getStateValue work on the same atomic holder. The
 * recycler methods shift or flag view holder positions and then mark the recycler for another
 * layout pass.
 */
package app.libversion;

import state.ActiveState;
import state.LimitState;
import state.PendingState;
import menuview.ToolbarMenuItemClickListener;
import state.StateValue;
import state.UnsetState;

import recycler.Recycler;
import recycler.RecyclerHolder;
import recycler.RecyclerLayoutParams;
import recycler.UpdateOp;

import android.content.Intent;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.Size;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import adholder.AdHolder;

import adsupport.BackingMap;

import api.ApiError;

import appset.AppSetCallback;
import appset.AppSetClient;
import appset.AppSetClientImpl;
import appset.AppSetRequest;
import appset.AppSetService;

import appsetclient.AppSetIdClientWithFallback;
import appsetclient.Client;

import atomic.AtomicHolder;

import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.EventRecorder;
import breadcrumbs.WriteEventTask;

import callbacks.ResultCallbackListener;

import camera.ImageProxy;
import camera.SettableImageProxy;
import camera.Closeable;
import camera.ImageReaderProxy;

import capture.CaptureKeys;

import client.BaseClient;

import com.google.android.gms.internal.ads.a40;
import com.google.android.gms.internal.ads.ar0;
import com.google.android.gms.internal.ads.b71;
import com.google.android.gms.internal.ads.dw;
import com.google.android.gms.internal.ads.jw0;
import com.google.android.gms.internal.ads.lv0;
import com.google.android.gms.internal.ads.mv;
import com.google.android.gms.internal.ads.nc_2;
import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w1_2;

import config.CaptureBuilder;
import config.GuardedValue;
import config.ImageInputConfig;
import config.InputSpec;
import config.Option;
import config.OnImageAvailableListener;
import config.MutableOptionsBundle;
import config.TagBundle;
import config.ReadableConfig;
import config.Config;
import config.OptionPriority;

import events.AnalyticsEventReceiver;

import fragment.FragmentManagerInternals;
import fragment.MenuProviderEntry;
import fragment.LaunchedFragmentInfo;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import fragmentstore.FragmentStore;

import viewpager.PageAwareAccessibilityProvider;

import frameinfo.FrameMetadata;

import frames.FrameInfo;

import kotlin.jvm.functions.Function1;

import futures.AsyncTransform;
import futures.FutureListener;
import futures.FutureUtils;

import handlers.EventHandler;

import host.ToolbarHost;

import app.main.ResultActionListener;
import app.main.ScanFragment;
import app.main.ScanBottomSheet;
import app.main.ScanFragmentClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import androidx.arch.core.util.Function;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import menuview.MenuPopup;

import org.json.JSONException;
import org.json.JSONObject;

import parcel.ParcelWriter;

import pending.ResultFuture;

import processing.Processor;

import receivers.BreadcrumbSource;

import remote.RemoteCall;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import scannerapp.barcodescanner.qrscanner.ui.create.CreateQRActivity;

import sentinels.Sentinels;

import symbols.NoValueMarker;

import taskutil.TaskUtils;

import tasks.PendingTask;
import tasks.SuccessListener;
import tasks.TaskContinuation;
import tasks.TaskFactory;

import text.EmojiEditTextHelper;

import app.create.form.InputChangeListener;

import menuview.ToolbarInternals;

import recycler.RecyclerInternals;

/**
 * An instance answers correctly only the methods whose cast matches its delegate; a method whose
 * cast does not match a non-null delegate throws ClassCastException.
 */
public class ObjectDelegate implements FutureListener, ImageInputConfig, ReadableConfig, RemoteCall, dw, MenuPresenter.Callback,
        AsyncTransform, EventHandler, ActivityResultCallback, TaskContinuation, BreadcrumbSource, AnalyticsEventReceiver,
        MenuBuilder.Callback, lv0, AccessibilityViewCommand, TaskFactory, ImageReaderProxy, InputChangeListener
{
    /**
     * Static and volatile, so a value written by one thread is seen by later reads on other
     * threads; nothing in this class reads or writes it.
     */
    public static volatile ObjectDelegate instance;
    /**
     * Selects behavior where a method switches on it. onMenuItemSelected and onMenuModeChange
     * treat 20 as an ActionMenuView and every other value as a Toolbar, and the int constructor
     * picks its container from it.
     */
    public final int kind;
    /**
     * Not final, because registerBreadcrumbHandler overwrites it. Its type depends on the
     * constructor and on which methods the caller intends to use.
     */
    public Object delegate;

    public ObjectDelegate(int kind, Object delegate)
    {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * The held object, read as value where kind 26 is the search-engine list's callback (the
     * ChoiceDialogFragment showing it).
     */
    public Object getValue()
    {
        return delegate;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem)
    {
        // With kind 20 the click goes to the toolbar's registered menu providers in order. The
        // first provider whose onItemSelected returns true ends the loop with true; no listener,
        // or no provider taking it, yields false. Every other kind returns false without acting.
        switch (kind) {
            case 20:
                ActionMenuView actionMenuView = (ActionMenuView) delegate;
                ActionMenuView.OnMenuItemClickListener clickListener = ToolbarInternals.onMenuItemClickListener(actionMenuView);
                if (clickListener != null) {
                    // The ActionMenuView's listener must be a ToolbarMenuItemClickListener
                    // wrapping the Toolbar; any other listener type throws ClassCastException
                    // here.
                    ToolbarMenuItemClickListener wrapper = (ToolbarMenuItemClickListener) clickListener;
                    // toArray copies the CopyOnWriteArrayList, so providers added or removed
                    // during the loop do not change this pass.
                    Object[] entries = ((CopyOnWriteArrayList) ToolbarInternals.menuHostHelper((Toolbar) wrapper.delegate).providers).toArray();
                    int count = entries.length;
                    for (int i = 0; i < count; i++) {
                        if (((MenuProviderEntry) entries[i]).provider.onItemSelected()) {
                            return true;
                        }
                    }
                }
                return false;
            default:
                Toolbar toolbar = (Toolbar) delegate;
                return false;
        }
    }

    @Override
    public boolean containsOption(Option key)
    {
        // The option queries in this class all pass this instance to w1_2 helpers rather than
        // reading delegate.
        return w1_2.a(this, key);
    }

    @Override
    public Config getConfig() {
        // Every instance returns the same shared MutableOptionsBundle.EMPTY, whatever its kind or
        // delegate.
        return MutableOptionsBundle.EMPTY;
    }


    @Override
    public boolean onOpenSubMenu(MenuBuilder menu)
    {
        // delegate must be a ToolbarHost. The submenu is reported to its window callback when one
        // is set, and the method returns true either way.
        Window.Callback callback = ((ToolbarHost) delegate).window.getCallback();
        if (callback != null)
        {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing)
    {
        ((ToolbarHost) delegate).checkCloseActionMenu(menu);
    }

    @Override
    public void L(String first, int number, String second, boolean flag)
    {
        // The four arguments are ignored; the only effect is calling Y on the holder's adListener
        // when it is set.
        AdHolder holder = (AdHolder) delegate;
        mv listener = holder.adListener;
        if (listener != null) {
            listener.Y();
        }
    }

    @Override
    public Object retrieveOption(Option key)
    {
        return w1_2.o(this, key);
    }


    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler handler)
    {
        // The handler replaces the delegate, and onEvent later reads it back. Until this runs,
        // onEvent sees no handler and drops events.
        delegate = handler;
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3))
        {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public Set getPriorities(Option key)
    {
        return w1_2.g(this, key);
    }

    public ObjectDelegate(int kind)
    {
        this.kind = kind;
        // Kind 4 gets an insertion-ordered LinkedHashSet, kind 1 an AtomicHolder starting at
        // UnsetState, kind 7 a GuardedValue around a new plain Object, kind 28 a new
        // CaptureBuilder, and any other kind a HashSet. Because LinkedHashSet extends HashSet,
        // getSynchronizedSet works for kind 4 as well as for the default.
        switch (kind) {
            case 4:
                {
                    delegate = new LinkedHashSet<>();
                    break;
                }
            case 1:
                delegate = new AtomicHolder(UnsetState.INSTANCE);
                break;
            case 7:
                Object object = new Object();
                delegate = new GuardedValue(object);
                break;
            case 28:
                delegate = CaptureBuilder.create();
                break;
            default:
                delegate = new HashSet<>();
        }
    }

    public ObjectDelegate(int kind, boolean flag)
    {
        // delegate stays null; after construction, registerBreadcrumbHandler is the only method in
        // this class that assigns it.
        this.kind = kind;
    }

    @Override
    public boolean perform(View v, AccessibilityViewCommand.CommandArguments arguments)
    {
        ViewPager2 viewPager2 = (ViewPager2) v;
        // The next index comes from the pager passed as v, but the page change is applied to the
        // provider's owner pager. With currentItem 2, the owner moves to page 3 with smooth
        // scrolling.
        int currentItem = viewPager2.getCurrentItem();

        PageAwareAccessibilityProvider provider = (PageAwareAccessibilityProvider) delegate;
        ViewPager2 targetPager = (ViewPager2) provider.owner;
        // Advances only when user input is enabled on the owner pager. The command reports success either way.
        if (targetPager.isUserInputEnabled()) {
            targetPager.setCurrentItem(currentItem + 1, true);
        }
        return true;
    }

    @Override
    public int getWidth()
    {
        return ((b4_2) delegate).getWidth();
    }

    @Override
    public void registerCallback(ResultCallbackListener listener)
    {
        w1_2.b(this, listener);
    }

    public static String serializeEvent(String name, Bundle bundle) throws JSONException
    {
        JSONObject json;
        JSONObject params;
        json = new JSONObject();
        params = new JSONObject();
        // Each bundle entry becomes a member of the nested parameters object. For name "scan" and
        // a bundle holding count=2, the result holds name "scan" and parameters {"count":2}; an
        // empty bundle gives an empty parameters object.
        for (String key : bundle.keySet())
        {
            // JSONObject.put throws JSONException for a non-finite number such as NaN, and that
            // exception propagates to the caller.
            params.put(key, bundle.get(key));
        }
        json.put("name", name);
        json.put("parameters", params);
        return json.toString();
    }

    @Override
    public int getMaxImages()
    {
        return ((b4_2) delegate).E();
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu)
    {
        Object target;
        target = delegate;
        // With kind 20 the change is forwarded to the menu builder callback stored on the
        // ActionMenuView, which must itself be an ObjectDelegate; other kinds treat delegate as a
        // Toolbar.
        switch (kind) {
            case 20:
                ActionMenuView actionMenuView = (ActionMenuView) target;
                ObjectDelegate menuCallback = (ObjectDelegate) ToolbarInternals.menuBuilderCallback(actionMenuView);
                if (menuCallback != null) {
                    menuCallback.onMenuModeChange(menu);
                }
                break;
            default:
                Toolbar toolbar = (Toolbar) target;

                MenuPopup popup = ToolbarInternals.overflowPopup(toolbar);
                // Providers are told the menu closed only when the toolbar has no overflow popup
                // or the popup is not showing. The CopyOnWriteArrayList iterator walks a snapshot,
                // so changes made during the loop are not seen.
                if (popup == null || !popup.isShowing()) {
                    Iterator<MenuProviderEntry> iterator = ((CopyOnWriteArrayList<MenuProviderEntry>) ToolbarInternals.menuHostHelper(toolbar).providers).iterator();
                    while (iterator.hasNext()) {
                        iterator.next().provider.onClosed();
                    }
                }

        }
    }

    @Override
    public int getHeight()
    {
        return ((b4_2) delegate).a();
    }

    public ObjectDelegate(AppSetClient appSetClient, AppSetRequest request)
    {
        // The AppSetClient argument is not stored; the request is kept under kind 8, and accept
        // later writes it into the parcel.
        this(8, request);
    }

    @Override
    public SettableImageProxy acquireLatestImage()
    {
        // A null frame comes back as null through wrapImage.
        ImageProxy frame = ((b4_2) delegate).h();
        return wrapImage(frame);
    }

    @Override
    public void onSuccess(Object value)
    {
        // Success does nothing beyond the cast; only onFailure acts, by closing delegate.
        Void result = (Void) value;
    }

    @Override
    public void close()
    {
        ((b4_2)delegate).close();
    }

    @Override
    public void onEvent(String name, Bundle params)
    {
        // Serialization and the time offset are computed on the calling thread; only the write
        // itself is submitted to the recorder's diskWrite executor.
        BreadcrumbHandler handler = (BreadcrumbHandler)delegate;
        if (handler != null)
        {
            try
            {
                BreadcrumbHandler breadcrumbHandler = handler;
                String breadcrumb = "$A$:" + serializeEvent(name, params);
                EventRecorder recorder = breadcrumbHandler.recorder;
                // The timestamp is relative to the recorder's start. With startTime 1000 and a
                // current time of 4500, the event is stored at 3500 ms, and its JSON is prefixed
                // with "$A$:".
                long millis = System.currentTimeMillis() - recorder.startTime;
                recorder.workers.diskWrite.submit(new WriteEventTask(recorder, millis, breadcrumb, 0));
            }
            catch (JSONException e)
            {
                // A serialization failure only logs a warning; the event is lost and nothing is
                // thrown to the caller.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    public void dispatchUpdate(UpdateOp op)
    {
        // cmd values 1, 2, 4 and 8 route to the layout's add, remove, update and move handlers;
        // any other value is ignored.
        int cmd = op.cmd;
        RecyclerInternals recyclerView = (RecyclerInternals) delegate;
        switch (cmd) {
            case 1:
                recyclerView.layout.onItemsAdded(op.positionStart, op.itemCount);
                break;
            case 2:
                recyclerView.layout.onItemsRemoved(op.positionStart, op.itemCount);
                break;
            case 4:
                recyclerView.layout.onItemsUpdated(op.positionStart, op.itemCount);
                break;
            case 8:
                // For a move, positionStart and itemCount are passed unchanged as the two
                // arguments of onItemsMoved.
                recyclerView.layout.onItemsMoved(op.positionStart, op.itemCount);
                break;
            default:
                break;
        }
    }


    @Override
    public Surface getSurface()
    {
        return ((b4_2) delegate).d();
    }

    public Set getSynchronizedSet()
    {
        // The lock is held only while the view is created. The unmodifiable view still reads the
        // live set afterwards, so later changes show through it, but callers cannot modify the set
        // through it.
        synchronized ((HashSet) delegate)
        {
            return Collections.unmodifiableSet((HashSet) delegate);
        }
    }

    public StateValue getStateValue()
    {
        AtomicHolder holder = (AtomicHolder) delegate;
        NoValueMarker noValue = Sentinels.NO_VALUE;

        // The holder stores the NO_VALUE sentinel instead of null, so that sentinel is mapped back
        // to null here; updateState does the reverse mapping.
        Object o1 = AtomicHolder.valueUpdater.get(holder);

        return (StateValue) (o1 == noValue ? null : o1);
    }

    @Override
    public Object retrieveOptionWithPriority(Option key, OptionPriority requirement)
    {
        return w1_2.q(this, key, requirement);
    }

    public void loadImage(Uri uri)
    {
        // A fresh ScanBottomSheet is built with a cancel action and a confirm action carrying uri,
        // and it is stored in fragment.noCodeSheet before it is shown.
        ScanFragment fragment = (ScanFragment)delegate;
        ScanFragmentClickListener cancelAction = new ScanFragmentClickListener(fragment, 4);
        ResultActionListener confirmAction = new ResultActionListener(uri, 0, fragment);
        ScanBottomSheet scanViewHolder = new ScanBottomSheet();
        scanViewHolder.cancelListener = cancelAction;
        scanViewHolder.confirmListener = confirmAction;
        fragment.noCodeSheet = scanViewHolder;
        // requireFragmentManager throws IllegalStateException when the fragment has no manager.
        // That exception, and any IllegalStateException from show, is swallowed, so the sheet is
        // not shown but noCodeSheet still refers to it.
        try {
            FragmentManager fragmentManager = fragment.requireFragmentManager();
            Fragment dialog = fragment.noCodeSheet;
            // fragment.noCodeSheet was just set, so the tag comes from the new holder.
            scanViewHolder.show(fragmentManager, dialog != null ? dialog.getTag() : null);
        } catch (IllegalStateException ignored) {
        }
    }


    public static SettableImageProxy wrapImage(ImageProxy image)
    {
        // Null in gives null out, so the acquire methods can pass a missing frame straight
        // through.
        if (image == null)
        {
            return null;
        }

        TagBundle emptyOptions = TagBundle.EMPTY;

        // The wrapper's size is copied from the frame. Its metadata is built from null, an empty
        // TagBundle and the timestamp from image.getInfo().
        Size size = new Size(image.getWidth(), image.getHeight());

        return new SettableImageProxy(image, size, new FrameInfo(new FrameMetadata(null, emptyOptions, image.getInfo().getTimestamp())));
    }

    /**
     * delegate must be Closeable here; a failed future closes it, while onSuccess leaves it open.
     */
    @Override
    public void onFailure(Throwable error)
    {
        ((Closeable)delegate).close();
    }

    @Override
    public void accept(Object client, Object source) throws RemoteException
    {
        // client must be an AppSetClientImpl, and source must be the listener that receives the
        // result through a new AppSetCallback.
        BaseClient baseClient = (AppSetClientImpl) client;
        SuccessListener listener = (SuccessListener) source;
        AppSetCallback callback = new AppSetCallback(listener, 1);
        nc_2 service = (AppSetService) baseClient.getService();
        AppSetRequest request = (AppSetRequest) delegate;
        // Parcel data is read back in write order, so the sequence must not change: interface
        // token, callback binder, the stored request, then a null binder, before the parcel is
        // passed to service.M with 2.
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(service.Z);
        ParcelWriter.writeBinder(parcel, callback);
        ParcelWriter.writeParcelable(parcel, request);
        parcel.writeStrongBinder(null);
        service.M(parcel, 2);
    }

    public void setCaptureOption(CaptureRequest.Key key, Object value)
    {
        // Options set this way are always stored at REQUIRED priority in the kind 28
        // CaptureBuilder.
        OptionPriority requirement = OptionPriority.REQUIRED;
        Option option = CaptureKeys.toOption(key);
        CaptureBuilder builder = (CaptureBuilder) delegate;
        builder.insert(option, requirement, value);
    }

    public void moveItem(int fromPosition, int toPosition)
    {
        RecyclerInternals recyclerView = (RecyclerInternals) delegate;
        // Moving from 2 to 5 gives the range 2..5 with incr -1: the holder at 2 gets +3 and lands
        // on 5, while holders at 3, 4 and 5 shift down one to 2, 3 and 4. Moving from 5 to 2 uses
        // the same range with incr 1: the holder at 5 goes to 2, and holders 2..4 move up one.
        int childCount = recyclerView.childHelper.getUnfilteredChildCount();
        int from;
        int to;
        int incr; // To keep track of movement direction
        if (fromPosition < toPosition) {
            from = fromPosition;
            to = toPosition;
            incr = -1; // Shifting to the left
        } else {
            from = toPosition;
            to = fromPosition;
            incr = 1; // Shifting to the right
        }
        for (int i = 0; i < childCount; i++) {
            RecyclerHolder holder = RecyclerInternals.getChildViewHolderInt(recyclerView.childHelper.getUnfilteredChildAt(i));
            if (holder != null && holder.position >= from && holder.position <= to) {
                // The moved item's holder jumps by the full distance; every other holder in the
                // closed range steps one place toward the gap it left.
                int offset = (holder.position == fromPosition) ? (toPosition - fromPosition) : (incr);
                holder.offsetPosition(offset, false); // Update position and adjust offset
                recyclerView.state.structureChanged = true;
            }
        }

        Recycler recycler = recyclerView.recycler;
        // The cache pass recomputes the same range and direction, and unlike the attached pass it
        // does not set structureChanged.
        if (fromPosition < toPosition) {
            from = fromPosition;
            to = toPosition;
            incr = -1; // Shifting to the left
        } else {
            from = toPosition;
            to = fromPosition;
            incr = 1; // Shifting to the right
        }

        // Offset the cached view holders in the same range
        ArrayList cachedViews = recycler.cachedViews;
        int count = cachedViews.size();
        for (int i = 0; i < count; i++) {
            RecyclerHolder holder = (RecyclerHolder) cachedViews.get(i);
            if (holder != null && holder.position >= from && holder.position <= to) {
                int offset = (holder.position == fromPosition) ? (toPosition - fromPosition) : (incr);
                holder.offsetPosition(offset, false); // Update position and adjust offset
            }
        }
        // Both passes only rewrite positions; requestLayout and itemsAddedOrRemoved make the
        // recycler lay out again with the new positions.
        recyclerView.requestLayout();
        recyclerView.itemsAddedOrRemoved = true;
    }

    @Override
    public int getImageFormat()
    {
        return ((b4_2) delegate).q();
    }

    @Override
    public void o(Object value)
    {
        a40 sink = (a40)delegate;
        sink.p1((BackingMap)value);
    }

    @Override
    public void setOnImageAvailableListener(OnImageAvailableListener listener, Executor executor)
    {
        // The caller's listener is not registered directly; a ResultCallbackListener holding this
        // instance and the listener is registered in its place.
        ResultCallbackListener wrapper = new ResultCallbackListener(this, 4, listener);

        ((b4_2) delegate).g(wrapper, executor);
    }

    @Override
    public void onActivityResult(Object value)
    {
        ActivityResult result = (ActivityResult) value;
        FragmentManagerInternals fragmentManager = (FragmentManagerInternals) delegate;
        // Results are matched to launches first in, first out. pollFirst takes and removes the
        // oldest record, so each result consumes one record; an empty queue logs a warning and
        // drops the result.
        LaunchedFragmentInfo sender = (LaunchedFragmentInfo) fragmentManager.launchedFragments.pollFirst();
        if (sender == null)
        {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String who = sender.who;
        FragmentStore store = fragmentManager.fragmentStore;
        // The record identifies its fragment by who, and that fragment must still be active in the
        // store. Otherwise the result is dropped with a warning, after its record was already
        // removed.
        Fragment fragment = store.findActiveFragment(who);
        if (fragment == null)
        {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            return;
        }
        int code = result.getResultCode();
        Intent data = result.getData();
        // The request code comes from the launch record, not from the ActivityResult, which
        // carries only the result code and data.
        fragment.onActivityResult(sender.requestCode, code, data);
    }

    @Override
    public Set listOptions()
    {
        return w1_2.n(this);
    }

    @Override
    public ResultFuture apply(Object child)
    {
        Function mapper = (Function)delegate;
        // mapper runs synchronously on the calling thread, and its value is wrapped in an already
        // completed future. An exception thrown by mapper escapes apply instead of producing a
        // failed future.
        return FutureUtils.immediate(mapper.apply(child));
    }

    @Override
    public void S(Throwable error) {
        b71 sink = (a40) delegate;
        String message = error.getMessage();
        // The sink is locked while n1 runs; the message may be null when the Throwable has none.
        synchronized (sink) {
            sink.n1(new jw0(7, message));
        }
    }

    public ObjectDelegate(Processor processor, int releaseVersion, int versionCode)
    {
        // releaseVersion and versionCode are not kept; the instance holds only the processor,
        // under kind 25.
        kind = 25;
        delegate = processor;
    }

    public ObjectDelegate(EditText editText)
    {
        // The instance owns a new EmojiEditTextHelper for editText, under kind 12, instead of
        // holding the EditText itself.
        kind = 12;
        delegate = new EmojiEditTextHelper(editText);
    }

    public void notifyItemRangeInserted(int startPosition, int itemCount) {
        RecyclerInternals recyclerView = (RecyclerInternals) delegate;
        int childCount = recyclerView.childHelper.getUnfilteredChildCount(); // Get the number of child views

        // Update positions for existing view holders
        for (int i = 0; i < childCount; i++) {
            RecyclerHolder holder = RecyclerInternals.getChildViewHolderInt(recyclerView.childHelper.getUnfilteredChildAt(i));
            // Holders at or after startPosition move down by itemCount: inserting 2 items at 3
            // moves the holder at 3 to 5 and leaves the holder at 2 in place. Holders whose
            // shouldIgnore is true are skipped.
            if (holder != null && !holder.shouldIgnore() && holder.position >= startPosition) {
                // Increase the position
                holder.offsetPosition(itemCount, false);
                recyclerView.state.structureChanged = true; // Indicate a structural change
            }
        }

        // Update positions for cached view holders
        Recycler recycler = recyclerView.recycler;
        final ArrayList cachedViews = recycler.cachedViews;
        int size = cachedViews.size();
        for (int i = 0; i < size; i++) {
            RecyclerHolder holder = (RecyclerHolder) cachedViews.get(i);
            if (holder != null && holder.position >= startPosition) {
                // Cached holders are shifted the same way, but with true as the second argument
                // instead of false, and without a shouldIgnore check.
                holder.offsetPosition(itemCount, true);
            }
        }

        recyclerView.requestLayout();
        recyclerView.itemsAddedOrRemoved = true;
    }

    public void updateState(StateValue stateValue)
    {
        // A null newState fails here, before the loop reads the holder.
        Intrinsics.checkNotNull(stateValue, "newState");
        AtomicHolder holder;
        Object current;
        Object update;
        // Optimistic update: the next state is computed from a snapshot, and the loop retries when
        // compareAndSet finds that another thread changed the holder in between, so no lock is
        // taken.
        do {
            holder = (AtomicHolder) delegate;
            Object noValueMarker = Sentinels.NO_VALUE;
            current = AtomicHolder.valueUpdater.get(holder);
            if (current == noValueMarker)
            {
                current = null;
            }
            StateValue currentState = (StateValue) current;
            StateValue nextState;
            // From ActiveState or UnsetState the new value always wins. From LimitState it wins
            // only with a higher version: current version 3 with new version 5 gives the new
            // state, while new version 3 keeps the current one. From PendingState the current
            // state is kept.
            if (currentState instanceof ActiveState)
            {
                nextState = stateValue;
            }
            else if (!Intrinsics.areEqual(currentState, UnsetState.INSTANCE))
            {
                if (currentState instanceof LimitState)
                {
                    nextState = currentState;
                    if (stateValue.version > currentState.version) {
                        nextState = stateValue;
                    }
                }
                else if (currentState instanceof PendingState) {
                    nextState = currentState;
                } else {
                    // Any other current state ends here with ar0 thrown, including a holder that
                    // contains the NO_VALUE sentinel and so reads as null.
                    throw new ar0();
                }

            }
            else
            {
                nextState = stateValue;
            }
            // compareAndSet must compare against the exact object stored, so a null snapshot is
            // turned back into the NO_VALUE sentinel; the new value is stored as the sentinel only
            // if it is null.
            if (current == null)
            {
                current = noValueMarker;
            }
            update = noValueMarker;
            if (nextState != null)
            {
                update = nextState;
            }
        }
        while (!holder.compareAndSet(current, update));
    }

    @Override
    public SettableImageProxy acquireNextImage()
    {
        ImageProxy frame = ((b4_2)delegate).M();
        return wrapImage(frame);
    }

    @Override
    public Object retrieveOption(Option key, Object object)
    {
        return w1_2.p(this, key, object);
    }


    public RecyclerHolder findViewHolderForPosition(int position) {
        RecyclerInternals recyclerView = (RecyclerInternals) delegate;
        int childCount = recyclerView.childHelper.getUnfilteredChildCount(); // Get the number of child views
        RecyclerHolder hiddenMatch = null;

        // Check for view holders for the position in the RecyclerView
        for (int i = 0; i < childCount; i++) {
            RecyclerHolder holder = RecyclerInternals.getChildViewHolderInt(recyclerView.childHelper.getUnfilteredChildAt(i));

            // Removed holders are skipped. Among matches, the first one whose view is not hidden
            // is returned at once; a hidden match is only remembered, and a later hidden match
            // replaces an earlier one.
            if (holder != null && !holder.isRemoved() && holder.position == position) {
                // A holder whose view is hidden is remembered, returned only if no visible one matches
                if (((ArrayList) recyclerView.childHelper.hiddenViews).contains(holder.itemView)) {
                    hiddenMatch = holder;
                } else {
                    return holder;  // Return the first matching visible holder
                }
            }
        }

        // A hidden match is returned only if its view is still in the hidden list when the scan
        // ends; otherwise null is returned.
        if (hiddenMatch != null) {
            if (((ArrayList) recyclerView.childHelper.hiddenViews).contains(hiddenMatch.itemView)) {
                return hiddenMatch;
            }
        }

        return null;  // No valid view holder found
    }

    public void setButtonEnabled(boolean enabled)
    {
        // createBtn must already be set on the activity; when it is null, this raises Kotlin's
        // UninitializedPropertyAccessException naming createBtn.
        TextView createButton = ((CreateQRActivity) delegate).createBtn;
        if (createButton != null)
        {
            createButton.setEnabled(enabled);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("createBtn");
        throw null;
    }

    @Override
    public void clearOnImageAvailableListener()
    {
        ((b4_2) delegate).r();
    }

    @Override
    public PendingTask toTask(Object value)
    {
        List list = (List) value;
        // value must be a List; TaskUtils.whenAll combines it into one task.
        return TaskUtils.whenAll(list);
    }

    @Override
    public Object handleTaskResult(PendingTask task)
    {
        AppSetIdClientWithFallback client = (AppSetIdClientWithFallback) delegate;
        // Only a failed, non-canceled task whose exception is an ApiError is examined; a
        // successful, canceled or otherwise failed task is returned unchanged.
        if (!task.isSuccessful() && !task.canceled)
        {
            Exception exception = task.getException();
            if (exception instanceof ApiError)
            {
                int statusCode = ((ApiError) exception).status.code;
                // Status 43001, 43002, 43003 and 17 switch to the fallback client's own app set ID
                // request. 43000 and 15 become failed tasks with readable messages, and any other
                // status returns the original task.
                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17)
                {
                    if (statusCode == 43000) return TaskUtils.failed(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    if (statusCode == 15) return TaskUtils.failed(new Exception("The operation to get app set ID timed out. Please try again later."));
                }
                else
                {
                    task = ((Client) client.fallback).getAppSetIdInfo();
                }
            }
        }
        return task;
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        RecyclerInternals recyclerView = (RecyclerInternals) delegate;
        final int childCount = recyclerView.childHelper.getUnfilteredChildCount(); // Get the number of child views
        // The range is half-open: positionStart 4 with itemCount 3 covers positions 4, 5 and 6 but
        // not 7.
        int positionEnd = positionStart + itemCount; // Calculate the end of the range

        // Mark ViewHolders in the specified range as having modifications
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.childHelper.getUnfilteredChildAt(i);
            RecyclerHolder holder = RecyclerInternals.getChildViewHolderInt(child);
            // Attached holders in range get flags 2 and 1024, and their layout params have
            // insetsDirty set; holders whose shouldIgnore is true are skipped. Cached holders get
            // only flag 2 and are then recycled out of the cache.
            if (holder != null && !holder.shouldIgnore()) {
                final int position = holder.position;
                if (position >= positionStart && position < positionEnd) {
                    // Flag this ViewHolder for modifications
                    holder.addFlags(2);
                    holder.addFlags(1024);
                    ((RecyclerLayoutParams) child.getLayoutParams()).insetsDirty = true;
                }
            }
        }

        // Mark cached view holders in the specified range
        Recycler recycler = recyclerView.recycler;
        ArrayList cachedViews = recycler.cachedViews;
        // The cache is walked from the end so that, if recycleCachedViewAt removes entry m, the
        // entries still to be visited keep their indices.
        for (int m = cachedViews.size() - 1; m >= 0; m--) {
            RecyclerHolder holder = (RecyclerHolder) cachedViews.get(m);
            if (holder != null) {
                final int position = holder.position;
                if (position >= positionStart && position < positionEnd) {
                    // Mark this ViewHolder for modifications
                    holder.addFlags(2);
                    recycler.recycleCachedViewAt(m); // Recycle the cached view
                }
            }
        }
        // Unlike the insert and move paths, this sets itemsChanged and does not call
        // requestLayout.
        recyclerView.itemsChanged = true;
    }

    @Override
    public OptionPriority getOptionPriority(Option key)
    {
        return w1_2.e(this, key);
    }

    /**
     * getConfig here always returns MutableOptionsBundle.EMPTY, so this check depends only on that
     * shared set.
     */
    public void validateConfig()
    {
        // A non-null value for this option is not supported here
        if (((MutableOptionsBundle) getConfig()).retrieveOption(ImageInputConfig.OPTION_INPUT_FORMAT, null) != null) {
            throw new ClassCastException();
        }
    }

    public ObjectDelegate(Function1 callback)
    {
        kind = 3;
        // The cast throws ClassCastException if the callback is not a Lambda.
        delegate = (Lambda) callback;
    }

    @Override
    public InputSpec getInputSpec()
    {
        throw null;
    }
}
