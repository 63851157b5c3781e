/*
 * Paces request retries after failed responses. onResponseCode clears the failure count on 2xx,
 * 401 or 404; otherwise it counts a failure and sets the next allowed time from computeDelay.
 * isReady admits a request when no failure is counted or that time has passed. Every method except
 * the constructor locks the instance.
 */
package app.retry;

import timing.Utils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import clocks.ClockSource;

/**
 * Implements an exponential backoff for request retries.
 */
public final class RetryBackoff {
    public static final long blockDurationMillis = TimeUnit.HOURS.toMillis(24);
    public static final long maxBackoffMillis = TimeUnit.MINUTES.toMillis(30);

    public final Utils utils;
    public int failureCount;
    public long nextAttemptTimeMillis;

    public RetryBackoff() {
        if (ClockSource.instance == null) {
            Pattern pattern = Utils.pattern;
            ClockSource.instance = new ClockSource(13);
        }
        ClockSource clockSource = ClockSource.instance;
        if (Utils.instance == null) {
            Utils.instance = new Utils(clockSource);
        }
        this.utils = Utils.instance;
    }

    public synchronized long computeDelay(int statusCode) {
        // Status codes other than 429 and 5xx wait the full 24 hours.
        if (statusCode != 429 && (statusCode < 500 || statusCode >= 600))
            return blockDurationMillis;

        // Example: the third failure raises the count to 3, giving 8 ms plus 0 to 999 ms of
        // jitter. The 30-minute cap only applies from about 21 failures, where 2^21 ms exceeds it.
        double baseDelay = Math.pow(2, failureCount);
        // Random jitter of up to one second.
        long jitter = (long) (Math.random() * 1000);
        double delay = baseDelay + jitter;
        return (long) Math.min(delay, maxBackoffMillis);
    }

    public synchronized boolean isReady() {
        return failureCount == 0 || System.currentTimeMillis() > nextAttemptTimeMillis;
    }

    public synchronized void reset() {
        failureCount = 0;
    }

    /**
     * Callback for response code. Adjust wait timer.
     */
    public synchronized void onResponseCode(int code) {
        if ((code >= 200 && code < 300) || code == 401 || code == 404) {
            reset();
        } else {
            failureCount++;
            long delay = computeDelay(code);
            nextAttemptTimeMillis = System.currentTimeMillis() + delay;
        }
    }
}
