// Stand-in for the API failure the app-set SDK (not served here) reports: its status code.
package api;

public class ApiError extends Exception {
    public final Status status;

    public ApiError(int code) {
        this.status = new Status(code);
    }

    public static final class Status {
        public final int code;

        public Status(int code) {
            this.code = code;
        }
    }
}
