package rating;

import java.util.HashSet;

/**
 * The app's rating state (MainApp.rateState): checkDue is set when a rating check is due,
 * scanSuccessCount counts the successful scans (stored as scan_success_count) and shownAtCounts
 * holds the counts at which the rating sheet was already shown in this process.
 */
public final class RateState {
    public final int kind;
    public boolean checkDue;
    public int scanSuccessCount;
    public HashSet<Integer> shownAtCounts;

    public RateState(int kind) {
        this.kind = kind;
    }
}
