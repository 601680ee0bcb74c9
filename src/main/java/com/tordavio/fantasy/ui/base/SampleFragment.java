/*
 * A placeholder fragment that inflates fragment_sample, binds its one text view and shows its own
 * title. As TitledContent it returns null for image, title and subtitle, so the text view is given
 * null and shows empty text.
 */
package com.tordavio.fantasy.ui.base;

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

public class SampleFragment extends Fragment implements TitledContent {
    @BindView(R.id.sample_text)
    TextView _sampleText;

    private Unbinder unbinder;

    public static SampleFragment newInstance() {
        return new SampleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sample, container, false);

        // Binding must follow inflation; the unbinder is kept so onDestroyView can release the
        // text view reference while the fragment instance lives on.
        unbinder = ButterKnife.bind(this, view);
        _sampleText.setText(getTitle());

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
    public String getImageUrl() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSubtitle() {
        return null;
    }
}
