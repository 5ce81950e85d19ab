/*
 * Plugs the tickets screen into the feature system. decodeParams turns the feature's JSON into
 * TicketsScanData. createLayout receives that object back and builds the layout data and a
 * fragment holding the ticket provider that the params name. getRedirectionHash gives the same
 * hash for any params.
 */
package com.allevan.ticketing.ticketsscan;

import androidx.fragment.app.Fragment;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;

import feature.Feature;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.json.JsonElement;

import model.SerializableModel;

import tickets.TicketProviderFactory;
import tickets.ui.TicketsScanFragment;

/**
 * The tickets screen "Ticketing.TicketsScan": the tickets of the provider its params name, each
 * with its code as a barcode.
 */
public final class TicketsScanFeature extends Feature {
    /**
     * The "Ticketing.TicketsScan" key is used both to register the feature and to form its
     * redirection hash.
     */
    public static final FeatureKey FEATURE_KEY = new FeatureKey("Ticketing.TicketsScan", 1);

    public final TicketProviderFactory ticketProviderFactory;

    public TicketsScanFeature(TicketProviderFactory ticketProviderFactory) {
        Intrinsics.checkNotNullParameter(ticketProviderFactory, "ticketProviderFactory");
        this.ticketProviderFactory = ticketProviderFactory;
    }

    @Override
    public final FeatureKey getFeatureKey() {
        return FEATURE_KEY;
    }

    @Override
    public final Object decodeParams(JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        return SerializableModel.Companion.decode(TicketsScanData.Companion.serializer(), params);
    }

    @Override
    public final Fragment createLayout(Object o) {
        // createLayout expects the object that decodeParams returned; any other type throws
        // ClassCastException.
        TicketsScanData params = (TicketsScanData) o;
        // The screen lists the tickets of the provider its params name, configured with them.
        TicketsScanLayoutData layoutData = new TicketsScanLayoutData(params.getProvider(), params.getFeatureLink(), params.getAnalytics(), getRedirectionHash(params));
        // resolve is called on each createLayout call, with the provider name taken from these
        // params.
        return new TicketsScanFragment(layoutData, this.ticketProviderFactory.resolve(params.getProvider()));
    }

    @Override
    public final RedirectionHash getRedirectionHash(Object o) {
        Intrinsics.checkNotNullParameter((TicketsScanData) o, "params");
        // The hash holds only the feature key and null, so the params never change it.
        return new RedirectionHash(FEATURE_KEY, null);
    }
}
