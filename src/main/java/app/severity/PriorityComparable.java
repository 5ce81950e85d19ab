package app.severity;

public abstract class PriorityComparable implements Comparable {
    public abstract void prepare();

    @Override
    public final int compareTo(Object o) {
        // Throws ClassCastException for an argument that is not a PriorityComparable. prepare()
        // runs on this item, then on the other.
        PriorityComparable priorityItem = (PriorityComparable) o;
        prepare();
        Severity severity = Severity.ERROR;
        priorityItem.prepare();
        Severity severity2 = Severity.ERROR;
        // Both sides resolve to the same severity, so items always compare as equal.
        return severity.compareTo(severity2);
    }
}
