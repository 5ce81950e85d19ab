package com.allevan.app

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.startup.InitializationProvider
import app.database.DatabaseFactory
import app.di.bindings.SessionHolder
import app.di.container.ComponentScope
import app.installation.LocalStorageResolver
import app.list2.ItemFiltering
import com.google.android.gms.internal.measurement.e0_2
import di.AppComponent
import favorites.FavoriteItem
import favorites.MutableFavoriteIds
import kotlinx.coroutines.flow.MutableStateFlow
import locale.LocaleManager
import onboarding.OnboardingFragment
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import registry.FactoryDefinition
import reminder.ReminderIntervalView
import reminder.RemindersFragment

/**
 * The reminders selector from the app's start: the bundled content's link app://links/reminders
 * lists the intervals of the content's event configuration, the configured default checked, and
 * the interval the user picks is stored as the project's reminder offset.
 */
@RunWith(RobolectricTestRunner::class)
class RemindersRoutesTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keystore() = keystore.MemoryAndroidKeyStore.install()
    }

    @Test
    fun theRemindersLinkListsTheContentIntervalsAndStoresTheChosenOne() {
        SessionHolder.sessionState.value = null
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
        // the platform starts the manifest's providers (WorkManager's initializer among them) before the app; Robolectric does not
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.allevan.app.androidx-startup")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(1, shownOnceBuilt<OnboardingFragment>(controller).size)
        // the reminders service takes the "MySchedule" favourites, which ScheduleItemModule does not bind yet
        (AppComponent.get() as LocaleManager).serviceContainer.bind(MutableFavoriteIds::class, ComponentScope.SINGLETON, "MySchedule") { _, _ -> NoFavorites }

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://links/reminders")))
        val selector = shownOnceBuilt<RemindersFragment>(controller).single()
        val intervals = selector.binding.list.let { list -> (0 until list.childCount).map { list.getChildAt(it) as ReminderIntervalView } }
        assertEquals(listOf("Off", "5 minutes before", "15 minutes before", "30 minutes before"), intervals.map { it.text.toString() })
        assertEquals(intervals[2].id, selector.binding.list.checkedRadioButtonId)

        intervals[1].performClick()
        ShadowLooper.idleMainLooper()
        val storage = e0_2.g(AppComponent.resolver().resolve(LocalStorageResolver::class, Unit, FactoryDefinition())) as LocalStorageResolver
        assertEquals(5, DatabaseFactory.forProject(storage.project).reminderOffset.get())
    }

    private object NoFavorites : MutableFavoriteIds<Long> {
        override val itemFiltering: ItemFiltering<*> get() = throw UnsupportedOperationException()
        override val favoriteIdsFlow = MutableStateFlow(emptySet<Long>())
        override val favoriteIds: Set<Long> get() = emptySet()
        override fun isFavorite(itemId: Any) = false
        override fun addFavorite(item: FavoriteItem) = Unit
        override fun removeFavorite(item: FavoriteItem) = Unit
    }

    private inline fun <reified T : Fragment> shownOnceBuilt(controller: ActivityController<MainActivity>): List<T> {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            shown(controller.get().supportFragmentManager).filterIsInstance<T>().let { if (it.isNotEmpty()) return it }
            Thread.sleep(20)
        }
        return emptyList()
    }

    private fun shown(fragments: FragmentManager): List<Fragment> =
        fragments.fragments.filter { it.isAdded }.flatMap { listOf(it) + shown(it.childFragmentManager) }
}
