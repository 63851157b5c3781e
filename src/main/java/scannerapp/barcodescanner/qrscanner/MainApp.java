/*
 * Application startup that first works out whether required split APKs are missing, then takes one
 * of two paths. On the normal path it may restore components that were left disabled and then
 * exit. Otherwise it registers the activity lifecycle callbacks, builds the shared-preferences
 * wrapper in AppPrefs, registers with AppDatabase and seeds the static RateState from the stored
 * scan count. On the missing-splits path it disables components, finishes the app's tasks, may
 * start WarningActivity, and exits. The static fields are filled here, so code that reads them
 * depends on onCreate having run.
 */
package scannerapp.barcodescanner.qrscanner;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.Log;

import appinfo.AppInfo;

import lifecycle.AppOpenLifecycleCallbacks;

import rating.RateState;

import app.database.AppDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

import prefs.PrefsWrapper;

import splits.FieldDescriptorBuilder;

import app.util.AppPrefs;
import util.DebugLog;

public final class MainApp extends Application {

	public static MainApp appContext;
	public static MainApp instance;
	public static RateState rateState;
	public static AppOpenLifecycleCallbacks lifecycleCallbacks;

	/**
	 * Runs the framework Application.onCreate and publishes this object through both static
	 * fields. onCreate calls it first, so appContext is set before the preferences setup below
	 * reads it.
	 */
	public final void initInstances() {

		super.onCreate();
		instance = this;
		appContext = this;
	}

	@Override
	public final void attachBaseContext(Context base) {

		super.attachBaseContext(base);
		// attachBaseContext runs before onCreate, so AppInfo.context is available earlier than the
		// static fields set in initInstances.
		AppInfo.context = getBaseContext();
	}

