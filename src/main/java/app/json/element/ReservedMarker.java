/*
 * Has no members; the key predicates' function references name it as their owner class.
 */
package app.json.element;

public final class ReservedMarker {}
