package app.main;

import androidx.fragment.app.Fragment;

/**
 * Adds nothing to Fragment; it serves as a shared base for screens.
 */
public class ScreenFragment extends Fragment {
}
