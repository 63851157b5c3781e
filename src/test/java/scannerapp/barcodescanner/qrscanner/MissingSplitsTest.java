/*
 * Exercises MainApp's missing-splits guard by creating a second MainApp on the test application's
 * base context and running its onCreate with exit refused. Each run is judged by the package
 * manager's component states, the registered app task, the next started activity and whether the
 * lifecycle callbacks were replaced. Metadata that requires splits, with no split names recorded,
 * trips the guard. A task based on the splash, a task based on the warning, or no task at all
 * selects its branches. Because each run changes shared package-manager state, the first test
 * depends on the order of its three starts.
 */
package scannerapp.barcodescanner.qrscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lifecycle.AppOpenLifecycleCallbacks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowToast;

import scannerapp.barcodescanner.qrscanner.ui.SplashActivity;

/**
 * J19: the missing-splits guard of MainApp (an install-integrity check, kept in force as written). The
 * guard ends the process with Runtime.exit(0); here a security manager refuses that exit, so the test
 * sees what came before it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MissingSplitsTest {
    private Application app;
    private PackageManager pm;

    /** Refuses Runtime.exit and remembers its status; allows everything else. */
    private static final class NoExit extends SecurityManager {
        /**
         * Stays null unless an exit is attempted, so a null from startAgain means onCreate
         * returned without calling exit.
         */
        Integer status;

        /**
         * Both checkPermission overloads do nothing, so installing this manager refuses only the
         * exit checked below.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int status) {
            // Recording before throwing lets the caller read the status after the exception has
            // unwound onCreate.
            this.status = status;
            throw new SecurityException("exit " + status);
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        pm = app.getPackageManager();
    }

    @After
    public void restore() {
        // The extra MainApp's onCreate can point these statics at itself, so they are reset to the
        // test application for later tests.
        MainApp.instance = (MainApp) app;
        MainApp.appContext = (MainApp) app;
    }

    /** A second start of the app in this install: MainApp as Android creates it, with the exit refused. */
    private Integer startAgain() {
        // Attaching the real base context makes the new instance share the test app's package
        // manager, preferences and activity manager.
        MainApp process = new MainApp();
        process.attachBaseContext(app.getBaseContext());
        NoExit noExit = new NoExit();
        // The manager is installed only around onCreate and removed in finally, so exit is blocked
        // only for this call.
        System.setSecurityManager(noExit);
        try {
            process.onCreate();
        } catch (SecurityException refused) {
            // the exit
        } finally {
            System.setSecurityManager(null);
        }
        return noExit.status;
    }

    private void splitsRequired() {
        // Editing the internal mutable record means the guard's own package lookups see the
        // change.
        PackageInfo info = shadowOf(pm).getInternalMutablePackageInfo(app.getPackageName());
        if (info.applicationInfo.metaData == null) {
            info.applicationInfo.metaData = new Bundle();
        }
        // Requiring splits while reporting none is what marks the install as incomplete.
        info.applicationInfo.metaData.putBoolean("com.android.vending.splits.required", true);
        info.splitNames = null;
    }

    private ActivityManager.AppTask task(Class<?> base) {
        // Registers one app task whose base intent names the given activity; which activity it
        // names picks the guard's branch.
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
        info.baseIntent = new Intent(app, base);
        shadowOf(task).setTaskInfo(info);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(List.of(task));
        return task;
    }

    private List<ComponentName> nonActivityComponents() throws Exception {
        // MATCH_DISABLED_COMPONENTS keeps components in the result after the guard disables them;
        // without it the later checks would see fewer.
        PackageInfo info = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS
            | PackageManager.GET_RECEIVERS | PackageManager.GET_SERVICES | PackageManager.MATCH_DISABLED_COMPONENTS);
        // Only providers and services are collected, so the warning activity, which must end up
        // enabled, is never in this list.
        List<ComponentInfo> all = new ArrayList<>();
        Collections.addAll(all, info.providers);
        Collections.addAll(all, info.services);
        List<ComponentName> names = new ArrayList<>();
        for (ComponentInfo component : all) {
            names.add(new ComponentName(component.packageName, component.name));
        }
        return names;
    }

    private ComponentName warning() {
        return new ComponentName(app, WarningActivity.class);
    }

    @Test
    public void missingSplitsDisableTheComponentsClearTheTasksStartTheWarningAndExit() throws Exception {
        splitsRequired();
        ActivityManager.AppTask task = task(SplashActivity.class);
        AppOpenLifecycleCallbacks started = MainApp.lifecycleCallbacks;

        // Status 0 means the guard reached exit.
        assertEquals(Integer.valueOf(0), startAgain());

        List<ComponentName> components = nonActivityComponents();
        // Requiring the app's own provider keeps the loop below from passing on an empty list.
        assertTrue(components.contains(new ComponentName(app, ForceCloseContentProvider.class)));
        for (ComponentName component : components) {
            assertEquals(component.getClassName(), PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                pm.getComponentEnabledSetting(component));
        }
        // The splash task is finished and removed, and the warning activity is set explicitly
        // enabled rather than left at its default.
        assertTrue(shadowOf(task).isFinishedAndRemoved());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(warning()));
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(WarningActivity.class.getName(), shown.getComponent().getClassName());
        // getFlags is compared as one int, so the intent must carry exactly these five flags.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT, shown.getFlags());
        // An unchanged callbacks object shows onCreate stopped before the normal start-up that
        // would replace it.
        assertSame("the normal start did not run", started, MainApp.lifecycleCallbacks);

        // the next start finds every component still disabled: they are reset and the process exits again
        PackageInfo info = shadowOf(pm).getInternalMutablePackageInfo(app.getPackageName());
        // With the requirement gone the install counts as complete, but the components are still
        // disabled from the first run, so the guard resets them to default and exits again.
        info.applicationInfo.metaData.remove("com.android.vending.splits.required");
        assertEquals(Integer.valueOf(0), startAgain());
        for (ComponentName component : components) {
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, pm.getComponentEnabledSetting(component));
        }
        assertSame(started, MainApp.lifecycleCallbacks);

        // and the start after that is a normal one
        assertNull(startAgain());
        // On the third start nothing is disabled, so there is no exit and the callbacks are
        // replaced.
        assertFalse(started == MainApp.lifecycleCallbacks);
    }

    @Test
    public void aWarningAlreadyUpStaysWithoutExitAndWithoutAnActivityTaskNoWarningStarts() throws Exception {
        splitsRequired();
        ActivityManager.AppTask warningTask = task(WarningActivity.class);
        // When the only task is based on the warning activity, the guard returns without exit and
        // disables nothing.
        assertNull(startAgain());
        assertFalse(shadowOf(warningTask).isFinishedAndRemoved());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT,
            pm.getComponentEnabledSetting(new ComponentName(app, ForceCloseContentProvider.class)));

        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setAppTasks(List.of());
        // With no tasks at all the guard still disables and exits, but starts no warning.
        assertEquals(Integer.valueOf(0), startAgain());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            pm.getComponentEnabledSetting(new ComponentName(app, ForceCloseContentProvider.class)));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aNormalInstallRunsNoneOfIt() throws Exception {
        // The test application already ran MainApp without a split requirement, so every component
        // stays at its default and no warning was started.
        for (ComponentName component : nonActivityComponents()) {
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, pm.getComponentEnabledSetting(component));
        }
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, pm.getComponentEnabledSetting(warning()));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(MainApp.lifecycleCallbacks != null);
    }

    @Test
    public void theWarningDialogOpensTheStoreListingOrSaysNoAppFound() throws Exception {
        // Built directly, without the guard, so that the dialog is tested alone.
        ActivityController<WarningActivity> controller = Robolectric.buildActivity(WarningActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.warning_title), shadowOf(dialog).getTitle().toString());
        assertEquals(app.getString(R.string.warning_message), shadowOf(dialog).getMessage().toString());
        AppStart.picture(dialog.getWindow().getDecorView(), "warning_dialog");

        // The positive button opens the store listing with a referrer; activity checks are off, so
        // the intent is recorded.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + app.getPackageName() + "&referrer=utm_source%3Dplay.core.missingsplits",
            shadowOf(app).getNextStartedActivity().getDataString());

        // Pausing dismisses the dialog and resuming shows a new one, which is why the latest
        // dialog is fetched again.
        controller.pause();
        assertFalse(dialog.isShowing());
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again.isShowing());
        // With checks on, the store intent cannot resolve, and a toast is shown instead.
        shadowOf(app).checkActivities(true);
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.no_available_app_found), ShadowToast.getTextOfLatestToast());

        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling the dialog finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void forceCloseProviderAnswersEmpty() {
        // onCreate returns false, and every query or change under the authority answers null or
        // zero.
        ForceCloseContentProvider provider = Robolectric.setupContentProvider(ForceCloseContentProvider.class);
        assertFalse(provider.onCreate());
        ContentResolver resolver = app.getContentResolver();
        Uri uri = Uri.parse("content://scannerapp.barcodescanner.qrscanner.forceclose/any");
        assertNull(resolver.query(uri, null, null, null, null));
        assertNull(resolver.insert(uri, new ContentValues()));
        assertEquals(0, resolver.update(uri, new ContentValues(), null, null));
        assertEquals(0, resolver.delete(uri, null, null));
        assertNull(resolver.getType(uri));
    }
}
