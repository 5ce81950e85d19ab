/*
 * Holds one search result's text, score and item index; compareTo orders matches by score alone,
 * so sorting ranks them by ascending score.
 */
package app.search3;

public final class ScoredMatch implements Comparable {

    /** The evaluated string */
    public String text;
    public int score;
    /** Index of the item */
    public int index;

    @Override
    public final int compareTo(Object o) {
        return Integer.compare(this.score, ((ScoredMatch) o).score);
    }

    @Override
    public final String toString() {
        return "(string: " + text + ", score: " + score + ", index: " + index + ")";
    }
}
