/*
 * Inflates the login screen's view binding through LoginBindingInflater and checks that its
 * toolbar view is a KibaToolbar.
 */
package app.onboarding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import com.allevan.lorroren.ui.views.navigationcontrols.KibaToolbar;
import com.allevan.ticketing.databinding.CalrerelLoginFragmentBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginBindingInflaterTest {
    @Test
    public void theLoginScreenInflatesWithItsToolbar() {
        // The app's theme, as its activity has it.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar);
        // Material views need a MaterialComponents theme in their context to inflate, and the bare
        // application context lacks one here. The wrapper supplies it.
        CalrerelLoginFragmentBinding binding = LoginBindingInflater.INSTANCE.invoke(LayoutInflater.from(context));
        assertTrue(binding.toolbar instanceof KibaToolbar);
    }
}
