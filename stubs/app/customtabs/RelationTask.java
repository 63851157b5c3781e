// Stand-in for androidx.browser's CustomTabsClient posted callback onRelationshipValidationResult.
package app.customtabs;

import android.net.Uri;
import android.os.Bundle;

public final class RelationTask implements Runnable {
    public final CustomTabsCallbackStub stub;
    public final int relation;
    public final Uri origin;
    public final boolean result;
    public final Bundle extras;

    public RelationTask(CustomTabsCallbackStub stub, int relation, Uri origin, boolean result, Bundle extras) {
        this.stub = stub;
        this.relation = relation;
        this.origin = origin;
        this.result = result;
        this.extras = extras;
    }

    @Override
    public void run() {
        stub.callback.onRelationshipValidationResult(relation, origin, result, extras);
    }
}
