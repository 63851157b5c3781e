package app.main;

/**
 * The type of fields that nothing in the app sets or reads (CreateSuccessFragment.saveHelper,
 * ScanFragment.zoomObserver); it has no members.
 */
public interface SuccessActionHandler {
}
