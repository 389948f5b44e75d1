/*
 * Lets a user write a personal signature after setting up a profile. initView reads a UserPutBean
 * from the "mineInfo" bundle to show the avatar and name, and the next button sends the bean with
 * the entered signature through ClubRepository. A ButterKnife text watcher updates a "n/30"
 * counter, turns it red at the limit, trims input past 30 characters and mirrors the text into a
 * preview.
 */
package com.tordalio.fansclub.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.UserPutBean;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.imageloader.ImageLoader2;
import com.draleno.corelib.widget.ClearEditText;

/**
 * 个人设置界面
 */
public class SetUserExplainActivity extends BaseActivity {

    /**
     * Toolbar的设置
     */

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_profile_name)
    TextView tvProfileName;
    @BindView(R.id.et_explain)
    ClearEditText etExplain;
    @BindView(R.id.iv_profile_head)
    ImageView ivProfileHead;
    @BindView(R.id.tv_example_name)
    TextView tvExampleName;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_explain_num)
    TextView tvExplainNum;
    @BindView(R.id.tv_explain_example)
    TextView tvExplainExample;

    //EditText监听器
    private CharSequence temp;//输入的文本
    private int editStart;//光标开始位置
    private int editEnd;//光标结束位置
    /**
     * Limit checked by the text watcher; the counter text has 30 written into it separately.
     */
    private final int charMaxNum = 30;//签名最大字数

    /**
     * 初始化toolbar
     */
    private void initToolBar() {
        //支持使用toolbar代表的actionbar
        setSupportActionBar(toolbar);
        //隐藏系统默认的标题
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        //设置可以按返回键
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(new SetUserExplainBackListener(this));
    }

    //初始化布局组件
    @Override
    protected void initView() {
        // Set up first so the back arrow works even if later setup fails.
        initToolBar();
        Intent intent = getIntent();
        // Expects a "mineInfo" bundle holding a serialized UserPutBean.
        Bundle bundle = intent.getBundleExtra("mineInfo");
        UserPutBean userPutBean = (UserPutBean) bundle.getSerializable("mineInfo");
        // The avatar is loaded only when a head image URL is present; otherwise the layout's
        // default stays.
        if (!TextUtils.isEmpty(userPutBean.getHeadImg())) {
            ImageLoader2.getInstance().display(userPutBean.getHeadImg(), ivProfileHead);
        }
        tvProfileName.setText("Hi," + userPutBean.getUserName());
        tvExampleName.setText(userPutBean.getUserName());

        //点击按钮传送个人签名
        btnNext.setOnClickListener(v -> {
            // The same bean read at startup is sent, with only its signature replaced by the
            // current input.
            userPutBean.setSignature(etExplain.getText().toString());
            ClubRepository.getInstance().putUser(userPutBean, new UserExplainCallback(this, null));
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_user_profile_set;
    }

    /**
     * Runs after every change to the signature field.
     */
    @OnTextChanged(value = R.id.et_explain, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChangedExplain(Editable editable) {
        // The selection is read after the edit, so editStart sits just past the newly typed text.
        temp = editable;
        editStart = etExplain.getSelectionStart();
        editEnd = etExplain.getSelectionEnd();
        // For example, 12 characters show "12/30".
        tvExplainNum.setText(temp.length() + "/30");
        //达到30字时改变颜色
        if (temp.length() >= charMaxNum) {
            // At exactly 30 characters the counter is already red, though nothing is trimmed yet.
            tvExplainNum.setTextColor(ContextCompat.getColor(this, R.color.red));
        } else {
            tvExplainNum.setTextColor(ContextCompat.getColor(this, R.color.text_normal));
        }
        // Trimming only starts once the length passes 30.
        if (temp.length() > charMaxNum) {
            showToast("你输入的字数已经超过了限制！");
            // Removes from one character before the selection start to the selection end, i.e. the
            // text just typed.
            editable.delete(editStart - 1, editEnd);
            int tempSlector = editStart;
            // Resetting the text makes the watcher run again with the shortened text.
            etExplain.setText(editable);
            etExplain.setSelection(tempSlector);
        }
        // The preview shows the text after any trimming.
        tvExplainExample.setText(editable);
    }
}
