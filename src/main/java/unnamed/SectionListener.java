package unnamed;

import com.tordavio.fantasy.domain.models.News;

/**
 * Callbacks for a chosen news type and for scroll position changes.
 */
public interface SectionListener {
    void onNewsTypeSelected(News.Type type);

    void onScrollPosition(int position);

    /**
     * A tap on the news row at this adapter position.
     */
    void onItemSelected(int position);
}
