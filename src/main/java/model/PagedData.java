package model;

/**
 * A list result that is one page of several: the screen that receives it asks for the next page
 * through loadMore instead of keeping the page.
 */
public interface PagedData {
    void loadMore();
}
