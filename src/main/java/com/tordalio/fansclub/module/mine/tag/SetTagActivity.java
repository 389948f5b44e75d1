/*
 * Screen where a user edits their own tag list: tags already on the profile arrive through the
 * intent, and tags picked from a paged recommended list or typed into an input box join the same
 * chosen list. initView reads the incoming UserInfoBean, requests the first recommendation page
 * through the presenter, and wires the two FlowTagLayouts to their adapters and to the select,
 * delete, text and navigation listeners in this package, which read and change the package-visible
 * fields directly. showtagList, the view callback for a loaded page, refills the recommended flow
 * and marks entries already chosen. The right toolbar button writes the chosen tags back into the
 * UserInfoBean and returns it as the activity result.
 */
package com.tordalio.fansclub.module.mine.tag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.adapter.DeletableTagAdapter;
import com.tordalio.fansclub.adapter.TagFlowAdapter;
import com.tordalio.fansclub.entity.TagBean;
import com.tordalio.fansclub.entity.TagsBean;
import com.tordalio.fansclub.entity.UserInfoBean;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.util.Preconditions;
import com.draleno.corelib.widget.tag.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户标签设置页
 */
public class SetTagActivity extends BaseActivity implements TagContract.TagView {
    @BindView(R.id.toolbar_right)
    ImageButton toolbarRight;
    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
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
    @BindView(R.id.btn_create_tag)
    TextView btnCreateTag;
    @BindView(R.id.ll_input_tag)
    LinearLayout llInputTag;
    @BindView(R.id.ftl_tag_Recommend)
    FlowTagLayout ftlTagRecommend;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    /**
     * Gate for the create button. The click handler adds a tag only while this is true;
     * SetTagNameWatcher is the one holding this activity.
     */
    boolean isCreateTagClick = false;
    /**
     * Created in initView rather than received through setPresenter; every recommendation load,
     * first and refresh, goes through it.
     */
    TagContract.TagPresenter mPresenter;
    /**
     * Holds the chosen tags: the count checks here and in the listeners read its size, and its
     * items are what the save button returns.
     */
    DeletableTagAdapter<TagsBean> mTagAdapter;
    /**
     * Page number sent with each loadTagList call; showtagList overwrites it with the page the
     * response reports, so a refresh asks for whatever page the last response named.
     */
    private int page = 0;
    /**
     * Tags copied from the incoming profile, used only to seed mTagAdapter.
     */
    List<TagsBean> mineList = new ArrayList<>();
    /**
     * Current page of recommendations; an index into this list is the position used to mark a tag
     * in ftlTagRecommend, so it must stay in step with recommendTagAdapter.
     */
    List<TagsBean> recommendList = new ArrayList<>();
    private TagFlowAdapter<TagsBean> recommendTagAdapter;
    /**
     * The profile passed in, or an empty one when the intent has no bundle; its tags are
     * overwritten on save.
     */
    UserInfoBean infoBean;
    /**
     * Value of the from extra; only whether it is empty matters, and that picks the title.
     */
    String type;

    @Override
    public void addTagResult(TagsBean result) {
    mTagAdapter.add(result);
    }

    /**
     * Built during field initialisation, before views are bound; it is only attached to etInputTag
     * later, in initToolBar.
     */
    TextWatcher mTextWatcher = new SetTagNameWatcher(SetTagActivity.this);

