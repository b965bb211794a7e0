package levelfilter;

/**
 * Told when a level filter is chosen: the query is the level's name, or empty for all levels.
 */
public interface LevelFilterListener {
    void onSearch(String query);
}
