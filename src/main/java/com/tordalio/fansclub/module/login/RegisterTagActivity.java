/*
 * Shows the tag-setup screen from activity_tag_set and has its twelve views injected by
 * ButterKnife. The views cover current tags, an input row with a counter and create button,
 * recommended tags with a refresh icon, and a next button. initView is empty, so no listeners or
 * data are set up and the screen only displays its layout.
 */
package com.tordalio.fansclub.module.login;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.widget.tag.FlowTagLayout;

public class RegisterTagActivity extends BaseActivity {

    /**
     * Each annotated field must match a view id in activity_tag_set, or binding fails at runtime.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ftl_tag_have)
    FlowTagLayout ftlTagHave;
    @BindView(R.id.tv_add_tag)
    TextView tvAddTag;
    @BindView(R.id.ll_add_tag)
    LinearLayout llAddTag;
    @BindView(R.id.et_input_tag)
    EditText etInputTag;
    @BindView(R.id.tv_edit_input_num)
    TextView tvEditInputNum;
    /**
     * Bound as a TextView even though the id reads as a button.
     */
    @BindView(R.id.btn_create_tag)
    TextView btnCreateTag;
    @BindView(R.id.ll_input_tag)
    LinearLayout llInputTag;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.ftl_tag_Recommend)
    FlowTagLayout ftlTagRecommend;
    @BindView(R.id.btn_next)
    Button btnNext;

    @Override
    protected int attachLayoutRes() {
        // The layout whose ids the @BindView fields and the binding class rely on.
        return R.layout.activity_tag_set;
    }

    @Override
    protected void initView() {

    }
}
