/*
 * Supplies a GridView with one image cell per URL in the array, each filled asynchronously by
 * Glide. getView creates an ImageView only when no recycled cell is offered and otherwise reuses
 * the old one. A new load starts on every call.
 */
package id.kpu.gratias.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Grid cells showing one picture each, loaded from the given URLs.
 */
public class ImageAdapter extends BaseAdapter {
    private final Context context;
    private final String[] imageUrls;

    public ImageAdapter(Context context, String[] imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.length;
    }

    @Override
    public Object getItem(int position) {
        return imageUrls[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(context);
            // A fixed row height lets the grid lay the cell out before its picture arrives.
            int height = (int) (48 * context.getResources().getDisplayMetrics().density);
            // 48 dp becomes pixels by the screen density: 2.0 gives 96, 1.5 gives 72, and the int
            // cast drops any fraction.
            imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, height));
        } else {
            imageView = (ImageView) convertView;
        }
        // Glide ties the request to the view, so a recycled cell's earlier load is replaced rather
        // than landing late on the wrong position.
        Glide.with(context).load(imageUrls[position]).into(imageView);
        return imageView;
    }
}
