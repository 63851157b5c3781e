// Stand-in for androidx.fragment's package-private SpecialEffectsController.Operation (final state as the
// State ordinal, target fragment), TaskRunner kind 11.
package transition;

import androidx.fragment.app.Fragment;

public class Operation {
    public int finalState;
    public Fragment target;
}
