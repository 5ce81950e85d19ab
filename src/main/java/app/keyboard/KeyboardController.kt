/*
 * Wraps a view to reach the system input method manager, and on API 30 and above hands the view to
 * a helper when it is constructed.
 */
package app.keyboard

import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import o1.z_2

class KeyboardController(val view: View) {
    /**
     * This lookup is not synchronised, so the first access must not race across threads.
     */
    private val imm: InputMethodManager by lazy(LazyThreadSafetyMode.NONE) {
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    init {
        // API 30+ helper bound to this view
        if (Build.VERSION.SDK_INT >= 30) {
            z_2.b_2(view).b = view
        }
    }
}
