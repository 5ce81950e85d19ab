/*
 * Base for layout providers whose page is built from JSON parameters decoded into a model type.
 * loadLayout requires non-null data, then runs the subclass's parseParams followed by
 * createLayout. Any SerializationException from either step becomes a DecodingException carrying
 * the raw JSON. Availability defaults to false through isLoginRequired. The exceptions extend
 * Throwable directly, so they are checked and callers must declare or catch them.
 */
package onboarding.layout;

import app.pageid.PageIdProvider;

import kotlinx.serialization.json.JsonElement;

import model.SerializableModel;

import kotlinx.serialization.SerializationException;

public abstract class AbstractLayoutProvider<T extends SerializableModel<T>> implements LayoutProvider {

    public abstract PageIdProvider createLayout(T params, String pageId) throws NoSuchMethodException, LayoutProviderException.RequirementsException;

    public abstract T parseParams(JsonElement data);

    // the name the Calrerel login page answers isAvailable by: a page that requires the login is shown
    public boolean isLoginRequired() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        // Subclasses that override isLoginRequired change availability too, unless they also
        // override isAvailable.
        return isLoginRequired();
    }

    @Override
    public final PageIdProvider loadLayout(String pageId, JsonElement data) throws NoSuchMethodException, LayoutProviderException.DecodingException,
            LayoutProviderException.RequirementsException, LayoutProviderException.MissingParametersException {
        if (data == null)
            throw new LayoutProviderException.MissingParametersException();
        try {
            // parseParams runs before createLayout, and a SerializationException thrown inside
            // createLayout is also reported as a decoding failure.
            return this.createLayout(parseParams(data), pageId);
        } catch (SerializationException decodeException) {
            throw new LayoutProviderException.DecodingException(data);
        }
    }

    public abstract static class LayoutProviderException extends Throwable {

        public static final class DecodingException extends LayoutProviderException {
            public final JsonElement element;

            public DecodingException(JsonElement element) {
                this.element = element;
            }

            @Override
            public final String getMessage() {
                Class superclass = this.getClass().getSuperclass();
                // The prefix is the superclass name, so a failure reads like
                // "[LayoutProviderException] Decoding parameters failed : {...}.".
                return "[" + (superclass != null ? superclass.getSimpleName() : null) + "] Decoding parameters failed : " + this.element + ".";
            }
        }

        public static final class RequirementsException extends LayoutProviderException {
            /**
             * params is never assigned, so this message always ends with "null.".
             */
            public final JsonElement params = null;

            @Override
            public final String getMessage() {
                Class superclass = this.getClass().getSuperclass();
                return "[" + (superclass != null ? superclass.getSimpleName() : null) + "] Provided parameters doesn't meet the requirements to show this layout : " + this.params + ".";
            }
        }

        public static final class MissingParametersException extends LayoutProviderException {
            @Override
            public final String getMessage() {
                Class superclass = this.getClass().getSuperclass();
                return "[" + (superclass != null ? superclass.getSimpleName() : null) + "] Couldn't retrieve Layout, parameters were required but not provided.";
            }
        }
    }
}
