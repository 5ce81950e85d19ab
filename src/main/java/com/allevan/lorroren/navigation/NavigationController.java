/*
 * Exposes the child fragment manager that RouteHandler replaces content in when it pushes onto
 * this controller.
 */
package com.allevan.lorroren.navigation;

import androidx.fragment.app.FragmentManager;

/**
 * A fragment that holds its own navigation stack: routes pushed from inside it go on its child
 * fragment manager's back stack.
 */
public interface NavigationController<T> {
    FragmentManager getChildFragmentManager();
}
