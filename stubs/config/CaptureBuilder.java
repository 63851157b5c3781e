// Stand-in for CameraX camera2's internal CaptureRequestOptions.Builder options (insert by key and priority).
package config;

public class CaptureBuilder {
    public final MutableOptions options = new MutableOptions();

    public static CaptureBuilder create() {
        return new CaptureBuilder();
    }

    public void insert(Key key, Requirement requirement, Object value) {
        options.options.put(key, value);
    }
}
