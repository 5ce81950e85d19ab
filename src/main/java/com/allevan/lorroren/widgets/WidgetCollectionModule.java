/*
 * Registers the widget-collection feature with the dependency container: the configuration holder,
 * the recipe resolver and override, the widget provider and lookup, the WidgetResolver view model,
 * the collection feature, and one factory per widget key. register only builds factory objects and
 * hands them to the registrar; none of their invoke methods runs here, and each one, when called,
 * pulls its own inputs from the ComponentContext it is given. Several of those factories ask for
 * types bound earlier in this same method: the holder, WidgetProvider and WidgetCollectionLookup.
 * resolveDependencies adds nothing of its own and defers to the Assembly default.
 */
package com.allevan.lorroren.widgets;

import androidx.lifecycle.ViewModel;

import app.bindings2.BindingModule;
import app.bindings2.DependencyBindings;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import app.di.container.ComponentScope;
import scope.ComponentContext;
import registry.AutomationHost;
import kotlin.reflect.KClass;
import app.di2.Assembly;
import app.installation.ServiceHelper;
import functions.BindingFactory;
import app.lorroren.BindProviderAdapter;
import kotlin.Unit;
import app.ticketing.di.ModuleBindings;
import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.widgets.initializer.CounterInitializer;
import com.allevan.lorroren.widgets.initializer.ImageInitializer;
import com.allevan.lorroren.widgets.initializer.LinkWidgetInitializer;
import com.allevan.lorroren.widgets.initializer.RouteInitializer;
import com.allevan.lorroren.widgets.recipe.RecipeOverride;
import com.allevan.lorroren.widgets.recipe.RecipeResolver;
import com.allevan.lorroren.widgets.resolver.WidgetResolver;
import com.allevan.lorroren.widgets.ui.AdWidget;
import com.allevan.lorroren.widgets.ui.BannerWidget;
import com.allevan.lorroren.widgets.ui.ButtonWidget;
import com.allevan.lorroren.widgets.ui.CollectionWidget;
import com.allevan.lorroren.widgets.ui.FullWidthImageWidget;
import com.allevan.lorroren.widgets.ui.HeaderWidget;
import com.allevan.lorroren.widgets.ui.ImageWithLabelWidget;
import com.allevan.lorroren.widgets.ui.KeyWidget;
import com.allevan.lorroren.widgets.ui.ListWidget;
import com.allevan.lorroren.widgets.ui.MapWidget;
import com.allevan.lorroren.widgets.ui.RouteMetricsWidget;
import com.allevan.lorroren.widgets.ui.RouteMetricsWidget2;
import com.allevan.lorroren.widgets.ui.SearchWidget;
import com.allevan.lorroren.widgets.ui.SettingWidget;
import com.allevan.lorroren.widgets.ui.SplashWidget;
import com.allevan.lorroren.widgets.ui.TextOnImageWidget;
import com.allevan.lorroren.widgets.ui.TextWidget;
import com.allevan.lorroren.widgets.ui.ThumbnailWidget;
import com.allevan.lorroren.widgets.ui.WebWidget;
import com.allevan.lorroren.widgets.ui.WidgetRegistrations;
import widgets2.WidgetCollectionLookup;
import widgets2.WidgetProvider;

/**
 * Has no fields, so one instance carries no state from one register or resolveDependencies call to
 * the next.
 */
public final class WidgetCollectionModule implements Assembly {
    @Override
    public final void resolveDependencies(ComponentContext componentContext) {
        // Passes the same context straight to Assembly.Defaults.resolveDefault; this module adds
        // no resolution steps of its own.
        Assembly.Defaults.resolveDefault(componentContext);
    }

