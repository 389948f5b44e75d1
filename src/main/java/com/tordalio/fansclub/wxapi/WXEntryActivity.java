/*
 * Receives requests and responses from the WeChat SDK: initView and onNewIntent hand the current
 * intent to FcApp.wxApi.handleIntent, which calls onReq or onResp. onReq sends requests that start
 * in WeChat on to StartActivity or IndexActivity. onResp first rebroadcasts every response locally
 * so that WXShare's receiver can report share results. It then closes on denial, cancel and share
 * success. A successful auth code is sent either to login or to account binding, depending on
 * whether a token is already stored, and the callbacks for those calls close or replace this
 * activity.
 */
package com.tordalio.fansclub.wxapi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.tordalio.fansclub.R;
import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.application.FcApp;
import com.tordalio.fansclub.module.StartActivity;
import com.tordalio.fansclub.module.index.IndexActivity;
import com.draleno.corelib.base.BaseActivity;
import com.draleno.corelib.util.Logger;
import com.draleno.corelib.util.PreferenceHelper;
import com.draleno.corelib.util.ToastUtils2;
import com.draleno.corelib.widget.statusbar.StatusBarHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * 登录
     */
    private final static int RETURN_MSG_TYPE_LOGIN = 1;
    /**
     * 分享
     */
    private final static int RETURN_MSG_TYPE_SHARE = 2;

    private void goToGetMsg() {

        // Copies all extras of the incoming intent into the StartActivity intent, then closes.
        Intent intent = new Intent(this, StartActivity.class);
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }

    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
        WXMediaMessage wxMsg = showReq.message;
        // The cast assumes the message carries an app extend object whose extInfo is a JSON
        // string.
        WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;
        try {
            JSONObject json = new JSONObject(obj.extInfo);
            Intent intent = new Intent(this, IndexActivity.class);
            // If teamId is present, IndexActivity opens with no extra. If only momentId is
            // present, it is passed as "momentdetail". If neither is present, a toast is shown,
            // and IndexActivity is still started.
            if (!json.has("teamId")) {
                if (json.has("momentId")) {
                    intent.putExtra("momentdetail", json.getInt("momentId"));
                } else {
                    ToastUtils2.showToast(this, "暂不支持的行为,请升级APP!");
                }
            }
            startActivity(intent);
            finish();
        } catch (JSONException e) {
            // On malformed JSON the trace is printed and the activity is neither forwarded nor
            // finished.
            e.printStackTrace();
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_wx_entry;
    }

    @Override
    protected void initView() {
        // Handles the intent this activity was first created with; later intents arrive through
        // onNewIntent.
        FcApp.wxApi.handleIntent(getIntent(), this);
    }


    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls, such as in goToGetMsg, see the
        // new one.
        setIntent(intent);
        FcApp.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                goToGetMsg();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                goToShowMsg((ShowMessageFromWX.Req) baseReq);
                break;
            default:
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void onResp(BaseResp resp) {
        Logger.error(resp.errStr);
        Logger.error("错误码 : " + resp.errCode);
        // Broadcast before any handling and for every response type, including login; WXShare's
        // receiver drops the types it does not handle.
        Intent intent = new Intent(WXShare.shareResponseAction);
        intent.putExtra(WXShare.resultExtraKey, new WXShare.Response(resp));
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        // Only denial, cancel and a share success finish here; other error codes leave the
        // activity open.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // 用户拒绝授权
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // 用户取消操作
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // 成功
                switch (resp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        //登录回调
                        SendAuth.Resp oauth = (SendAuth.Resp) resp;
                        String code = oauth.code;
                        // With no stored token, the code is submitted as a login. With a token
                        // already present, the code goes to bindWeChatApp instead. The activity is
                        // closed later by the callbacks, not here.
                        if (TextUtils.isEmpty(PreferenceHelper.get("token", "").toString())) {
                            ClubRepository.getInstance().appLogin("", code, "",
                                    new LoginSuccessCallback(this, null));
                        } else {
                            ClubRepository.getInstance().bindWeChatApp(code, new LoginFailCallback(this, null));
                        }
                        break;
                    // A failed share is not finished here; its error goes only through the
                    // broadcast above.
                    case RETURN_MSG_TYPE_SHARE:
                        //分享回调
                        finish();
                        break;
                }



                break;
            default:
                break;
        }
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarHelper.apply(this);
    }

    @Override
    public void showToast(String msg) {
        // Posted to the UI thread so that network callbacks can call this from any thread.
        runOnUiThread(new ToastRunnable(this, msg));
    }
}
