// Stand-in for androidx.fragment's package-private SpecialEffectsController (pending operations),
// TaskRunner kind 11.
package transition;

import java.util.ArrayList;

public class SpecialEffectsController {
    public final ArrayList<Operation> pendingOperations = new ArrayList<>();
}
