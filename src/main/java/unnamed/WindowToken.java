/*
 * Identifies a view's window by the WindowId captured at construction. Two tokens are equal, and
 * hash alike, when their WindowIds are equal.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

class WindowToken implements WindowIdentity {
  private final WindowId windowId;

  WindowToken(View view) {
    this.windowId = view.getWindowId();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof WindowToken && ((WindowToken) o).windowId.equals(this.windowId);
  }

  @Override
  public int hashCode() {
    return windowId.hashCode();
  }
}
