/*
 * Wraps the shared FcApp.wxApi as a lazily created singleton that builds and sends text, webpage
 * and mini program shares. It also listens on a local broadcast from WXEntryActivity for their
 * outcome. register must run first, so that the receiver is listening when WeChat replies. Some
 * share methods store targetId, and after a successful send the receiver reports that id to the
 * server through shareMoment. The ShareCallback is one-shot: the receiver notifies it and clears
 * it after each send-message response.
 */
package com.tordalio.fansclub.wxapi;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.tordalio.fansclub.api.ClubRepository;
import com.tordalio.fansclub.application.FcApp;
import com.tordalio.fansclub.constant.AppConfig;
import com.draleno.corelib.util.AppContext;
import com.draleno.corelib.util.FileUtil;
import com.draleno.corelib.util.ToastUtils2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WXShare {

    /**
     * Registered with WeChat in register.
     */
    public static final String appId = "YOUR_WX_APP_ID";
    /**
     * Action and extra key shared with WXEntryActivity.onResp, which sends the Response under this
     * key.
     */
    public static final String shareResponseAction = "action_wx_share_response";
    public static final String resultExtraKey = "result";

    //缩略图
    public static final int thumbSize = 150;

    // 获取分享的信息 目标 用于回调
    private int targetId;

    public int getTargetId() {
        return targetId;
    }

    /**
     * Created once on first use; the check is repeated under the class lock so that two threads
     * cannot both create it.
     */
    public static WXShare getInstance() {
        if (instance == null) {
            synchronized (WXShare.class) {
                if (instance == null) {
                    instance = new WXShare();
                }
            }
        }
        return instance;
    }

    /**
     * The value stored here is what the receiver sends to shareMoment after a successful share.
     */
    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    /**
     * 注册api
     */
    public WXShare register(Context context) {

        // 将该app注册到微信
        FcApp.wxApi.registerApp(appId);
        // Each call stores a new receiver, and unregister removes only the one stored last.
        shareResultReceiver = new ShareResultReceiver();
        IntentFilter intentFilter = new IntentFilter(shareResponseAction);
        LocalBroadcastManager.getInstance(context).registerReceiver(shareResultReceiver, intentFilter);
        return this;
    }

    /**
     * 分享文本
     */
    public WXShare shareText(String text) {
        // Sends plain text to a chat session, with no check that WeChat is installed.
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        // 用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        FcApp.wxApi.sendReq(req);
        return this;
    }


    public void unregister(Context context) {

        // Any exception from unregistering is printed and ignored.
        try {
            // 将该app从微信中取消注册
            FcApp.wxApi.unregisterApp();
            LocalBroadcastManager.getInstance(context).unregisterReceiver(shareResultReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 创建一个唯一的请求
     */
    private String buildTransaction(final String type) {
        // Appends the current millis to the type, e.g. "text" at 1234 ms gives "text1234"; two
        // calls in the same millisecond give the same id.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 分享网页
     *
     * @param scene 0:分享到会话 其他:分享到朋友圈
     */
    public WXShare shareWebpage(int scene, Context context, String url, String title, String description, Bitmap thumb) {
        // Returns null when WeChat is missing, so callers chaining on the result must check for
        // null.
        if (!FcApp.wxApi.isWXAppInstalled()) {
            ToastUtils2.showToast(AppContext.getInstance().getApplication(), "您没有安装微信");
            return null;
        }
        // 初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);

        // Titles longer than 50 characters are cut to their first 50; null, empty and shorter
        // titles are used as given.
        if (!TextUtils.isEmpty(title) && title.length() > 50) {
            msg.title = title.substring(0, 50);
        } else {
            msg.title = title;
        }
        msg.description = description;

        // 将bitmap转化为byte流
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, thumbSize, thumbSize, true);
        msg.thumbData = FileUtil.bitmapToPngBytes(thumbBmp, true);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // 唯一标识一个请求
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Scene 0 sends to a chat session; any other value posts to the timeline.
        req.scene = (scene == 0) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        FcApp.wxApi.sendReq(req);
        return this;
    }

    /**
     * 以小程序形式分享动态
     *
     * @param targetId 动态id
     */
    public WXShare shareMomentMiniProgram(int scene, int targetId, String url, String title, String description, Bitmap thumb) {
        if (!FcApp.wxApi.isWXAppInstalled()) {
            ToastUtils2.showToast(AppContext.getInstance().getApplication(), "您没有安装微信");
            return null;
        }
        // shareWebpage and shareTeamMiniProgram leave targetId unchanged, so after those calls the
        // receiver reports whatever value was stored last.
        this.targetId = targetId;
        // 初始化一个WXMiniProgramObject对象
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.webpageUrl = url;
        // The mini program version type comes from the app's environment flag.
        program.miniprogramType = AppConfig.envFlag;// 正式版:0，测试版:1，体验版:2

        // 用WXMiniProgramObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(program);

        if (!TextUtils.isEmpty(title) && title.length() > 50) {
            msg.title = title.substring(0, 50);
        } else {
            msg.title = title;
        }
        program.userName = "YOUR_MINI_PROGRAM_ID";// 小程序原始id
        // Opens the moment detail page for targetId, e.g. "/pages/moment/detail/index?momentId=42"
        // for id 42.
        program.path = "/pages/moment/detail/index?momentId=" + targetId;//小程序页面路径
        msg.description = description;

        // 将bitmap转化为byte流
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, thumbSize, thumbSize, true);
        msg.thumbData = FileUtil.bitmapToPngBytes(thumbBmp, true);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // 唯一标识一个请求
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        // Mini program cards are sent to a chat session.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        FcApp.wxApi.sendReq(req);
        return this;
    }

    /**
     * 分享团队
     */
    public WXShare shareTeamMiniProgram(String id, String url, String title, String description, Bitmap thumb) {
        if (!FcApp.wxApi.isWXAppInstalled()) {
            ToastUtils2.showToast(AppContext.getInstance().getApplication(), "您没有安装微信");
            return null;
        }
        // 初始化一个WXMiniProgramObject对象
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.webpageUrl = url;
        program.miniprogramType = AppConfig.envFlag;// 正式版:0，测试版:1，体验版:2

        // 用WXMiniProgramObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(program);

        if (!TextUtils.isEmpty(title) && title.length() > 50) {
            msg.title = title.substring(0, 50);
        } else {
            msg.title = title;
        }
        program.userName = "YOUR_MINI_PROGRAM_ID";// 小程序原始id
        // Opens the team chat page for the given id.
        program.path = "/pages/temporary/chat/index?teamId=" + id;//小程序页面路径
        msg.description = description;

        // 将bitmap转化为byte流
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, thumbSize, thumbSize, true);
        msg.thumbData = FileUtil.bitmapToPngBytes(thumbBmp, true);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // 唯一标识一个请求
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        FcApp.wxApi.sendReq(req);
        return this;
    }

    /**
     * 分享网页 — 附带TargetId
     *
     * @param scene 0:分享到会话 其他:分享到朋友圈
     */
    public WXShare shareWebpageWithTarget(int scene, Context context, String url, String title, String description, Bitmap thumb, int targetId) {
        if (!FcApp.wxApi.isWXAppInstalled()) {
            ToastUtils2.showToast(AppContext.getInstance().getApplication(), "您没有安装微信");
            return null;
        }
        // Stored so that the receiver can report this id after a successful share.
        this.targetId = targetId;
        // 初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);

        if (!TextUtils.isEmpty(title) && title.length() > 50) {
            msg.title = title.substring(0, 50);
        } else {
            msg.title = title;
        }
        msg.description = description;

        // 将bitmap转化为byte流
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, thumbSize, thumbSize, true);
        msg.thumbData = FileUtil.bitmapToPngBytes(thumbBmp, true);

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // 唯一标识一个请求
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = (scene == 0) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        FcApp.wxApi.sendReq(req);
        return this;
    }

    public IWXAPI getApi() {
        return FcApp.wxApi;
    }

    /**
     * One-shot: the receiver clears it after any send-message response, so it is set again before
     * each share.
     */
    public WXShare setCallback(ShareCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Copies an SDK response into a Parcelable so it can be put into the broadcast intent. Its
     * public fields hide BaseResp's fields of the same names, so reads must go through a
     * Response-typed reference.
     */
    public static class Response extends BaseResp implements Parcelable {

        public static final Parcelable.Creator<WXShare.Response> CREATOR = new ResponseCreator();

        public int errCode;
        public String errStr;
        public String transaction;
        public String openId;

        private int type;
        private boolean argsValid;


        public Response(BaseResp baseResp) {
            this.errCode = baseResp.errCode;
            this.errStr = baseResp.errStr;
            this.transaction = baseResp.transaction;
            this.openId = baseResp.openId;
            // Type and argument validity are captured now, and the overrides below return these
            // stored values instead of recomputing them.
            this.type = baseResp.getType();
            this.argsValid = baseResp.checkArgs();
        }

        @Override
        public boolean checkArgs() {
            return this.argsValid;
        }

        @Override
        public int getType() {
            return this.type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Write order must match the read order in the Parcel constructor: int, three strings,
            // int, byte.
            parcel.writeInt(this.errCode);
            parcel.writeString(this.errStr);
            parcel.writeString(this.transaction);
            parcel.writeString(this.openId);
            parcel.writeInt(this.type);
            parcel.writeByte(this.argsValid ? (byte) 1 : (byte) 0);
        }

        /**
         * Used by ResponseCreator, which is in the same package, when the extra is read back from
         * the intent.
         */
        protected Response(Parcel parcel) {
            this.errCode = parcel.readInt();
            this.errStr = parcel.readString();
            this.transaction = parcel.readString();
            this.openId = parcel.readString();
            this.type = parcel.readInt();
            this.argsValid = parcel.readByte() != 0;
        }
    }

    private static WXShare instance;

    private ShareCallback callback;
    private ShareResultReceiver shareResultReceiver;

    /**
     * A non-static inner class, so it reads and clears the enclosing instance's callback.
     */
    class ShareResultReceiver extends BroadcastReceiver {

        private ShareResultReceiver() {
        }

        @SuppressLint("HandlerLeak")
        @Override
        public void onReceive(Context context, Intent intent) {

            Response response = intent.getParcelableExtra(resultExtraKey);
            // Only send-message responses are handled; login responses from the same broadcast
            // return here and leave the callback in place.
            if (response.getType() != ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                return;
            }
            String msg = "";
            switch (response.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    // After notifying the callback, the share is reported to the server with type
                    // 1 and the stored targetId.
                    ClubRepository.getInstance().shareMoment(1, WXShare.getInstance().targetId,
                            new ShareSuccessCallback(this, null));
                    break;
                // A cancel leaves msg empty, so onError is not called.
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    if (callback != null) {
                        callback.onCancel();
                    }
                    //用户取消
                    break;
                // Denial, an unsupported request and any other code each set a message, which is
                // passed to onError below.
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    msg = "发送被拒绝";
                    //用户拒绝
                    break;
                case BaseResp.ErrCode.ERR_UNSUPPORT:
                    msg = "不支持错误";
                    break;
                default:
                    //发送返回
                    msg = "发送返回";
                    break;
            }

            if (!msg.isEmpty() && callback != null) {
                callback.onError(msg);
            }

            // Cleared after every send-message response, whatever its outcome.
            callback = null;
        }
    }
}
