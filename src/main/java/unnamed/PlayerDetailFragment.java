/*
 * Shows one player's related news in a list built in code. It asks the detail presenter for page
 * one when the view is created and for later pages as the scroll listener nears the end. The
 * presenter answers through showNews, which clears the adapter for page one and appends otherwise.
 * The adapter reports taps, tab changes and scroll positions back here. The presenter is attached
 * in onCreate and detached in onDestroy.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.News;
import com.tordavio.fantasy.domain.models.NewsModel;
import com.tordavio.fantasy.ui.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A player's page of related news, paged while the list scrolls; a tap opens the article or video
 * in the web view. The player comes in the arguments ("extra_player_key").
 */
public class PlayerDetailFragment extends Fragment implements PlayerDetailPresenter.DetailView, NewsAdapter.ItemClickListener {

    /**
     * Argument key that newInstance stores the player under and onCreate reads it back from.
     */
    static final String EXTRA_PLAYER = "extra_player_key";
    static final int VISIBLE_THRESHOLD = 3;

    public PlayerDetailPresenter presenter;
    public AppPreferences appPreferences;
    public StringProvider userSession;
    public ThemeProvider appConfig;

    private BasePlayer player;
    /**
     * Type of news that the scroll listener pages; it starts with articles and changes only
     * through onNewsTypeSelected.
     */
    private News.Type newsType = News.Type.ARTICLE;
    private NewsAdapter adapter;
    private EndlessScrollListener pager;

    public static PlayerDetailFragment newInstance(BasePlayer player) {
        PlayerDetailFragment fragment = new PlayerDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_PLAYER, player);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppComponent) ((TordaVioApplication) requireActivity().getApplication()).getAppComponent()).inject(this);
        // Without arguments the player stays null and no first page is loaded.
        player = getArguments() != null ? (BasePlayer) getArguments().getSerializable(EXTRA_PLAYER) : null;
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new NewsAdapter(userSession, new ArrayList<>(), this);
        list.setAdapter(adapter);
        // Built with the same threshold as the card screen and a page of 1; each onLoadMore asks
        // for the given page with the type selected at that moment.
        pager = new EndlessScrollListener(VISIBLE_THRESHOLD, 1) {
            @Override
            public void onLoadMore(int page) {
                presenter.loadNews(player, page, newsType);
            }
        };
        list.addOnScrollListener(pager);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (player != null) {
            presenter.loadNews(player, 1, newsType);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // The adapter is released and the presenter detached here, so pending results find no
            // view.
            adapter.release();
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showNews(List<NewsModel> news, int page) {
        // Page one replaces what is shown, which also covers switching the news type; any later
        // page is appended.
        if (page <= 1) {
            adapter.clear();
        }
        adapter.updateItems(news);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onNewsItemClicked(int position) {
        News news = adapter.getItem(position).getNews();
        // Rows without news or without a link do nothing; only real items open the web view.
        if (news == null || news.getUrl() == null) {
            return;
        }
        // Videos get a different analytics screen name and the video flag, so the web view can
        // treat them apart.
        boolean isVideo = news.getType() == News.Type.VIDEO;
        Intent intent = new Intent(requireContext(), WebViewActivity.class);
        intent.putExtra("extra_webview_title_key", userSession.getString("related_news_webview_title_label"));
        intent.putExtra("extra_webview_url_key", news.getUrl());
        intent.putExtra("extra_webview_event_key", userSession.getString(isVideo ? "analytics_screen_video" : "analytics_screen_news"));
        intent.putExtra("extra_video_key", isVideo);
        startActivity(intent);
    }

    @Override
    public void onNewsTypeSelected(News.Type type) {
        // The type is stored before loading so later pages from the scroll listener ask for the
        // same type.
        newsType = type;
        presenter.loadNews(player, 1, type);
    }

    @Override
    public void onNewsScrolled(int firstVisibleItem, int visibleItemCount) {
        // The adapter's scroll reports feed the pager, which decides when to call onLoadMore.
        pager.updateVisibleItems(firstVisibleItem, visibleItemCount);
    }
}
