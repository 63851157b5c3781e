// Stand-in for the ads SDK's executors (the ads SDK is not served here).
package i5;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class c_2 {
    /** Background executor. */
    public static final Executor a = Executors.newSingleThreadExecutor();
    /** Second background executor. */
    public static final Executor b = Executors.newSingleThreadExecutor();

    private c_2() {
    }
}
