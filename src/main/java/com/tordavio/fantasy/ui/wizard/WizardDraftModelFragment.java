/*
 * Shows a wizard page about the draft game mode in one of two variants: how to set up a draft
 * league, or how to play one. The variant comes from an integer argument read in onCreate. After
 * the views are bound, populateContent sets the title and then fills the heading, the detail and
 * three image-and-text rows from the matching text and image helpers. Each helper pair overwrites
 * the same views, so the variants differ only in which keys and drawables are used. Teardown
 * unbinds the views in onDestroyView and drops the injected string provider in onDestroy.
 */
package com.tordavio.fantasy.ui.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;

import javax.inject.Inject;

import unnamed.StringProvider;

public class WizardDraftModelFragment extends Fragment {

    @BindView(R.id.draft_model_label)
    TextView _draftModelLabel;

    @BindView(R.id.draft_model_detail_label)
    TextView _draftModelDetailLabel;

    @BindView(R.id.draft_model_how_to_label)
    TextView _howToLabel;

    @BindView(R.id.item_one_image)
    ImageView _itemOneImage;

    @BindView(R.id.item_one_label)
    TextView _itemOneLabel;

    @BindView(R.id.item_one_detail_label)
    TextView _itemOneDetailLabel;

    @BindView(R.id.item_two_image)
    ImageView _itemTwoImage;

    @BindView(R.id.item_two_label)
    TextView _itemTwoLabel;

    @BindView(R.id.item_two_detail_label)
    TextView _itemTwoDetailLabel;

    @BindView(R.id.item_three_image)
    ImageView _itemThreeImage;

    @BindView(R.id.item_three_label)
    TextView _itemThreeLabel;

    @BindView(R.id.item_three_detail_label)
    TextView _itemThreeDetailLabel;

    @Inject
    StringProvider localizer;

    private Unbinder unbinder;

    /**
     * Selects the variant: 0 for setup, any other value for play. It stays 0 when the argument or
     * the whole arguments bundle is absent.
     */
    private int howTo;

    /**
     * Sets the drawables for the play variant. Rows one to three follow the same order as the
     * texts set in setPlayTexts.
     */
    private void setPlayImages() {
        _itemOneImage.setImageResource(R.drawable.ic_wizard_head_to_head);
        _itemTwoImage.setImageResource(R.drawable.ic_wizard_scoring_system);
        _itemThreeImage.setImageResource(R.drawable.ic_wizard_unlimited_transfers);
    }

    private void setSetupImages() {
        _itemOneImage.setImageResource(R.drawable.ic_wizard_friends);
        _itemTwoImage.setImageResource(R.drawable.ic_wizard_schedule);
        _itemThreeImage.setImageResource(R.drawable.ic_wizard_draft_picks);
    }

    /**
     * Overwrites the heading, the detail under the title and the labels of all three rows.
     * setSetupTexts writes the same views, so only one of the two is called for each view
     * creation.
     */
    private void setPlayTexts() {
        _howToLabel.setText(localizer.getString("wizard_draft_mode_how_to_play_label"));
        _draftModelDetailLabel.setText(localizer.getString("wizard_draft_mode_play_how_to_play_detail_label"));
        _itemOneLabel.setText(localizer.getString("wizard_draft_mode_head_to_head_label"));
        _itemOneDetailLabel.setText(localizer.getString("wizard_draft_mode_head_to_head_detail_label"));
        _itemTwoLabel.setText(localizer.getString("wizard_draft_mode_scoring_system_label"));
        _itemTwoDetailLabel.setText(localizer.getString("wizard_draft_mode_scoring_system_detail_label"));
        _itemThreeLabel.setText(localizer.getString("wizard_draft_mode_unlimited_transfers_label"));
        _itemThreeDetailLabel.setText(localizer.getString("wizard_draft_mode_unlimited_transfers_detail_label"));
    }

    private void setSetupTexts() {
        _howToLabel.setText(localizer.getString("wizard_draft_mode_how_to_setup_label"));
        _draftModelDetailLabel.setText(localizer.getString("wizard_draft_mode_play_how_to_setup_detail_label"));
        _itemOneLabel.setText(localizer.getString("wizard_draft_mode_friends_label"));
        _itemOneDetailLabel.setText(localizer.getString("wizard_draft_mode_friends_detail_label"));
        _itemTwoLabel.setText(localizer.getString("wizard_draft_mode_schedule_label"));
        _itemTwoDetailLabel.setText(localizer.getString("wizard_draft_mode_schedule_detail_label"));
        _itemThreeLabel.setText(localizer.getString("wizard_draft_mode_draft_picks_label"));
        _itemThreeDetailLabel.setText(localizer.getString("wizard_draft_mode_draft_picks_detail_label"));
    }

    /**
     * Needs bound views and an injected localizer, so it is called from onCreateView after
     * ButterKnife.bind.
     */
    private void populateContent() {
        _draftModelLabel.setText(localizer.getString("wizard_draft_mode_label"));

        // 0 shows how to set up a draft league, anything else how to play it
        if (howTo == 0) {
            setSetupTexts();
            setSetupImages();
        } else {
            setPlayTexts();
            setPlayImages();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TordaVioApplication app = (TordaVioApplication) getActivity().getApplication();
        app.getAppComponent().inject(this);
        if (getArguments() != null) {
            // getInt returns 0 when the key is missing, which selects the setup variant.
            howTo = getArguments().getInt("extra_fragment_how_to");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wizard_play_draft_model, container, false);
        // Binding must come before populateContent, which writes to the fields set here.
        unbinder = ButterKnife.bind(this, view);

        populateContent();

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
        // Null if onCreateView never ran. Unbinding clears the view fields so they do not outlive
        // the view.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
