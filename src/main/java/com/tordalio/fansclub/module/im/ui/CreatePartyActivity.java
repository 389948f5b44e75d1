/*
 * Shows a screen for creating a party room or editing an existing one, depending on the intent
 * extras that start or edit put in. initView reads those extras and the cached MineBean, then
 * setUI fills in the title (the passed name or a random one), lifts the swatch for the color type,
 * shows the current user as the only member card and wires up the buttons. Tapping a swatch
 * updates colorType, moves the swatch lift to it and repaints the background and shadow. Typing in
 * the name box mirrors the text into two preview labels and caps it at 12 characters. The create
 * button needs a non-empty trimmed name and then goes through IMHelper's audio permission check
 * with a RoomSaveCallback.
 */
package com.tordalio.fansclub.module.im.ui;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.entity.RoomBean;
import com.tordalio.fansclub.http.retrofit.RetrofitManager;
import com.tordalio.fansclub.module.im.core.IMHelper;
import com.tordalio.fansclub.view.ShadowRelativeLayout;
import com.tordalio.fansclub.view.card.MemberCardAdapter;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.util.ClickDebouncer;
import com.draleno.corelib.util.DisplayUtils;
import com.draleno.corelib.util.PreferenceHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 1. 发起聚会：需要设置主题和背景
 * 2. 编辑聚会页面，点击编辑展示的界面
 */

public class CreatePartyActivity extends BaseActivity {
    /**
     * Returned by randomTitle whenever CACHE_TITLES is null or empty.
     */
    private static final String DEFAULT_TITLE = "你上次感到孤单是什么时候";
    /**
     * Selected swatch number, 1 to 6 when set by onClickColor; setUI overwrites it with the intent
     * value, and the background drawable and shadow are both looked up from it.
     */
    int colorType = 1;
    /**
     * Static, so the list outlives this activity and is shared by every instance; randomTitle only
     * reads from it when it holds at least one entry.
     */
    static List<String> CACHE_TITLES;
    /**
     * This id is taken from com.lljjcoder.R, the same resource class the view binding uses for the
     * toolbar.
     */
    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar  toolbar;
    @BindView(R.id.v_create_party_bg)
    View     vCreatePartyBg;
    @BindView(R.id.tv_create_party_big_title)
    TextView tvCreatePartyBigTitle;
    @BindView(R.id.tv_create_party)
    TextView                  tvCreateParty;
    @BindView(R.id.tv_create_party_title)
    TextView                  tvCreatePartyTitle;
    @BindView(R.id.tv_create_party_member_num)
    TextView                  tvCreatePartyMemberNum;
    @BindView(R.id.rv_create_party_member)
    RecyclerView              rvCreatePartyMember;
    @BindView(R.id.srl_create_party_bg)
    ShadowRelativeLayout      srlCreatePartyBg;
    @BindView(R.id.et_create_party_name)
    EditText                  etCreatePartyName;
    @BindView(R.id.srl_create_party)
    ShadowRelativeLayout      srlCreateParty;
    @BindView(R.id.srl_create_party_color_1)
    ShadowRelativeLayout      srlCreatePartyColor1;
    @BindView(R.id.srl_create_party_color_2)
    ShadowRelativeLayout      srlCreatePartyColor2;
    @BindView(R.id.srl_create_party_color_3)
    ShadowRelativeLayout      srlCreatePartyColor3;
    @BindView(R.id.srl_create_party_color_4)
    ShadowRelativeLayout      srlCreatePartyColor4;
    @BindView(R.id.srl_create_party_color_5)
    ShadowRelativeLayout      srlCreatePartyColor5;
    @BindView(R.id.srl_create_party_color_6)
    ShadowRelativeLayout      srlCreatePartyColor6;

    @BindView(R.id.tv_random_title)
    View tvRandomTitle;
    @BindView(R.id.iv_clear_input)
    View ivClearInput;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * 成员卡片适配器
     */
    private MemberCardAdapter mCardMemberAdapter;

    /**
     * Selection bounds captured at the start of each afterTextChanged call; a nested call
     * triggered by the delete below overwrites them.
     */
    private int editStart;
    private int editEnd;

