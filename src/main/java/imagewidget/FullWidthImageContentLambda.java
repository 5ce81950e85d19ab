/*
 * Re-runs ImageWidgetContent when Compose restarts its group. ImageWidgetContent stores an
 * instance as the restart scope's update block, capturing the same parameters, click action,
 * modifier and original change flags.
 */
package imagewidget;

import functions.BindingFactory;
import functions.Loader;

import app.collections.Intrinsics;
import app.ui.compose.UiModifier;

import runtime.UiComposer;

import com.allevan.lorroren.widgets.initializer.FullWidthImageWidgetParameters;

import core.Unit;

import platform.ActionDispatcher;

public final class FullWidthImageContentLambda implements BindingFactory {
  public final FullWidthImageWidgetParameters parameters;

  public final Loader onClick;

  public final UiModifier modifier;

  public final int changedFlags;

  public FullWidthImageContentLambda(FullWidthImageWidgetParameters fullWidthImageWidgetParameters, Loader loaderOnClick, UiModifier modifier, int iChangedFlags) {
    this.parameters = fullWidthImageWidgetParameters;
    this.onClick = loaderOnClick;
    this.modifier = modifier;
    this.changedFlags = iChangedFlags;
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    UiComposer $composer = (UiComposer) obj;
    ((Integer) obj2).intValue();
    FullWidthImageWidgetParameters $params = this.parameters;
    Intrinsics.checkNotNullParameter($params, "$params");
    UiModifier $modifier = this.modifier;
    Intrinsics.checkNotNullParameter($modifier, "$modifier");
    // Sets the lowest bit of the stored flags before passing them through updateChangedFlags, then
    // calls ImageWidgetContent with the captured arguments.
    int iJ = ActionDispatcher.updateChangedFlags(this.changedFlags | 1);
    FullWidthImageWidgetKt.ImageWidgetContent($params, onClick, $modifier, $composer, iJ);
    return Unit.INSTANCE;
  }
}
