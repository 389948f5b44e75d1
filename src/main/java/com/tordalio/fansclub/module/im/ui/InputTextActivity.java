/*
 * Edits one text field of a team and saves it through ClubRepository.updateTeam; the type extra
 * picks the name, the notice or the topic. start puts type, teamId and defaultText in the intent
 * and parks the result callback in a static field. initView moves that callback into an instance
 * field and clears the static one, so start must run before each launch. When the save succeeds,
 * the trimmed text goes to that callback and the screen closes.
 */
package com.tordalio.fansclub.module.im.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.draleno.corelib.business.BusinessCallback;
import com.tordalio.fansclub.base.ResultCallback;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.util.ClickDebouncer;

public class InputTextActivity extends BaseActivity {

    /**
     * Hand-off slot between start and initView; a second start before initView runs would
     * overwrite it.
     */
    private static ResultCallback<String> cacheCallback;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private ResultCallback<String> callback;
    /**
     * 1 is the name, 2 is the notice, and any other value is the topic; it defaults to 1 when the
     * extra is missing.
     */
    int type;
    private String teamId;
    String title;
    private String defaultText;

    private void initToolBar() {
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setHomeButtonEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    public static void start(Context context,int type,String teamId,String defaultText, ResultCallback<String> callback) {
        Intent intent = new Intent();
        intent.putExtra("type",type);
        intent.putExtra("teamId",teamId);
        intent.putExtra("defaultText",defaultText);
        cacheCallback = callback;
        intent.setClass(context, InputTextActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        callback = cacheCallback;
        cacheCallback = null;
        type = getIntent().getIntExtra("type",1);
        teamId = getIntent().getStringExtra("teamId");
        defaultText = getIntent().getStringExtra("defaultText");


        if (type == 1) {
            title = "群名称";
            etInput.setHint("请输入一个群名称");
        } else if (type == 2) {
            title = "群公告";
            etInput.setHint("请输入一个群公告");
        } else {
            title = "群话题";
            etInput.setHint("请输入一个群话题");
        }
        tvTitle.setText(title);

        // The notice gets no clear button, no divider and no length cap; the filter cuts the name
        // and the topic at 16 characters.
        if (type == 2) {
            ivClear.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        } else {
            InputFilter[] filters  = {new InputFilter.LengthFilter(16)};
            etInput.setFilters(filters);
        }

        initToolBar();

        // Returning true consumes Enter, so the name and the topic stay on one line; for the
        // notice, Enter passes through and can add new lines.
        etInput.setOnKeyListener((view, i, keyEvent) -> {
            if (type == 2) {
                return false;
            }
            return i == KeyEvent.KEYCODE_ENTER;
        });

        etInput.addTextChangedListener(new InputTextWatcher(this));


        etInput.setText(defaultText);
        // The selection is set in a post so it runs after the new text is in place, leaving the
        // cursor at the end; defaultText must be non-null here or length() throws.
        etInput.post(() -> etInput.setSelection(defaultText.length()));

        /**
         * 清空输入框
         */
        ClickDebouncer.bindDebouncedRunnable(ivClear, () -> etInput.setText(""));

        ClickDebouncer.bindDebouncedRunnable(tvSave, () -> {
            String content = etInput.getText().toString().trim();
            // Empty text is refused for the name and the notice; a topic may be saved empty.
            if (type == 1 || type == 2) {
                if (TextUtils.isEmpty(content)) {
                    showToast("内容不能为空!");
                    return;
                }
            }
            // The name or notice is saved on the team (fields sent empty stay as they are); the
            // caller gets the text once it is saved.
            ClubRepository.getInstance().updateTeam(teamId, "", type == 1 ? content : "", "", 0,
                    type == 2 ? content : null, null, null, new BusinessCallback(null) {
                @Override
                public void onSuccess(Object result) {
                    if (callback != null) {
                        callback.onSuccess(content);
                    }
                    finish();
                }
            });
        });

    }

    @Override
    protected void onDestroy() {
        // With the callback cleared, a save that completes after this screen is destroyed no
        // longer notifies the caller.
        callback = null;
        super.onDestroy();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_edit_group_topic;
    }
}
