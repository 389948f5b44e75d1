/*
 * Full-screen two-button dialog that shows a title and message and dismisses itself after either
 * button or a tap on the background. The left button calls its listener with index 0 and the right
 * with 1, each only when a listener was given. Labels and listeners are fixed in the constructor
 * and applied in onCreate; show() then stretches the window to fill the screen.
 */
package com.tordalio.fansclub.module.choice;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.tordalio.fansclub.R;
import com.draleno.corelib.util.ClickDebouncer;
import com.growingio.android.sdk.autoburry.VdsAgent;

/**
 * 仅带有提交和取消Alert弹窗
 */
public class ChoiceDialog extends AlertDialog {
	private final String title;
	private final String leftLabel;
	private final DialogInterface.OnClickListener leftListener;
	private final String rightLabel;
	private final DialogInterface.OnClickListener rightListener;

	private View bottomLayout;
	private TextView leftButton;
	private final String message;

	public ChoiceDialog(@NonNull Context context, String title, String message, String leftLabel, String rightLabel, DialogInterface.OnClickListener leftListener, DialogInterface.OnClickListener rightListener) {
		super(context, R.style.FullScreenDialogStyle);
		this.title = title;
		this.message = message;
		this.leftLabel = leftLabel;
		this.rightLabel = rightLabel;
		this.leftListener = leftListener;
		this.rightListener = rightListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_fc_choice);
		setCanceledOnTouchOutside(true);
		View background = findViewById(R.id.v_bg);
		TextView titleView = (TextView) findViewById(R.id.tv_title);
		TextView msgView = (TextView) findViewById(R.id.tv_msg);
		leftButton = (TextView) findViewById(R.id.tv_left);
		TextView rightButton = (TextView) findViewById(R.id.tv_right);
		bottomLayout = findViewById(R.id.ll_bottom);

		titleView.setText(title);
		msgView.setText(message);
		leftButton.setText(leftLabel);
		rightButton.setText(rightLabel);
		// Taps on the background view only dismiss; no listener is called.
		ClickDebouncer.bindDebouncedRunnable(background, this::dismiss);
		ClickDebouncer.bindDebouncedClick(leftButton, v -> {
			if (leftListener != null) {
				// The listener runs before dismiss(), receiving this dialog and index 0.
				leftListener.onClick(ChoiceDialog.this, 0);
			}
			dismiss();
		});
		ClickDebouncer.bindDebouncedClick(rightButton, v -> {
			if (rightListener != null) {
				rightListener.onClick(ChoiceDialog.this, 1);
			}
			dismiss();
		});
	}


	@Override
	public void show() {
		// Any exception from showing or resizing is printed and swallowed, so callers never see a
		// failure from show().
		try {
			super.show();
			VdsAgent.showDialog(this);
			// Width and height are set after super.show(), once the window is shown, so the dialog
			// covers the whole screen.
			WindowManager.LayoutParams params = getWindow().getAttributes();
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			params.height = WindowManager.LayoutParams.MATCH_PARENT;
			getWindow().setAttributes((android.view.WindowManager.LayoutParams) params);
			// Clearing FLAG_ALT_FOCUSABLE_IM lets this window interact with the soft keyboard.
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
