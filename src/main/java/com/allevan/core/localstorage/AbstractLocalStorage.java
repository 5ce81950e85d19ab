/*
 * Declares an abstract base type carrying only an empty, eagerly created companion holder.
 */
package com.allevan.core.localstorage;

public abstract class AbstractLocalStorage {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
