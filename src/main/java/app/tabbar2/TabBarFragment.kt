/*
 * Hosts a bottom navigation bar whose menu is rebuilt from the layout data's items whenever their
 * display conditions change. The fragment also swaps the chosen tab's feature fragment into a
 * child container. onViewCreated combines each item's visibility flow, fills the menu and
 * menuItemMap, restores or picks the first tab and installs the selection listener.
 * onMenuItemSelected then either embeds a fragment, reusing a matching child back stack entry, or
 * hands the item's route to the navigator, while selectedIndex records the highlighted tab across
 * recreation and drives the two typefaces. Redirection hashes come from fragments built once per
 * item and are matched back to that item by index.
 */
package app.tabbar2

import app.di.get
import logging.debug
import logging.error

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.navigation.NavigationBarView
import com.allevan.lorroren.color.Colors
import com.allevan.lorroren.navigation.layout.RedirectionHash
import com.allevan.lorroren.navigation.route.Route
import com.allevan.lorroren.navigation.route.RouteNavigator
import com.allevan.lorroren.tabBar.TabBarData
import com.allevan.lorroren.tabBar.TabBarLayoutData
import app.analytics.EventParameter
import app.analytics.tabBarItemName
import di.AppComponent
import di.inject
import app.fragment.FragmentDelegate
import app.image.ImageService
import app.lorroren.replaceFragment
import app.layout.LayoutData
import app.redirection.MultiRedirectable
import app.redirection.SingleRedirectable
import app.tabbar3.TabBarViewData
import app.tabbar3.TabBarViewModel
import app.text.SizedTypefaceSpan
import app.textstyle.TabBarTextStyles
import app.translation.Localizer
import ui.BindingFragment as BaseFragment
import app.ui.backStackName
import app.ui.binding.viewBinding
import app.ui.viewbinding.TabBarFragmentBinding
import ui2.KeyboardState
import ui2.KeyboardState.OnKeyboardVisibilityListener
import ui2.KeyboardVisibilityWatcher
import app.ui.binding.ArgsViewModelFactory as ViewModelFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

