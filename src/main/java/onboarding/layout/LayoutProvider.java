/*
 * Contract for building a page from a page id and optional JSON parameters and for reporting
 * whether it can currently be shown; loading may throw the declared decoding, requirements,
 * missing-parameters or layout exceptions.
 */
package onboarding.layout;

import app.pageid.PageIdProvider;

import features.FeatureException;

import kotlinx.serialization.json.JsonElement;

import onboarding.layout.LayoutException;

import onboarding.layout.AbstractLayoutProvider.LayoutProviderException;

public interface LayoutProvider {
    PageIdProvider loadLayout(String pageId, JsonElement data) throws NoSuchMethodException, LayoutException,
            LayoutProviderException.DecodingException, LayoutProviderException.RequirementsException, LayoutProviderException.MissingParametersException;

    boolean isAvailable();
}
