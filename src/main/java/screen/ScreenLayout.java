package screen;

import androidx.fragment.app.Fragment;

/**
 * A screen that a reducer works for: the list's state keeps it as the origin of the routes its
 * items open and as the host of the widgets built for its rows.
 */
public abstract class ScreenLayout extends Fragment {
}
