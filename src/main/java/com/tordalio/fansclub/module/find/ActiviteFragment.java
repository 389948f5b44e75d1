/*
 * Shows one banner image as a rounded picture and turns a tap on it into navigation. newInstance
 * stores the whole BannerBean in the fragment arguments. initData, run by the base fragment, reads
 * the banner back, loads its image and installs a click listener. That listener picks a screen
 * from the banner's redirection page name and passes an id or URL from the redirection params
 * where the target needs one.
 */
package com.tordalio.fansclub.module.find;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.BannerBean;
import com.tordalio.fansclub.module.club.page.ClubPageActivity;
import com.tordalio.fansclub.module.club.recommend.ClubRecommendActivity;
import com.tordalio.fansclub.module.detail.DetailsActivity;
import com.tordalio.fansclub.module.message.MessageActivity;
import com.tordalio.fansclub.module.mine.attention.AttentionActivity;
import com.tordalio.fansclub.module.mine.page.PersonPageActivity;
import com.draleno.corelib.base.BaseFragment;
import com.draleno.corelib.imageloader.ImageLoader2;
import com.draleno.corelib.webview.CommonWebviewActivity;
import com.draleno.corelib.widget.RoundImageView;

public class ActiviteFragment extends BaseFragment{


    @BindView(R.id.riv_activite)
    RoundImageView rivActivite;


    /**
     * The bean goes in as a Serializable under the key "imgUrl", and initData reads it back with
     * that same key, so both sides must change together.
     */
    public static ActiviteFragment newInstance(BannerBean bannerBean) {
        ActiviteFragment fragment = new ActiviteFragment();
        Bundle args = new Bundle();
        args.putSerializable("imgUrl", bannerBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        rivActivite.setRadius(8);
        // Arguments are set only in newInstance; a fragment built with the empty constructor alone
        // has none to read here. The banner is final so the click lambda can capture it.
        final BannerBean banner = (BannerBean) getArguments().getSerializable("imgUrl");
        ImageLoader2.getInstance().loadImageUrl(banner.getImg(), rivActivite);
        rivActivite.setOnClickListener(view -> {
            // The page string is compared exactly, in order, against seven names; a value matching
            // none of them leaves the tap with no effect. For example, "clubDetail" opens
            // ClubPageActivity with the clubId extra.
            if(banner.getRedirection().getPage().equals("clubDetail")){
                Intent intent = new Intent();
                intent.putExtra("clubId",banner.getRedirection().getParams().getClubId());
                intent.setClass(getContext(), ClubPageActivity.class);

                getActivity().startActivity(intent);
            }else if(banner.getRedirection().getPage().equals("userHome")){
                PersonPageActivity.start(getContext(), banner.getRedirection().getParams().getUserId());
            }else if(banner.getRedirection().getPage().equals("clubList")){
                Intent intent = new Intent();
                intent.setClass(getContext(), ClubRecommendActivity.class);

                getActivity().startActivity(intent);
            }else if(banner.getRedirection().getPage().equals("attentionList")){
                Intent intent = new Intent();
                // The attention list is opened with an empty userId and isLike set to true.
                intent.putExtra("userId","");
                intent.putExtra("isLike",true);
                intent.setClass(getContext(), AttentionActivity.class);

                startActivity(intent);
            }else if(banner.getRedirection().getPage().equals("momentDetail")){
                DetailsActivity.start(getContext(),banner.getRedirection().getParams().getMomentId());
            }else if(banner.getRedirection().getPage().equals("otherWebsite")){
                CommonWebviewActivity.start(getContext(),banner.getRedirection().getParams().getUrl());
            }else if(banner.getRedirection().getPage().equals("notification")){
                Intent intent = new Intent();
                intent.setClass(getContext(), MessageActivity.class);
                getActivity().startActivity(intent);
            }
        });
    }


    /**
     * The framework recreates fragments through this public no-argument constructor, and the
     * banner then comes back from the saved arguments.
     */
    public ActiviteFragment() {
        // Required empty public constructor
    }

    /**
     * This layout holds the riv_activite view that is bound into rivActivite.
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_activite;
    }


}
