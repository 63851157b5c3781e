// Stand-in for the ads SDK's flag reader (the ads SDK is not served here): every flag reads false.
package e5;

public final class r_2 {
    public static final r_2 d = new r_2();

    public final Reader c = new Reader();

    public static final class Reader {
        public Object a(Object flag) {
            return Boolean.FALSE;
        }
    }
}
