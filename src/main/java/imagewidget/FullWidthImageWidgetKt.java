/*
 * Draws the full-width image widget in Compose. ImageWidgetContent picks the light or dark image
 * URL, loads it with a remembered painter, and labels it with a localized accessibility text. It
 * makes the image clickable only when a click action is given, and registers
 * FullWidthImageContentLambda so a restart reruns it with the same arguments.
 */
package imagewidget;

import functions.Loader;
import functions.OneArgFunction;

import app.collections.Intrinsics;
import app.onboarding.ResourceFactory;
import app.theme.ImagePainters;
import app.theme.ProvidedValues;
import app.translation.TextTranslator;
import app.ui.compose.UiModifier;

import uiutils.LocalizedStrings;

import runtime.RestartScope;
import runtime.UiComposer;
import runtime.UiComposerImpl;

import android.content.res.Configuration;

import com.allevan.lorroren.widgets.initializer.FullWidthImageWidgetParameters;

import core.Unit;

import images.ImageComposables;

import lambdas.StringCaptureLambda;

import painting.ImagePainter;

import platform.AndroidLocals;

import scaling.ContentScaling;

import semantics.SemanticsModifiers;

public final class FullWidthImageWidgetKt {
  public static final void ImageWidgetContent(FullWidthImageWidgetParameters params, Loader<Unit> onClick, UiModifier modifier, UiComposer $composer, int $changed) {
    Intrinsics.checkNotNullParameter(params, "params");
    Intrinsics.checkNotNullParameter(modifier, "modifier");
    UiComposerImpl kVarP = $composer.startRestartGroup(420867306);
    int $dirty;
    // Each argument has two bits inside its own mask (14 for params, 112 for onClick, 896 for
    // modifier). The higher bit means the composer sees a change and the lower bit means it does
    // not; each pair is filled in only when the caller left that slot empty.
    if (($changed & 14) == 0) {
      $dirty = (kVarP.changed(params) ? 4 : 2) | $changed;
    } else {
      $dirty = $changed;
    }
    if (($changed & 112) == 0) {
      $dirty |= kVarP.changedInstance(onClick) ? 32 : 16;
    }
    if (($changed & 896) == 0) {
      $dirty |= kVarP.changed(modifier) ? 256 : 128;
    }
    // The body is skipped only when every flag matches the no-change pattern and the composer
    // allows skipping.
    if (($dirty & 731) != 146 || !kVarP.getSkipping()) {
      // night mode uses the dark image when one is given
      boolean isDarkMode = (((Configuration) kVarP.consume(AndroidLocals.localConfiguration)).uiMode & 48) == 32;
      // In night mode a null dark URL falls back to light; outside night mode the dark URL is
      // never used.
      FullWidthImageWidgetParameters.Image image = params.image;
      String url;
      if (isDarkMode) {
        url = image.dark;
        if (url == null) {
          url = image.light;
        }
      } else {
        url = image.light;
      }
      ImagePainter painter = ImagePainters.rememberImagePainter(url, false, false, kVarP, 0, 14);
      // The same localized description feeds both the semantics block and the image's
      // contentDescription.
      String contentDescription = LocalizedStrings.localizeOptional((TextTranslator) kVarP.consume(ProvidedValues.localsProviderC), params.accessibilityLabel);
      kVarP.startReplaceableGroup(-1606962092);
      UiModifier modifierC = androidx.compose.foundation.layout.d_2.c(modifier, 1.0F);
      kVarP.startReplaceableGroup(-1606965386);
      boolean zI = kVarP.changed(contentDescription);
      Object objF = kVarP.rememberedValue();
      UiComposer.Companion.Empty empty = UiComposer.Companion.EMPTY;
      // The semantics lambda is rebuilt only when the description changed or nothing was
      // remembered yet, so recomposing with the same text reuses the stored instance.
      if (zI || objF == empty) {
        objF = new StringCaptureLambda(contentDescription, 5);
        kVarP.updateRememberedValue(objF);
      }
      OneArgFunction semanticsBlock = (OneArgFunction) objF;
      kVarP.end(false);
      UiModifier fVarA = SemanticsModifiers.withSemantics(modifierC, semanticsBlock);
      kVarP.startReplaceableGroup(-1606960847);
      UiModifier clickableModifier;
      if (onClick == null) {
        clickableModifier = null;
      } else {
        kVarP.startReplaceableGroup(276798973);
        boolean zI2 = kVarP.changed(onClick);
        Object objF2 = kVarP.rememberedValue();
        // Same remember pattern for the click wrapper, keyed on onClick.
        if (zI2 || objF2 == empty) {
          objF2 = new ResourceFactory(onClick, 8);
          kVarP.updateRememberedValue(objF2);
        }
        Loader clickAction = (Loader) objF2;
        kVarP.end(false);
        clickableModifier = androidx.compose.foundation.c_2.a(fVarA, null, null, false, clickAction, 28);
      }
      kVarP.end(false);
      UiModifier modifier3 = clickableModifier != null ? clickableModifier : fVarA;
      // Each startReplaceableGroup above is closed by one end call in reverse order; the inner
      // click group is opened and closed only when onClick is set.
      kVarP.end(false);
      ImageComposables.image(painter, contentDescription, modifier3, null, ContentScaling.Companion.CROP, 0.0f, null, kVarP, 24584, 104);
    } else {
      kVarP.skipToGroupEnd();
    }
    RestartScope scopeX = kVarP.endRestartGroup();
    if (scopeX != null) {
      // When a restart scope is returned, it stores a block that reruns this function with the
      // original $changed, not the computed $dirty.
      scopeX.updateBlock = new FullWidthImageContentLambda(params, onClick, modifier, $changed);
    }
  }
}
