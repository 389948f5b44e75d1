package com.draleno.corelib.business;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.draleno.corelib.base.BaseView;
import com.draleno.corelib.util.AppContext;
import com.draleno.corelib.util.ToastUtils2;

/**
 * Main-thread receiver of a request's outcome. Requests post message {@link #SUCCESS} with the
 * result as obj, or {@link #FAILURE} with the error code as arg1 and the message as obj. A
 * success goes to {@link #handleMessage(Object)} and from there to {@link #onSuccess(Object)};
 * a failure goes to {@link #onError(int, String)} when the request never got an answer (code
 * {@link #CODE_NETWORK_ERROR}) and to {@link #onFailure(int, String)} when the server refused it.
 * Unless overridden, both show the message on the view (or as a toast without one) and then
 * call {@link #onResult(Object)} with null; a success calls onResult with the result.
 */
public class BusinessHandler extends Handler {
    public static final int SUCCESS = 1000;
    public static final int FAILURE = 1001;
    /**
     * The failure code for a request that got no answer.
     */
    public static final int CODE_NETWORK_ERROR = 1002;

    protected final BaseView view;

    public BusinessHandler(BaseView view) {
        // Always the main looper, so every hook runs on the main thread even when the handler is
        // built on another thread.
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other what are ignored.
        if (msg.what == SUCCESS) {
            handleMessage(msg.obj);
        } else if (msg.what == FAILURE) {
            // A null obj reaches the hooks as an empty string.
            String text = msg.obj == null ? "" : msg.obj.toString();
            // Only CODE_NETWORK_ERROR goes to onError; every other code, including unknown ones,
            // goes to onFailure.
            if (msg.arg1 == CODE_NETWORK_ERROR) {
                onError(msg.arg1, text);
            } else {
                onFailure(msg.arg1, text);
            }
        }
    }

    /**
     * Receives the result object of a successful request.
     */
    public void handleMessage(Object result) {
        // Overriding this skips onSuccess, and with it the default onResult call.
        onSuccess(result);
    }

    public void onSuccess(Object result) {
        onResult(result);
    }

    /**
     * The result of a successful request, or null after a failure.
     */
    public void onResult(Object result) {
    }

    protected void onFailure(int code, String msg) {
        showMessage(msg);
        onResult(null);
    }

    protected void onError(int code, String msg) {
        showMessage(msg);
        onResult(null);
    }

    /**
     * Without a view, the toast uses the application context, so it needs no live screen.
     */
    private void showMessage(String msg) {
        if (view != null) {
            view.showMsg(msg);
        } else {
            ToastUtils2.showToast(AppContext.getInstance().getApplication(), msg);
        }
    }
}
