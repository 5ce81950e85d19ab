/*
 * Function object that builds an EditorialFileResolver from a TextTranslator;
 * LocalizationServiceResolver calls its shared INSTANCE to produce the repository binding that
 * EditorialModule registers.
 */
package com.allevan.lorroren.editorial;

import app.translation.TextTranslator;
import editorial.storage.EditorialFileResolver;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LocalizationServiceFactory extends FunctionReferenceImpl implements Function1 {
    public static final LocalizationServiceFactory INSTANCE = new LocalizationServiceFactory(
            1,
            EditorialFileResolver.class,
            "<init>",
            "<init>(Lcom/allevan/core/localization/service/LocalizationService;)V",
            0
    );

    public LocalizationServiceFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        TextTranslator localizationService = (TextTranslator) p0;
        Intrinsics.checkNotNullParameter(localizationService, "p0");
        return new EditorialFileResolver(localizationService);
    }
}
