/*
 * A bottom dialog with a close control and three actions. Each action dismisses the dialog before
 * acting. The activity given at construction is the context for the screens, toast and match
 * dialog it opens. The match action first asks IMHelper for audio permission, then starts matching
 * through MatchManager. The status dialog is shown only if a match is running afterwards.
 */
package com.tordalio.fansclub.module.index;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.base.ResultCallback;
import com.tordalio.fansclub.module.im.core.IMHelper;
import com.tordalio.fansclub.module.im.ui.CreateGroupTalksActivity;
import com.tordalio.fansclub.module.im.ui.CreatePartyActivity;
import com.tordalio.fansclub.module.index.match.MatchManager;
import com.tordalio.fansclub.module.index.match.MatchStatusDialog;
import com.draleno.corelib.util.ToastUtils2;

/**
 * The centre button's menu: open a party, start a group chat (its result comes back to the main
 * screen, which then shows the success dialog) or a random match.
 */
class IndexCreateDialog extends Dialog {
    final IndexActivity activity;

    IndexCreateDialog(IndexActivity activity) {
        // Uses the MyDialog theme from resources.
        super(activity, R.style.MyDialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_index_create);
        Window window = getWindow();
        // getWindow can return null, so gravity and size are applied only when a window exists.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The dialog spans the full width and is as tall as its content, anchored to the
            // bottom edge.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_create_party).setOnClickListener(v -> {
            dismiss();
            // Without a name the party screen offers its default names.
            CreatePartyActivity.start(activity, null);
        });
        findViewById(R.id.tv_create_team).setOnClickListener(v -> {
            dismiss();
            CreateGroupTalksActivity.start(activity);
        });
        findViewById(R.id.tv_start_match).setOnClickListener(v -> {
            dismiss();
            IMHelper.getInstance().checkAudioPermissions(activity, true, new ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean granted) {
                    // A null answer counts as a refusal, so the Boolean is never unboxed from
                    // null.
                    if (granted == null || !granted) {
                        ToastUtils2.showToast(activity, "需要录音权限才能匹配聊天");
                        return;
                    }
                    MatchManager.Companion.getInstance().startMatch();
                    // startMatch may leave no match running, so isMatching is checked again before
                    // the status dialog opens.
                    if (MatchManager.Companion.getInstance().isMatching()) {
                        new MatchStatusDialog(activity, false).show();
                    }
                }
            });
        });
    }
}
