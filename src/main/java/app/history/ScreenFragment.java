package app.history;

import k2.ScanRequest;

/**
 * Adds nothing to ScanRequest; it serves as a shared base for screens.
 */
public class ScreenFragment extends ScanRequest {
}
