package request;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import app.libversion.ObjectDelegate;

import common.PermissionUtils;

import fallbacks.DenyHandler;

import handlers.GrantHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One class for two requests of the scan screen, picked by kind.
 * <p>Kind 25, the gallery scan: the host fragment, the barcode scanner, the beep/vibrate helper
 * (feedback), the picked picture (bitmap) and the listener that hands the result on.
 * <p>Kind 28, a runtime permission request: callback holds the fragment, the permission groups
 * are set with setPermissions, start() asks for them through the activity's result registry;
 * when all are granted the handler runs, otherwise the payload handles the denial; a cancelled
 * request changes nothing.
 */
public final class ScanRequest {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    public final int kind;

    public Object host;
    public Object scanner;
    public Object feedback;
    public Object bitmap;
    public Object listener;

    public Object callback;
    public Object handler;
    public Object payload;
    public String[][] permissions;

    private ActivityResultLauncher<String[]> launcher;

    public ScanRequest(int kind) {
        this.kind = kind;
    }

    public void setPermissions(String[][] permissions) {
        this.permissions = permissions;
    }

    public void start() {
        Fragment fragment = (Fragment) ((ObjectDelegate) callback).delegate;
        List<String> wanted = new ArrayList<>();
        for (String[] group : permissions) {
            for (String permission : group) {
                wanted.add(permission);
            }
        }
        String[] asked = wanted.toArray(new String[0]);
        if (PermissionUtils.hasPermissions(fragment.requireContext(), asked)) {
            ((GrantHandler) handler).onGranted();
            return;
        }
        ActivityResultRegistry registry = fragment.requireActivity().getActivityResultRegistry();
        launcher = registry.register("scan_permission_request_" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
        launcher.launch(asked);
    }

    private void onResult(Map<String, Boolean> results) {
        launcher.unregister();
        if (results.isEmpty()) {
            // The request was cancelled (interrupted, or another one was in progress): nothing changes.
            return;
        }
        boolean granted = true;
        for (Boolean result : results.values()) {
            granted &= Boolean.TRUE.equals(result);
        }
        if (granted) {
            ((GrantHandler) handler).onGranted();
        } else {
            ((DenyHandler) payload).onDenied(callback, results.keySet().toArray(new String[0]));
        }
    }
}