	@Override
	public final void onCreate() {

		boolean isMissingSplitsManagerFailure;

		initInstances();

		Runtime runtime = Runtime.getRuntime();
		FieldDescriptorBuilder fieldDescriptorBuilder = new FieldDescriptorBuilder(17, false);

		fieldDescriptorBuilder.packageManager = getPackageManager();
		fieldDescriptorBuilder.packageName = getPackageName();

		// The reference is new and holds null, so the check inside the lock always passes and the
		// detection runs once per onCreate.
		AtomicReference<Boolean> missingSplitsRef = new AtomicReference<>(null);
		synchronized (missingSplitsRef) {
			if (missingSplitsRef.get() == null) {
				Set<String> manifestSplits;
				try {
					PackageInfo pkgInfo =
					    getPackageManager().getPackageInfo(getPackageName(), 0);
					// Collects the installed split names. An empty set, or one holding only the
					// empty name, counts as no splits installed.
					manifestSplits = new HashSet<>();
					if (pkgInfo.splitNames != null) {
						Collections.addAll(manifestSplits, pkgInfo.splitNames);
					}
				} catch (PackageManager.NameNotFoundException e) {
					Log.d("MissingSplitsApp", "App '%s' is not found in PackageManager");

					manifestSplits = Collections.emptySet();
				}
				boolean require;
				PackageManager pkgMgr = getPackageManager();
				try {
					BaseBundle metadata = pkgMgr.getApplicationInfo(
					    getPackageName(), PackageManager.GET_META_DATA)
					                      .metaData;
					// Splits count as required only when the manifest meta-data holds Boolean TRUE
					// under this key. A missing bundle or any other value leaves require false.
					require = metadata != null
					    && Boolean.TRUE.equals(metadata.get("com.android.vending.splits.required"));

					// splits are required but none are installed
					if (require && (manifestSplits.isEmpty()
					                   || (manifestSplits.size() == 1 && manifestSplits.contains("")))) {
						require = true;
					} else {
						require = false;
					}
				} catch (PackageManager.NameNotFoundException e) {
					// If the application info cannot be read, startup takes the normal path.
					require = false;
				}
				missingSplitsRef.set(require);
			}
			isMissingSplitsManagerFailure = missingSplitsRef.get();
		}
		// A false result means splits are present or not required, so normal startup runs.
		if (!isMissingSplitsManagerFailure) {
			boolean nonActComponentsStillEnabled = false;

			List<ComponentInfo> manifestActivities = fieldDescriptorBuilder.getComponents();

			// A null or empty component list skips the restore check.
			if (manifestActivities != null && manifestActivities.size() != 0) {
				Iterator<ComponentInfo> componentInfoIterator = manifestActivities.iterator();

				// Stops at the first component whose state is anything other than 2. Example: with
				// states 2, 2 and 0, the third sets the flag and nothing is reset. Only when every
				// listed component is disabled does the restore branch run.
				while (componentInfoIterator.hasNext()) {
					ComponentInfo componentInfo = componentInfoIterator.next();
					ComponentName componentName =
					    new ComponentName(componentInfo.packageName, componentInfo.name);

					// 2 = COMPONENT_ENABLED_STATE_DISABLED
					if (((PackageManager) fieldDescriptorBuilder.packageManager)
					        .getComponentEnabledSetting(componentName)
					    != 2) {
						nonActComponentsStillEnabled = true;
						break;
					}
				}

				if (nonActComponentsStillEnabled) {
					Log.d("MissingSplitsApp", "Not all non-activity components are disabled");
				} else {
					Log.d("MissingSplitsApp", "All non-activity components are disabled");
					Log.d("MissingSplitsApp", "Resetting enabled state of all non-activity components");
					// Passes 0, the platform's default enabled state, then ends the process with
					// status 0, so nothing below runs in this start.
					fieldDescriptorBuilder.setComponentsState(0);
					runtime.exit(0);
				}
			}

			// Stored statically so other code can reach the registered callbacks.
			lifecycleCallbacks = new AppOpenLifecycleCallbacks();
			registerActivityLifecycleCallbacks(lifecycleCallbacks);

			Context context2 = appContext;
			// appContext was set by initInstances above, so this throw branch is reached only if
			// that step was skipped.
			if (context2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("context");
				throw null;
			}
			String databaseName = "qrc_shared";
			PrefsWrapper prefsWrapper = new PrefsWrapper(16);

			if (TextUtils.isEmpty(databaseName)) {
				throw new IllegalStateException("File name cannot be null!");
			}
			// Mode 0 is Context.MODE_PRIVATE. The wrapper becomes AppPrefs.prefs, which
			// ScanCameraView and the rate-state setup below read.
			SharedPreferences sharedPreferences =
			    context2.getSharedPreferences(databaseName, 0);
			Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
			prefsWrapper.sharedPreferences = sharedPreferences;
			AppPrefs.prefs = prefsWrapper;

			AppDatabase companion = AppDatabase.getInstance();
			companion.register(this);

			// Turns off DebugLog output for the process.
			DebugLog.enabled = false;
			RateState adObject = new RateState(0);
			PrefsWrapper prefsWrapper2 = AppPrefs.prefs;
			if (prefsWrapper2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mSharedPref");
				throw null;
			}
			// Restores the saved count of successful scans, with 0 on first run, and starts with
			// an empty set of shown-at counts.
			adObject.scanSuccessCount =
			    ((SharedPreferences) prefsWrapper2.sharedPreferences).getInt("scan_success_count", 0);
			adObject.shownAtCounts = new HashSet<>();
			rateState = adObject;
		} else {
			// Looks for a task whose root component is WarningActivity. If one exists, onCreate
			// returns without disabling components or exiting, so the open warning stays up.
			List<ActivityManager.AppTask> appTasks = new ArrayList<>();
			ActivityManager activityManager = (ActivityManager) getSystemService("activity");
			if (activityManager != null) {
				appTasks = activityManager.getAppTasks();
			}
			boolean docInMem = false;
			for (ActivityManager.AppTask appTask : appTasks) {
				ActivityManager.RecentTaskInfo recentTaskInfo = appTask.getTaskInfo();
				if (recentTaskInfo != null) {
					// Tasks with no root intent or component cannot be matched and are skipped.
					if ((recentTaskInfo.baseIntent == null
					        || recentTaskInfo.baseIntent.getComponent() == null)) {
						continue;
					}
					String cName = recentTaskInfo.baseIntent.getComponent().getClassName();
					if (!WarningActivity.class.getName().equals(cName)) {
						continue;
					}
					docInMem = true;
				}
			}
			Log.d("MissingSplitsApp", "hasWarningActTask = " + docInMem);
			if (docInMem) {
				return;
			}

			List<ActivityManager.AppTask> appTaskList = new ArrayList<>();
			ActivityManager activityManager2 = (ActivityManager) getSystemService("activity");
			if (activityManager2 != null) {
				appTaskList = activityManager2.getAppTasks();
			}

			// hasMainTask becomes true when some task's root component is an activity, and only
			// then is the warning started below.
			boolean hasMainTask = false;

			for (ActivityManager.AppTask appTask : appTaskList) {
				ActivityManager.RecentTaskInfo taskInfo = appTask.getTaskInfo();
				if (taskInfo != null) {
					if ((taskInfo.baseIntent == null
					        || taskInfo.baseIntent.getComponent() == null)) {
						continue;
					}

					ComponentName componentName = taskInfo.baseIntent.getComponent();

					boolean isActivity = false;
					Class<?> clazz = null;
					try {
						// If the class cannot be loaded, the package manager is asked instead. A
						// component it knows as an activity still counts as a main task.
						clazz = Class.forName(componentName.getClassName());
					} catch (ClassNotFoundException e) {
						Log.d("MissingSplitsApp",
						    "ClassNotFoundException when scanning class hierarchy of "
						        + componentName.getClassName());
						try {
							if (getPackageManager().getActivityInfo(componentName, 0) != null) {
								hasMainTask = true;
								break;
							}
						} catch (PackageManager.NameNotFoundException e2) {
						}
						continue;
					}

					// walk up the class hierarchy looking for Activity
					do {
						if (clazz == null) {
							break;
						}

						if (clazz.equals(Activity.class)) {
							isActivity = true;
							break;
						}

						Class<?> superClazz = clazz.getSuperclass();
						clazz = superClazz == clazz ? null : superClazz;
					} while (true);

					if (isActivity) {
						hasMainTask = true;
						break;
					}
				}
			}

			Log.d("MissingSplitsApp", "Disabling all non-activity components");

			// Passes 2, the platform's disabled state. A later start with splits present sees
			// every component disabled and resets them through the restore branch above.
			fieldDescriptorBuilder.setComponentsState(2);

			List<ActivityManager.AppTask> appTaskList2 = new ArrayList<>();
			ActivityManager activityManager3 = (ActivityManager) getSystemService("activity");
			if (activityManager3 != null) {
				appTaskList2 = activityManager3.getAppTasks();
			}

			// Finishes every task of this app, including any that launched this process.
			for (ActivityManager.AppTask appTask2 : appTaskList2) {
				appTask2.finishAndRemoveTask();
			}

			if (hasMainTask) {
				// Enables WarningActivity with state 1 (enabled) and flag 1 (DONT_KILL_APP) before
				// starting it with a fresh intent.
				getPackageManager().setComponentEnabledSetting(
				    (ComponentName) (new ComponentName(this, WarningActivity.class)), 1, 1);
				Intent warningActIntent = new Intent(this, WarningActivity.class);
				warningActIntent.addFlags(884998144);
				startActivity(warningActIntent);
				Log.d("MissingSplitsApp", "START " + WarningActivity.class.getName());
			}

			// Ends the process whether or not the warning was started.
			runtime.exit(0);
		}
	}
}
