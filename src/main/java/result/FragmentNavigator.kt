package result

/**
 * The main activity's fragment navigator; the activity injects it but calls nothing on it yet.
 */
interface FragmentNavigator
