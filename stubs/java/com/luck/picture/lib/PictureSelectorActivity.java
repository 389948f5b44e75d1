// Stands in for PictureSelector's picker screen (com.luck.picture.lib), which is not served: a grid
// of the device's images (MediaStore), newest first. Tapping a picture selects or unselects it (up
// to the maximum, numbered in order); "完成" returns them in the result Intent, as compressed JPEG
// copies (centre-cropped to the crop ratio when cropping is on) when compression is asked for.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {

    private static final int MAX_SIDE = 1280;
    private static final int ACCENT = 0xFFFF4F34;

    private final List<String[]> images = new ArrayList<>();   // {path, mime type}
    private final List<String[]> picked = new ArrayList<>();
    private int max, min, span, thumbW, thumbH;
    private TextView done;
    private TextView empty;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        max = Math.max(1, in.getIntExtra(PictureSelectionModel.MAX, 9));
        min = in.getIntExtra(PictureSelectionModel.MIN, 0);
        span = Math.max(1, in.getIntExtra(PictureSelectionModel.SPAN, 4));
        thumbW = in.getIntExtra(PictureSelectionModel.THUMB_W, 160);
        thumbH = in.getIntExtra(PictureSelectionModel.THUMB_H, 160);
        setContentView(buildScreen());
        boolean showGif = in.getBooleanExtra(PictureSelectionModel.GIF, false);
        new Thread(() -> {
            List<String[]> found = queryImages(showGif);
            runOnUiThread(() -> {
                images.addAll(found);
                empty.setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            });
        }, "picture-query").start();
    }

    private View buildScreen() {
        int pad = dp(12);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(0xFF393A3E);
        TextView cancel = barText("取消");
        cancel.setOnClickListener(v -> finish());
        TextView title = barText("选择图片");
        title.setGravity(Gravity.CENTER);
        done = barText("");
        done.setOnClickListener(v -> finishWithPick());
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(done);
        updateDone();

        GridView grid = new GridView(this);
        grid.setNumColumns(span);
        grid.setHorizontalSpacing(dp(2));
        grid.setVerticalSpacing(dp(2));
        adapter = new GridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> toggle(images.get(position)));

        empty = new TextView(this);
        empty.setText("没有图片");
        empty.setGravity(Gravity.CENTER);
        empty.setPadding(pad, pad * 4, pad, pad);
        empty.setVisibility(View.GONE);

        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setBackgroundColor(Color.WHITE);
        screen.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        screen.addView(empty);
        screen.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        return screen;
    }

    private TextView barText(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(dp(16), 0, dp(16), 0);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    private void toggle(String[] image) {
        if (picked.contains(image)) {
            picked.remove(image);
        } else if (picked.size() < max) {
            picked.add(image);
        } else {
            Toast.makeText(this, "你最多可以选择" + max + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void updateDone() {
        done.setText("完成(" + picked.size() + "/" + max + ")");
        done.setEnabled(picked.size() >= Math.max(1, min));
        done.setAlpha(done.isEnabled() ? 1f : 0.5f);
    }

    private void finishWithPick() {
        done.setEnabled(false);
        Intent in = getIntent();
        boolean compress = in.getBooleanExtra(PictureSelectionModel.COMPRESS, false);
        boolean crop = in.getBooleanExtra(PictureSelectionModel.CROP, false);
        int ratioX = in.getIntExtra(PictureSelectionModel.RATIO_X, 0);
        int ratioY = in.getIntExtra(PictureSelectionModel.RATIO_Y, 0);
        List<String[]> chosen = new ArrayList<>(picked);
        new Thread(() -> {
            ArrayList<LocalMedia> result = new ArrayList<>();
            for (String[] image : chosen) {
                String copy = null;
                if (compress) {
                    // A GIF is kept as it is so that it stays animated.
                    copy = image[1].contains("gif") ? image[0]
                            : compressCopy(image[0], crop ? ratioX : 0, crop ? ratioY : 0);
                }
                result.add(new LocalMedia(image[0], image[1], compress, copy));
            }
            runOnUiThread(() -> {
                setResult(RESULT_OK, new Intent().putExtra(PictureSelector.EXTRA_RESULT_SELECTION, result));
                finish();
            });
        }, "picture-compress").start();
    }

    private List<String[]> queryImages(boolean showGif) {
        List<String[]> found = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE};
        // The stub never asks for the storage permission, so without it this query fails and the
        // grid stays empty. PictureSelector asks for the permission itself before it lists the
        // pictures.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                String mime = cursor.getString(1);
                if (path == null || !new File(path).isFile()) {
                    continue;
                }
                if (mime == null) {
                    mime = "image/jpeg";
                }
                if (showGif || !mime.contains("gif")) {
                    found.add(new String[]{path, mime});
                }
            }
        } catch (RuntimeException e) {
            // No readable media store (no permission): the grid stays empty.
        }
        return found;
    }

    /**
     * Writes a JPEG copy no longer than MAX_SIDE on either side, centre-cropped to ratioX:ratioY
     * when both are set, into the cache. Returns the original path if the file cannot be decoded.
     */
    private String compressCopy(String path, int ratioX, int ratioY) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        if (ratioX > 0 && ratioY > 0) {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int cropW = Math.min(w, h * ratioX / ratioY);
            int cropH = Math.min(h, cropW * ratioY / ratioX);
            // Cropping here is a fixed centre crop to the ratio, with no crop screen.
            // PictureSelector instead opens an interactive crop screen where the user places the
            // crop.
            bitmap = Bitmap.createBitmap(bitmap, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
        }
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        File dir = new File(getCacheDir(), "picture_selector");
        File out = new File(dir, System.currentTimeMillis() + "_" + new File(path).getName() + ".jpg");
        dir.mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out.getAbsolutePath();
        } catch (IOException e) {
            return path;
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(PictureSelectorActivity.this);
                int side = getResources().getDisplayMetrics().widthPixels / span;
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, side));
                ImageView image = new ImageView(PictureSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setBackgroundColor(0xFFE0E0E0);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                TextView badge = new TextView(PictureSelectorActivity.this);
                badge.setGravity(Gravity.CENTER);
                badge.setTextColor(Color.WHITE);
                badge.setTextSize(12);
                FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(dp(22), dp(22),
                        Gravity.TOP | Gravity.END);
                badgeParams.setMargins(0, dp(4), dp(4), 0);
                cell.addView(badge, badgeParams);
            }
            String[] item = images.get(position);
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView badge = (TextView) cell.getChildAt(1);
            Glide.with(PictureSelectorActivity.this).load(new File(item[0]))
                    .apply(new RequestOptions().override(thumbW, thumbH).centerCrop())
                    .into(image);
            int order = picked.indexOf(item);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(order >= 0 ? ACCENT : 0x55000000);
            circle.setStroke(dp(1), Color.WHITE);
            badge.setBackground(circle);
            badge.setText(order >= 0 ? String.valueOf(order + 1) : "");
            image.setAlpha(order >= 0 ? 0.7f : 1f);
            return cell;
        }
    }
}
