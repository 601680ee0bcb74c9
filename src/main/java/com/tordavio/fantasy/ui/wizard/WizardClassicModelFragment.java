/*
 * Shows a wizard page describing the classic game mode, with title and detail label pairs for the
 * mode, budget, players, bench and captains. Builder stores optional Rules in the fragment
 * arguments, and onCreate injects the string provider and reads those Rules back. onCreateView
 * then binds the views and fills every label through populateLabels. Teardown has two steps:
 * onDestroyView releases the view references through the unbinder, and onDestroy drops the
 * injected provider.
 */
package com.tordavio.fantasy.ui.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.domain.models.salary_cap.Rules;

import javax.inject.Inject;

import unnamed.StringProvider;

public class WizardClassicModelFragment extends Fragment {

    @BindView(R.id.classic_model_label)
    TextView _classicModelLabel;

    @BindView(R.id.classic_model_detail_label)
    TextView _classicModelDetailLabel;

    @BindView(R.id.budget_label)
    TextView _budgetLabel;

    @BindView(R.id.budget_detail_label)
    TextView _budgetDetailLabel;

    @BindView(R.id.players_label)
    TextView _playersLabel;

    @BindView(R.id.players_detail_label)
    TextView _playersDetailLabel;

    @BindView(R.id.bench_label)
    TextView _benchLabel;

    @BindView(R.id.bench_detail_label)
    TextView _benchDetailLabel;

    @BindView(R.id.captains_label)
    TextView _captainsLabel;

    @BindView(R.id.captains_detail_label)
    TextView _captainsDetailLabel;

    @Inject
    StringProvider localizer;

    private Unbinder unbinder;

    /**
     * Optional rules taken from the arguments in onCreate. The field is null when the fragment was
     * built without them, and then the budget detail falls back to fixed text.
     */
    private Rules rules;

    /**
     * Runs only after onCreate and the view binding have run, because it reads the injected
     * localizer and writes to the bound views.
     */
    private void populateLabels() {
        _classicModelLabel.setText(localizer.getString("wizard_classic_mode_label"));
        _classicModelDetailLabel.setText(localizer.getString("wizard_classic_mode_detail_label"));

        _budgetLabel.setText(localizer.getString("wizard_classic_mode_budget_label"));
        if (rules != null) {
            // The budget is narrowed to int before formatting, so a fractional value such as 99.5
            // would appear as 99.
            _budgetDetailLabel.setText(String.format(localizer.getString("android_wizard_classic_mode_budget_detail_label"), (int) rules.getBudget()));
        } else {
            _budgetDetailLabel.setText(localizer.getString("wizard_classic_mode_budget_detail_label"));
        }
        _playersLabel.setText(localizer.getString("wizard_classic_mode_players_label"));
        _playersDetailLabel.setText(localizer.getString("wizard_classic_mode_players_detail_label"));

        _benchLabel.setText(localizer.getString("wizard_classic_mode_bench_label"));
        _benchDetailLabel.setText(localizer.getString("wizard_classic_mode_bench_detail_label"));

        _captainsLabel.setText(localizer.getString("wizard_classic_mode_captains_label"));
        _captainsDetailLabel.setText(localizer.getString("wizard_classic_mode_captains_detail_label"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView, so localizer is set by the time
        // populateLabels reads it.
        TordaVioApplication app = (TordaVioApplication) getActivity().getApplication();
        app.getAppComponent().inject(this);
        if (getArguments() != null) {
            this.rules = (Rules) getArguments().getSerializable("extra_rules_key");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wizard_classic_model, container, false);
        // Binding must come before populateLabels, which writes to the fields this call fills.
        unbinder = ButterKnife.bind(this, view);

        populateLabels();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        localizer = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when no view was ever created. Unbinding clears the label fields so they stop
        // holding the destroyed view.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public static class Builder {

        private final Bundle arguments = new Bundle();

        public WizardClassicModelFragment.Builder setRules(Rules rules) {
            // Stored under the same key that onCreate reads. The two keys must stay in step, or
            // the rules come back null.
            this.arguments.putSerializable("extra_rules_key", rules);
            return this;
        }

        public WizardClassicModelFragment build() {
            final WizardClassicModelFragment fragment = new WizardClassicModelFragment();
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
