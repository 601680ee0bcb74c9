/*
 * Shows the team's active waivers in a swipeable list and collects edits until the user saves.
 * setWaivers fills the list and resets the removed ids. A removal confirmed through confirmDelete,
 * or a change reported by the adapter through onItemsChanged, reveals the save button. Saving asks
 * for confirmation, then hands the current items and the removed ids to the WaiverActionListener
 * held through a weak reference. The reset menu item asks that listener to reload instead, and
 * removals, saves and resets do nothing unless setListener has supplied a live listener.
 */
package com.tordavio.fantasy.ui.draft.waiver;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.domain.models.PartnerSettings;
import com.tordavio.fantasy.domain.models.draft.DraftActiveWaiver;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.component.DrawableUtils;
import com.tordavio.fantasy.ui.component.RfButton;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.AlertDialogs;
import unnamed.ContextColors;
import unnamed.WaiversAdapter;
import unnamed.Sentiment;
import unnamed.StringProvider;
import unnamed.ThemeProvider;
import unnamed.WaiverActionListener;
import unnamed.WaiverAdapterListener;
import unnamed.WaiverItemHost;
import unnamed.WaiverSwipeCallback;

/**
 * Fragment for showing Active Waiver items.
 */
public class DraftWaiversActiveFragment extends Fragment implements WaiverAdapterListener<DraftActiveWaiver>, WaiverItemHost {

    /**
     * Injected in onCreate, and again in onCreateView if onDestroyView has cleared it.
     */
    @Inject
    StringProvider stringManager;
    @Inject
    ThemeProvider partnerManager;

    @BindView(R.id.fragment_recycler_view)
    RecyclerView _recyclerView;
    @BindView(R.id.empty_waivers_message)
    TextView _emptyWaiversMessage;
    @BindView(R.id.save_rf_button)
    RfButton _saveRfButton;

    private Unbinder unbinder;
    /**
     * Created on the first non-empty setWaivers and kept when the view is recreated; later calls
     * replace its items.
     */
    private WaiversAdapter adapter;
    /**
     * Held weakly so this page does not keep the listener alive; every use checks both the
     * reference and its referent for null.
     */
    private WeakReference<WaiverActionListener> listener;
    /**
     * Swipe helper attached to the current RecyclerView whenever the adapter is installed on it.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * Ids queued for removal; recreated on each setWaivers, so a reload discards pending
     * deletions.
     */
    private List<String> removedIds;

    public DraftWaiversActiveFragment() {
    }

    public static DraftWaiversActiveFragment newInstance() {
        return new DraftWaiversActiveFragment();
    }

    private void inject() {
        ((TordaVioApplication) getActivity().getApplication()).getAppComponent().inject(this);
    }

    /**
     * Queues the item's id for deletion, removes the row and shows the save button; the deletion
     * only takes effect when the list is later passed to saveWaivers. Example: confirming at
     * position 2 adds that row's id to removedIds, and the later rows move up one place.
     */
    private void removeWaiverAt(final int position, AlertDialogs alertDialogs, Sentiment sentiment) {
        if( listener == null || listener.get() == null) {
            return;
        }

        if(adapter.getItems() == null || adapter.getItems().get(position) == null) {
            return;
        }

        // The id is read before removeItem, because afterwards the position refers to a different
        // row.
        removedIds.add(adapter.getItems().get(position).getId());
        adapter.removeItem(position);
        setSaveEnabled(true);
    }

    private void onSaveClicked() {
        showSaveDialog();
    }

    /**
     * Sends the adapter's current items and the queued ids to the listener; it is skipped when the
     * listener is gone or the adapter has no item list.
     */
    private void performSave(AlertDialogs alertDialogs, Sentiment sentiment) {
        if(listener != null && listener.get() != null && adapter.getItems() != null)
        listener.get().saveWaivers(adapter.getItems(), removedIds);
    }

    /**
     * Asks the listener to reload and hides the save button at once; when setWaivers receives the
     * new data it recreates removedIds, which discards the queued deletions.
     */
    private void resetWaivers() {

        if(listener != null && listener.get() != null) {

            listener.get().loadWaivers();
            setSaveEnabled(false);
        }
    }

    /**
     * Runs for each new view: it sets up the list layout and the themed save button, which starts
     * hidden and disabled until an edit is made.
     */
    private void setupViews() {
        _recyclerView.setHasFixedSize(true);
        _recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        _saveRfButton.setupButton(stringManager.getString("draft_waivers_action_button_label"), partnerManager.getPartnerSettings(), () -> {
            onSaveClicked();
        });

        _saveRfButton.setVisibility(View.INVISIBLE);
        setSaveEnabled(false);
    }

    /**
     * Only the positive button runs performSave; cancel closes the dialog with no action.
     */
    private void showSaveDialog() {
        ((BaseActivity) getActivity()).showConfirmDialog(
                stringManager.getString("dialog_warning_title"),
                stringManager.getString("draft_waivers_dialog_message"),
                stringManager.getString("dialog_cancel_button"), null,
                stringManager.getString("dialog_ok_button"), (alertDialogs, sentiment) -> {

                    performSave(alertDialogs, sentiment);
                });
    }

