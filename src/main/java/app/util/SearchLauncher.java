/*
 * Opens a web search for a keyword in the user's chosen engine. search encodes the keyword, reads
 * the engine id stored under "search_engine", maps it to a SearchEngine, logs a search_click event
 * and builds that engine's URL. searchGoogle builds the default URL, and launchSearchIntent starts
 * the view intent from the application context, reporting a failure through a string resource
 * instead of throwing.
 */
package app.util;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.w1_2;

import app.qrscanner.actions.SearchEngineSwitchMap;
import prefs.PrefsWrapper;
import util.AppContextHolder;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import app.settings.SearchEngine;
import scannerapp.barcodescanner.qrscanner.R;

public abstract class SearchLauncher {
    public static void search(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        // The words go into the URL encoded, so "&", "#" or "?" in them stay part of the search.
        keyword = Uri.encode(keyword);

        PrefsWrapper sharedPref = AppPrefs.prefs;
        // Execution never continues with a null sharedPref: if the helper returns, throw null raises
        // NullPointerException.
        if (sharedPref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSharedPref");
            throw null;
        }

        // A missing preference reads as 0, and the id is compared with each SearchEngine's id
        // field, not with its ordinal.
        int typeId = ((SharedPreferences) sharedPref.sharedPreferences).getInt("search_engine", 0);
        SearchEngine engine = null;

        SearchEngine.Companion.getClass();

        // The first engine with a matching id wins; if none matches, engine stays null, nothing is
        // logged and the switch falls through to its default.
        for (SearchEngine searchEngine : SearchEngine.values()) {
            if (searchEngine.id == typeId) {
                engine = searchEngine;
                break;
            }
        }

        if (engine != null) {
            // The event carries only the engine label under "name", never the keyword.
            Analytics.logEvent("search_click", MapsKt.mapOf(new Pair("name", engine.label)));
        }

        // SearchEngineSwitchMap turns the enum ordinal into a case number, and a null engine is
        // given -1, which lands on default and so on searchGoogle.
        switch (engine == null ? -1 : SearchEngineSwitchMap.$SwitchMap$app$settings$SearchEngine[engine.ordinal()]) {
            case 1:
                searchGoogle(keyword);
                return;
            case 2:
                // Every engine gets the keyword as encoded above.
                Uri uri = Uri.parse("https://www.bing.com/search?q=".concat(keyword));
                launchSearchIntent(new Intent("android.intent.action.VIEW", uri));
                return;
            case 3:
                // For the keyword "a b&c" the encoded text is "a%20b%26c", so the query ends in
                // p=a%20b%26c.
                Uri yahooUri = Uri.parse("https://search.yahoo.com/search?p=".concat(keyword));
                launchSearchIntent(new Intent("android.intent.action.VIEW", yahooUri));
                return;
            case 4:
                Uri ddgUri = Uri.parse("https://duckduckgo.com/?q=".concat(keyword));
                launchSearchIntent(new Intent("android.intent.action.VIEW", ddgUri));
                return;
            case 5:
                Uri ecosiaUri = Uri.parse("https://www.ecosia.org/search?q=".concat(keyword));
                launchSearchIntent(new Intent("android.intent.action.VIEW", ecosiaUri));
                return;
            case 6:
                Uri yandexUri = Uri.parse("https://yandex.com/search/?text=".concat(keyword));
                launchSearchIntent(new Intent("android.intent.action.VIEW", yandexUri));
                return;
            case 7:
                Uri askUri = Uri.parse("https://www.ask.com/web?q=".concat(keyword));
                launchSearchIntent(new Intent("android.intent.action.VIEW", askUri));
                return;
            default:
                searchGoogle(keyword);
                return;
        }
    }

    public static void searchGoogle(String keyword) {
        Intrinsics.checkNotNullParameter(keyword, "keyword");

        // Only spaces are replaced, each with +, and the rest of the keyword is appended exactly
        // as given.
        String formatted = keyword.replace(" ", "+");
        String googleUrl = "https://www.google.com/search?q=" + formatted;

        Uri uri = Uri.parse(googleUrl);
        launchSearchIntent(new Intent("android.intent.action.VIEW", uri));
    }

    public static void launchSearchIntent(Intent intent) {
        int messageId;

        try {
            // NEW_TASK is required because the start uses the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppContextHolder.getContext().startActivity(intent);
            return;

        } catch (ActivityNotFoundException unused) {
            // No app can open the URL, so no_available_app_found is chosen; a SecurityException
            // selects Permission_Denial instead, and both reach w1_2.E below, which a successful
            // start skips by returning.
            messageId = R.string.no_available_app_found;

        } catch (SecurityException unused2) {
            messageId = R.string.Permission_Denial;
        }

        w1_2.E(messageId, 0);
    }
}
