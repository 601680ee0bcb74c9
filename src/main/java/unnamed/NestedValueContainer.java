/*
 * Adds no behavior: the values map goes straight to ValueContainer, and only the subtype tells the
 * two apart.
 */
package unnamed;

import java.util.Map;

/**
 * A container held as a value inside another container; it is written out as a nested object.
 */
public class NestedValueContainer extends ValueContainer {

    public NestedValueContainer(Map<String, ?> values) {
        super(values);
    }
}
