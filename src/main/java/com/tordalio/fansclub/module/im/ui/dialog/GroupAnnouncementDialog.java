/*
 * Displays an announcement with an optional title, scrollable text and a confirm button that
 * closes it. Call setContent or setTitleAndContent before show(), because initViews reads those
 * fields once in onCreate. The content area is measured up front and capped at a fixed height, so
 * long text scrolls instead of growing the dialog.
 */
package com.tordalio.fansclub.module.im.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tordalio.fansclub.R;
import com.draleno.corelib.util.Logger;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class GroupAnnouncementDialog extends Dialog {
    private String content;
    private String title;
    private TextView contentView;
    private TextView titleView;
    private Button confirmButton;

    public GroupAnnouncementDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }


    public GroupAnnouncementDialog setContent(String content) {
        this.content = content;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_group_announcement);
        initViews();

    }

    @Override
    public void show() {
        // Any exception from showing is swallowed, so a failed show leaves no dialog and raises no
        // error.
        try {
            super.show();
            VdsAgent.showDialog(this);
        } catch (Exception e) {
        }
    }

    public GroupAnnouncementDialog setTitleAndContent(String title, String content) {
        this.content = content;
        this.title = title;
        return this;
    }

    private void initViews() {
        confirmButton = (Button) findViewById(R.id.btn_dialog_success);
        ScrollView sevContent = (ScrollView) findViewById(R.id.sv_content);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        contentView.setText(content);
        // An empty or null title keeps whatever title text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        confirmButton.setOnClickListener(v -> dismiss());
        // Measuring with 0 specs (unspecified, size 0) gives the text's full natural height; e.g.
        // 400px of content against a 300px cap is clamped to 300px below.
        sevContent.measure(0, 0);
        Logger.error("height:" + sevContent.getMeasuredHeight());
        int maxHeight = getContext().getResources().getDimensionPixelOffset(R.dimen.wdp150);

        if (sevContent.getMeasuredHeight() > maxHeight) {
            sevContent.getLayoutParams().height = maxHeight;
        }
    }
}
