/*
 * Map helper, callable as an extension from Kotlin, that copies the entries with non-null values
 * into a new map. The input map is left unchanged.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class MapUtilsKt {

  /**
   * Returns a new map that keeps only the entries whose value is not null.
   */
  @NotNull
  public static final <K, V> Map<K, V> filterNotNullValues(@NotNull Map<K, ? extends V> $this$filterNotNullValues) {
    // A null receiver map is rejected here with an exception.
    Intrinsics.checkNotNullParameter($this$filterNotNullValues, "$this$filterNotNullValues");
    // A LinkedHashMap keeps the source's iteration order; for example, {a=1, b=null, c=3} gives
    // {a=1, c=3}.
    LinkedHashMap<K, V> destination = new LinkedHashMap<>();
    for (Map.Entry<K, ? extends V> entry : $this$filterNotNullValues.entrySet()) {
      if (entry.getValue() != null) {
        destination.put(entry.getKey(), entry.getValue());
      }
    }
    return destination;
  }
}
