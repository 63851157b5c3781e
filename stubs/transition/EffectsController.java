// Stand-in for androidx.fragment's package-private SpecialEffectsController (pending operations),
// TaskRunner kind 11.
package transition;

import java.util.ArrayList;

public class EffectsController {
    public final ArrayList<PendingOperation> pendingOperations = new ArrayList<>();
}
