package adapter;

/**
 * A row of a list adapter: its id tells rows apart when the list changes, while equality tells a
 * changed row from an unchanged one.
 */
public interface ListItem {
    Object getItemId();
}
