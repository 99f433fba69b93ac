package all.um.movie.adapter;

import all.um.movie.bean.Movie;

import app.main.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.community.struggle.princess.R;

import java.util.List;

/**
 * Grid item for one Movie (the photo grid's item layout), tagged with it for MovieFragment's click handler.
 */
public class MovieListAdapter extends BaseQuickAdapter<Movie, BaseViewHolder> {
    public MovieListAdapter(List<Movie> list) {
        super(R.layout.item_photo_list, list);
    }

    @Override
    public void convert(BaseViewHolder holder, Movie movie) {
        // The tag lets a click handler take the Movie from the item view, without its position.
        holder.itemView.setTag(movie);
        holder.setText(R.id.item_title, movie.getTitle());
        // ImageLoader tags the cover with its URL, so a recycled holder drops the previous movie's
        // late image.
        ImageLoader.getInstance().load(holder.getView(R.id.item_cover), movie.getImg());
    }
}
