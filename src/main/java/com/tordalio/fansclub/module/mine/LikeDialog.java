/*
 * Shows a user's name and like total in a dialog styled with MyDialog. setData must be called
 * before show, because onCreate inflates dialog_like and initViews copies the stored strings into
 * the text views only then. The button closes the dialog through CancelClickListener.
 */
package com.tordalio.fansclub.module.mine;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.TextView;

import com.tordalio.fansclub.R;

public class LikeDialog extends Dialog {

    private TextView nameText, numText;
    private String userName, likeCount;
    private Button confirmButton;

    public LikeDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
    }

    private void initViews() {
        nameText = (TextView) findViewById(R.id.tv_dialog_like_name);
        numText = (TextView) findViewById(R.id.tv_dialog_like_num);
        nameText.setText(userName);
        // For example, a callTotal of "12" shows 共收到12个赞; string concatenation turns a null count
        // into the text "null".
        numText.setText("共收到"+likeCount+"个赞");

        confirmButton = (Button) findViewById(R.id.btn_dialog_like);
        confirmButton.setOnClickListener(new CancelClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_like);
        initViews();
    }



    public void setData(String callTotal, String userName) {
        this.likeCount = callTotal;
        this.userName = userName;
    }

}
