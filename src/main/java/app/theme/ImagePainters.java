/*
 * Turns an image name into a Painter inside composition. rememberImagePainter keeps a remembered
 * coroutine scope, builds a shared flow of ImageResult from the provided ImageClient's loader,
 * rebuilt only when the name changes, blocks once for a first result, then keeps a state updated
 * from the flow through a launched effect. The current drawable goes to rememberDrawablePainter,
 * which keeps one painter per drawable instance.
 */
package app.theme;

import support.CoroutineBuilders;

import functions.BindingFactory;

import app.collections.Intrinsics;

import runtime.CollectFlowBlock;
import runtime.Composer;
import runtime.Effects;
import runtime.EqualityPolicy;
import runtime.MutableState;
import runtime.ProduceStateBlock;
import runtime.ScopeHolder;

import concurrency.CoroutineScope;
import concurrency.Dispatchers;

import sharing.SharedFlow;
import sharing.SharingStarted;

import scopes.ContextScope;

import app.ui.nav.FlowKt;

import coroutines.EmptyContext;

import helpers.Lazies;

import lang.LazyMode;
import lang.LazyValue;

import app.compose.helpers.ComposeHelpers;

import android.graphics.drawable.Drawable;

import app.image.ImageClient;
import app.image.ImageResult;

import painting.Painter;

public final class ImagePainters {
    /**
     * Built on first use by ServiceFactory kind 0, which returns a Handler on the main looper.
     */
    public static final LazyValue mainHandler = Lazies.create(LazyMode.NONE, new ServiceFactory(0));

    public static final Painter rememberImagePainter(String str, boolean exactSize, boolean forceRefresh, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(str, "imageName");
        composer.startReplaceableGroup(-2147319521);
        // Bits 2 and 4 of defaults mark an omitted exactSize or forceRefresh, which then falls
        // back to false.
        if ((defaults & 2) != 0) {
            exactSize = false;
        }
        if ((defaults & 4) != 0) {
            forceRefresh = false;
        }
        Object remembered = composer.rememberedValue();
        Composer.Slots.EmptyMarker empty = Composer.Slots.EMPTY;
        // Only the first composition creates the scope; recompositions reuse it, so loads started
        // here outlive a recomposition.
        if (remembered == empty) {
            ContextScope contextScope = Effects.createScope(Dispatchers.DEFAULT, composer);
            ScopeHolder scopeHolder = new ScopeHolder(contextScope);
            composer.updateRememberedValue(scopeHolder);
            remembered = scopeHolder;
        }
        CoroutineScope scope = ((ScopeHolder) remembered).scope;
        ImageClient imageClient = (ImageClient) composer.consume(ProvidedValues.localImageClient);
        // A placeholder value is looked up only for a load that is neither exact-size nor forced;
        // otherwise it stays null.
        Float placeholder = !exactSize && !forceRefresh ? imageClient.placeholders.lookup(str, null) : null;
        composer.startReplaceableGroup(-2000225621);
        // Bits 1 to 3 of changed describe the name: 0 (unknown) gives 0^6 = 6 > 4, so the instance
        // is compared; 4 means changed outright; 2 means the same and skips the comparison.
        boolean nameChanged = (changed & 14 ^ 6) > 4 && composer.changedInstance(str) || (changed & 6) == 4;
        Object flow = composer.rememberedValue();
        if (nameChanged || flow == empty) {
            // Shared in the remembered scope so one load serves every collector of the name until
            // the name changes.
            flow = FlowKt.shareIn(FlowKt.buffer(imageClient.loader.load(str, Boolean.valueOf(exactSize), Boolean.valueOf(forceRefresh), null), -1), scope, SharingStarted.Strategies.DEFAULT, 1);
            composer.updateRememberedValue(flow);
        }
        SharedFlow sharedFlow = (SharedFlow) flow;
        composer.endReplaceableGroup();
        InitialImageBlock initialBlock = new InitialImageBlock(sharedFlow, null);
        EmptyContext context = EmptyContext.INSTANCE;
        // Blocks composition until InitialImageBlock returns a result from the shared flow; that
        // result seeds the state only on the first composition.
        ImageResult imageResult = (ImageResult) CoroutineBuilders.runBlocking(context, initialBlock);
        boolean inputsChanged = composer.changed(context) | composer.changed(sharedFlow);
        Object collector = composer.rememberedValue();
        if (inputsChanged || collector == empty) {
            collector = new CollectFlowBlock(context, sharedFlow, null);
            composer.updateRememberedValue(collector);
        }
        BindingFactory bindingFactory = (BindingFactory) collector;
        Object stateHolder = composer.rememberedValue();
        // The state is created once; later values arrive through the producer, not from
        // imageResult.
        if (stateHolder == empty) {
            stateHolder = ComposeHelpers.createState(imageResult, EqualityPolicy.DEFAULT);
            composer.updateRememberedValue(stateHolder);
        }
        MutableState state = (MutableState) stateHolder;
        boolean collectorChanged = composer.changed(bindingFactory);
        Object producer = composer.rememberedValue();
        if (collectorChanged || producer == empty) {
            producer = new ProduceStateBlock(bindingFactory, state, null);
            composer.updateRememberedValue(producer);
        }
        // The effect is keyed on the flow, so replacing the flow for a new name restarts
        // collection.
        Effects.launchedEffect(sharedFlow, context, (BindingFactory) producer, composer);
        Painter rememberDrawablePainter = rememberDrawablePainter(((ImageResult) state.getValue()).drawable, placeholder, composer, 0);
        composer.endReplaceableGroup();
        return rememberDrawablePainter;
    }

    public static final Painter rememberDrawablePainter(Drawable drawable, Float placeholder, Composer composer, int defaults) {
        composer.startReplaceableGroup(-1838843508);
        if ((defaults & 2) != 0) {
            placeholder = null;
        }
        composer.startReplaceableGroup(790574457);
        boolean drawableChanged = composer.changedInstance(drawable);
        Object remembered = composer.rememberedValue();
        if (drawableChanged || remembered == Composer.Slots.EMPTY) {
            // Without a drawable the painter draws a placeholder built from the looked-up value,
            // which may be null.
            if (drawable == null) {
                remembered = new PlaceholderPainter(placeholder);
            } else {
                // mutate() gives this painter its own drawable state, so its alpha, filter and
                // bounds changes do not leak into other users of the same drawable.
                Drawable mutate = drawable.mutate();
                Intrinsics.checkNotNullExpressionValue(mutate, "mutate(...)");
                remembered = new DrawablePainter(mutate);
            }
            composer.updateRememberedValue(remembered);
        }
        Painter painter = (Painter) remembered;
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        return painter;
    }
}
