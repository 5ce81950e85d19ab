/*
 * Contract for a source that turns optional JSON parameters into a list of search entries,
 * declaring the two parameter failures as checked exceptions.
 */
package app.search.parameterized;

import com.allevan.lorroren.search.logic.SearchEntry;

import java.util.List;

import kotlinx.serialization.json.JsonElement;

public interface SearchProvider {
    List<SearchEntry> search(JsonElement params) throws ParameterizedSearchProviderException.MissingParametersException, ParameterizedSearchProviderException.ParameterDecodeException;
}
