// Stand-in for the upload state an unidentified SDK's UploadScheduler takes (not served here).
package settings;

public class UploadState {
}
