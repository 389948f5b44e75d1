/*
 * Binds one row of the hot-tag ranking. Each row shows its rank number in a bundled font, the tag
 * with a leading "#", and its use count. The top three ranks get their own colour, an ordinal
 * suffix ("st", "nd", "rd"), and a larger bold tag.
 */
package com.tordalio.fansclub.module.find;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.TextView;

import com.tordalio.fansclub.BaseRecyclerAdapter;
import com.tordalio.fansclub.BaseViewHolder;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.FindTagsBean;

public class FindTagsAdapter extends BaseRecyclerAdapter<FindTagsBean> {
    public FindTagsAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindData(BaseViewHolder holder, int pos) {
        FindTagsBean bean = items.get(pos);
        TextView tvFindTagsNum = holder.findView(R.id.tv_find_tags_num);
        TextView tvFindTagsNumEnd = holder.findView(R.id.tv_find_tags_num_end);
        TextView tvFindTags = holder.findView(R.id.tv_find_tags);
        TextView tvFindTagsUse = holder.findView(R.id.tv_find_tags_use);
        // The typeface is loaded from the assets on every bind, once for each of the two number
        // views.
        tvFindTagsNum.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/DINCond-Bold.otf"));
        tvFindTagsNumEnd.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/DINCond-Bold.otf"));
        tvFindTags.setText("#" + bean.getTag());
        tvFindTagsUse.setText("引用" + bean.getNum() + "次");
        // The rank is one-based: position 0 shows "1" and, through the branch below, "1st".
        tvFindTagsNum.setText((pos + 1) + "");
        TextPaint paint = tvFindTags.getPaint();

        // the first three ranks get their own colour, suffix and a bold, larger tag
        if (pos == 0) {
            tvFindTagsNum.setTextColor(0xFFF0E18A);
            tvFindTagsNumEnd.setTextColor(0xFFF0E18A);
            tvFindTagsNumEnd.setText("st");
            paint.setFakeBoldText(true);
            tvFindTags.setTextSize(20);
        } else if (pos == 1) {
            tvFindTagsNum.setTextColor(0xFFCACFD1);
            tvFindTagsNumEnd.setTextColor(0xFFCACFD1);
            tvFindTagsNumEnd.setText("nd");
            tvFindTags.setTextSize(20);
            paint.setFakeBoldText(true);
        } else if (pos == 2) {
            tvFindTagsNum.setTextColor(0xFFDFB99A);
            tvFindTagsNumEnd.setTextColor(0xFFDFB99A);
            tvFindTagsNumEnd.setText("rd");
            tvFindTags.setTextSize(20);
            paint.setFakeBoldText(true);
        } else {
            tvFindTagsNum.setTextColor(0xFFCECEDB);
            // Two spaces take the place of the suffix, keeping the text width similar on lower
            // ranks.
            tvFindTagsNumEnd.setText("  ");
            tvFindTags.setTextSize(16);
            paint.setFakeBoldText(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_find_tags;
    }
}
