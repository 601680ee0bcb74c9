/*
 * Contract for listing components by name and for binding one within a context; binding can fail
 * with AppException.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface ComponentRegistry {

  List<String> listComponents();

  void bindComponent(Context context,
      ComponentName componentName,
      int componentType) throws AppException;

}
