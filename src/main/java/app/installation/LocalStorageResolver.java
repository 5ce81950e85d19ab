/*
 * Gives one project access to a LocalStorage: the project's root node, the storage itself, an
 * installation identifier provider built on it, and URL templating filled from stored values.
 * resolveUrl parses the URL for placeholders and reads each placeholder's key under this project.
 * It turns the stored JSON, or one field of a stored object, into text, URL-encodes it and
 * substitutes it for the placeholder's text. Placeholders whose enabled flag is false are
 * required: a missing, empty or wrongly typed value throws IllegalArgumentException, while for the
 * others such values become empty text. Several members are aliases under the names other callers
 * use.
 */
package app.installation;

import app.parser.TextParsers;
import di.AppComponent;
import kotlin.ranges.IntRange;
import registry.FactoryDefinition;
import scope.ComponentContext;
import model.SerializableModel;
import com.google.android.gms.internal.measurement.e0_2;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class LocalStorageResolver implements StorageHolder {
    public final LocalStorage storage;
    public final InstallationIdProvider installationIdProvider;
    public final LocationStorageNode projectNode;
    // the name the maps storage reads projectNode by
    public final LocationStorageNode storageNode;
    // the name the onboarding page condition reads projectNode by
    public final LocationStorageNode project;
    // the installation, as the app module reads its identifier; built when asked for
    public final java.util.function.Supplier<Installation> installation;

    /**
     * LocationStorageNode validates the project name, so "@" or any name LocalStorageName rejects
     * throws IllegalArgumentException here.
     */
    public LocalStorageResolver(String project, LocalStorage localStorage) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(project, "project");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localStorage, "localStorageContainer");
        this.storage = localStorage;
        this.installationIdProvider = new InstallationIdProvider(localStorage);
        // Each get builds a new Installation over the one shared provider.
        this.installation = () -> new Installation(this.installationIdProvider);
        this.projectNode = new LocationStorageNode(project, localStorage);
        this.storageNode = this.projectNode;
        this.project = this.projectNode;
    }

    // the name the IP location service reads the storage by
    public final LocalStorage getDatabase() {
        return this.storage;
    }

    /**
     * Returns a new resolver over the same storage for another project and leaves this one
     * unchanged.
     */
    public final LocalStorageResolver forProject(String project) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(project, "project");
        return new LocalStorageResolver(project, this.storage);
    }

    // the name some callers use for forProject
    public final LocalStorageResolver withProject(String project) {
        return forProject(project);
    }

    /**
     * The project's node, where the project's own values are stored.
     */
    public final LocationStorageNode getProject() {
        return this.projectNode;
    }

    // the name some callers use for getProject
    public final LocationStorageNode getPreferences() {
        return this.projectNode;
    }

    // the names callers use for resolveUrl
    public final String getString(String url) {
        return resolveUrl(url);
    }

    public final String substituteUrl(String url) {
        return resolveUrl(url);
    }

    /**
     * Replaces the LocalStorage placeholders of the url with their URL-encoded values.
     */
    public final String resolveUrl(String str) {
        try {
            String result = str;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "url");
            // A blank URL is returned unchanged, without parsing.
            if (kotlin.text.StringsKt.isBlank(str)) {
                return str;
            }
            // The placeholders come back with index ranges into the original string.
            List<TemplateParser.Placeholder> placeholders = (List<TemplateParser.Placeholder>) TextParsers.parse(str, TemplateParser.parser);
            // Every placeholder's text is cut out of the original string before any substitution,
            // because the ranges refer to str and would no longer fit result once its length
            // changes.
            ArrayList<kotlin.Pair> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(placeholders, 10));
            for (TemplateParser.Placeholder placeholder : placeholders) {
                IntRange range = placeholder.range;
                // The range's last index is inclusive, so one is added: a placeholder covering
                // 4..10 is str.substring(4, 11), seven characters.
                int end = range.getLast() + 1;
                String match = str.substring(range.getFirst(), end);
                arrayList.add(new kotlin.Pair(placeholder, match));
            }
            for (kotlin.Pair pair : arrayList) {
                TemplateParser.Placeholder placeholder = (TemplateParser.Placeholder) pair.getFirst();
                String match = (String) pair.getSecond();
                String projectName = ((LocalStorageName) this.projectNode.key).name;
                // Before lookup, the placeholder's key is tied to this resolver's project name
                // through withName.
                LocalStorageKey key = placeholder.key.withName(projectName);
                String missingMessage = "The key " + key + " was not present in LocalStorage but is required for parameter substitution.";
                boolean enabled = placeholder.enabled;
                LocalStorage localStorage = this.storage;
                // A required placeholder (enabled false) fails at once if the key is absent, while
                // an optional one goes on and reads nothing.
                if (!enabled && !localStorage.hasItem(key)) {
                    throw new IllegalArgumentException(missingMessage);
                }
                try {
                    JsonPrimitive jsonPrimitive;
                    String field = placeholder.text;
                    // With a field, the stored value must be a JSON object and the field's value
                    // is used. A missing item counts as an empty object and a missing field as
                    // JSON null.
                    if (field != null) {
                        JsonObject jsonObject = new JsonObject(kotlin.collections.MapsKt.emptyMap());
                        String itemRaw = localStorage.getItem(key);
                        Object obj;
                        if (itemRaw == null) {
                            obj = jsonObject;
                        } else {
                            SerializableModel.LogCompanion logCompanion = SerializableModel.Companion;
                            ComponentContext scope = AppComponent.get();
                            kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) e0_2.g(scope.h(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), kotlin.Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                            try {
                                obj = json.decodeFromString(JsonObject.Companion.serializer(), itemRaw);
                            } catch (kotlinx.serialization.SerializationException e) {
                                logging.Logger.log(AppComponent.get().getLogger(), "String decoding of " + logCompanion.getClass() + " went wrong: " + e.getMessage(), null, new Object[0], 6);
                                // After logging, the exception is rethrown and caught by the
                                // SerializationException handler below, which applies the
                                // wrong-type rule.
                                throw e;
                            }
                            if (obj == null) {
                                obj = jsonObject;
                            }
                        }
                        JsonElement element = ((JsonObject) obj).get(field);
                        if (element == null) {
                            element = JsonNull.INSTANCE;
                        }
                        // An object or array under the field is accepted only for an optional
                        // placeholder, which then gets JSON null. A required one throws, and that
                        // plain IllegalArgumentException passes the handler below, which catches
                        // only SerializationException.
                        if (element instanceof JsonPrimitive) {
                            jsonPrimitive = (JsonPrimitive) element;
                        } else if (enabled) {
                            jsonPrimitive = JsonNull.INSTANCE;
                        } else {
                            throw new IllegalArgumentException("The key " + key + "[" + field + "] was present in LocalStorage but is not of the correct type.");
                        }
                    } else {
                        // Without a field the stored value itself must be a primitive; nothing
                        // stored gives the primitive from kotlinx.serialization.json.JsonElementKt.JsonPrimitive(null).
                        Object obj = kotlinx.serialization.json.JsonElementKt.JsonPrimitive((String) null);
                        String itemRaw = localStorage.getItem(key);
                        if (itemRaw != null) {
                            SerializableModel.LogCompanion logCompanion = SerializableModel.Companion;
                            ComponentContext scope = AppComponent.get();
                            kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) e0_2.g(scope.h(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), kotlin.Unit.INSTANCE, new FactoryDefinition(Arrays.copyOf(new Object[0], 0))));
                            Object decoded;
                            try {
                                decoded = json.decodeFromString(JsonPrimitive.Companion.serializer(), itemRaw);
                            } catch (kotlinx.serialization.SerializationException e) {
                                logging.Logger.log(AppComponent.get().getLogger(), "String decoding of " + logCompanion.getClass() + " went wrong: " + e.getMessage(), null, new Object[0], 6);
                                throw e;
                            }
                            if (decoded != null) {
                                obj = decoded;
                            }
                        }
                        // Either the decoded primitive or, when nothing is stored, the library's
                        // JsonPrimitive of null, which is JsonNull and so yields empty text.
                        jsonPrimitive = (JsonPrimitive) obj;
                    }
                    String value;
                    // JsonNull becomes the empty string; other primitives use their content after
                    // trimming.
                    if (jsonPrimitive instanceof JsonNull) {
                        value = "";
                    } else {
                        value = kotlin.text.StringsKt.trim((CharSequence) jsonPrimitive.getContent()).toString();
                    }
                    // A required placeholder also fails when its text is empty after trimming, for
                    // example a stored JSON string of spaces or a JSON null.
                    if (!enabled && value.length() == 0) {
                        throw new IllegalArgumentException(missingMessage);
                    }
                    // For example, a stored " hello world " is trimmed to "hello world" and
                    // encoded as "hello+world". This call declares the checked
                    // UnsupportedEncodingException, which the outer handler passes on.
                    String encode = URLEncoder.encode(value, "utf-8");
                    // Every occurrence of the placeholder text is replaced, case-sensitively, so a
                    // placeholder repeated in the URL is filled on its first pass and later pairs
                    // with the same text find nothing left.
                    result = kotlin.text.StringsKt.replace(result, match, encode, false);
                    // Skips the fallback below, which runs only after a SerializationException.
                    continue;
                } catch (kotlinx.serialization.SerializationException e) {
                    // A value that cannot be decoded is handled like one of the wrong type.
                }
                // A required value that could not be decoded throws, while an optional one is
                // removed from the URL.
                if (!enabled) {
                    throw new IllegalArgumentException("The key " + key + " was present in LocalStorage but is not of the correct type.");
                }
                result = kotlin.text.StringsKt.replace(result, match, "", false);
            }
            return result;
        } catch (Throwable th) {
            // Any throwable, including checked ones, is rethrown unchanged.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final LocalStorage getStorage() {
        // Always fails; not meant to be called on a resolver.
        throw null;
    }

    /**
     * The unchecked cast to T lets a checked exception be thrown without a throws clause. The
     * method never returns, so the return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