    @Override protected int attachLayoutRes() {
        return R.layout.activity_party_create;
    }

    /**
     * A missing MineBean ends the activity before any view is set up, so setUI always has a user
     * for the member card.
     */
    @Override protected void initView() {
        initToolBar();
        boolean isEdit = getIntent().getBooleanExtra("edit", false);
        String roomId = getIntent().getStringExtra("roomId");
        String roomName = getIntent().getStringExtra("roomName");
        // Defaults to 1 when the extra is absent, as it is after start(), which selects the first
        // swatch.
        int colorType = getIntent().getIntExtra("colorType", 1);
        MineBean mineBean = (MineBean) PreferenceHelper.getObject("mineBean");
        if (mineBean == null) {
            finish();
            return;
        }
        setUI(mineBean, isEdit, roomId, roomName, colorType);
    }

    /**
     * Create mode: only roomName is passed, so edit is false, roomId is null and colorType falls
     * back to 1; a null or empty name leads to a random title.
     */
    public static void start(Activity activity, String roomName) {
        Intent intent = new Intent(activity, CreatePartyActivity.class);
        intent.putExtra("roomName", roomName);
        activity.startActivity(intent);
    }

    /**
     * Edit mode: passes the room's id, name and color type, so the screen opens preset with the
     * room's current values and relabels its header and button.
     */
    public static void edit(Activity activity, RoomBean roomBean) {
        Intent intent = new Intent(activity, CreatePartyActivity.class);
        intent.putExtra("edit", true);
        intent.putExtra("roomId", roomBean.getRoomId());
        intent.putExtra("roomName", roomBean.getChatRoomName());
        intent.putExtra("colorType", roomBean.getColorType());
        activity.startActivity(intent);
    }

