/*
 * Plain holder for a long array, a float array and a count.
 */
package app.view.compat;

public final class ValueArrays {

    public long[] longValues;

    public float[] floatValues;

    public int count;
}
