/*
 * Screen for finding a group by a typed code. Taps on the back arrow and the start view go through
 * ClickDebouncer to onBackPressed and search(). A text watcher built with this activity follows
 * the input, and the Enter key is swallowed so it starts nothing.
 */
package com.tordalio.fansclub.module.search;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.entity.TeamBean;
import com.tordalio.fansclub.module.im.ui.ChatDialogUtils;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.util.ClickDebouncer;

public class SearchCodeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    View ivBack;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.rl_start)
    View rlStart;
    @BindView(R.id.ll_none)
    View llNone;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_search_code;
    }

    @Override
    protected void initView() {
        ClickDebouncer.bindDebouncedRunnable(ivBack, this::onBackPressed);
        etInput.addTextChangedListener(new SearchCodeTextWatcher(this));
        // Returning true for Enter consumes both its down and up events, so it neither inserts a
        // line break nor triggers a search; only the start view does.
        etInput.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                return true;
            }
            return false;
        });
        ClickDebouncer.bindDebouncedRunnable(rlStart, this::search);
    }

    /**
     * Looks the typed code up as a group chat's id: a found chat opens in the chat dialog, an
     * unknown one shows the empty view.
     */
    private void search() {
        // The input is trimmed, so surrounding spaces do not change the lookup. The callback is
        // given a null view.
        ClubRepository.getInstance().getTeamInfo(etInput.getText().toString().trim(), new BusinessCallback(null) {
            @Override
            public void onSuccess(Object result) {
                ChatDialogUtils.showSimpleDialog(SearchCodeActivity.this, ((TeamBean) result).getTeamId());
            }

            @Override
            protected void onFailure(int code, String msg) {
                // Nothing in this method hides the empty view again once it is shown.
                llNone.setVisibility(View.VISIBLE);
            }
        });
    }

}
