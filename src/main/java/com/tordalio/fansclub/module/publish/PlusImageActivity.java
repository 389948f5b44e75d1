/*
 * Full-screen pager that shows a list of image paths or URLs, tracks which one is on screen, and
 * hands the list back to the caller on exit. onCreate reads the list and start index from the
 * launching intent. initView then wires the pager, the counter text and the two buttons, and
 * onPageSelected keeps position and the "n/total" text in step as the user swipes. The back button
 * and the back key both end in returnResult, which puts imageList back into the intent under the
 * key it was read from. refreshPager pushes position and imageList back into the counter, pager
 * and adapter.
 */
package com.tordalio.fansclub.module.publish;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.tordalio.fansclub.R;
import com.draleno.corelib.widget.statusbar.StatusBarHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class PlusImageActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private ViewPager viewPager;
    /**
     * Holds at least one entry after onCreate, because the single-image fallback fills it when the
     * intent brings no list.
     */
    ArrayList<String> imageList;
    int position;
    private TextView positionText;
    private ImagePagerAdapter pagerAdapter;
    private String imageUrl;

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Shows the confirmation and then reports the shown dialog to the GrowingIO agent.
     */
    private void showDeleteDialog() {
        Dialog dialog = new PlusImageDeleteDialog(this, this, "要删除这张图片吗?");
        dialog.show();
        VdsAgent.showDialog(dialog);
    }

    /**
     * Example: with position 1 in a list of 3, the counter reads "2/3". notifyDataSetChanged is
     * what makes the pager redraw its pages when imageList itself has changed.
     */
    final void refreshPager() {
        positionText.setText((position + 1) + "/" + imageList.size());
        viewPager.setCurrentItem(position);
        pagerAdapter.notifyDataSetChanged();
    }

    private void initView() {
        viewPager = ((ViewPager) findViewById(R.id.viewPager));
        positionText = ((TextView) findViewById(R.id.position_tv));
        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.delete_iv).setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
        pagerAdapter = new ImagePagerAdapter(this, imageList);
        viewPager.setAdapter(pagerAdapter);
        // The counter is 1-based while position is 0-based, so position 0 of 4 images shows "1/4".
        positionText.setText((position + 1) + "/" + imageList.size());
        viewPager.setCurrentItem(position);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.back_iv:
                returnResult();
                break;
            case R.id.delete_iv:
                showDeleteDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plus_image);
        imageList = getIntent().getStringArrayListExtra("img_list");
        StatusBarHelper.setColor(this, ContextCompat.getColor(this, R.color.black));
        // Single-image mode: with no list or an empty one, the lone imageUrl extra becomes a
        // one-item list and the delete button is hidden, so the image can only be viewed.
        if (imageList == null || imageList.size() == 0) {
            imageUrl = getIntent().getStringExtra("imageUrl");
            imageList = new ArrayList<>();
            imageList.add(imageUrl);
            findViewById(R.id.delete_iv).setVisibility(View.GONE);
        }
        // Read after the list is settled, with a default of 0. initView needs both position and
        // imageList, so this order must hold.
        position = getIntent().getIntExtra("position", 0);
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Intercepting back here makes the hardware key return the list with result code 11
        // instead of just closing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageSelected(int i) {
        // Keeps position current, so the counter and any later refreshPager call act on the image
        // in view.
        position = i;
        positionText.setText((position + 1) + "/" + imageList.size());
    }

    private void returnResult() {
        // Reuses the launching intent, so its other extras go back to the caller along with the
        // current imageList. The result code is the fixed value 11, not RESULT_OK.
        Intent intent = getIntent();
        intent.putStringArrayListExtra("img_list", imageList);
        setResult(11, intent);
        finish();
    }
}
