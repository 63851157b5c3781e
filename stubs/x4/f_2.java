// Stand-in for the ads SDK's AdSize (the ads SDK is not served here).
package x4;

public final class f_2 {
    /** The standard 320x50 banner. */
    public static final f_2 h = new f_2(320, 50);

    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
