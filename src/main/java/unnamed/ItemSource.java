/*
 * Anything that can hand out a non-null Iterator over its items.
 */
package unnamed;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public interface ItemSource<T> {
    @NotNull
    Iterator<T> iterator();
}
