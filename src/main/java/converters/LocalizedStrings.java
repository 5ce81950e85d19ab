/*
 * Room calls these two converters to move a string-list column between its list form and its
 * stored text, and the two round-trip. For example, a list of "a" and "b" is written as the text
 * ["a","b"] and is read back as the same two-element list.
 */
package converters;

import androidx.room.TypeConverter;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The event database's list column converter: a list of strings is stored as its JSON array text
 * (["music","workshop"]), the form the tag and performer LIKE patterns (%"music"%) look for.
 */
public final class LocalizedStrings {

    /** The stored text back as its list; null or empty text is an empty list. */
    @TypeConverter
    public static List<String> splitList(String value) {
        // A new list is returned on every call, so callers may change it.
        List<String> list = new ArrayList<>();
        if (value == null || value.isEmpty()) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(value);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            // Text that is not a JSON array fails with IllegalArgumentException, which carries the
            // original JSONException as its cause.
            throw new IllegalArgumentException("Not a stored string list: " + value, e);
        }
        return list;
    }

    /** The list as the JSON array text stored in its column. */
    @TypeConverter
    public static String listToString(List<String> list) {
        return new JSONArray(list).toString();
    }
}
