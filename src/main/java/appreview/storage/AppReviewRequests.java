/*
 * Declares the "appReviewRequests" local storage node, which holds one delegated property for the
 * list of app review requests. The delegate is built from two factories. Given a key and a
 * container, one creates the AppReviewRequestLoader used for reads and the other the
 * AppReviewRequestSaver used for writes. Reads default to an empty list and the merger keeps
 * whatever the loader produced, so a read yields the stored list or an empty one.
 */
package appreview.storage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.installation.LocalStorage;
import app.installation.LocalStorageDelegate;
import app.installation.LocalStorageKey;
import app.installation.LocalStorageNode;
import app.installation.LocalStorageResolver;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.reflect.KProperty;

import ui2.StorageWrapper;

public final class AppReviewRequests extends LocalStorageNode {
    public final LocalStorageDelegate requestsStorage;

    /**
     * Reflection metadata describing the delegated requests property by its name and getter
     * signature.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(AppReviewRequests.class, "requests", "getRequests$lorroren_release()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0))};

    public AppReviewRequests(StorageWrapper container) {
        super("appReviewRequests", container);
        RequestStorageFactory requestFactory = new RequestStorageFactory();
        ContainerStorageFactory saverFactory = ContainerStorageFactory.INSTANCE;
        this.requestsStorage = new LocalStorageDelegate<>(requestFactory, saverFactory);
    }

    public static final class SecondValueMerger implements Function3 {
        public static final SecondValueMerger INSTANCE = new SecondValueMerger();

        @Override
        public final Object invoke(Object resolver, Object defaultValue, Object storedValue) {
            // The resolver is only null-checked, and the default is ignored because the loader
            // already substitutes it when storage holds nothing.
            Intrinsics.checkNotNullParameter((LocalStorageResolver) resolver, "<unused var>");
            return storedValue;
        }
    }

    public static final class RequestStorageFactory implements Function2 {
        @Override
        public final Object invoke(Object first, Object second) {
            LocalStorageKey key = (LocalStorageKey) first;
            LocalStorage container = (LocalStorage) second;
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(container, "container");
            // EmptyList.INSTANCE is the default, so a missing item reads as an empty list rather
            // than null.
            return new AppReviewRequestLoader(key, container, SecondValueMerger.INSTANCE, EmptyList.INSTANCE);
        }
    }

    public static final class ContainerStorageFactory implements Function2 {
        public static final ContainerStorageFactory INSTANCE = new ContainerStorageFactory();

        @Override
        public final Object invoke(Object first, Object second) {
            LocalStorageKey key = (LocalStorageKey) first;
            LocalStorage container = (LocalStorage) second;
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(container, "container");
            // Given the same key and container as the loader factory, writes land where reads come
            // from.
            return new AppReviewRequestSaver(container, key);
        }
    }

}
