// Stand-in for Firebase components' LazySet (values once resolved, pending providers before), TaskRunnable
// case 9.
package components;

import java.util.HashSet;
import java.util.Set;

public class PendingValues {
    public Set<Object> values;
    public final Set<Object> pending = new HashSet<>();
}
