/*
 * Pages through pictures one full-size ImageView per path. Each picture is loaded from its path in
 * paths with Glide and fitted inside the page. A tap on a page reaches clickListener through
 * Holder with the page's position.
 */
package adapters;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * One full-screen page per picture path.
 */
public final class PreviewAdapter extends BaseAdapter {
    public final ArrayList<String> paths;

    public PreviewAdapter(ArrayList<String> paths) {
        this.paths = paths;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER keeps the picture's aspect ratio and fits the whole image inside the page.
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Glide.with(holder.itemView).load(paths.get(position)).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}
