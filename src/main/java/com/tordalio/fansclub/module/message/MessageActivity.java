package com.tordalio.fansclub.module.message;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.module.im.ui.SessionListFragment;
import com.tordalio.fansclub.module.message.notification.NotificationFragment;
import com.tordalio.fansclub.module.mine.friend.FriendFragment;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.widget.adapter.FragmentsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The message centre: chat sessions, friends and interaction notifications, one tab each. The
 * int extra "type" picks the opening tab (1 friends, 2 notifications, otherwise the chats).
 */
public class MessageActivity extends BaseActivity {

    private static final String[] TITLES = {"聊天", "好友", "通知"};

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_message;
    }

    @Override
    protected void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title text is hidden and only the back arrow shows in the toolbar, because the tabs
        // name the page.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // Pages are added in the order of TITLES, so the "type" extra is also the page index.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new SessionListFragment());
        fragments.add(FriendFragment.newInstance());
        fragments.add(new NotificationFragment());

        ViewPager vpMessage = findViewById(R.id.vp_message);
        vpMessage.setAdapter(new FragmentsPagerAdapter<>(getSupportFragmentManager(), fragments, TITLES));
        // A limit of 3 with three pages keeps every page alive, so switching tabs never recreates
        // a list.
        vpMessage.setOffscreenPageLimit(TITLES.length);
        TabLayout tlMessage = findViewById(R.id.tl_message);
        tlMessage.setupWithViewPager(vpMessage);

        int type = getIntent().getIntExtra("type", 0);
        // 0, negative and out-of-range values keep the chats tab. Type 2 opens 通知, while type 5
        // stays on 聊天.
        if (type > 0 && type < TITLES.length) {
            vpMessage.setCurrentItem(type);
        }
    }
}
