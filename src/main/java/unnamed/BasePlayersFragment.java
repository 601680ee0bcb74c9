/*
 * Base fragment for player lists that receives team data through TeamDataView and passes the
 * players to the subclass's showPlayers. Subclasses supply the layout id, initData and setupViews,
 * and the lifecycle calls them in a fixed order. onCreate runs initData before any view exists.
 * onCreateView inflates the layout, binds ButterKnife and then calls setupViews. onDestroyView
 * unbinds, and onDestroy drops the presenter and the host reference. attachView holds the host
 * only weakly, so the fragment never keeps it alive.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tordavio.fantasy.domain.models.DfpSettings;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.TeamDataModel;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

public abstract class BasePlayersFragment extends Fragment implements TeamDataView {

    protected WeakReference<PlayersHostView> parentView;

    @Inject
    public StringProvider presenter;

    private Unbinder unbinder;

    protected abstract int getLayoutId();
    protected abstract void initData();
    protected abstract void setupViews(View view);
    protected abstract void showPlayers(List<PlayerModel> players, DfpSettings settings,
                                        boolean canAdd, boolean canScout);

    @Override
    public void onTeamDataLoaded(TeamDataModel data, DfpSettings dfpSettings, boolean mlEnabled) {
        // Null data or a null player list is ignored, so whatever was shown before stays on
        // screen. Note the argument order: canAdd receives canTransferOrWildcard and canScout
        // receives mlEnabled.
        if (data == null || data.getPlayers() == null) return;
        showPlayers(data.getPlayers(), dfpSettings, canTransferOrWildcard(data), mlEnabled);
    }

    public boolean canTransferOrWildcard(TeamDataModel data) {
        // Because && short-circuits, the transfer rules are read only when the whole team is
        // selected.
        return (data.isTeamIsAllSelected() && data.getTransferRules().hasTransfersOrWildcard());
    }

    public void attachView(PlayersHostView parentView) {
        this.parentView = new WeakReference<>(parentView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment manager adds the returned view itself, so it must not be attached to the
        // container here.
        final View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        setupViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        // After this, parentView is null, so subclass code must null-check it before calling
        // get().
        presenter = null;
        parentView = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is null when onCreateView never ran.
        if (unbinder != null) unbinder.unbind();
    }
}