    @Override
    public final void register(AutomationHost registrar) {
        // A null registrar fails here, before the first bind call, so nothing is half-registered
        // from a null argument.
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        ModuleBindings moduleBindings = new ModuleBindings(7);
        Unit unit = Unit.INSTANCE;
        // The configuration holder is the one type here bound with ComponentScope.SINGLETON; every
        // other registrar.bind call in this method passes PROVIDER. RecipeWidgetResolver and
        // RecipeOverrideResolver both ask the context for this type.
        registrar.bind(Reflection.getOrCreateKotlinClass(WidgetCollectionConfigurationHolder.class), ComponentScope.SINGLETON, unit, moduleBindings);
        // The unused INSTANCE reads only make sure the constructor reference classes are initialized.
        RecipeResolverConstructor recipeResolverConstructor = RecipeResolverConstructor.INSTANCE;
        RecipeResolverConstructor recipeResolverConstructor2 = RecipeResolverConstructor.INSTANCE;
        // When called, this factory resolves the holder and wraps it in a RecipeResolver through
        // RecipeResolverConstructor.
        RecipeWidgetResolver recipeWidgetResolver = new RecipeWidgetResolver();
        KClass recipeKey = Reflection.getOrCreateKotlinClass(RecipeResolver.class);
        ComponentScope provider = ComponentScope.PROVIDER;
        // The string "recipe" sits in the argument where the holder and provider bindings pass
        // Unit, so this binding differs from them in that argument as well as in its key.
        registrar.bind(recipeKey, provider, "recipe", recipeWidgetResolver);
        RecipeOverrideConstructor recipeOverrideConstructor = RecipeOverrideConstructor.INSTANCE;
        RecipeOverrideConstructor recipeOverrideConstructor2 = RecipeOverrideConstructor.INSTANCE;
        // RecipeOverride needs a Context and the holder; this factory resolves them in that order
        // and passes them to RecipeOverrideConstructor.
        RecipeOverrideResolver recipeOverrideResolver = new RecipeOverrideResolver();
        // Bound with its own string, "recipeOverride", in the same argument position as "recipe"
        // above.
        registrar.bind(Reflection.getOrCreateKotlinClass(RecipeOverride.class), provider, "recipeOverride", recipeOverrideResolver);
        DependencyBindings dependencyBindings = new DependencyBindings(4);
        // WidgetProvider is the type WidgetResolverLambda asks the context for when it builds a
        // WidgetResolver.
        registrar.bind(Reflection.getOrCreateKotlinClass(WidgetProvider.class), provider, unit, dependencyBindings);
        BindingModule bindingModule = new BindingModule(3);
        // WidgetCollectionLookup is the type CollectionResolverLambda asks the context for when it
        // builds the collection resolver.
        registrar.bind(Reflection.getOrCreateKotlinClass(WidgetCollectionLookup.class), provider, unit, bindingModule);
        WidgetResolverConstructor widgetResolverConstructor = WidgetResolverConstructor.INSTANCE;
        WidgetResolverConstructor widgetResolverConstructor2 = WidgetResolverConstructor.INSTANCE;
        WidgetResolverLambda widgetResolverLambda = new WidgetResolverLambda();
        // The WidgetResolver factory is wrapped in a BindProviderAdapter before being bound,
        // unlike the other factories, which are passed to bind or the register helpers directly.
        BindProviderAdapter adapter = new BindProviderAdapter((BindingFactory) widgetResolverLambda);
        // Bound under the ViewModel class with WidgetResolver.class in the third argument, where
        // other bindings here pass Unit or a string.
        registrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), provider, WidgetResolver.class, adapter);
        FeatureKey featureKey = WidgetCollectionResolver.featureKey;
        CollectionResolverConstructor collectionResolverConstructor = CollectionResolverConstructor.INSTANCE;
        CollectionResolverConstructor collectionResolverConstructor2 = CollectionResolverConstructor.INSTANCE;
        // registerFeature pairs WidgetCollectionResolver's featureKey with
        // CollectionResolverLambda, which builds the resolver from the WidgetCollectionLookup
        // bound above.
        ServiceHelper.registerFeature(registrar, featureKey, new CollectionResolverLambda());
        // From here on, each widget is registered as the static key field of its class paired with
        // a factory that builds that class.
        WidgetCollectionConfiguration.Instance.WidgetKey collectionKey = CollectionWidget.key;
        int collectionInstance = CollectionArityFactory.INSTANCE;
        int collectionInstance2 = CollectionArityFactory.INSTANCE;
        // CollectionWidgetFactory ignores the context and returns a new CollectionWidget on each
        // call.
        WidgetRegistrations.registerWidget(registrar, collectionKey, new CollectionWidgetFactory());
        // The link key comes from LinkWidgetInitializer, the same class LinkResolverLambda builds
        // from a resolved DeepLinkResolver.
        WidgetCollectionConfiguration.Instance.WidgetKey linkKey = LinkWidgetInitializer.key;
        LinkResolverConstructor linkResolverConstructor = LinkResolverConstructor.INSTANCE;
        LinkResolverConstructor linkResolverConstructor2 = LinkResolverConstructor.INSTANCE;
        WidgetRegistrations.registerWidget(registrar, linkKey, new LinkResolverLambda());
        WidgetCollectionConfiguration.Instance.WidgetKey routeMetricsKey = RouteMetricsWidget.key;
        RouteMetricsWidgetConstructor routeMetricsWidgetConstructor = RouteMetricsWidgetConstructor.INSTANCE;
        RouteMetricsWidgetConstructor routeMetricsWidgetConstructor2 = RouteMetricsWidgetConstructor.INSTANCE;
        // FeedWidgetFactory builds RouteMetricsWidget from a resolved RouteController and
        // ContentRepository.
        WidgetRegistrations.registerWidget(registrar, routeMetricsKey, new FeedWidgetFactory());
        WidgetCollectionConfiguration.Instance.WidgetKey routeMetricsKey2 = RouteMetricsWidget2.key;
        RouteMetricsWidgetConstructor2 secondRouteMetricsConstructor = RouteMetricsWidgetConstructor2.INSTANCE;
        RouteMetricsWidgetConstructor2 secondRouteMetricsConstructor2 = RouteMetricsWidgetConstructor2.INSTANCE;
        // MenuWidgetFactory builds RouteMetricsWidget2 from the same two services, resolved in the
        // same order.
        WidgetRegistrations.registerWidget(registrar, routeMetricsKey2, new MenuWidgetFactory());
        WidgetCollectionConfiguration.Instance.WidgetKey thumbnailKey = ThumbnailWidget.key;
        // PlaceholderWidgetFactory is the reference class whose target is ThumbnailWidget, so its
        // field is read alongside the thumbnail key.
        int thumbnailInstance = PlaceholderWidgetFactory.INSTANCE;
        int thumbnailInstance2 = PlaceholderWidgetFactory.INSTANCE;
        WidgetRegistrations.registerWidget(registrar, thumbnailKey, new ThumbnailWidgetFactory());
        WidgetCollectionConfiguration.Instance.WidgetKey splashKey = SplashWidget.key;
        int splashInstance = SplashArityFactory.INSTANCE;
        int splashInstance2 = SplashArityFactory.INSTANCE;
        WidgetRegistrations.registerWidget(registrar, splashKey, new SplashWidgetFactory());
        WidgetCollectionConfiguration.Instance.WidgetKey searchKey = SearchWidget.key;
        int searchInstance = SearchArityFactory.INSTANCE;
        int searchInstance2 = SearchArityFactory.INSTANCE;
        WidgetRegistrations.registerWidget(registrar, searchKey, new SearchWidgetFactory());
        // RouteInitializer needs the most inputs of any widget here: RouteController,
        // ContentRepository and ImageService, resolved in that order by InitializerWidgetFactory.
        WidgetCollectionConfiguration.Instance.WidgetKey routeInitializerKey = RouteInitializer.key;
        InitializerConstructor initializerConstructor = InitializerConstructor.INSTANCE;
        InitializerConstructor initializerConstructor2 = InitializerConstructor.INSTANCE;
        WidgetRegistrations.registerWidget(registrar, routeInitializerKey, new InitializerWidgetFactory());
        WidgetCollectionConfiguration.Instance.WidgetKey imageInitializerKey = ImageInitializer.key;
        int imageInitializerInstance = ImageInitializerConstructor.INSTANCE;
        int imageInitializerInstance2 = ImageInitializerConstructor.INSTANCE;
        // ImageInitializer takes no arguments, so its factory builds one without querying the
        // context.
        WidgetRegistrations.registerWidget(registrar, imageInitializerKey, new ImageInitializerFactory());
        // The full-width image's view (FullWidthImageWidgetView) is bound under a key of its own.
        WidgetRegistrations.registerWidget(registrar, FullWidthImageWidget.key, new FullWidthImageWidgetFactory());
        // So are the views of the text-on-image, image-with-label, setting and button widgets.
        WidgetRegistrations.registerWidget(registrar, TextOnImageWidget.key, new ViewWidgetFactory(TextOnImageWidget::new));
        // ViewWidgetFactory receives each widget's constructor as a method reference, so these
        // four widgets need no dedicated factory classes.
        WidgetRegistrations.registerWidget(registrar, ImageWithLabelWidget.key, new ViewWidgetFactory(ImageWithLabelWidget::new));
        WidgetRegistrations.registerWidget(registrar, SettingWidget.key, new ViewWidgetFactory(SettingWidget::new));
        WidgetRegistrations.registerWidget(registrar, ButtonWidget.key, new ViewWidgetFactory(ButtonWidget::new));
        WidgetCollectionConfiguration.Instance.WidgetKey headerKey = HeaderWidget.key;
        int headerInstance = HeaderArityFactory.INSTANCE;
        int headerInstance2 = HeaderArityFactory.INSTANCE;
        // Header, key, list, text, banner, web, ad and map widgets all follow the no-dependency
        // pattern: their factories return a new widget without resolving anything.
        WidgetRegistrations.registerWidget(registrar, headerKey, new HeaderWidgetFactory());
        WidgetCollectionConfiguration.Instance.WidgetKey keyWidgetKey = KeyWidget.key;
        int keyInstance = KeyArityFactory.INSTANCE;
        int keyInstance2 = KeyArityFactory.INSTANCE;
        WidgetRegistrations.registerWidget(registrar, keyWidgetKey, new KeyWidgetFactory());
        // The counter key belongs to CounterInitializer, which CounterCountResolver builds from a
        // resolved CounterResolver.
        WidgetCollectionConfiguration.Instance.WidgetKey counterKey = CounterInitializer.key;
        CounterResolverConstructor counterResolverConstructor = CounterResolverConstructor.INSTANCE;
        CounterResolverConstructor counterResolverConstructor2 = CounterResolverConstructor.INSTANCE;
        // This is the only widget registration here whose factory resolves a CounterResolver.
        WidgetRegistrations.registerWidget(registrar, counterKey, new CounterCountResolver());
        WidgetCollectionConfiguration.Instance.WidgetKey listKey = ListWidget.key;
        int listInstance = ListArityFactory.INSTANCE;
        int listInstance2 = ListArityFactory.INSTANCE;
        WidgetRegistrations.registerWidget(registrar, listKey, new ListWidgetFactory());
        WidgetCollectionConfiguration.Instance.WidgetKey textKey = TextWidget.key;
        int textInstance = TextArityFactory.INSTANCE;
        int textInstance2 = TextArityFactory.INSTANCE;
        WidgetRegistrations.registerWidget(registrar, textKey, new TextWidgetFactory());
        WidgetCollectionConfiguration.Instance.WidgetKey bannerKey = BannerWidget.key;
        int bannerInstance = BannerArityFactory.INSTANCE;
        int bannerInstance2 = BannerArityFactory.INSTANCE;
        WidgetRegistrations.registerWidget(registrar, bannerKey, new BannerWidgetFactory());
        WidgetCollectionConfiguration.Instance.WidgetKey webKey = WebWidget.key;
        int webInstance = WebArityFactory.INSTANCE;
        int webInstance2 = WebArityFactory.INSTANCE;
        WidgetRegistrations.registerWidget(registrar, webKey, new WebWidgetFactory());
        WidgetCollectionConfiguration.Instance.WidgetKey adKey = AdWidget.key;
        int adInstance = AdArityFactory.INSTANCE;
        int adInstance2 = AdArityFactory.INSTANCE;
        // AdWidgetFactory returns a new AdWidget each time it is called, so separate requests for
        // this key get separate widgets.
        WidgetRegistrations.registerWidget(registrar, adKey, new AdWidgetFactory());
        WidgetCollectionConfiguration.Instance.WidgetKey mapKey = MapWidget.key;
        int mapInstance = MapArityFactory.INSTANCE;
        int mapInstance2 = MapArityFactory.INSTANCE;
        // A new widget is added in the same shape: read its class's key, then register it with a
        // factory that builds it.
        WidgetRegistrations.registerWidget(registrar, mapKey, new MapWidgetFactory());
    }
}
