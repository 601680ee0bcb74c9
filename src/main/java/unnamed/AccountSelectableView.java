/*
 * AccountSelectablePresenter calls showItems with each loaded list, posted to the main thread.
 */
package unnamed;

import com.tordavio.fantasy.ui.account.viewmodel.AccountSelectableModel;

import java.util.List;

/**
 * A list to pick a country or a favourite club from.
 */
public interface AccountSelectableView extends BaseView {

    void showItems(List<AccountSelectableModel> items);
}
