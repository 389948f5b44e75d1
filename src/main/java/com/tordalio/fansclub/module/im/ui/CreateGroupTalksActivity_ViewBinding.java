/*
 * Connects CreateGroupTalksActivity's view fields and callbacks to its layout and later
 * disconnects them. The constructor looks up each required view in the given root and stores it in
 * the activity's fields. It also attaches a text watcher to each of the two edit fields and a
 * separate click listener class to each of the four type views, handing each one the binding and
 * the activity. unbind() clears all of this, and it must be called at most once.
 */
package com.tordalio.fansclub.module.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordalio.fansclub.R;
import com.suke.widget.SwitchButton;

public class CreateGroupTalksActivity_ViewBinding implements Unbinder{

    /**
     * Stays non-null until unbind, which uses null to mean the bindings are already cleared.
     */
    private CreateGroupTalksActivity targetActivity;
    /**
     * The views and watchers are kept so unbind can remove exactly the listeners it added.
     */
    private View talksNameView,talksRoleView,clubType1View,clubType2View,clubType3View,clubType4View;
    private TextWatcher talksNameWatcher,talksRoleWatcher;
    @UiThread
    public CreateGroupTalksActivity_ViewBinding(CreateGroupTalksActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set when this
        // runs.
        this(target,target.getWindow().getDecorView());
    }
    @UiThread
    public CreateGroupTalksActivity_ViewBinding(CreateGroupTalksActivity target,View source){
        this.targetActivity=target;
        target.toolbar=Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // findRequiredView throws when the id is absent, and its message includes the description
        // string.
        View talksNameFiew=Utils.findRequiredView(source,R.id.et_talks_name,"field 'etTalksName' and method 'onTextChangedTalksName'");
        target.etTalksName=Utils.castView(talksNameFiew, R.id.et_talks_name, "field 'etTalksName'", EditText.class);
        this.talksNameView=talksNameFiew;
        // The same watcher instance is kept in a field because removeTextChangedListener needs
        // that exact object.
        this.talksNameWatcher=new TalksNameTextWatcher(this,target);
        ((TextView) talksNameFiew).addTextChangedListener(this.talksNameWatcher);
        target.tvTalksFromClubName=Utils.findRequiredViewAsType(source, R.id.tv_talks_from_club_name, "field 'tvTalksFromClubName'", TextView.class);
        target.iconTalksFromClubName=Utils.findRequiredViewAsType(source, R.id.icon_talks_from_club_name, "field 'iconTalksFromClubName'", ImageView.class);
        target.llTalksFromClubName=Utils.findRequiredViewAsType(source, R.id.ll_talks_from_club_name, "field 'llTalksFromClubName'", LinearLayout.class);
        View clubType1Views=Utils.findRequiredView(source, R.id.tv_club_type_1, "field 'tvClubType1' and method 'typeOnclick'");
        target.tvClubType1=Utils.castView(clubType1Views, R.id.tv_club_type_1, "field 'tvClubType1'", TextView.class);
        this.clubType1View=clubType1Views;
        // Each type view gets its own listener class, built with the binding and the target.
        clubType1Views.setOnClickListener(new TypeClickListener(this,target));
        View clubType2Views=Utils.findRequiredView(source, R.id.tv_club_type_2, "field 'tvClubType2' and method 'typeOnclick'");
        target.tvClubType2=Utils.castView(clubType2Views, R.id.tv_club_type_2, "field 'tvClubType2'", TextView.class);
        this.clubType2View=clubType2Views;
        clubType2Views.setOnClickListener(new TypeClickListenerTwo(this,target));
        View clubType3Views=Utils.findRequiredView(source, R.id.tv_club_type_3, "field 'tvClubType3' and method 'typeOnclick'");
        target.tvClubType3=Utils.castView(clubType3Views, R.id.tv_club_type_3, "field 'tvClubType3'", TextView.class);
        this.clubType3View=clubType3Views;
        clubType3Views.setOnClickListener(new CreateGroupTypeClickListener(this,target));
        View clubType4Views=Utils.findRequiredView(source, R.id.tv_club_type_4, "field 'tvClubType4' and method 'typeOnclick'");
        target.tvClubType4 = Utils.castView(clubType4Views, R.id.tv_club_type_4, "field 'tvClubType4'", TextView.class);
        this.clubType4View=clubType4Views;
        clubType4Views.setOnClickListener(new CreateGroupTypeClickListener2(this,target));
        target.tvCreate=Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tvCreate'", TextView.class);
        target.sbTalksShow=Utils.findRequiredViewAsType(source, R.id.sb_talks_show, "field 'sbTalksShow'", SwitchButton.class);
        target.llTalksShow=Utils.findRequiredViewAsType(source, R.id.ll_talks_show, "field 'llTalksShow'", LinearLayout.class);
        // lineTalksShow is declared as a plain View, so no cast is needed.
        target.lineTalksShow=Utils.findRequiredView(source, R.id.line_talks_show, "field 'lineTalksShow'");
        View talksRoleViews =Utils.findRequiredView(source, R.id.et_talks_role, "field 'etTalksRole' and method 'onTextChangedTalksRole'");
        target.etTalksRole=Utils.castView(talksRoleViews, R.id.et_talks_role, "field 'etTalksRole'", EditText.class);
        talksRoleView=talksRoleViews;
        talksRoleWatcher=new TalksRoleTextWatcher(this,target);
        ((TextView) talksRoleViews).addTextChangedListener(talksRoleWatcher);
        target.ivCreateTalksHead=Utils.findRequiredViewAsType(source, R.id.iv_create_talks_head, "field 'ivCreateTalksHead'", ImageView.class);
        target.rlCeateTalksHead=Utils.findRequiredViewAsType(source, R.id.rl_ceate_talks_head, "field 'rlCeateTalksHead'", RelativeLayout.class);
        target.ivCreateTalksBg=Utils.findRequiredViewAsType(source, R.id.iv_create_talks_bg, "field 'ivCreateTalksBg'", ImageView.class);
        target.rlCeateTalksBg=Utils.findRequiredViewAsType(source, R.id.rl_ceate_talks_bg, "field 'rlCeateTalksBg'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind(){
        CreateGroupTalksActivity target=this.targetActivity;
        // A second call finds the target already null and throws IllegalStateException.
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }else{
            // The target reference is cleared first, before the fields are nulled and the
            // listeners removed.
            this.targetActivity=null;
            target.toolbar=null;
            target.etTalksName=null;
            target.tvTalksFromClubName=null;
            target.iconTalksFromClubName=null;
            target.llTalksFromClubName=null;
            target.tvClubType1=null;
            target.tvClubType2=null;
            target.tvClubType3=null;
            target.tvClubType4=null;
            target.tvCreate=null;
            target.sbTalksShow=null;
            target.llTalksShow=null;
            target.lineTalksShow=null;
            target.etTalksRole=null;
            target.ivCreateTalksHead=null;
            target.rlCeateTalksHead=null;
            target.ivCreateTalksBg=null;
            target.rlCeateTalksBg=null;
            ((TextView) this.talksNameView).removeTextChangedListener(this.talksNameWatcher);
            this.talksNameWatcher=null;
            this.talksNameView=null;
            this.clubType1View.setOnClickListener(null);
            this.clubType1View=null;
            this.clubType2View.setOnClickListener(null);
            this.clubType2View=null;
            this.clubType3View.setOnClickListener(null);
            this.clubType3View=null;
            this.clubType4View.setOnClickListener(null);
            this.clubType4View=null;
            ((TextView) this.talksRoleView).removeTextChangedListener(this.talksRoleWatcher);
            this.talksRoleWatcher=null;
            this.talksRoleView=null;
        }
    }
}
