// Stand-in for CameraX camera2's internal CaptureRequestOptions.Builder options (insert by key and priority).
package config;

public class CaptureBuilder {
    public final MutableOptionsBundle options = new MutableOptionsBundle();

    public static CaptureBuilder create() {
        return new CaptureBuilder();
    }

    public void insert(Option key, OptionPriority requirement, Object value) {
        options.options.put(key, value);
    }
}
