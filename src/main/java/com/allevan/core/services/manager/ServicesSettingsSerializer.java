/*
 * Custom serializer for ServicesConfiguration.Settings that accepts two input forms but writes
 * only one. Decoding reads element 0 as a Start value and element 1 as a boolean mapped to
 * AT_LAUNCH or BY_USER, with element 0 taking precedence. Encoding emits element 0 alone, so input
 * given in the boolean form comes back out in the Start form.
 */
package com.allevan.core.services.manager;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.SerializationException;

import app.services.startup.ServicesConfigurationSerializer;

import descriptors.DescriptorBuilder;
import descriptors.SerialDescriptorImpl;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;

public final class ServicesSettingsSerializer implements KSerializer<ServicesConfiguration.Settings> {
    private static final Companion Companion = new Companion();

    /**
     * Descriptor shared by both directions; the element indices 0 and 1 used below refer to its
     * elements.
     */
    public final SerialDescriptorImpl descriptor = DescriptorBuilder.build("ServicesConfiguration.Settings", new SerialDescriptor[0], new ServicesConfigurationSerializer());

    public static final class Companion {
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final ServicesConfiguration.Settings deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        SerialDescriptorImpl descriptor = this.descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor);
        ServicesConfiguration.Start start = null;
        // Reads elements in whatever order the decoder yields them until it returns -1 for the end
        // of the structure; indices other than 0 and 1 are skipped.
        while (true) {
            int iNextIndex = compositeDecoderBeginStructure.decodeElementIndex(descriptor);
            if (iNextIndex == -1) {
                break;
            }
            if (iNextIndex == 0) {
                // Overwrites any value set from the boolean, so element 0 wins even when it
                // arrives after element 1: true at index 1 followed by BY_USER at index 0 yields
                // BY_USER.
                start = (ServicesConfiguration.Start) compositeDecoderBeginStructure.decodeSerializableElement(descriptor, iNextIndex, ServicesConfiguration.Start.Companion.serializer(), null);
            } else if (iNextIndex != 1) {
                continue;
            } else {
                // The boolean is always consumed so the decoder advances, even when start is
                // already set and the value is then ignored.
                boolean startAtLaunch = compositeDecoderBeginStructure.decodeBooleanElement(descriptor, iNextIndex);
                // the boolean 'startAtLaunch' form only applies when 'start' was not given
                if (start == null) {
                    start = startAtLaunch ?
                            ServicesConfiguration.Start.AT_LAUNCH : ServicesConfiguration.Start.BY_USER;
                }
            }
        }
        // With neither element present the exception is thrown here, before endStructure is
        // called.
        if (start == null) {
            throw new SerializationException("Either 'startAtLaunch' or 'start' must be present in ServicesConfiguration.Settings");
        }
        compositeDecoderBeginStructure.endStructure(descriptor);
        return new ServicesConfiguration.Settings(start);
    }

    @Override
    public final void serialize(Encoder encoder, ServicesConfiguration.Settings settings) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(settings, "value");
        SerialDescriptorImpl descriptor = this.descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor);
        // Only the Start value is written, at index 0, so output always uses the explicit form.
        compositeEncoderBeginStructure.encodeSerializableElement(descriptor, 0, ServicesConfiguration.Start.Companion.serializer(), settings.start);
        compositeEncoderBeginStructure.endStructure(descriptor);
    }
}
