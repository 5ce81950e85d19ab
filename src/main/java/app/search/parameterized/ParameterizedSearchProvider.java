/*
 * Search providers that first decode their JSON parameters into a typed model and then turn that
 * model into search entries. SearchHelper.search runs the two steps in that order and maps
 * failures to the provider exceptions.
 */
package app.search.parameterized;

import com.allevan.lorroren.search.logic.SearchEntry;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonElement;

import model.SerializableModel;

public interface ParameterizedSearchProvider<T extends SerializableModel<T>> extends SearchProvider {

    final class SearchHelper {

        public static <T extends SerializableModel<T>> List<SearchEntry> search(ParameterizedSearchProvider<T> self, JsonElement params) throws ParameterizedSearchProviderException.MissingParametersException, ParameterizedSearchProviderException.ParameterDecodeException {
            if (params == null) {
                throw new ParameterizedSearchProviderException.MissingParametersException();
            }
            SerializableModel parsed;
            // Any Throwable from parse, not only exceptions, becomes a decode exception that
            // carries the raw params. Failures thrown by toEntries below are not wrapped.
            try {
                parsed = self.parse(params);
            } catch (Throwable e) {
                throw new ParameterizedSearchProviderException.ParameterDecodeException(params);
            }
            return self.toEntries(parsed);
        }
    }

    T parse(JsonElement params);

    ArrayList toEntries(SerializableModel params);
}
