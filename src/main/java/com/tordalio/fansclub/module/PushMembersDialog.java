/*
 * A dialog in the MyDialog style that shows a description and two buttons. Each button calls the
 * listener's commit or cancel and then closes the dialog. onCreate copies the description into its
 * view only once, on the first show, so setDescription has to be called before then; the listener
 * is only read when a button is clicked.
 */
package com.tordalio.fansclub.module;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.tordalio.fansclub.R;

public class PushMembersDialog extends Dialog {
    /**
     * This field is package-visible so that the click handlers can reach it.
     */
    DialogActionListener listener;
    private Button commitButton, cancelButton;
    private Context context;
    private TextView descriptionView;
    private String description;

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    public PushMembersDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_push_members);
        commitButton = (Button) findViewById(R.id.dialog_commit);
        cancelButton = (Button) findViewById(R.id.dialog_cancel);
        descriptionView = (TextView) findViewById(R.id.dialog_description);
        descriptionView.setText(description);

        commitButton.setOnClickListener(new ConfirmClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
