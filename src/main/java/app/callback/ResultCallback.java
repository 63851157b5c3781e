/*
 * Callback contract that delivers a string and a Bundle together as one result.
 */
package app.callback;

import android.os.Bundle;

public interface ResultCallback {

    void onResult(String str, Bundle bundle);
}
