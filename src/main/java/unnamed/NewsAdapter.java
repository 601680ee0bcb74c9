/*
 * Backs a RecyclerView with a private copy of the news models. Each model's type picks the layout
 * and holder, and binding hands the holder its model's section or news together with the strings.
 * Holders never see the screen's listener directly. They all get rowListener, which forwards to
 * whatever listener is current, so release() silences every holder already created by nulling one
 * field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.News;
import com.tordavio.fantasy.domain.models.NewsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A player's related news: the article/video tabs, the news rows (highlighted ones larger) and the
 * no-news row. Taps on a row and tab switches go to the screen's ItemClickListener.
 */
public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onNewsItemClicked(int position);

        void onNewsTypeSelected(News.Type type);

        void onNewsScrolled(int firstVisibleItem, int visibleItemCount);
    }

    /**
     * Not final so that release can drop it; onBindViewHolder uses its absence to recognise a
     * released adapter.
     */
    private StringProvider strings;
    private final List<NewsModel> items;
    private ItemClickListener listener;

    private final SectionListener rowListener = new SectionListener() {
        @Override
        public void onNewsTypeSelected(News.Type type) {
            if (listener != null) {
                listener.onNewsTypeSelected(type);
            }
        }

        @Override
        public void onScrollPosition(int position) {
            if (listener != null) {
                // The section position is reported as the first visible row, with a visible count
                // of 1.
                listener.onNewsScrolled(position, 1);
            }
        }

        @Override
        public void onItemSelected(int position) {
            // RecyclerView.NO_POSITION is -1 and means the row has no position in the adapter, so
            // such taps are dropped.
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onNewsItemClicked(position);
            }
        }
    };

    public NewsAdapter(StringProvider strings, List<NewsModel> items, ItemClickListener listener) {
        this.strings = strings;
        // Copied, so later changes to the caller's list do not reach the adapter, and the
        // adapter's appends and clears do not reach the caller.
        this.items = new ArrayList<>(items);
        this.listener = listener;
    }

    public NewsModel getItem(int position) {
        return items.get(position);
    }

    /**
     * Appends the next page of news.
     */
    public void updateItems(List<NewsModel> newItems) {
        items.addAll(newItems);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Drops the rows and the screen's listener; the adapter shows nothing afterwards.
     */
    public void release() {
        items.clear();
        listener = null;
        strings = null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each model carries its own view type, which onCreateViewHolder maps to a layout and
        // holder.
        return items.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case NewsModel.TAB_NEWS_TYPE:
                return new NewsTabsViewHolder(inflater.inflate(R.layout.layout_tab_news_item, parent, false));
            case NewsModel.NEWS_HIGHLIGHTED_TYPE:
                return new NewsViewHolder(inflater.inflate(R.layout.layout_highlighted_news_item, parent, false), rowListener);
            case NewsModel.NO_NEWS_TYPE:
                return new NoNewsViewHolder(inflater.inflate(R.layout.layout_no_news_item, parent, false));
            case NewsModel.NEWS_TYPE:
            // Any type not listed above falls back to the plain news row.
            default:
                View view = inflater.inflate(R.layout.layout_news_item, parent, false);
                return new NewsViewHolder(view, rowListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewsModel item = items.get(position);
        // A released adapter has no strings, so binding stops before it touches the holder.
        if (strings == null) {
            return;
        }
        // Tabs get the shared rowListener when they are bound, so tab switches pass through the
        // same null check as row taps.
        if (holder instanceof NewsTabsViewHolder) {
            ((NewsTabsViewHolder) holder).bind(item.getSection(), rowListener);
        } else if (holder instanceof NewsViewHolder) {
            ((NewsViewHolder) holder).bind(strings, item.getNews());
        } else if (holder instanceof NoNewsViewHolder) {
            ((NoNewsViewHolder) holder).bind(strings);
        }
    }
}
