/*
 * Callback that receives window insets for a view and returns the insets to pass on. Its single
 * method lets it be written as a lambda.
 */
package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface WindowInsetsListener {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
