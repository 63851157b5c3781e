// Stand-in for the ads SDK's ad-inspector link request (id, token, context), TaskRunner kind 8.
package adsinternal;

import android.content.Context;

public class LinkRequest {
    public String linkId;
    public String linkToken;
    public Context context;
}
