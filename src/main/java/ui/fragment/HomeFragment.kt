/*
 * A final subclass that adds nothing to ChildHostFragment's behavior.
 */
package ui.fragment

class HomeFragment : ChildHostFragment()
