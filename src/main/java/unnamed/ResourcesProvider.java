/*
 * A single lookup method, so a presenter can take any source that maps keys to text.
 */
package unnamed;

/**
 * Texts a presenter shows, looked up by key. StringProvider is the implementation: server
 * translations first, then the app's string resources, then the key itself.
 */
public interface ResourcesProvider {

    String get(String key);
}
