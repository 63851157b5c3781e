// Stand-in for androidx.core's font-request holder (its callback), TaskRunner kind 19.
package support;

public class FontRequestHolder {
    public Object callback;
}
