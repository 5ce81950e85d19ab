/*
 * Static helpers for view code. One starts an image load into an image view on a lifecycle scope,
 * and another fills in defaulted arguments before delegating to it. The rest set localized,
 * HTML-formatted or plain text on text views, mostly hiding the view when the input is null. The
 * image service, and the translator in setLocalizedText, are resolved from the app component
 * context at call time; the other text helpers take a translator as a parameter.
 */
package app.ui.binding;

import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import actions.ActionDispatcher;
import app.filtering.FilterFoldFunction;
import app.image.ImageResultLambda;
import app.image.ImageService;
import app.translation.TextTranslator;
import scope.ComponentContext;
import di.AppComponent;
import localization.LocalizedStrings;
import registry.FactoryDefinition;
import kotlin.text.StringsKt;

import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.material.textview.MaterialTextView;
import com.allevan.core.asset.recipe.Asset;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class ViewBindings {
    public static final Job loadImage(AppCompatImageView imageView, String source, CoroutineScope lifecycleScope, boolean flag, boolean secondFlag, Asset.Format.Kind variant, Function1 onResult) {
        Intrinsics.checkNotNullParameter(lifecycleScope, "lifecycleScope");
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        ComponentContext componentContext = AppComponent.getComponentContext();
        Object[] args = new Object[0];
        Unit unit = Unit.INSTANCE;
        // The image service gets source, both flags and variant, and the resulting drawable flow
        // is moved onto the main dispatcher so emissions can touch the view.
        Flow flowOn = FlowKt.flowOn(((ImageService) e0_2.g(componentContext.resolve(Reflection.getOrCreateKotlinClass(ImageService.class), unit, new FactoryDefinition(Arrays.copyOf(args, 0))))).loadImageDrawable(source, flag, secondFlag, variant), Dispatchers.getMain());
        // Each emission is handled with the view, source, first flag and callback; secondFlag and
        // variant are not passed to the handler.
        ImageLoadSuspendLambda imageLoadSuspendLambda = new ImageLoadSuspendLambda(imageView, source, flag, onResult, null);
        // The returned Job lets the caller cancel the load, and it also ends with lifecycleScope.
        return FlowKt.launchIn(FlowKt.onEach(flowOn, imageLoadSuspendLambda), lifecycleScope);
    }

    public static Job loadImageWithDefaults(AppCompatImageView imageView, String source, CoroutineScope coroutineScope, boolean flag, boolean secondFlag, ImageResultLambda imageResultLambda, int defaultsMask) {
        // Each set bit of the mask replaces the matching argument with its default
        if ((defaultsMask & 4) != 0) {
            flag = false;
        }
        boolean resolvedFlag = flag;
        if ((defaultsMask & 8) != 0) {
            secondFlag = false;
        }
        return loadImage(imageView, source, coroutineScope, resolvedFlag, secondFlag, null, (defaultsMask & 32) != 0 ? new FilterFoldFunction(2) : imageResultLambda);
    }

    public static final void setLocalizedHtmlOrHide(MaterialTextView textView, TextTranslator textTranslator, String key) {
        Intrinsics.checkNotNullParameter(textTranslator, "localizationService");
        if (key != null) {
            // Legacy-mode HTML conversion of the localized string, with surrounding whitespace
            // trimmed before display.
            Spanned spanned = Html.fromHtml(LocalizedStrings.localize(textTranslator, key), 0);
            Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(...)");
            textView.setText(StringsKt.trim(spanned));
            // Visibility 0 is VISIBLE and 8 is GONE.
            textView.setVisibility(0);
            return;
        }
        // The old text is cleared as well as the view hidden, so nothing stale shows if the view
        // is made visible later.
        textView.setText("");
        textView.setVisibility(8);
    }

    public static final void setLocalizedText(TextView textView, String key) {
        // A null key leaves both text and visibility unchanged, unlike the OrHide helpers.
        if (key != null) {
            textView.setText(LocalizedStrings.localize(ActionDispatcher.getTranslator(AppComponent.getComponentContext()), key));
        }
    }

    public static final void setLocalizedTextOrHide(AppCompatTextView textView, TextTranslator textTranslator, String key) {
        Intrinsics.checkNotNullParameter(textTranslator, "localizationService");
        if (key != null) {
            textView.setText(LocalizedStrings.localize(textTranslator, key));
            textView.setVisibility(0);
        } else {
            textView.setText("");
            textView.setVisibility(8);
        }
    }

    public static final void setTextOrHide(MaterialTextView textView, String text) {
        // A null text hides the view but keeps its previous text, unlike setLocalizedTextOrHide,
        // which also clears it.
        if (text == null) {
            textView.setVisibility(8);
        } else {
            textView.setText(text);
            textView.setVisibility(0);
        }
    }
}
