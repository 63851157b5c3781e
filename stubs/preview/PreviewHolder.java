// Stand-in for CameraX view's surface-provider lambda holder (its PreviewView), TaskRunnable case 21.
package preview;

public class PreviewHolder {
    public Object view;
}
