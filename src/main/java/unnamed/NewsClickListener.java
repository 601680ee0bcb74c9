/*
 * Lets a screen implement news-named callbacks and still be passed wherever a SectionListener is
 * expected; the two selection defaults forward their argument unchanged.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.News;

/**
 * What a news feed reports to its screen: a tap on a news row and a switch between the article and
 * video tabs. The feed's rows speak the section-listener names; they land here.
 */
public interface NewsClickListener extends SectionListener {

    void onNewsClick(int position);

    void changeNewsType(News.Type type);

    /**
     * The position is passed through exactly as received; no bounds check happens here.
     */
    @Override
    default void onItemSelected(int position) {
        onNewsClick(position);
    }

    @Override
    default void onNewsTypeSelected(News.Type type) {
        changeNewsType(type);
    }

    /**
     * A feed pages through its own scroll listener, so a section position asks nothing of it.
     */
    @Override
    default void onScrollPosition(int position) {
    }
}
