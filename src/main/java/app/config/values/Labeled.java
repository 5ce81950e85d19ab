/*
 * Model contract that adds a display label to a serializable model whose type parameter is the
 * implementing type.
 */
package app.config.values;

import model.SerializableModel;

public interface Labeled<T extends Labeled<T>> extends SerializableModel<T> {
    String getLabel();
}
