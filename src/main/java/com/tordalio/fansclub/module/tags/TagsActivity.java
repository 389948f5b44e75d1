/*
 * Builds the tag detail screen: a toolbar with back navigation, a header filled from a tag-info
 * request, and a ViewPager of three fragments for the same tag id tied to a MagicIndicator tab
 * bar. initView reads the id, creates the pages, and creates the tabs from the same ordered title
 * list. It then binds the indicator to the pager, and only after that sends the info request. The
 * request's callback is given this activity twice, as target and as BaseView, and showTagInfo
 * fills the header.
 */
package com.tordalio.fansclub.module.tags;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.TagInfoBean;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.widget.adapter.TabFragmentAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 标签详情: the tag's name and use count over three pages, the moments, the clubs and the users
 * of the tag given as the "tagId" extra.
 */
public class TagsActivity extends BaseActivity implements BaseView {

    ViewPager vpTags;
    private TextView tvTagName;
    private TextView tvTagNum;
    int tagId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_tags;
    }

    @Override
    protected void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(new TagsBackClickListener(this));
        tvTagName = findViewById(R.id.tv_tag_name);
        tvTagNum = findViewById(R.id.tv_tag_num);
        vpTags = findViewById(R.id.vp_tags);
        MagicIndicator miTags = findViewById(R.id.mi_tags);

        // A missing extra gives id 0, which is still passed to every page and to the info request.
        tagId = getIntent().getIntExtra("tagId", 0);
        // Page order matches the titles.
        List<String> titles = Arrays.asList("动态", "俱乐部", "用户");
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(TagsFeedListFragment.newInstance(tagId));
        fragments.add(TagClubFragment.newInstance(tagId));
        fragments.add(TagUserFragment.newInstance(tagId));
        vpTags.setAdapter(new TabFragmentAdapter<>(getSupportFragmentManager(), fragments, null));
        // A limit of 2 keeps both neighbours of any page alive, so with three pages all fragments
        // stay created and none rebuilds when swiped back to.
        vpTags.setOffscreenPageLimit(2);

        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new TagsNavigatorAdapter(this, titles));
        miTags.setNavigator(navigator);
        // After binding, pager scrolls and page changes move the indicator along.
        ViewPagerHelper.bind(miTags, vpTags);

        ClubRepository.getInstance().getTagInfo(tagId, new TagInfoCallback(this, this));
    }

    final void showTagInfo(TagInfoBean tagInfo) {
        // Example: tag "cat" with num 5 shows "#cat" and "5次使用".
        tvTagName.setText("#" + tagInfo.getTag());
        tvTagNum.setText(tagInfo.getNum() + "次使用");
    }

    /**
     * Left empty: this screen keeps no presenter.
     */
    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }
}
