/*
 * Shows the waiver order as a read-only list; the save button in the shared layout is hidden and
 * no options menu is added. setOrderItems builds the adapter with the team name when the first
 * data arrives and later only swaps the items, setting the adapter on the list again when the view
 * has been recreated.
 */
package com.tordavio.fantasy.ui.draft.waiver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.domain.models.draft.DraftWaiverOrderItem;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.component.RfButton;

import java.util.List;

import javax.inject.Inject;

import unnamed.DraftWaiversOrderAdapter;
import unnamed.StringProvider;

/**
 * Fragment for displaying Waiver Order items
 */
public class DraftWaiversOrderFragment extends Fragment {

    /**
     * Injected once in onCreate; unlike on the active page, this field is not cleared with the
     * view.
     */
    @Inject
    StringProvider stringManager;

    @BindView(R.id.fragment_recycler_view) RecyclerView _recyclerView;
    @BindView(R.id.save_rf_button) RfButton _saveRfButton;
    private Unbinder unbinder;

    private DraftWaiversOrderAdapter adapter;

    public DraftWaiversOrderFragment() {
    }

    public static DraftWaiversOrderFragment newInstance() {
        return new DraftWaiversOrderFragment();
    }

    private void inject() {
        ((TordaVioApplication) getActivity().getApplication()).getAppComponent().inject(this);
    }

    private void setupViews() {
        _recyclerView.setHasFixedSize(true);
        _recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // GONE rather than INVISIBLE, so the unused button takes no space on this page.
        _saveRfButton.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inject();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_waivers_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        // The order page adds no menu items, so no reset action appears on it.
        setHasOptionsMenu(false);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getActivity() != null) {
            ((BaseActivity) getActivity()).trackScreen(stringManager.getString("analytics_screen_draft_waivers_order"));
            ((BaseActivity) getActivity()).showInterstitial(stringManager.getString("analytics_screen_draft_waivers_order"));
        }
    }

    /**
     * Null input leaves the current list unchanged. The team name is used only when the adapter is
     * first created, so later calls keep the name from the first call.
     */
    public void setOrderItems(List<DraftWaiverOrderItem> orderItems, String teamName) {

        if(orderItems == null) {
            return;
        }

        if(adapter == null) {
            adapter = new DraftWaiversOrderAdapter(getActivity(), orderItems, teamName);
            _recyclerView.setAdapter(adapter);
        } else {
            adapter.updateItems(orderItems);
            // After the view is recreated the new RecyclerView has no adapter, so the retained
            // adapter is set again.
            if (_recyclerView.getAdapter() != adapter) {
                _recyclerView.setAdapter(adapter);
            }
        }

        adapter.notifyDataSetChanged();
    }
}
