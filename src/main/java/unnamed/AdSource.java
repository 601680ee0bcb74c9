/*
 * Each constant holds the lowercase string that getValue() returns. The tracker gets that string,
 * not the enum name.
 */
package unnamed;

/**
 * Who served an ad that showed: the app's own DFP inventory or a third party through it.
 */
public enum AdSource {
    INTERNAL_DFP("internal_dfp"),
    INTERNAL_THIRD_PARTY("internal_third_party");

    private final String value;

    AdSource(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
