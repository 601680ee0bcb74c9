package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tordavio.fantasy.ui.base.TitledContent;

/**
 * Screen-level operations a presenter can ask of its view: loading state, dialogs, fragments,
 * messages and navigation.
 */
public interface RootView extends BaseView {
    void showLoading();

    void showDialog(TitledContent show);

    void showFragmentDialog(TitledContent show);

    void startActivityIntent(Intent intent);

    void showStatus(boolean visible, String message);

    void showFragment(Fragment fragmentDialogFragment);

    void close();

    void showMessage(String title, String text, String cta, AlertDialogs.ConfirmListener listener);

    void hideLoading();

    void openScreen(Class activity, Bundle intent);
}