    private void initToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_close);
        // The close icon goes through onBackPressed rather than finish, so the activity's back
        // handling applies.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    /**
     * 随机取一个title
     */
    final String randomTitle() {
        // While the cache is empty this returns DEFAULT_TITLE and only enqueues the fetch, so that
        // request cannot change this call's return value. Once cached, it picks uniformly: for
        // example, with 3 entries nextInt(3) yields index 0, 1 or 2.
        String title = DEFAULT_TITLE;
        if (CACHE_TITLES == null || CACHE_TITLES.size() <= 0) {
            RetrofitManager.getApiService()
                    .getDefaultChatRoomNames()
                    .enqueue(new TitleListCallback(this));
        } else {
            title = CACHE_TITLES.get(new Random().nextInt(CACHE_TITLES.size()));
        }
        return title;
    }

    /**
     * Any negative value lifts the view by exactly 10dp whatever its size, so -5 means raised, not
     * 5dp. Zero or positive values are used as dp, and 0 returns the view to rest. Each call
     * animates for 200ms from the current offset.
     */
    private void setColorTranslationY(View view, int translationY) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", UIUtil.dip2px(this, translationY < 0 ? -10 : translationY));
        animator.setDuration(200);
        animator.start();
    }

    /**
     * Writes the same text to the input and both preview labels; the input's setText also runs
     * onpartyNameTextChange through the bound watcher.
     */
    void setTitle(String title) {
        etCreatePartyName.setText(title);
        tvCreatePartyTitle.setText(title);
        tvCreatePartyBigTitle.setText(title);
    }

    private void setUI(MineBean mineBean, boolean isEdit, String roomId, String roomName, int colorType) {
        // Edit mode only changes the header and button text; the save flow below is the same, with
        // isEdit passed on to RoomSaveCallback.
        if (isEdit) {
            tvTitle.setText("修改聚会");
            tvCreateParty.setText("完成");
        }
        // A passed name wins; otherwise randomTitle supplies either a cached pick or
        // DEFAULT_TITLE.
        if (!TextUtils.isEmpty(roomName)) {
            setTitle(roomName);
        } else {
            setTitle(randomTitle());
        }

        // The parameter shadows the field, so it is copied here for onClickColor and
        // clickColorType to use later.
        this.colorType = colorType;
        vCreatePartyBg.setBackgroundResource(RoomBean.ColorType.parseBackgroundDrawable(colorType));
        srlCreatePartyBg.setShadowColor(RoomBean.ColorType.parseBackgroundShadow(colorType));
        try {
            // Finds the swatch field by name: for example, colorType 4 resolves
            // srlCreatePartyColor4 and lifts it. A value with no matching field throws
            // NoSuchFieldException, and the catch lifts swatch 1 instead.
            Field field = CreatePartyActivity.class.getDeclaredField("srlCreatePartyColor" + colorType);
            field.setAccessible(true);
            setColorTranslationY((View) field.get(this), -5);
        } catch (Exception e) {
            setColorTranslationY(srlCreatePartyColor1, -5);
            e.printStackTrace();
        }

        // Screen width minus the wdp80 dimension is handed to the adapter's constructor.
        mCardMemberAdapter = new MemberCardAdapter(this, DisplayUtils.getScreenWidth(this) - getResources().getDimensionPixelOffset(R.dimen.wdp80));
        mCardMemberAdapter.setClickable(true);
        rvCreatePartyMember.setLayoutManager(new GridLayoutManager(this, 4));
        rvCreatePartyMember.setAdapter(mCardMemberAdapter);
        rvCreatePartyMember.addItemDecoration(new ItemSpacingDecoration(this));
        // The creator is the only member: the current user from MineBean, placed at position 1.
        List<RoomBean.RoomChannelUserBean> userList = new ArrayList<>();
        RoomBean.RoomChannelUserBean user = new RoomBean.RoomChannelUserBean();
        user.setHeadImgSmall(mineBean.getHeadImgSmall());
        user.setSex(mineBean.getSex());
        user.setUserId(mineBean.getId());
        user.setPosition(1);
        userList.add(user);
        mCardMemberAdapter.setUsers(userList);
        // The name is trimmed before the check, so a name made only of spaces is rejected with a
        // toast.
        ClickDebouncer.bindDebouncedRunnable(srlCreateParty, () -> {
            String party_name = etCreatePartyName.getText()
                    .toString()
                    .trim();
            if (TextUtils.isEmpty(party_name)) {
                showToast("必须填写主题");
                return;
            }
            IMHelper imHelper = IMHelper.getInstance();
            // All save arguments, including the incoming roomName and roomId, are packed into
            // RoomSaveCallback and given to IMHelper's audio permission check.
            imHelper.checkAudioPermissions(this, true, new RoomSaveCallback(this, isEdit, party_name, roomName, colorType, roomId));
        });

        // Random replaces the current text, and clear sets it to empty, which also blanks both
        // previews through setTitle.
        ClickDebouncer.bindDebouncedClick(tvRandomTitle, v -> setTitle(randomTitle()), 50);
        ClickDebouncer.bindDebouncedClick(ivClearInput, v -> setTitle(""), 50);
    }

    /**
     * Each swatch id maps to its number; for example, srl_create_party_color_3 sets colorType to
     * 3. The lift animation, background and shadow then follow the new value.
     */
    @OnClick({R.id.srl_create_party_color_1, R.id.srl_create_party_color_2, R.id.srl_create_party_color_3, R.id.srl_create_party_color_4, R.id.srl_create_party_color_5, R.id.srl_create_party_color_6})
    public void onClickColor(View view) {
        switch (view.getId()) {
            case R.id.srl_create_party_color_1:
                colorType = 1;
                break;
            case R.id.srl_create_party_color_2:
                colorType = 2;
                break;
            case R.id.srl_create_party_color_3:
                colorType = 3;
                break;
            case R.id.srl_create_party_color_4:
                colorType = 4;
                break;
            case R.id.srl_create_party_color_5:
                colorType = 5;
                break;
            case R.id.srl_create_party_color_6:
                colorType = 6;
                break;
        }
        clickColorType();
        vCreatePartyBg.setBackgroundResource(RoomBean.ColorType.parseBackgroundDrawable(colorType));
        srlCreatePartyBg.setShadowColor(RoomBean.ColorType.parseBackgroundShadow(colorType));
    }

    /**
     * Exactly one swatch is raised (-5, shown as -10dp) and the other five are animated back to 0;
     * a colorType outside 1 to 6 animates nothing.
     */
    private void clickColorType() {
        if (1 == colorType) {
            setColorTranslationY(srlCreatePartyColor1, -5);
            setColorTranslationY(srlCreatePartyColor2, 0);
            setColorTranslationY(srlCreatePartyColor3, 0);
            setColorTranslationY(srlCreatePartyColor4, 0);
            setColorTranslationY(srlCreatePartyColor5, 0);
            setColorTranslationY(srlCreatePartyColor6, 0);
        } else if (2 == colorType) {
            setColorTranslationY(srlCreatePartyColor1, 0);
            setColorTranslationY(srlCreatePartyColor2, -5);
            setColorTranslationY(srlCreatePartyColor3, 0);
            setColorTranslationY(srlCreatePartyColor4, 0);
            setColorTranslationY(srlCreatePartyColor5, 0);
            setColorTranslationY(srlCreatePartyColor6, 0);
        } else if (3 == colorType) {
            setColorTranslationY(srlCreatePartyColor1, 0);
            setColorTranslationY(srlCreatePartyColor2, 0);
            setColorTranslationY(srlCreatePartyColor3, -5);
            setColorTranslationY(srlCreatePartyColor4, 0);
            setColorTranslationY(srlCreatePartyColor5, 0);
            setColorTranslationY(srlCreatePartyColor6, 0);
        } else if (4 == colorType) {
            setColorTranslationY(srlCreatePartyColor1, 0);
            setColorTranslationY(srlCreatePartyColor2, 0);
            setColorTranslationY(srlCreatePartyColor3, 0);
            setColorTranslationY(srlCreatePartyColor4, -5);
            setColorTranslationY(srlCreatePartyColor5, 0);
            setColorTranslationY(srlCreatePartyColor6, 0);
        } else if (5 == colorType) {
            setColorTranslationY(srlCreatePartyColor1, 0);
            setColorTranslationY(srlCreatePartyColor2, 0);
            setColorTranslationY(srlCreatePartyColor3, 0);
            setColorTranslationY(srlCreatePartyColor4, 0);
            setColorTranslationY(srlCreatePartyColor5, -5);
            setColorTranslationY(srlCreatePartyColor6, 0);
        } else if (6 == colorType) {
            setColorTranslationY(srlCreatePartyColor1, 0);
            setColorTranslationY(srlCreatePartyColor2, 0);
            setColorTranslationY(srlCreatePartyColor3, 0);
            setColorTranslationY(srlCreatePartyColor4, 0);
            setColorTranslationY(srlCreatePartyColor5, 0);
            setColorTranslationY(srlCreatePartyColor6, -5);
        }
    }

    /**
     * Forwards results so IMHelper can finish a permission request started by checkAudioPermissions.
     */
    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        IMHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnTextChanged(value = R.id.et_create_party_name, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onpartyNameTextChange(Editable s) {
        // The cursor is read before trimming, and the removed range runs from one before the
        // selection start to the selection end. For example, typing a 13th character at the end
        // gives start 13 and end 13, deleting index 12 to 13 and leaving 12.
        editStart = etCreatePartyName.getSelectionStart();
        editEnd = etCreatePartyName.getSelectionEnd();
        // The limit counts Java chars in the Editable.
        if (s.length() > 12) {
            showToast("你输入的字数已经超过了限制！");
            s.delete(editStart - 1, editEnd);
            // read after delete: the nested callback has updated editStart, and setText will overwrite it again
            int cursor = editStart;
            // setText rewrites the whole input and fires the watcher again; the saved cursor then
            // puts the caret back where the extra character was removed.
            etCreatePartyName.setText(s);
            etCreatePartyName.setSelection(cursor);
        }
        // The previews mirror every change, including the shortened text after an over-long edit.
        tvCreatePartyTitle.setText(s);
        tvCreatePartyBigTitle.setText(s);

    }


}
