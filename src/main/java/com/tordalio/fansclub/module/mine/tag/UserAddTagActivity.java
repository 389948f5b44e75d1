/*
 * Tag picker started with a UserPutBean in the intent: the user builds a tag list from a paged
 * recommended flow and from typed tags, then sends it through ClubRepository.addTag. initView
 * creates the presenter, requests the first page and wires the chosen and recommended
 * FlowTagLayouts to the listeners in this package, which read and change the package-visible
 * fields. showtagList refills the recommended flow from each response; unlike SetTagActivity it
 * does not mark tags already chosen. The next button carries the list out, not an activity result.
 */
package com.tordalio.fansclub.module.mine.tag;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.adapter.DeletableTagAdapter;
import com.tordalio.fansclub.adapter.TagFlowAdapter;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.AddTagBean;
import com.tordalio.fansclub.entity.TagBean;
import com.tordalio.fansclub.entity.TagsBean;
import com.tordalio.fansclub.entity.UserPutBean;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.util.Preconditions;
import com.draleno.corelib.widget.tag.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户标签设置页
 */
public class UserAddTagActivity extends BaseActivity implements TagContract.TagView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(com.lljjcoder.R.id.toolbar)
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
    @BindView(R.id.btn_create_tag)
    TextView btnCreateTag;
    @BindView(R.id.ll_input_tag)
    LinearLayout llInputTag;
    @BindView(R.id.ftl_tag_Recommend)
    FlowTagLayout ftlTagRecommend;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.btn_next)
    Button btnNext;


    /**
     * Gate for the create button; its click handler adds a typed tag only while this is true.
     */
    boolean isCreateTagClick = false;
    TagContract.TagPresenter mPresenter;
    DeletableTagAdapter<TagsBean> mTagAdapter;
    /**
     * Page sent with each load, replaced by the page each response reports.
     */
    private int page = 0;
    List<TagsBean> mineList = new ArrayList<>();
    /**
     * Current page of recommendations; an index here is the position used to mark a tag in
     * ftlTagRecommend.
     */
    List<TagsBean> recommendList = new ArrayList<>();
    private TagFlowAdapter<TagsBean> recommendTagAdapter;
    /**
     * Created during field initialisation and attached to etInputTag in initView, after views are
     * bound.
     */
    TextWatcher mTextWatcher = new UserAddTagNameWatcher(UserAddTagActivity.this);

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_tag_set;
    }

    @Override
    protected void initView() {
        Intent intent = this.getIntent();
        // Expects the intent to carry a mineInfo bundle holding a UserPutBean.
        Bundle bundle2 = intent.getBundleExtra("mineInfo");
        UserPutBean mineInfo = (UserPutBean) bundle2.getSerializable("mineInfo");

        mPresenter = new TagPresenterImpl(this);
        // First load requests page 0 with 10 tags per page, against 16 in SetTagActivity.
        mPresenter.loadTagList(page, 10, 1);


        mTagAdapter = new DeletableTagAdapter<>(this);
        ftlTagHave.setAdapter(mTagAdapter);//我的标签适配器
        etInputTag.addTextChangedListener(mTextWatcher);
        // Deletions from the chosen flow are handled by RecommendTagSelectListener.
        mTagAdapter.setOnTagDeleteListener(new RecommendTagSelectListener(UserAddTagActivity.this));
        recommendTagAdapter = new TagFlowAdapter<>(UserAddTagActivity.this);
        ftlTagRecommend.setAdapter(recommendTagAdapter);//推荐标签适配器
        // Checked mode 1 plus UserTagSelectListener decide what a tap on a recommendation does to
        // the chosen list.
        ftlTagRecommend.setTagCheckedMode(1);
        ftlTagRecommend.setOnTagSelectListener(new UserTagSelectListener(UserAddTagActivity.this));
        // Only while isCreateTagClick is set: the typed text becomes a TagsBean with id 0 and is
        // appended, the input row closes, and the add row stays hidden when exactly 8 tags are
        // then chosen. The first recommended tag with the same text is marked in the recommended
        // flow.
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
        // Reloads using the page from the last response, 10 per page.
        ivRefresh.setOnClickListener((v) -> {
            mPresenter.loadTagList(page, 10, 1);
        });


        // Shows an emptied input row in place of the add row and focuses the field so typing can
        // start at once.
        llAddTag.setOnClickListener((v) -> {
            etInputTag.setText("");
            llInputTag.setVisibility(View.VISIBLE);
            llAddTag.setVisibility(View.GONE);
            etInputTag.requestFocus();
        });

        btnNext.setOnClickListener(v -> {
            AddTagBean addTagBean = new AddTagBean();
            // Sends the tags now in the flow, picked or typed.
            addTagBean.setTag(mTagAdapter.getItems());
            // AddTagCallback, given this activity and null, receives the repository's reply.
            ClubRepository.getInstance().addTag(addTagBean, new AddTagCallback(this, null));
        });
    }

    @Override
    public void showMsg(String msg) {

    }


    /**
     * Clears the recommended flow and refills it with the response's tags, keeping the response
     * page for the next request.
     */
    @Override
    public void showtagList(TagBean data) {


        recommendTagAdapter.clear();
        page = data.getPage();
        recommendList = data.getTags();
        recommendTagAdapter.addAll(recommendList);

    }


    /**
     * Only checks for null; the presenter used is the one initView creates.
     */
    @Override
    public void setPresenter(TagContract.TagPresenter presenter) {
        Preconditions.checkNotNull(presenter);
    }

    @Override
    public void addTagResult(TagsBean result) {

    }


}
