// Stand-in for ML Kit's internal usage logger of the barcode library (it sends telemetry): a(options) gives the
// logger for its logging options; nothing is logged or sent.
package app.util;

public final class tg {
    public final mg options;

    private tg(mg options) {
        this.options = options;
    }

    public static tg a(mg options) {
        return new tg(options);
    }
}
