/*
 * Receives the search text chosen by a filter, empty when the filter is cleared.
 */
package levelfilter;

public interface LevelFilterListener {
    void onSearch(String query);
}
