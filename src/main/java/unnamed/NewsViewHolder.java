/*
 * Holds the views of one news row in a RecyclerView and fills them from a News item. The
 * constructor looks up the child views once and sends row clicks to the section listener. bind
 * loads the article image and publisher icon through Picasso and shows the play icon only for
 * video items. It also sets the title, the publisher name and a relative date text built from the
 * string provider.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.News;
import com.tordavio.fantasy.utils.DateTimeUtils;
import com.tordavio.fantasy.utils.DisplayUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class NewsViewHolder extends RecyclerView.ViewHolder {
    private ImageView newsImage;
    private TextView titleLabel;
    private ImageView favIconImage;
    private TextView publisherLabel;
    private TextView dateLabel;
    private ImageView playVideoImage;

    public NewsViewHolder(View v, SectionListener sectionListener) {
        super(v);
        newsImage = (ImageView) v.findViewById(R.id.layout_news_image);
        titleLabel = (TextView) v.findViewById(R.id.layout_news_title_label);
        favIconImage = (ImageView) v.findViewById(R.id.layout_news_publisher_favicon_image);
        publisherLabel = (TextView) v.findViewById(R.id.layout_news_publisher_name_label);
        dateLabel = (TextView) v.findViewById(R.id.layout_news_date_label);
        playVideoImage = (ImageView) v.findViewById(R.id.play_video_image_view);
        // The position is read inside onItemClick at click time, not at construction, so a
        // recycled holder reports the slot it currently shows.
        v.setOnClickListener(view -> onItemClick(sectionListener, view));
    }

    private void onItemClick(SectionListener sectionListener, View view) {
        int position = getLayoutPosition();
        sectionListener.onItemSelected(position);
    }

    public void bind(StringProvider manager, News item) {
        String timeAgo = DateTimeUtils.getInstance().formatTimeAgo(item.getDate(), manager);

        // With no image URL, no request is made and the image view keeps its earlier drawable. A
        // recycled row can therefore still show the previous item's picture.
        if (item.getImageUrl() != null) {
            RequestCreator imageRequest = Picasso.get()
                    .load(DisplayUtils.resolveDensityUrl(newsImage.getContext(), item.getImageUrl()));
            imageRequest.fit();
            imageRequest.into(newsImage);
        }

        if (item.getPublisher() != null && item.getPublisher().getFavIcon() != null) {
            Picasso.get()
                    .load(DisplayUtils.resolveDensityUrl(favIconImage.getContext(), item.getPublisher().getFavIcon()))
                    .into(favIconImage);
        }

        if (item.getType() == News.Type.VIDEO) {
            playVideoImage.setVisibility(View.VISIBLE);
        } else {
            playVideoImage.setVisibility(View.GONE);
        }

        titleLabel.setText(item.getTitle());
        // Without a publisher the label keeps whatever text it had before.
        if (item.getPublisher() != null) {
            publisherLabel.setText(item.getPublisher().getName());
        }
        // The localized template receives the relative-time string as its single format argument.
        dateLabel.setText(String.format(manager.getString("android_related_news_date_since_label"), timeAgo));
    }
}
