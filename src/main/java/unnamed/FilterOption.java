/*
 * Immutable pair of a display label and an enabled flag, set only through the constructor.
 */
package unnamed;

public class FilterOption {

    private boolean enabled;
    private String label;

    public FilterOption(boolean enabled, String label) {
        this.enabled = enabled;
        this.label = label;
    }

    public String getLabel(){
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
