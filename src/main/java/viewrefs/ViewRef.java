package viewrefs;

/**
 * A small holder the scan screen builds with an int kind (one merged class): kind 11 refers to
 * the ScanCameraView whose zoom bar CameraRunnable sets after binding, kind 14 to the camera
 * state (the state's pendingTarget), kind 15 holds the barcode scanner the camera's analyzer uses
 * (scanner).
 */
public final class ViewRef {
    public final int kind;
    public final Object view;
    public Object scanner;

    public ViewRef(int kind) {
        this(kind, null);
    }

    public ViewRef(int kind, Object view) {
        this.kind = kind;
        this.view = view;
    }
}
