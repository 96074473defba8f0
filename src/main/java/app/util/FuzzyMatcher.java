package app.util;

import app.model.ScoredItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Scores how well texts match the words of a search query, for the searchable lists. Each word
 * is looked for in every text given to match, ignoring case: a text that starts with the word
 * gives it 2, a text that only contains it gives 1, and the word keeps the best of these. The
 * score is the sum over the words, so an item matching more words, or matching them at the start,
 * ranks higher; 0 means no word was found. Empty words (from doubled spaces) count for nothing.
 */
public class FuzzyMatcher {
    private final String[] terms;
    private double score;

    public FuzzyMatcher(String[] terms) {
        this.terms = terms;
    }

    /**
     * Adds the score of these texts, such as an item's name and code; null texts are skipped.
     */
    public void match(String... texts) {
        if (terms == null || texts == null) return;
        for (String term : terms) {
            if (term == null || term.isEmpty()) continue;
            String word = term.toLowerCase(Locale.ROOT);
            double best = 0;
            for (String text : texts) {
                if (text == null) continue;
                String value = text.toLowerCase(Locale.ROOT);
                if (value.startsWith(word)) {
                    best = Math.max(best, 2);
                } else if (value.contains(word)) {
                    best = Math.max(best, 1);
                }
            }
            score += best;
        }
    }

    public double getScore() {
        return score;
    }

    /**
     * The items of a sorted list of scored items, in the same order.
     */
    public static <T> List<T> toItemList(List<ScoredItem<T>> scoredItems) {
        List<T> items = new ArrayList<>();
        for (ScoredItem<T> scoredItem : scoredItems) {
            items.add(scoredItem.getItem());
        }
        return items;
    }
}
