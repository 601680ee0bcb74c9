/*
 * Registers a callback and maps an identifier to a list of ids.
 */
package unnamed;

import java.util.List;

public interface WorkIdResolver {
    void register(WorkIdCallback callback);

    List<String> resolveIds(String identifier);
}
