/*
 * Builds the card's views in code and fills them from layout data decoded lazily from the
 * arguments. Each button is wired to performAction, which runs the action in the fragment's
 * lifecycle scope. When the handler returns true, it tells the page host that the page is
 * complete, and the onboarding screen can then move on.
 */
package onboardingui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.di.get
import app.image.ImageService
import app.onboarding4.OnboardingActionHandler
import app.page.PageId
import app.pageid.PageIdProvider
import app.translation.TextTranslator
import com.allevan.lorroren.onboarding.maincard.MainActionCardDataActionButton
import com.allevan.lorroren.onboarding.maincard.MainActionCardLayoutData
import com.allevan.lorroren.onboarding.pages.OnboardingPageAction
import di.AppComponent
import di.injectOrNull
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * The main action card onboarding page: its image, title and text, a primary and an optional
 * secondary button. A button runs its action through the [OnboardingActionHandler] with the card
 * as its host (a command is prepared against it, CommandHandler.prepare); once the action is done
 * the card completes its page on the onboarding screen. The layout data is kept in the arguments,
 * so the card is rebuilt with it.
 */
open class MainActionCardView() : Fragment(), PageIdProvider {
    /**
     * The primary no-argument constructor lets the system recreate the fragment. This one only
     * stores the data as JSON, encoded with the graph's Json, in the arguments.
     */
    constructor(layoutData: MainActionCardLayoutData) : this() {
        arguments = bundleOf(LAYOUT_DATA to json().encodeToString(MainActionCardLayoutData.serializer(), layoutData))
    }

    /**
     * Decoded once, on first access. It throws when the arguments are not set or the key is
     * missing.
     */
    val layoutData: MainActionCardLayoutData by lazy {
        json().decodeFromString(MainActionCardLayoutData.serializer(), requireNotNull(requireArguments().getString(LAYOUT_DATA)))
    }

    lateinit var imageView: ImageView
    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var primaryButton: Button
    /**
     * Null unless the layout data has a secondary button.
     */
    var secondaryButton: Button? = null

    override fun pageId() = PageId(layoutData.onboardingPageLayoutData.pageId)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val card = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        imageView = ImageView(context).apply { adjustViewBounds = true }
        titleView = TextView(context).apply { gravity = Gravity.CENTER; textSize = 22f }
        subtitleView = TextView(context).apply { gravity = Gravity.CENTER }
        primaryButton = Button(context)
        listOf(imageView, titleView, subtitleView, primaryButton).forEach(card::addView)
        // The button exists only when the data has a secondary button, so in onViewCreated the !!
        // on that data holds whenever the button is there.
        if (layoutData.secondaryButton != null) secondaryButton = Button(context).also(card::addView)
        return card
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val data = layoutData
        titleView.text = text(data.title)
        subtitleView.text = data.subtitle?.let(::text)
        subtitleView.visibility = if (data.subtitle == null) View.GONE else View.VISIBLE
        show(primaryButton, data.primaryButton)
        secondaryButton?.let { show(it, data.secondaryButton!!) }
        val image = data.image
        if (image == null) {
            imageView.visibility = View.GONE
        } else {
            // Collected in the view's lifecycle scope, so loading stops when the view is
            // destroyed; each emitted drawable replaces the previous one.
            viewLifecycleOwner.lifecycleScope.launch {
                AppComponent.get().get<ImageService>().loadDrawable(image, true, true, null).collect(imageView::setImageDrawable)
            }
        }
    }

    private fun show(button: Button, data: MainActionCardDataActionButton) {
        button.text = text(data.title)
        // The listener captures this button's own action, so the primary and secondary buttons act
        // independently.
        button.setOnClickListener { performAction(data.action) }
    }

    /**
     * Runs a button's action; once it is done the page is completed. Nothing runs without an
     * action.
     */
    fun performAction(action: OnboardingPageAction?) {
        if (action == null) return
        // Launched in the fragment's scope, not the view's, so the action keeps running when the
        // view is rebuilt and stops when the fragment is destroyed.
        lifecycleScope.launch {
            // The handler's result is cast to Boolean; any other value throws ClassCastException
            // inside the coroutine.
            val done = AppComponent.get().get<OnboardingActionHandler>().executeAction(action, this@MainActionCardView) as Boolean
            // The flag is set, so the onboarding screen stores the page as completed and moves on
            // if it is the shown page. When no host is found, nothing happens.
            if (done) PageIdProvider.from(this@MainActionCardView)?.setPage(pageId().id, true)
        }
    }

    /**
     * Without a bound translator the raw key is shown.
     */
    private fun text(key: String): String = injectOrNull<TextTranslator>()?.translateOrKey(key) ?: key

    companion object {
        private const val LAYOUT_DATA = "layoutData"

        private fun json(): Json = AppComponent.get().get<Json>()
    }
}