class TabBarFragment : BaseFragment<TabBarFragmentBinding, TabBarLayoutData>,
    FragmentDelegate<TabBarFragment>, MultiRedirectable, SingleRedirectable {
    /**
     * The typefaces need requireContext, so these lazies must first be read only once the fragment
     * is attached.
     */
    private val selectedTextStyle by lazy { TabBarTextStyles.selected() }
    private val regularTextStyle by lazy { TabBarTextStyles.regular() }
    private val typefaceRegular by lazy { regularTextStyle.typeface(requireContext()) }
    private val typefaceSelected by lazy { selectedTextStyle.typeface(requireContext()) }
    /**
     * Position in the menu of the last selected embedded tab, or -1 when none is known; selecting
     * a routing tab leaves it unchanged.
     */
    private var selectedIndex: Int = -1
    @get:JvmName("statusBarColorValue") private val statusBarColor by lazy { Colors.tabBar.background() }

    private val tabBarViewModel: TabBarViewModel by viewModels { ViewModelFactory() }

    constructor(data: TabBarLayoutData) : super(data)

    @Deprecated("Use the constructor taking TabBarLayoutData")
    constructor() : super(null)

    /**
     * Links each live MenuItem to its data item; it is cleared on every menu rebuild, so MenuItems
     * from an earlier build no longer resolve.
     */
    private val menuItemMap = mutableMapOf<MenuItem, TabBarData.Item>()

    override val binding: TabBarFragmentBinding by viewBinding(TabBarFragmentBinding::inflate, this)

    private val routeNavigator: RouteNavigator by inject()
    private val imageService: ImageService by inject()
    private val localizer: Localizer by inject()
    private val globalLayoutHelper = KeyboardState()
    /**
     * The isAdded checks keep these callbacks from touching the binding once the fragment is
     * detached.
     */
    private val globalLayoutListener: OnKeyboardVisibilityListener = object : OnKeyboardVisibilityListener {
        override fun onKeyboardShown() {
            if (isAdded) binding.bottomNavigation.isGone = true
        }

        override fun onKeyboardHidden() {
            if (isAdded) binding.bottomNavigation.isVisible = true
        }
    }

    /**
     * Holds one entry per data.items in the same order, so a position here is also a position in
     * data.items; it is built on first use and never rebuilt.
     */
    private val redirectionFragments: List<Fragment?> by lazy { buildFragments() }

    /**
     * Returns the fragment now shown for an embedded tab and null in every other case; the
     * navigation listener treats only a non-null result as an accepted selection.
     */
    fun onMenuItemSelected(selectedMenuItem: MenuItem): Fragment? {
        val menuItem = menuItemMap[selectedMenuItem]
        if (menuItem == null) {
            AppComponent.get().logger.debug("MenuItem ${selectedMenuItem.title} not found")
            return null
        }
        AppComponent.get().logger.debug("Menu Item clicked: ${menuItem.title}")

        // Update the selected index
        val menu = binding.bottomNavigation.menu
        // Only embedded items move the highlight, so tapping a routing tab keeps the previous
        // embedded tab styled as selected.
        for (i in 0 until menu.size()) {
            if (menu.getItem(i) == selectedMenuItem && menuItem.display is TabBarData.Display.Embedded) {
                selectedIndex = i
            }
        }

        updateMenuTypefaces()

        // The tab name is stored as an analytics event parameter only when the layout data has
        // analytics explicitly enabled.
        runBlocking {
            if (data.analyticsEnabled == true) {
                tabBarViewModel.eventParameters.set(EventParameter.tabBarItemName, menuItem.analytics.name)
            }
        }

        when (val display = menuItem.display) {
            is TabBarData.Display.Embedded -> {
                val feature = tabBarViewModel.createFragment(display.featureInfo)
                // A feature that cannot be created shows a localized error, and the tab is not
                // selected.
                if (feature == null) {
                    routeNavigator.showError(
                        title = localizer.translateOrKey("lorroRen.unavailable_feature.title"),
                        message = localizer.translateOrKey("lorroRen.unavailable_feature.message")
                    )
                    return null
                }
                // Go back to the feature's entry if it is already in the back stack
                val t = childFragmentManager
                // If any back stack entry carries this feature's name, the stack is popped back to
                // that entry, and flag 0 keeps the entry itself. For a stack [A, B, C], tapping A
                // pops C and B and leaves A on top; if A is already last, nothing is popped.
                for (i in 0..<t.backStackEntryCount) {
                    val tt = t.getBackStackEntryAt(i)
                    if (tt.name != feature.backStackName())
                        continue
                    val last = t.getBackStackEntryAt(t.backStackEntryCount - 1)
                    if (last.name != feature.backStackName())
                        childFragmentManager.popBackStackImmediate(feature.backStackName(), 0)
                    // The fragment currently in the container is returned, or the new, unattached
                    // instance when the container is empty.
                    return t.findFragmentById(binding.fragmentContainer.id) ?: feature
                }
                val fm = childFragmentManager
                // Otherwise every child back stack entry is popped before the new feature replaces
                // the container content, so each fresh tab starts from an empty stack.
                repeat(fm.backStackEntryCount) {
                    fm.popBackStack()
                }
                childFragmentManager.replaceFragment(binding.fragmentContainer.id, feature, null)
                return feature
            }
            is TabBarData.Display.Routing -> {
                // Push routes are refused with an error, and the other route kinds are navigated
                // from this fragment; both paths end at the final null, so the menu selection is
                // rejected.
                when (val route = display.route) {
                    is Route.Push -> {
                        routeNavigator.showError(
                            title = localizer.translateOrKey("common.an_error_occured"),
                            message = getString(2131755102)
                        )
                    }

                    is Route.Present, is Route.External, is Route.Execute -> {
                        routeNavigator.navigate(route, this)
                    }
                }
            }
        }
        return null
    }

    /**
     * Each title is rewrapped in a span carrying the typeface and size, the selected style only at
     * selectedIndex. For three items with selectedIndex 1, item 1 is selected and items 0 and 2
     * are regular; with -1, all three are regular.
     */
    fun updateMenuTypefaces() {
        val menu = binding.bottomNavigation.menu
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            val style = if (i == selectedIndex) {
                typefaceSelected to selectedTextStyle.fontSize()
            } else {
                typefaceRegular to regularTextStyle.fontSize()
            }
            item.title = SpannableStringBuilder()
                .append(item.title, SizedTypefaceSpan(style.first, style.second), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the tab saved in onSaveInstanceState, with -1 when there is no saved state.
        selectedIndex = savedInstanceState?.getInt("savedIndexTabKey", -1) ?: -1
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val view = requireActivity().window
        // Removes the keyboard watcher added in onViewCreated, since the window's decor view
        // outlives this fragment's view.
        globalLayoutHelper.layoutListener?.let { view.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("savedIndexTabKey", selectedIndex)
    }

    override fun getRedirectionHash(): RedirectionHash {
        return data.redirectionHash
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val p0 = binding
        val colorNavigationBar = Colors.tabBar
        val containerView = colorNavigationBar.background()
        p0.bottomNavigation.setBackgroundColor(containerView)

        val navigationBarState = colorNavigationBar.items.toColorStateList()
        with(binding) {
            bottomNavigation.itemTextColor = navigationBarState
            bottomNavigation.itemIconTintList = navigationBarState
        }

        val viewModel = tabBarViewModel
        val layoutData = data
        // Each item becomes a flow of itself or null, according to its display conditions. combine
        // re-emits the whole list when any one of them changes, and flowOf gives an empty item
        // list a single empty emission.
        val items = layoutData.items.map { item ->
            item.isDisplayed(viewModel.displayConditions).map { visible -> if (visible) item else null }
        }
        val itemsFlow: Flow<List<TabBarData.Item?>> = if (items.isNotEmpty()) {
            combine(items) { it.toList() }
        } else flowOf(emptyList())
        // Hidden items are dropped here, so menu positions count visible items only and can differ
        // from positions in data.items.
        val tabBarFlow = itemsFlow.map { TabBarViewData(layoutData, it.filterNotNull()) }

        // Every emission rebuilds the menu with fresh view ids; icons load asynchronously into
        // their menu item and stop with the view lifecycle.
        tabBarFlow.onEach { viewData ->
            menuItemMap.clear()
            binding.bottomNavigation.menu.clear()
            binding.bottomNavigation.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
            viewData.items.forEach { item ->
                val menuitem = binding.bottomNavigation.menu.add(Menu.NONE, View.generateViewId(), Menu.NONE, localizer.translateOrKey(item.title))
                imageService.loadDrawable(item.icon, true, true, null)
                    .onEach { menuitem.icon = it }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
                menuItemMap[menuitem] = item
            }
            // A saved index is reused while it still fits the menu, and then the item is only
            // checked, not selected again. Otherwise initialIndex is checked and selected.
            // Example: a saved 3 with two visible items falls back to initialIndex.
            if (selectedIndex != -1 && binding.bottomNavigation.menu.size() > selectedIndex) {
                binding.bottomNavigation.menu.getItem(selectedIndex).isChecked = true
            } else if (binding.bottomNavigation.menu.size() > viewData.initialIndex) {
                binding.bottomNavigation.menu.getItem(viewData.initialIndex).isChecked = true
                // elementAt depends on the map's iteration order; mutableMapOf keeps insertion
                // order, which here equals menu order.
                onMenuItemSelected(menuItemMap.keys.elementAt(viewData.initialIndex))
            }
            updateMenuTypefaces()

            // The listener is reinstalled on each rebuild and accepts a tap only when a fragment
            // is returned.
            binding.bottomNavigation.setOnNavigationItemSelectedListener { item ->
                onMenuItemSelected(item) != null
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        with(requireActivity().window) {
            // The watcher is kept in globalLayoutHelper so that onDestroyView can find and remove
            // it.
            globalLayoutHelper.layoutListener = KeyboardVisibilityWatcher(this, globalLayoutHelper, globalLayoutListener)
            val global = globalLayoutHelper.layoutListener
            decorView.viewTreeObserver.addOnGlobalLayoutListener(global)
        }
    }

    override fun fragmentContainerId(): Int = 2131231513

    /**
     * Flattens the hashes of the per-item fragments; null and non-redirectable entries add
     * nothing.
     */
    override fun redirectionHashes(): ArrayList<RedirectionHash> {
        val tt: List<Fragment?> = redirectionFragments
        val set = ArrayList<RedirectionHash>()
        for (fragment in tt) {
            set += when (fragment) {
                is SingleRedirectable -> listOf(fragment.getRedirectionHash())
                is MultiRedirectable -> fragment.redirectionHashes()
                else -> emptyList()
            }
        }
        return set
    }

    override fun onRedirectionHash(redirectionHash: RedirectionHash) {
        // Each fragment that matches the hash triggers a redirect to the data item at the same
        // index, so several matches cause several redirects.
        redirectionFragments.forEachIndexed { index, fragment ->
            when {
                fragment is SingleRedirectable && fragment.getRedirectionHash() == redirectionHash -> {
                    val item = data.items[index]
                    redirectTo(item, redirectionHash)
                }
                fragment is MultiRedirectable && fragment.redirectionHashes().contains(redirectionHash) -> {
                    val item = data.items[index]
                    redirectTo(item, redirectionHash)
                }
                else -> {}
            }
        }
    }

    /**
     * The item is found by value in the current menu, so an item that is hidden now is silently
     * skipped; only a MultiRedirectable result receives the hash.
     */
    private fun redirectTo(tabBarItemRedirection: TabBarData.Item, redirectionHash: RedirectionHash) {
        lifecycleScope.launch {
            val menuItem = menuItemMap.entries.firstOrNull { it.value == tabBarItemRedirection }?.key ?: return@launch
            menuItem.isChecked = true
            val fragment = onMenuItemSelected(menuItem)
            if (fragment is MultiRedirectable) fragment.onRedirectionHash(redirectionHash)
        }
    }

    override fun getStatusBarColor(): Int = statusBarColor

    override fun hostFragmentManager(): FragmentManager = childFragmentManager

    /**
     * Decoding failures are logged and then rethrown to the caller unchanged.
     */
    override fun decodeData(encodedData: String): LayoutData {
        val json: Json = AppComponent.get().get()
        return try {
            json.decodeFromString(TabBarLayoutData.serializer(), encodedData)
        } catch (e: SerializationException) {
            AppComponent.get().logger.error("String decoding of ${LayoutData.Companion.javaClass} went wrong: ${e.message}")
            throw e
        }
    }

    /**
     * Embedded items and Push or Present routes yield a fragment from their feature info; External
     * and Execute routes, and features that cannot be created, yield null.
     */
    private fun buildFragments(): List<Fragment?> {
        val menuItems = data.items
        return menuItems.map { item ->
            val info = when (val display = item.display) {
                is TabBarData.Display.Embedded -> display.featureInfo
                is TabBarData.Display.Routing -> {
                    when (val route = display.route) {
                        is Route.Push -> route.featureInfo
                        is Route.Present -> route.featureInfo
                        is Route.External, is Route.Execute -> null
                    }
                }
            }
            info?.let { tabBarViewModel.createFragment(it) }
        }
    }

    private companion object
}
