// Stand-in for NineGridView (com.lzy.ninegrid): a tap on a grid picture opens ImagePreviewActivity on it,
// with every picture of the grid and where each thumbnail sits on screen.
package com.lzy.ninegrid.preview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NineGridViewClickAdapter extends NineGridViewAdapter {

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        Rect frame = new Rect();
        nineGridView.getWindowVisibleDisplayFrame(frame);
        for (int i = 0; i < imageInfo.size(); i++) {
            // Pictures past the ninth are not shown; they open from the last cell's place.
            View cell = nineGridView.getChildAt(Math.min(i, nineGridView.getChildCount() - 1));
            ImageInfo info = imageInfo.get(i);
            int[] location = new int[2];
            cell.getLocationInWindow(location);
            info.imageViewWidth = cell.getWidth();
            info.imageViewHeight = cell.getHeight();
            info.imageViewX = location[0];
            info.imageViewY = location[1] - frame.top;
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, (Serializable) new ArrayList<>(imageInfo));
        bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, index);
        intent.putExtras(bundle);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }
}
