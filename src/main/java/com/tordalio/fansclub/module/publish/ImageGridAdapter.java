/*
 * Grid adapter for the publish page. It shows the chosen image paths, then one add-image cell
 * while there are fewer than nine images. Each image cell has a delete button that removes its
 * path from the list the caller passed in, then redraws the grid.
 */
package com.tordalio.fansclub.module.publish;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tordalio.fansclub.R;

import java.util.List;

/**
 * Publish 页面 图片展示的 adapter
 */

public class ImageGridAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;//视图容器
    private List<String> imagePaths;

    public ImageGridAdapter(Context context, List<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // One extra cell holds the add button: 3 paths give 4 cells, while 9 paths would give 10,
        // so exactly 9 are returned with no add cell.
        int count = 1;
        if (imagePaths != null) {
            count += imagePaths.size();
        }

        if (count > 9) {
            return imagePaths.size();
        }
        return count;
    }

    @Override
    public Object getItem(int i) {
        // Not valid for the add cell, whose position lies past the end of imagePaths.
        return imagePaths.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        convertView = inflater.inflate(R.layout.item_add_image, viewGroup, false);
        ImageView imageImg = (ImageView) convertView.findViewById(R.id.riv_img_add);
        ImageView iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);

        // The list belongs to the caller, so this removal changes it for the caller too. The
        // redraw rebuilds every cell, so later positions shift down by one.
        iv_delete.setOnClickListener(v -> {
            imagePaths.remove(position);
            notifyDataSetChanged();
        });
        // Any position past the last path is the add cell, which has no delete button.
        if (position < imagePaths.size()) {
            iv_delete.setVisibility(View.VISIBLE);
            String path = imagePaths.get(position);
            Glide.with(context).load(path).into(imageImg);
        } else {
            iv_delete.setVisibility(View.INVISIBLE);
            imageImg.setImageResource(R.drawable.ic_image_add_image);
        }

        return convertView;
    }
}
