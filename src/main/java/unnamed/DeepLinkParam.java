/*
 * Holds an immutable, serializable pair of strings that is compared field by field.
 */
package unnamed;

import java.io.Serializable;

public class DeepLinkParam implements Serializable {

    private final String first;
    private final String second;

    public DeepLinkParam(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || !(obj instanceof DeepLinkParam))
            return false;
        DeepLinkParam other = (DeepLinkParam) obj;
        // Two params are equal when both strings match by String.equals; null or any other type
        // gives false.
        return first.equals(other.getFirst())
                && second.equals(other.getSecond());
    }
}
