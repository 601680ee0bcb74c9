/*
 * Pairs a DeepLinkType with a list of DeepLinkParam entries and looks up an entry's second value
 * by its first.
 */
package unnamed;

import java.util.List;

public class KeyValueCollection {

    private final DeepLinkType metadata;
    private final List<DeepLinkParam> entries;

    public KeyValueCollection(DeepLinkType metadata, List<DeepLinkParam> entries) {
        this.metadata = metadata;
        this.entries = entries;
    }

    public List<DeepLinkParam> getEntries() {
        return entries;
    }

    public DeepLinkType getMetadata() {
        return this.metadata;
    }

    /**
     * Case-insensitive linear scan; with repeated keys the earliest entry wins, and null means no
     * entry matched.
     */
    public String getValueByKey(String key) {
        for (DeepLinkParam keyValuePair : this.entries) {
            if (keyValuePair.getFirst().equalsIgnoreCase(key)) {
                return keyValuePair.getSecond();
            }
        }
        return null;
    }
}
