package com.draleno.corelib.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.draleno.corelib.util.ToastUtils2;
import com.draleno.corelib.widget.statusbar.StatusBarHelper;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Base of the app's activities: sets the layout from {@link #attachLayoutRes()}, binds its views
 * with ButterKnife (kept bound to the end, so late callbacks still find the views), styles the
 * status bar and then calls {@link #initView()}. When the activity is destroyed it posts a
 * {@link LogEvent} carrying its {@link #TAG_LOG} on EventBus.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The activity's simple class name, used as its log tag.
     */
    public final String TAG_LOG = getClass().getSimpleName();

    /**
     * setContentView must come before ButterKnife.bind, which looks its views up in the content,
     * and bind before initView, so the bound fields are already set when initView runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(attachLayoutRes());
        ButterKnife.bind(this);
        // Subclasses override setStatusBarColor to change the look; it runs before initView.
        setStatusBarColor();
        initView();
    }

    protected abstract int attachLayoutRes();

    protected abstract void initView();

    /**
     * Default: a white status bar with dark icons.
     */
    protected void setStatusBarColor() {
        StatusBarHelper.setupStatusBar(this);
    }

    /**
     * Whether the soft keyboard shows when the screen opens; the window resizes for it either way.
     */
    protected void setSoftHint(boolean show) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | (show ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE : WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN));
    }

    /**
     * Shows the message as a toast with this activity as context.
     */
    public void showToast(String msg) {
        ToastUtils2.showToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        // Posted before super.onDestroy, while the activity is still whole. TAG_LOG comes from
        // getClass, so it is the subclass's name, not "BaseActivity".
        EventBus.getDefault().post(new LogEvent(TAG_LOG));
        super.onDestroy();
    }

    /**
     * Posted when an activity is destroyed; tag is that activity's TAG_LOG.
     */
    public static class LogEvent {
        public final String tag;

        public LogEvent(String tag) {
            this.tag = tag;
        }
    }
}