    private void initInstances() {
        // No from extra gives the My Tags title; any non-empty value gives the Choose tags title.
        if (TextUtils.isEmpty(type)) {
            collapsingToolbarLayout.setTitle("我的Tags");
        } else {
            collapsingToolbarLayout.setTitle("选择tags");
        }
        collapsingToolbarLayout.setExpandedTitleColor(ContextCompat.getColor(this, R.color.black));
        collapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(this, R.color.black));
        collapsingToolbarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

    }

    /**
     * Makes the toolbar the action bar with a close icon that routes to back handling, and also
     * attaches the input watcher, so it must run after the views are bound.
     */
    private void initToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_close);
        etInputTag.addTextChangedListener(mTextWatcher);
        toolbar.setNavigationOnClickListener(new SetTagNavigationListener(this));
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_tag_choose;
    }

    @Override
    protected void initView() {
        Intent intent = this.getIntent();
        // A missing personInfo bundle leaves an empty UserInfoBean, so saving still has an object
        // to fill.
        Bundle bundle = intent.getBundleExtra("personInfo");
        type = intent.getStringExtra("from");
        if (bundle != null) {
            infoBean = (UserInfoBean) bundle.getSerializable("personInfo");
            if (infoBean.getTags() != null && infoBean.getTags().size() > 0) {
                mineList.addAll(infoBean.getTags());
            }
        } else {
            infoBean = new UserInfoBean();
        }

        mPresenter = new TagPresenterImpl(this);
        // First load asks for page 0 with 16 tags per page.
        mPresenter.loadTagList(page, 16, 1);
        // Both flows allow several tags to be selected at once.
        ftlTagHave.setTagSingleChoice(false);
        ftlTagRecommend.setTagSingleChoice(false);
        mTagAdapter = new DeletableTagAdapter<>(this);
        ftlTagHave.setAdapter(mTagAdapter);

        initToolBar();
        initInstances();

        // Deleting a chosen tag goes to SetTagDeleteListener, which brings back the add row and
        // updates the matching recommendation.
        mTagAdapter.setOnTagDeleteListener(new SetTagDeleteListener(SetTagActivity.this));
        recommendTagAdapter = new TagFlowAdapter<>(SetTagActivity.this);
        recommendTagAdapter.setClickEnabled(false);
        ftlTagRecommend.setAdapter(recommendTagAdapter);//列表标签适配器
        ftlTagRecommend.setTagCheckedMode(1);
        ftlTagRecommend.setOnTagSelectListener(new SetTagSelectListener(SetTagActivity.this));
        // Seeding after the adapter is attached shows the existing profile tags at once.
        mTagAdapter.addAll(mineList);
        // Acts only while isCreateTagClick is set. The typed text becomes a TagsBean with id 0,
        // the input row closes, and the add row is hidden when the chosen list then holds exactly
        // 8 tags, shown otherwise. If the text equals a recommended tag, the first match is
        // marked, e.g. typing the tag at index 3 of recommendList marks position 3.
        btnCreateTag.setOnClickListener((v) -> {
            if (isCreateTagClick) {
                TagsBean tagsBean = new TagsBean();
                tagsBean.setTag(etInputTag.getText().toString());
                tagsBean.setId(0);
                mTagAdapter.add(tagsBean);
                llInputTag.setVisibility(View.GONE);
                if (mTagAdapter.getCount() == 8) {
                    llAddTag.setVisibility(View.GONE);
                } else {
                    llAddTag.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < recommendList.size(); i++) {
                    if (recommendList.get(i).getTag().equals(tagsBean.getTag())) {
                        ftlTagRecommend.setTagSelectItemChoose(i);
                        break;
                    }
                }

            }

        });

        // Reloads using the page stored from the last response, 16 per page.
        ivRefresh.setOnClickListener((v) -> {
            mPresenter.loadTagList(page, 16, 1);
        });

        // Saves by putting the chosen adapter's items into infoBean and returning it under
        // tagInfo, both as the bundle key and the intent extra, with RESULT_OK, then closes.
        toolbarRight.setOnClickListener((v) -> {
            infoBean.setTags(mTagAdapter.getItems());
            Bundle bundle1 = new Bundle();
            bundle1.putSerializable("tagInfo", infoBean);
            Intent intent1 = new Intent();
            intent1.putExtra("tagInfo", bundle1);
            setResult(Activity.RESULT_OK, intent1);
            finish();
        });

        // Swaps the add row for an emptied input row.
        llAddTag.setOnClickListener((v) -> {
            etInputTag.setText("");
            llInputTag.setVisibility(View.VISIBLE);
            llAddTag.setVisibility(View.GONE);
        });

    }

    @Override
    public void showMsg(String msg) {

    }


    @Override
    public void showtagList(TagBean data) {
        recommendTagAdapter.clear();
        page = data.getPage();
        recommendList = data.getTags();
        recommendTagAdapter.addAll(recommendList);

        for (TagsBean myTag : mTagAdapter.getItems()) {
            for (int i = 0; i < recommendList.size(); i++) {
                if (recommendList.get(i).getTag().equals(myTag.getTag())) {
                    ftlTagRecommend.setTagSelectItemChoose(i);//设置RecommendFlow选中状态
                }
            }
        }
    }


    /**
     * Only checks the argument is non-null; the presenter in use is the one initView creates.
     */
    @Override
    public void setPresenter(TagContract.TagPresenter presenter) {
        Preconditions.checkNotNull(presenter);
    }

}
