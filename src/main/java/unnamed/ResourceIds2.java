/*
 * Holds one compile-time integer constant, RESOURCE_ID, which callers read directly.
 */
package unnamed;

public final class ResourceIds2 {

    public static final int RESOURCE_ID = 2131951845;
    
}
