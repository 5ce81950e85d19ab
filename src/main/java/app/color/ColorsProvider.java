/*
 * Contract for the app's colour source: the theme's default colours, a configuration setter, and
 * lookups that turn a path of override keys into a colour or a status-bar style, with
 * getStatusBarOverride as an alias.
 */
package app.color;

import com.allevan.lorroren.color.ColorsConfiguration;
import com.allevan.lorroren.color.DefaultColors;
import com.allevan.lorroren.color.OverrideStatusBar;

import java.util.ArrayList;
import java.util.List;

public interface ColorsProvider extends ColorRepository {
	DefaultColors getColors();

	OverrideStatusBar parseStatusBar(ArrayList arrayList);

	/** parseStatusBar under the name the screens' colours (ScreenColors) call it by. */
	default OverrideStatusBar getStatusBarOverride(ArrayList arrayList) {
		return parseStatusBar(arrayList);
	}

	void setConfiguration(ColorsConfiguration colorsConfiguration);

	Integer parseColor(List<String> list);
}
