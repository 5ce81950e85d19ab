/*
 * Fills a class serial descriptor for ServicesConfiguration with two optional elements, start and
 * startAtLaunch, each taking its descriptor from its own serializer and carrying no annotations.
 */
package app.services.startup;

import kotlin.jvm.internal.Intrinsics;

import collections.EmptyList;

import com.allevan.core.services.manager.ServicesConfiguration;

import descriptors.ClassSerialDescriptorBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ServicesConfigurationSerializer implements Function1<ClassSerialDescriptorBuilder, Unit> {
    @Override
    public final Unit invoke(ClassSerialDescriptorBuilder classSerialDescriptorBuilder) {
        ClassSerialDescriptorBuilder builder = classSerialDescriptorBuilder;
        Intrinsics.checkNotNullParameter(builder, "$this$buildClassSerialDescriptor");
        EmptyList emptyList = EmptyList.INSTANCE;
        // Elements are indexed in the order added: start is 0 and startAtLaunch is 1, so swapping
        // these lines changes the indexes.
        builder.element("start", ServicesConfiguration.Start.Companion.serializer().getDescriptor(), emptyList, true);
        builder.element("startAtLaunch", me.h_2.a.getDescriptor(), emptyList, true);
        return Unit.INSTANCE;
    }
}
