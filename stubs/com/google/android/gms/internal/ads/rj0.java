// Stand-in for the ads SDK's click-signal appender (a: the URL with signals appended): plain, the URL is
// returned as it is. TaskRunner kind 16.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

public class rj0 {
    public Uri a(Uri uri, Context context, View view, Activity activity) throws cb {
        return uri;
    }
}
