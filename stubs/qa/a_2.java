// Stand-in for ML Kit's internal check whether the bundled barcode model is in the app (it is: the
// barcode-scanning library, not the Play-services thin client).
package qa;

public final class a_2 {
    public static boolean c() {
        return true;
    }
}
