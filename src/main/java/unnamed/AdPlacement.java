/*
 * Each constant carries the lowercase string that getValue() returns. The tracker gets that
 * string, not the constant's name.
 */
package unnamed;

/**
 * Kinds of ad place, as reported to the tracker when an ad shows.
 */
public enum AdPlacement {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    NATIVE_SMALL("native_small"),
    NATIVE_LARGE("native_large"),
    VIDEO("video");

    private final String value;

    AdPlacement(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
