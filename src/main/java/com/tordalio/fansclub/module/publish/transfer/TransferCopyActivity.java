/*
 * First step of sharing a link: the user pastes a URL, and the next button asks ClubRepository to
 * parse it. CopyParseCallback then opens the preview screen when the result has a title. Like the
 * preview screen, this activity registers with EventBus in initView, unregisters in onDestroy, and
 * closes on a "FINISH" string event.
 */
package com.tordalio.fansclub.module.publish.transfer;

import android.support.v7.widget.Toolbar;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTextChanged;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.api.FansClubApi;
import com.draleno.corelib.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferCopyActivity extends BaseActivity {
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(com.lljjcoder.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_transfer_url)
    EditText etTransferUrl;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_transfer_copy;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        initToolBar();
        tvNext.setOnClickListener(v -> {
            FansClubApi repository = ClubRepository.getInstance();
            // Each tap sends the field's current text unchanged to getMomentByUrl; the result
            // arrives in CopyParseCallback.
            repository.getMomentByUrl(etTransferUrl.getText().toString(), new CopyParseCallback(this, null));
        });
    }

    private void initToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.icon_back_black);
        toolbar.setNavigationOnClickListener(new CopyBackListener(this));
    }

    /**
     * Bolds the URL text while the field is non-empty and drops the bold when the field is
     * cleared.
     */
    @OnTextChanged(value = R.id.et_transfer_url, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void onTextChangedUrl() {
        TextPaint paint = etTransferUrl.getPaint();
        if (!TextUtils.isEmpty(etTransferUrl.getText().toString())) {
            paint.setFakeBoldText(true);
        } else {
            paint.setFakeBoldText(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky subscription: a "FINISH" string posted earlier as a sticky event still finishes this
     * screen when it registers; other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onFinishEvent(String str) {
        if (str.equals("FINISH")) {
            finish();
        }
    }
}
