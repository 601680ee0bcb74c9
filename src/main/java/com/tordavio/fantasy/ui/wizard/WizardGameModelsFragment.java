/*
 * Shows the wizard page that introduces the choice of game mode, with a title, a detail line and
 * labels naming the classic and draft modes. onCreate injects the string provider. onCreateView
 * inflates and binds the layout, then fills the four labels from localized keys. Teardown unbinds
 * the views in onDestroyView and releases the provider in onDestroy.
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

import javax.inject.Inject;

import unnamed.StringProvider;

public class WizardGameModelsFragment extends Fragment {

    @BindView(R.id.choose_model_title_label)
    TextView _chooseGameModelTitleLabel;

    @BindView(R.id.choose_model_detail_label)
    TextView _chooseGameModelDetailLabel;

    @BindView(R.id.classic_model_label)
    TextView _classicModelLabel;

    @BindView(R.id.draft_model_label)
    TextView _draftModelLabel;

    @Inject
    StringProvider localizer;

    private Unbinder unbinder;

    /**
     * Takes no arguments, because this page has no variants or data to pass.
     */
    public static WizardGameModelsFragment newInstance() {
        return new WizardGameModelsFragment();
    }

    /**
     * Reuses the classic and draft mode title keys that the mode pages show, so the names match
     * across pages.
     */
    private void populateLabels() {
        _chooseGameModelTitleLabel.setText(localizer.getString("wizard_game_models_title_label"));
        _chooseGameModelDetailLabel.setText(localizer.getString("wizard_game_models_detail_label"));

        _classicModelLabel.setText(localizer.getString("wizard_classic_mode_label"));
        _draftModelLabel.setText(localizer.getString("wizard_draft_mode_label"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TordaVioApplication app = (TordaVioApplication) getActivity().getApplication();
        app.getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wizard_game_models, container, false);
        // Binding must come before populateLabels, which writes to the bound fields.
        unbinder = ButterKnife.bind(this, view);

        populateLabels();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (localizer != null) {
            localizer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