    @Override
    public void onItemsChanged(List<DraftActiveWaiver> items) {
        // Any non-null change reported by the adapter reveals the save button; a null list is
        // ignored.
        if(items == null) {
            return;
        }

        setSaveEnabled(true);
    }

    /**
     * Replaces any earlier listener; only a weak reference is kept, so the caller must keep the
     * listener reachable elsewhere.
     */
    public void setListener(WaiverActionListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    /**
     * The position is captured when the dialog opens and is used unchanged when the user confirms.
     */
    @Override
    public void confirmDelete(final int position) {
        ((BaseActivity) getActivity())
                .showConfirmDialog(
                        stringManager.getString("dialog_warning_title"),
                        stringManager.getString("draft_waivers_delete_dialog_message"),
                        stringManager.getString("dialog_cancel_button"), null,
                        stringManager.getString("dialog_ok_button"), (alertDialogs, sentiment) -> {

                            removeWaiverAt(position, alertDialogs, sentiment);
                        });
    }

    /**
     * The button is visible only while enabled; disabling it uses INVISIBLE, which hides it but
     * keeps its space in the layout.
     */
    public void setSaveEnabled(final boolean enabled) {
        _saveRfButton.setEnabled(enabled);
        _saveRfButton.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Adds a reset item with a label from the string provider and an icon tinted with the
        // partner colour.
        inflater.inflate(R.menu.reset_item, menu);
        final MenuItem resetItem = menu.findItem(R.id.reset_item);
        resetItem.setTitle(stringManager.getString("sc_team_transfers_reset_item_label"));

        final PartnerSettings partnerSettings = partnerManager.getPartnerSettings();
        final Drawable resetIcon = ContextColors.getDrawable(getContext(), R.drawable.ic_reset);
        DrawableUtils.applyPartnerTint(partnerSettings, resetIcon);

        resetItem.setIcon(resetIcon);

        resetItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final MenuItem item) {
                resetWaivers();
                // Returning false leaves the click unconsumed, so the normal menu item handling
                // still runs after the reset.
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Uses the same layout as the order page, which holds the list, the empty-message text and
        // the save button.
        final View view = inflater.inflate(R.layout.fragment_waivers_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        // onDestroyView clears these fields while onCreate does not rerun for a rebuilt view, so
        // injection is repeated before setupViews reads them.
        if (stringManager == null || partnerManager == null) {
            inject();
        }

        setupViews();
        // Opts in so that onCreateOptionsMenu adds the reset item.
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }

        // The injected references and the swipe helper are dropped with the view; adapter,
        // listener and removedIds are kept, so setWaivers can install the adapter on the next
        // view.
        stringManager = null;
        partnerManager = null;
        itemTouchHelper = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reports the screen for tracking and offers an interstitial, using the same
        // label for both.
        if(getActivity() != null) {
            ((BaseActivity) getActivity()).trackScreen(stringManager.getString("analytics_screen_draft_waivers_active"));
            ((BaseActivity) getActivity()).showInterstitial(stringManager.getString("analytics_screen_draft_waivers_active"));
        }
    }

    /**
     * On null or empty input it clears existing rows and removedIds and shows the empty
     * message.
     */
    public void setWaivers(List<DraftActiveWaiver> waivers) {

        if(waivers == null || waivers.isEmpty()) {
            _emptyWaiversMessage.setText(stringManager.getString("draft_active_waivers_list_message"));
            _emptyWaiversMessage.setVisibility(View.VISIBLE);
            removedIds = new ArrayList<>();
            if(adapter != null) {
                // An existing adapter is emptied; if none exists yet, only the message is shown.
                adapter.replaceItems(new ArrayList<>());
                adapter.notifyDataSetChanged();
            }
            return;
        }

        // The capacity equals the item count, the most ids that can be queued for removal.
        removedIds = new ArrayList<>(waivers.size());

        // The adapter is created once; the swipe helper and RecyclerView are wired for each new
        // view, and later calls only swap the data.
        if(adapter == null) {
            adapter = new WaiversAdapter(getActivity(), waivers, stringManager, this, this);
        } else {
            adapter.replaceItems(waivers);
        }
        // The check compares by identity. On the first call both adapter and helper are wired; on
        // a later call with the same view this block is skipped and only the items change. After
        // the view is recreated, the new RecyclerView has no adapter, so both are wired again.
        if(_recyclerView.getAdapter() != adapter) {
            final WaiverSwipeCallback swipeCallback = new WaiverSwipeCallback(adapter);
            itemTouchHelper = new ItemTouchHelper(swipeCallback);
            itemTouchHelper.attachToRecyclerView(_recyclerView);
            _recyclerView.setAdapter(adapter);
        }

        // Refreshes all rows and hides the empty message, since the list has items.
        adapter.notifyDataSetChanged();
        _emptyWaiversMessage.setVisibility(View.GONE);
    }
}
