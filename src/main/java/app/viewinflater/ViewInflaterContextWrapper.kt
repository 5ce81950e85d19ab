/*
 * Acts as a LayoutInflater factory that creates views through baseFactory, retrying with the base
 * context when that call throws, and falling back to a platform or reflective inflation when it
 * yields null. WebView and SearchView tags are rebuilt directly, replacing whatever the earlier
 * steps returned. installFactory registers this object on the base context's inflater only when no
 * factory is set there.
 */
package app.viewinflater

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.SearchView
import compat.LayoutInflaterApi29
import inflation.ReflectiveLayoutInflater

class ViewInflaterContextWrapper(
        private val delegate: ViewInflaterDelegate,
        private val baseContext: Context
) : DelegateWrapper(delegate, null), LayoutInflater.Factory2 {

    var contextTransform: ((Context) -> Context)? = null

    override fun onCreateView(view: View?, name: String, context: Context, attrs: AttributeSet): View? {
        return createView(view, name, context, attrs)
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return createView(null, name, context, attrs)
    }

    override fun createView(view: View?, name: String, context: Context, attrs: AttributeSet): View? {
        val result = runCatching { baseFactory.createView(view, name, context, attrs) }
        // Retry with the base context when the given context fails
        var v : View? = if(result.isFailure){
            baseFactory.createView(view, name, baseContext, attrs)
        }else{
            result.getOrNull()
        }

        // A null result from either call sends the name to createViewFallback, and any exception
        // from it is turned into null.
        if(v == null) {
            v = runCatching { createViewFallback(context, name, attrs) }.getOrNull()
        }


        // These checks run last, so for these two tags the earlier result is discarded; the
        // WebView is given the delegate's wrapped context.
        if(name == "WebView"){
            v = WebView(delegate.wrapContext(context), attrs)
        }

        if(name == "SearchView"){
            v = SearchView(context, attrs)
        }

        return v
    }

    override fun installFactory() {
        val inflater = LayoutInflater.from(baseContext)
        // Only an inflater without a factory takes this one; otherwise a message is logged, unless
        // factory2 is already a ViewPumpFactory.
        if (inflater.factory == null) {
            inflater.factory2 = this
        } else if (inflater.factory2 !is ViewPumpFactory) {
            Log.i("AppCompatDelegate", "The Activity's LayoutInflater already has a Factory installed so we can not install ViewPump's")
        }
    }

    private fun createViewFallback(context: Context, name: String, attrs: AttributeSet): View? {
        var view: View? = null

        // On API 29 and above the LayoutInflaterApi29 helper creates the view; below it, ViewStub
        // yields null and every other name goes through a reflective inflater.
        if (Build.VERSION.SDK_INT >= 29) {
            view = LayoutInflaterApi29.createView(LayoutInflater.from(context), context, name, attrs)
        } else if (name == "ViewStub") {
            return null
        } else {
            val inflater = ReflectiveLayoutInflater(context)
            // Swap the inflater's constructor arguments so the view is created with the given context
            val constructorArgs = ReflectiveLayoutInflater.constructorArgsField.value.get(inflater) as Array<Any>
            constructorArgs[0] = context
            ReflectiveLayoutInflater.constructorArgsField.value.set(inflater, constructorArgs)

            view = inflater.createView(name, null, attrs)
        }

        return view
    }
}
