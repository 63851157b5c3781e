// Stand-in for CameraX's internal SessionConfig.ErrorListener.
package core;

public interface SessionErrorListener {
    void onError(SessionConfig sessionConfig);
}
