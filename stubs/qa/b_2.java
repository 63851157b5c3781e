// Stand-in for ML Kit's internal barcode scanner factory (the component the barcode library registers in
// MlKitContext, unserved internals): field a gives the detection engine for the options (r), field b the
// executor the scanner runs on (b.a.get()). Registered by standin.mlkit.BarcodeRegistrar.
package qa;

import java.util.concurrent.Executor;

public final class b_2 {
    public final Engines a = new Engines();
    public final ExecutorSelector b = new ExecutorSelector();

    /** The engines per options: one ZXing engine serves every option set. */
    public static final class Engines {
        private final e_2 engine = new e_2();

        public Object r(Object options) {
            return engine;
        }
    }

    /** Where scans run: on the calling thread, so a scan's task is complete when process returns. */
    public static final class ExecutorSelector {
        public final Provider a = new Provider();
    }

    public static final class Provider {
        public Object get() {
            return (Executor) Runnable::run;
        }
    }
}
