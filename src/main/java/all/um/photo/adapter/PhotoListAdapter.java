/*
 * Binds each Photo to one grid cell of item_photo_list by setting its title text and loading its
 * cover URL through ImageLoader. LoadMoreModule adds the adapter library's load-more support.
 */
package all.um.photo.adapter;

import all.um.photo.bean.Photo;

import android.widget.ImageView;

import app.main.util.ImageLoader;

import com.chad.library.adapter.base.module.LoadMoreModule;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.community.struggle.princess.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PhotoListAdapter extends BaseQuickAdapter<Photo, BaseViewHolder> implements LoadMoreModule {
    public PhotoListAdapter(List<Photo> list) {
        super(R.layout.item_photo_list, list);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, Photo photo) {
        // The photo is stored on the cell's root view so that PhotoFragment's click handler can
        // read it back with getTag().
        holder.itemView.setTag(photo);
        holder.setText(R.id.item_title, photo.getTitle());
        ImageView cover = holder.getView(R.id.item_cover);
        ImageLoader.getInstance().load(cover, photo.getImg());
    }
}
