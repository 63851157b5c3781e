/*
 * Finds a browser package that offers the Custom Tabs service, and wraps a connected
 * ICustomTabsService so callers can open sessions on it. resolveBrowserPackage checks at most one
 * candidate, the activity resolved for a plain http VIEW intent, against the Custom Tabs service
 * action. newSession pairs a new CustomTabsCallbackStub with the service and yields a TabsSession,
 * or null on refusal or remote failure.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

import androidx.browser.customtabs.CustomTabsCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sessions.TabsSession;

public final class CustomTabsServiceHelper {

    public final ICustomTabsService service;

    public final ComponentName componentName;

    public CustomTabsServiceHelper(ICustomTabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    // Returns the default browser's package if it offers the Custom Tabs service, else null
    public static String resolveBrowserPackage(Context appContext) {
        PackageManager pm = appContext.getPackageManager();
        List resolvedActivityList = new ArrayList();
        // An http URI with no host is enough to make the package manager resolve the default web
        // handler.
        Intent activityIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://"));
        ResolveInfo resolveInfo = pm.resolveActivity(activityIntent, 0);
        if (resolveInfo != null) {
            String defaultBrowser = resolveInfo.activityInfo.packageName;
            // The list ends up holding at most one package, the default handler, or stays empty
            // when nothing resolves.
            resolvedActivityList = new ArrayList(resolvedActivityList.size() + 1);
            resolvedActivityList.add(defaultBrowser);
        }
        Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");

        Iterator it = resolvedActivityList.iterator();
        while (true) {
            if (!it.hasNext()) {
                // On API 30 and above, package-visibility rules can hide browsers from this query
                // unless the manifest declares them, so only there is a warning logged before
                // returning null.
                if (Build.VERSION.SDK_INT < 30) {
                    return null;
                }
                Log.w("CustomTabsClient", "Unable to find any Custom Tabs packages, you may need to add a <queries> element to your manifest. See the docs for CustomTabsClient#getPackageName.");
                return null;
            }
            String packageName = (String) it.next();
            // Restricting the service intent to one package makes resolveService confirm that this
            // package itself exports the Custom Tabs service.
            serviceIntent.setPackage(packageName);
            if (pm.resolveService(serviceIntent, 0) != null) {
                return packageName;
            }
        }
    }

    public final TabsSession newSession(CustomTabsCallback callback) {
        // The stub is created before the call so that its binder can be handed to the service as
        // the session's callback channel.
        CustomTabsCallbackStub stub = new CustomTabsCallbackStub(callback);
        ICustomTabsService browser = this.service;
        try {
            // The service takes the stub's binder; asInterface wraps it as an ICustomTabsCallback.
            if (!browser.newSession(ICustomTabsCallback.Stub.asInterface(stub))) {
                // A false result means the service rejected the session, reported as null just
                // like a RemoteException.
                return null;
            }
            return new TabsSession(browser, stub, this.componentName);

        } catch (RemoteException e) {
            return null;
        }
    }
}
