package app.model;

/**
 * An item with the score a search query gave it. The natural order puts the best match first
 * (highest score), so sorting a list of these ranks search results.
 */
public class ScoredItem<T> implements Comparable<ScoredItem<T>> {
    private final T item;
    private final double score;

    public ScoredItem(T item, double score) {
        this.item = item;
        this.score = score;
    }

    public T getItem() {
        return item;
    }

    @Override
    public int compareTo(ScoredItem<T> other) {
        return Double.compare(other.score, score);
    }
}
