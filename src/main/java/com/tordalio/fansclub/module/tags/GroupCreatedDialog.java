/*
 * Shows a themed dialog with a title, body text, a confirm area and a cancel link. onCreate sets
 * the layout and then calls initViews, which finds the views and wires both clicks, so the views
 * exist only once the dialog has been created. Confirm closes the dialog and then calls the
 * listener given to setDialogListener, while cancel only closes it.
 */
package com.tordalio.fansclub.module.tags;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tordalio.fansclub.R;

public class GroupCreatedDialog extends Dialog {


    private String titleText;
    private String contentText;
    private GroupCreatedDialogListener dialogListener;
    private TextView titleView;
    private TextView contentView;
    private FrameLayout confirmButton;
    private TextView cancelView;

    public GroupCreatedDialog(@NonNull Context context) {
        // R.style.MyDialog is passed as the theme, so the window takes that style instead of the
        // context's default dialog look.
        super(context, R.style.MyDialog);
    }

    public void setTitleAndContent(String title, String content) {

    }

    private void initViews() {
        confirmButton = findViewById(R.id.btn_dialog_success);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        cancelView = findViewById(R.id.tv_cancel);

        if (TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }

        if (TextUtils.isEmpty(contentText)) {
            contentView.setText(contentText);
        }

        // These fixed strings are set after the checks above, so they are the text the dialog ends
        // up showing.
        titleView.setText("群聊创建成功");
        contentView.setText("快去邀请好友加入群聊吧~");

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, and the listener is called
                // without a null check, so setDialogListener must be called before the confirm
                // area can be tapped.
                dismiss();
                dialogListener.onConfirm();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews runs, because findViewById only finds views
        // inside the content view.
        setContentView(R.layout.dialog_guide_end);
        initViews();
    }

    public void setDialogListener(GroupCreatedDialogListener listener) {
        this.dialogListener = listener;
    }


    public interface GroupCreatedDialogListener {
        void onConfirm();


    }
}
