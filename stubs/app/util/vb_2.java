// Stand-in for ML Kit's BarcodeScanning.getClient(options), whose client runs a native detector: builds the
// ZXing-backed scanner (qa.c_2) from the factory ML Kit's component runtime holds, as the camera path does.
package app.util;

import com.google.mlkit.common.sdkinternal.MlKitContext;

import java.util.concurrent.Executor;

import qa.b_2;
import qa.c_2;
import qa.e_2;

public final class vb_2 {
    public static c_2 a(Object options) {
        b_2 factory = MlKitContext.getInstance().get(b_2.class);
        return new c_2(options, (e_2) factory.a.r(options), (Executor) factory.b.a.get(),
                tg.a(new mg(1, "barcode-scanning")));
    }
}
