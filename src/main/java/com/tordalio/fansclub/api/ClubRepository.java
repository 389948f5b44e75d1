/*
 * Implements FansClubApi as one shared client that turns each call into a request to a single
 * endpoint from ApiUrls, then hands the reply to a handler object built for that endpoint around
 * the caller's BusinessCallback. Most methods fill a fresh string map with the static session
 * token and the call's arguments, then pass the URL, an integer, the handler and the map to one of
 * ApiRequest's send methods. Four methods instead serialize an entity bean with Gson and send it
 * through sendJsonRequest, and deleteMoment goes through a Retrofit service. The token is static
 * state read by every method when it runs, and getInstance reloads it from preferences, so a
 * stored token change reaches requests only after the next getInstance call or a direct
 * assignment. No method returns a result; outcomes reach the caller only through the callback
 * given to the handler.
 */
package com.tordalio.fansclub.api;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.tordalio.fansclub.constant.ApiUrls;
import com.tordalio.fansclub.constant.AppConfig;
import com.tordalio.fansclub.entity.AddTagBean;
import com.tordalio.fansclub.entity.FcShareBean;
import com.tordalio.fansclub.entity.JoinClubsBean;
import com.tordalio.fansclub.entity.LocationBean;
import com.tordalio.fansclub.entity.UserPutBean;
import com.draleno.corelib.business.BusinessCallback;
import com.draleno.corelib.util.PreferenceHelper;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every handler is built with this repository as its first argument and the caller's callback in
 * both of its last two argument slots. Only setTurnNoticeSwitch adds extra values to its handler.
 */
public class ClubRepository implements FansClubApi {

    /**
     * Lazy holder idiom: the JVM initializes InstanceHolder only when getInstance first reads
     * instance, and class initialization runs exactly once under the JVM's own lock, so concurrent
     * first calls still get a single ClubRepository without explicit synchronization.
     */
    private static class InstanceHolder {
        /**
         * Typed as the interface, so callers see only the FansClubApi methods.
         */
        static FansClubApi instance = new ClubRepository();
    }

    public static FansClubApi getInstance() {
        // The token is refreshed before the shared instance is returned, so every getInstance call
        // resynchronizes the static field with storage. A caller that keeps the returned reference
        // across a login or logout goes on sending the old token until getInstance runs again or
        // token is assigned directly. The value stored under "token" is read with "" as the
        // default and converted with toString.
        token = PreferenceHelper.get("token", "").toString();
        return InstanceHolder.instance;
    }

    /**
     * Public and static, so any code can overwrite it and the next request from any method sends
     * the new value. It holds "" from class initialization until the first getInstance call
     * replaces it.
     */
    public static String token = "";

    /**
     * Private, so the only instance is the one InstanceHolder creates.
     */
    private ClubRepository() {}

    //获取俱乐部分类
    @Override
    public void getClubCategory(final BusinessCallback callback) {
        // Each call builds its own map, so no parameters carry over between requests. The map
        // holds only String values, so numeric arguments are converted before they are put.
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        String url = ApiUrls.clubCategoryUrl;
        // The caller's callback is given to the handler in both of its last two constructor slots,
        // and the outcome is reported only through that handler.
        ApiRequest.sendRequestAsync(url, 9, new ClubCategoryListCallback(this, callback, callback), paramsMap);
    }

    //我的页
    @Override
    public void getMeHome(final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        String url = ApiUrls.meHomeUrl;
        // Only the token is sent; the request names no user.
        ApiRequest.sendRequestAsync(url, 1, new PageHomeBeanCallback(this, callback, callback), paramsMap);
    }

    //更多关注用户列表
    @Override
    public void getAttentionUsers(final int userId, final int lastId, final int limit, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // Numbers become strings by concatenation with "". For example, userId 12, lastId 0 and
        // limit 20 go out as "12", "0" and "20". A lastId of 0 is still sent here, unlike the
        // positive-only checks in getClubTeamList and getTeamListByTag.
        paramsMap.put("userId", userId + "");
        paramsMap.put("lastId", lastId + "");
        paramsMap.put("limit", limit + "");
        String url = ApiUrls.attentionUsersUrl;
        ApiRequest.sendRequestAsync(url, 3, new AttentionAltCallback(this, callback, callback), paramsMap);
    }

    //关注度搜索俱乐部
    @Override
    public void searchClubs(final String content, final int page, final int limit, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // The search text is put as given. ArrayMap accepts null values, so a null content is
        // stored as a null entry rather than being skipped.
        paramsMap.put("content", content);
        // Paging here is by page number, while the follower and member lists page with a lastId
        // cursor.
        paramsMap.put("page", page + "");
        paramsMap.put("limit", limit + "");
        String url = ApiUrls.searchClubsUrl;
        ApiRequest.sendRequestAsync(url, 20, new SearchClubBeanCallback(this, callback, callback), paramsMap);
    }

    //获取环信id对应的用户信息
    @Override
    public void getUserInfoById(final int userId, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // Uses the same userInfoUrl and integer as getUserInfo, but identifies the user by the
        // numeric key "userId" instead of "outId", and sends replies to a different handler class.
        paramsMap.put("userId", userId + "");
        String url = ApiUrls.userInfoUrl;
        ApiRequest.sendRequestAsync(url, 28, new UserInfoImCallback(this, callback, callback), paramsMap);
    }

    //谁关注了我
    @Override
    public void getWhoAttention(final int userId, final int lastId, final int limit, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // Sends the same four keys as getAttentionUsers, with a different URL, integer and
        // handler.
        paramsMap.put("userId", userId + "");
        paramsMap.put("lastId", lastId + "");
        paramsMap.put("limit", limit + "");
        String url = ApiUrls.whoAttentionUrl;
        ApiRequest.sendRequestAsync(url, 2, new AttentionCallback(this, callback, callback), paramsMap);
    }

    //附近用户列表
    @Override
    public void getNearbyUsers(final String clubId, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // clubId arrives as a String and is put without conversion or checks, so an empty string
        // is sent as an empty value.
        paramsMap.put("clubId", clubId);
        String url = ApiUrls.nearbyUsersUrl;
        ApiRequest.sendRequestAsync(url, 7, new NearbyListCallback2(this, callback, callback), paramsMap);
    }

    //横幅公告
    @Override
    public void getBanners(final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        String url = ApiUrls.bannerUrl;
        ApiRequest.sendRequestAsync(url, 15, new BannerListCallback(this, callback, callback), paramsMap);
    }

    //俱乐部管理
    @Override
    public void getClubManagement(final String clubId, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("clubId", clubId);
        String url = ApiUrls.clubManagementUrl;
        ApiRequest.sendRequestAsync(url, 5, new ClubManagerBeanHandler(this, callback, callback), paramsMap);
    }

    //获取群信息
    @Override
    public void getTeamInfo(@NotNull final String teamId, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // teamId is annotated as not null; it is stored exactly as passed.
        paramsMap.put("teamId", teamId);
        String url = ApiUrls.nimGetTeamInfoUrl;
        ApiRequest.sendRequestAsync(url, 84, new TeamCallback(this, callback, callback), paramsMap);
    }

    //上传客户端cid
    @Override
    public void uploadClientCid(final String cid, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("cid", cid);
        // appClientType is fixed to "0" on every call; only cid comes from the caller.
        paramsMap.put("appClientType", "0");
        String url = ApiUrls.clientCidUrl;
        ApiRequest.sendPostRequest(url, 66, new RawForwardCallbackE(this, callback, callback), paramsMap);
    }

    //俱乐部列表
    @Override
    public void getClubList(final String userId, final String lastId, final int limit, final String categoryId, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // userId, lastId and categoryId are Strings and go in unconverted, while limit is
        // converted from int.
        paramsMap.put("userId", userId);
        paramsMap.put("lastId", lastId);
        paramsMap.put("lastId", lastId);
        paramsMap.put("limit", limit + "");
        paramsMap.put("categoryId", categoryId);
        String url = ApiUrls.clubListUrl;
        ApiRequest.sendRequestAsync(url, 8, new ClubDetailCallback(this, callback, callback), paramsMap);
    }

    //关注列表
    @Override
    public void getFeedList(final String lastId, final int limit, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        // Nothing is appended to this builder, so toString yields ApiUrls.feedListUrl unchanged.
        StringBuilder url = new StringBuilder(ApiUrls.feedListUrl);
        paramsMap.put("token", token);
        paramsMap.put("limit", limit + "");
        paramsMap.put("lastId", lastId);
        ApiRequest.sendRequestAsync(url.toString(), 10, new ResouseBeanHandler(this, callback, callback), paramsMap);
    }

    //搜索用户
    @Override
    public void searchUsers(final String content, final int page, final int limit, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // Same keys and paging as searchClubs and searchTopics; only the URL, integer and handler
        // differ.
        paramsMap.put("content", content);
        paramsMap.put("page", page + "");
        paramsMap.put("limit", limit + "");
        String url = ApiUrls.searchUsersUrl;
        ApiRequest.sendRequestAsync(url, 21, new SearchUsersBeanCallback(this, callback, callback), paramsMap);
    }

    //用户点赞排行
    @Override
    public void getPraiseRank(final String interval, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // interval is passed through unchanged; this method does not check its value.
        paramsMap.put("interval", interval);
        String url = ApiUrls.userPraiseRankUrl;
        ApiRequest.sendRequestAsync(url, 23, new UsersListCallback(this, callback, callback), paramsMap);
    }

    //获取资源的详细链接
    @Override
    public void getMomentByUrl(final String url, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // The argument named url is the address being looked up and travels as the "url"
        // parameter. The endpoint is kept in requestUrl so the two values are not mixed up.
        paramsMap.put("url", url);
        String requestUrl = ApiUrls.urlMomentUrl;
        ApiRequest.sendRequestAsync(requestUrl, 37, new TransferUrlCallback(this, callback, callback), paramsMap);
    }

    //搜索话题
    @Override
    public void searchTopics(final String content, final int page, final int limit, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("content", content);
        paramsMap.put("page", page + "");
        paramsMap.put("limit", limit + "");
        String url = ApiUrls.searchTopicsUrl;
        ApiRequest.sendRequestAsync(url, 22, new SearchInfoBeanCallback(this, callback, callback), paramsMap);
    }

    //点赞/取消点赞
    @Override
    public void likeMoment(final int isLike, final int id, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // One endpoint covers both liking and unliking, told apart only by this value; 1 goes out
        // as "1" and 0 as "0". Note the argument order (isLike, id), which is the reverse of
        // likeComment.
        paramsMap.put("isLike", isLike + "");
        paramsMap.put("id", id + "");
        String url = ApiUrls.momentLikeUrl;
        ApiRequest.sendPostRequest(url, 25, new CallBeanCallbackB(this, callback, callback), paramsMap);
    }

    //俱乐部成员
    @Override
    public void getClubMembers(final String clubId, final int lastId, final int limit, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // clubId is a String here, while getFeaturedList and getClubMomentList take it as an int.
        paramsMap.put("clubId", clubId);
        paramsMap.put("lastId", lastId + "");
        paramsMap.put("limit", limit + "");
        String url = ApiUrls.clubMemberUrl;
        ApiRequest.sendRequestAsync(url, 6, new ClubMemberBeanCallback(this, callback, callback), paramsMap);
    }

    //热门标签列表
    @Override
    public void searchTagHot(final String interval, final String label, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("interval", interval);
        String url = ApiUrls.searchTagHotUrl;
        ApiRequest.sendRequestAsync(url, 24, new FindTagsListCallback(this, callback, callback), paramsMap);
    }

    //俱乐部-获取指定动态详细信息
    @Override
    public void getClubMoment(final int momentId, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // momentId is sent as its decimal string, for example 305 becomes "305".
        paramsMap.put("momentId", momentId + "");
        String url = ApiUrls.clubMomentUrl;
        ApiRequest.sendRequestAsync(url, 14, new MomentBeanCallback(this, callback, callback), paramsMap);
    }

    //私信列表
    @Override
    public void getPrivateMessageList(final int lastId, final int limit, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // Shares privateMessageUrl with sendPrivateMessage, which reaches it through
        // sendPostRequest with sendTo and content instead of cursor paging.
        paramsMap.put("limit", limit + "");
        paramsMap.put("lastId", lastId + "");
        String url = ApiUrls.privateMessageUrl;
        ApiRequest.sendRequestAsync(url, 50, new PrivateListBeanHandler(this, callback, callback), paramsMap);
    }

    //加精帖子列表
    @Override
    public void getFeaturedList(final int lastId, final int limit, final int clubId, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("lastId", lastId + "");
        paramsMap.put("limit", limit + "");
        // clubId is always sent here, even when it is 0, unlike getClubMomentList, which drops a
        // zero clubId.
        paramsMap.put("clubId", clubId + "");
        String url = ApiUrls.featuredListUrl;
        ApiRequest.sendRequestAsync(url, 38, new ResourceCallback(this, callback, callback), paramsMap);
    }

    //俱乐部动态列表
    @Override
    public void getClubMomentList(final int lastId, final int limit, final int clubId, final int userId, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("lastId", lastId + "");
        paramsMap.put("limit", limit + "");
        // A clubId of 0 is left out entirely instead of being sent as "0".
        if (clubId != 0) {
            paramsMap.put("clubId", clubId + "");
        }
        // userId is sent for every value, including 0. For example, clubId 0, userId 7, lastId 0
        // and limit 10 send token, lastId "0", limit "10" and userId "7" with no clubId key.
        paramsMap.put("userId", userId + "");
        String url = ApiUrls.clubMomentListUrl;
        ApiRequest.sendRequestAsync(url, 18, new ResouseBeanCallbackD(this, callback, callback), paramsMap);
    }

    //注册
    @Override
    public void register(final String phone, final String code, final String password, final BusinessCallback callback) {
        // No token is put; the map holds only the three caller values.
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("phone", phone);
        paramsMap.put("code", code);
        paramsMap.put("password", password);
        String url = ApiUrls.registerUrl;
        ApiRequest.sendPostRequest(url, 31, new RawResultCallback(this, callback, callback), paramsMap);
    }

    //获取oss上传的图片
    @Override
    public void getOssToken(final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // Only the token is sent; the reply is handed to AliPicCallback.
        String url = ApiUrls.aliossTokenUrl;
        ApiRequest.sendRequestAsync(url, 26, new AliPicCallback(this, callback, callback), paramsMap);
    }

    //话题广场列表
    @Override
    public void getClubTopicList(final String lastId, final int limit, final String type, final String reserved, final String userKey, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        // As in getFeedList, the builder is never appended to, so the request goes to
        // ApiUrls.clubTopicListUrl as is.
        StringBuilder url = new StringBuilder(ApiUrls.clubTopicListUrl);
        paramsMap.put("token", token);
        paramsMap.put("lastId", lastId);
        paramsMap.put("limit", limit + "");
        // type and userKey are put as given, with no empty-string or null checks.
        paramsMap.put("type", type);
        paramsMap.put("userKey", userKey);
        ApiRequest.sendRequestAsync(url.toString(), 11, new ResouseBeanCallback(this, callback, callback), paramsMap);
    }

    //获取用户信息
    @Override
    public void getUserInfo(final String outId, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // The user is named by the String key "outId", unlike getUserInfoById, which sends a
        // numeric "userId" to the same URL.
        paramsMap.put("outId", outId);
        String url = ApiUrls.userInfoUrl;
        ApiRequest.sendRequestAsync(url, 28, new UserInfoCallback(this, callback, callback), paramsMap);
    }

    //获取个人用户信息
    @Override
    public void getMineInfo(final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // userProfileUrl is also the target of putUser, which writes the profile through
        // sendPutRequest.
        String url = ApiUrls.userProfileUrl;
        ApiRequest.sendRequestAsync(url, 42, new MineBeanHandler(this, callback, callback), paramsMap);
    }

    //俱乐部-设置精选
    @Override
    public void setMomentTop(final int momentId, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("momentId", momentId + "");
        String url = ApiUrls.clubSetTopUrl;
        // Goes through sendPostRequest with only the token and momentId.
        ApiRequest.sendPostRequest(url, 55, new RawPassThroughHandler(this, callback, callback), paramsMap);
    }

    //热门列表
    @Override
    public void getHotList(final String lastId, final int limit, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // lastId is a String cursor here and is sent unconverted, whereas the private message
        // lists take an int.
        paramsMap.put("lastId", lastId);
        paramsMap.put("limit", limit + "");
        String url = ApiUrls.hotListUrl;
        ApiRequest.sendRequestAsync(url, 12, new ResouseBeanCallbackB(this, callback, callback), paramsMap);
    }

    //关注标签的用户列表
    @Override
    public void getTagUserList(final int tagId, final int page, final int limit, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("tagId", tagId + "");
        paramsMap.put("page", page + "");
        paramsMap.put("limit", limit + "");
        String url = ApiUrls.tagUserListUrl;
        ApiRequest.sendRequestAsync(url, 63, new TagUserBeanCallback(this, callback, callback), paramsMap);
    }

    //绑定微信
    @Override
    public void bindWeChatApp(final String code, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // The code argument is sent with the session token, unlike the login and registration
        // calls, which send a code without one.
        paramsMap.put("code", code);
        String url = ApiUrls.bindWeChatAppUrl;
        ApiRequest.sendPostRequest(url, 59, new RawForwardCallbackD(this, callback, callback), paramsMap);
    }

    //申请加入俱乐部
    @Override
    public void joinOrLeaveClub(final int clubId, final int isJoin, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("clubId", clubId + "");
        // One endpoint handles both joining and leaving, selected by the string form of isJoin.
        // clubJoinUrl is also used by joinClub, which sends a JSON body through sendJsonRequest.
        paramsMap.put("isJoin", isJoin + "");
        String url = ApiUrls.clubJoinUrl;
        ApiRequest.sendPostRequest(url, 36, new RawMessageCallback(this, callback, callback), paramsMap);
    }

    //加精
    @Override
    public void addFeatured(final int momentId, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("momentId", momentId + "");
        String url = ApiUrls.featuredAddAllUrl;
        // Only the token and momentId are sent; the reply goes to ValuePassThroughHandler.
        ApiRequest.sendPostRequest(url, 53, new ValuePassThroughHandler(this, callback, callback), paramsMap);
    }

    //获得视频地址
    @Override
    public void getTopicVideoInfo(final String url, final String type, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("url", url);
        paramsMap.put("type", type);
        // As in getMomentByUrl, the endpoint lives in requestUrl because the argument url is sent
        // as a parameter.
        String requestUrl = ApiUrls.topicVideoInfoUrl;
        ApiRequest.sendRequestAsync(requestUrl, 40, new RawContentCallback(this, callback, callback), paramsMap);
    }

    //标签下话题列表
    @Override
    public void getTagTopicList(final int tagId, final int page, final int limit, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("tagId", tagId + "");
        paramsMap.put("page", page + "");
        paramsMap.put("limit", limit + "");
        String url = ApiUrls.tagTopicListUrl;
        // Takes the same (tagId, page, limit) arguments as getTagUserList and getTagClubList, with
        // a different URL, integer and handler.
        ApiRequest.sendRequestAsync(url, 62, new TagFeedListBeanCallback(this, callback, callback), paramsMap);
    }

    //搜索群
    @Override
    public void searchTeams(final String content, final int page, final int limit, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("content", content);
        paramsMap.put("page", page + "");
        paramsMap.put("limit", limit + "");
        String url = ApiUrls.searchTeamsUrl;
        // Same keys and paging as searchUsers and searchClubs.
        ApiRequest.sendRequestAsync(url, 22, new SearchGroupBeanCallback(this, callback, callback), paramsMap);
    }

    //俱乐部-详情
    @Override
    public void getClubDetail(final int clubId, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("clubId", clubId + "");
        String url = ApiUrls.clubDetailUrl;
        // clubId is always converted and sent, so 0 goes out as "0".
        ApiRequest.sendRequestAsync(url, 29, new ClubListCallback(this, callback, callback), paramsMap);
    }

    //分享动态
    @Override
    public void shareMoment(final int isLike, final int momentId, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("isLike", isLike + "");
        paramsMap.put("momentId", momentId + "");
        // isLike is sent as a decimal string beside momentId, using the same conversion as
        // likeMoment.
        String url = ApiUrls.shareMomentUrl;
        ApiRequest.sendPostRequest(url, 69, new RawForwardCallbackF(this, callback, callback), paramsMap);
    }

    //评论列表
    @Override
    public void getMomentCommentList(final int userId, final int momentId, final int limit, final int offset, final int tagId, final int page, final int lastId, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("lastId", lastId + "");
        paramsMap.put("limit", limit + "");
        paramsMap.put("momentId", momentId + "");
        String url = ApiUrls.clubMomentCommentListUrl;
        ApiRequest.sendRequestAsync(url, 13, new CommentBeanCallback(this, callback, callback), paramsMap);
    }

    //俱乐部-删除动态
    @Override
    public void deleteMoment(final int momentId, final int reason, final BusinessCallback callback) {
        // A new Retrofit instance is built on every call. The trailing "/" is appended because
        // Retrofit rejects a base URL whose path does not end in a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.apiBaseUrl + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // create returns a proxy that implements MomentDeleteApi from its method annotations.
        MomentDeleteApi service = retrofit.create(MomentDeleteApi.class);
        // The token is passed as a method argument instead of in a map. enqueue sends the call
        // asynchronously and reports to ApiCallback, which on Android Retrofit delivers on the
        // main thread by default.
        service.deleteMoment(token, momentId, reason).enqueue(new ApiCallback(this, callback));
    }

    //标签详情
    @Override
    public void getTagInfo(final int tagId, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("tagId", tagId + "");
        String url = ApiUrls.tagInfoUrl;
        // Only the token and the converted tagId are sent.
        ApiRequest.sendRequestAsync(url, 65, new TagInfoBeanCallback(this, callback, callback), paramsMap);
    }

    //发私信
    @Override
    public void sendPrivateMessage(final String content, final int sendTo, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // sendTo is an int and is converted; content is put unchanged.
        paramsMap.put("sendTo", sendTo + "");
        paramsMap.put("content", content);
        String url = ApiUrls.privateMessageUrl;
        ApiRequest.sendPostRequest(url, 51, new DataPassThroughHandler(this, callback, callback), paramsMap);
    }

    //获取未读信息
    @Override
    public void getUnreadMessageNum(final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        String url = ApiUrls.unreadUrl;
        // Only the token is sent; counts come back through UnreadBeanHandler.
        ApiRequest.sendRequestAsync(url, 43, new UnreadBeanHandler(this, callback, callback), paramsMap);
    }

    //发现群
    @Override
    public void getInterestingTeamList(final int item, final int lastId, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        String url = ApiUrls.nimInterestingTeamListUrl;
        // Only the token is put in the map. The integer 81 is also passed by getTeamListByTag and
        // getClubTeamList, though this URL is nimInterestingTeamListUrl.
        ApiRequest.sendRequestAsync(url, 81, new FindGroupChatSecondCallback(this, callback, callback), paramsMap);
    }

    //关注/取消关注-环信id
    @Override
    public void followUser(final int userId, final int isFollow, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // The follow state is chosen by isFollow's string form; userId is converted the same way.
        paramsMap.put("isFollow", isFollow + "");
        paramsMap.put("userId", userId + "");
        String url = ApiUrls.attentionUrl;
        ApiRequest.sendPostRequest(url, 30, new FollowCallback(this, callback, callback), paramsMap);
    }

    //密码验证码重设密码
    @Override
    public void resetPassword(final String phone, final String code, final String password, final BusinessCallback callback) {
        // No token is sent; the map holds only phone, code and password, the same keys register
        // uses on a different URL.
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("phone", phone);
        paramsMap.put("code", code);
        paramsMap.put("password", password);
        String url = ApiUrls.resetPasswordUrl;
        ApiRequest.sendPostRequest(url, 32, new RawResponseCallback(this, callback, callback), paramsMap);
    }

    //点赞/取消点赞评论
    @Override
    public void likeComment(final int id, final int isLike, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // The argument order is (id, isLike), the reverse of likeMoment's (isLike, id), so
        // swapping the two at a call site silently sends the wrong values.
        paramsMap.put("id", id + "");
        paramsMap.put("isLike", isLike + "");
        String url = ApiUrls.commentLikeUrl;
        ApiRequest.sendPostRequest(url, 61, new CallBeanCallback(this, callback, callback), paramsMap);
    }

    //群聊加用户
    @Override
    public void addIntoTeam(final String teamId, final String outId, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("teamId", teamId);
        // teamId and outId are both Strings and are put unconverted.
        paramsMap.put("outId", outId);
        String url = ApiUrls.nimAddIntoTeamUrl;
        ApiRequest.sendPostRequest(url, 78, new NullResultSecondCallback(this, callback, callback), paramsMap);
    }

    //获取职位信息
    @Override
    public void getUserJob(final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        String url = ApiUrls.userJobUrl;
        // Goes through sendPostRequest with only the token in the map.
        ApiRequest.sendPostRequest(url, 82, new NullResultThirdCallback(this, callback, callback), paramsMap);
    }

    //标签-搜索
    @Override
    public void getTagList(final String content, final int page, final int limit, final int fileter, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("content", content);
        paramsMap.put("page", page + "");
        paramsMap.put("limit", limit + "");
        // The key is "fileter", exactly matching the parameter name; changing the spelling would
        // change the parameter name sent to the server.
        paramsMap.put("fileter", fileter + "");
        String url = ApiUrls.tagListUrl;
        ApiRequest.sendRequestAsync(url, 16, new TagBeanCallback(this, callback, callback), paramsMap);
    }

    //历史私信列表
    @Override
    public void getPrivateHistory(final int userId, final int lastId, final int limit, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("limit", limit + "");
        paramsMap.put("lastId", lastId + "");
        // userId picks the conversation partner; limit and lastId page through it with the same
        // cursor style as getPrivateMessageList.
        paramsMap.put("userId", userId + "");
        String url = ApiUrls.privateHistoryUrl;
        ApiRequest.sendRequestAsync(url, 52, new ChatBeanHandler(this, callback, callback), paramsMap);
    }

    //标签所属俱乐部列表
    @Override
    public void getTagClubList(final int tagId, final int page, final int limit, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("tagId", tagId + "");
        paramsMap.put("page", page + "");
        paramsMap.put("limit", limit + "");
        String url = ApiUrls.tagClubListUrl;
        // Same key set as getTagUserList and getTagTopicList; only the URL, integer and handler
        // differ.
        ApiRequest.sendRequestAsync(url, 64, new TagClubBeanCallback(this, callback, callback), paramsMap);
    }

    //重置密码
    @Override
    public void changePassword(final String password, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // Sends the token with the new password, whereas retrievePassword sends the password
        // alone.
        paramsMap.put("password", password);
        String url = ApiUrls.changePasswordUrl;
        ApiRequest.sendPostRequest(url, 71, new RawForwardCallbackG(this, callback, callback), paramsMap);
    }

    //校验验证码（绑定手机）
    @Override
    public void bindPhone(final String phone, final String code, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // phone and code are sent alongside the token.
        paramsMap.put("phone", phone);
        paramsMap.put("code", code);
        String url = ApiUrls.bindPhoneUrl;
        ApiRequest.sendPostRequest(url, 47, new PassThroughHandler(this, callback, callback), paramsMap);
    }

    //群成员列表
    @Override
    public void getTeamMembers(final String teamId, final int lastId, final int limit, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("teamId", teamId);
        // String.valueOf gives the same text as concatenating with "", so lastId 40 becomes "40".
        paramsMap.put("lastId", String.valueOf(lastId));
        paramsMap.put("limit", String.valueOf(limit));
        String url = ApiUrls.nimTeamMembersUrl;
        ApiRequest.sendRequestAsync(url, 77, new TeamMemberCallback(this, callback, callback), paramsMap);
    }

    //搜索Team
    @Override
    public void getTeamListByTag(final String tag, final int limit, final int lastId, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // An empty or null tag leaves out the tag filter, so every team is listed.
        if (!TextUtils.isEmpty(tag)) {
            paramsMap.put("tag", tag);
        }
        // Like tag, limit and lastId are included only when positive. getTeamList(0, 0, cb)
        // therefore sends only the token, and limit 10 with lastId -1 sends the token and limit
        // "10".
        if (limit > 0) {
            paramsMap.put("limit", String.valueOf(limit));
        }
        if (lastId > 0) {
            paramsMap.put("lastId", String.valueOf(lastId));
        }
        String url = ApiUrls.nimTeamListUrl;
        // Uses the same nimTeamListUrl and integer as getClubTeamList; this one filters by tag,
        // that one by clubId, and each uses its own handler class.
        ApiRequest.sendRequestAsync(url, 81, new FindGroupChatAltCallback(this, callback, callback), paramsMap);
    }

    //删除评论
    @Override
    public void deleteComment(final int commentId, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("commentId", commentId + "");
        String url = ApiUrls.clubCommentUrl;
        // Goes through sendDeleteRequest with commentId as a parameter, alongside deleteTeam,
        // which uses the same send method.
        ApiRequest.sendDeleteRequest(url, 56, new RawForwardCallback(this, callback, callback), paramsMap);
    }

    //同步关注好友关系
    @Override
    public void syncAttentionByIm(final String userIdFrom, final String userIdTo, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // Both user keys are Strings and are put as given.
        paramsMap.put("userIdFrom", userIdFrom);
        paramsMap.put("userIdTo", userIdTo);
        String url = ApiUrls.attentionByImUrl;
        ApiRequest.sendPostRequest(url, 75, new AttentionByImCallback(this, callback, callback), paramsMap);
    }

    //添加标签
    @Override
    public void addTag(final AddTagBean addTagBean, final BusinessCallback callback) {

        // setToken writes into the caller's bean, so the bean still carries this token after the
        // call returns.
        addTagBean.setToken(token);
        Gson gson = new Gson();
        // By default Gson leaves out fields whose value is null, so unset bean fields are absent
        // from the JSON instead of being sent as null.
        String params = gson.toJson(addTagBean);
        JSONObject jsonObject = null;
        try {
            // The JSON string is parsed back into a JSONObject because sendJsonRequest takes one.
            // On a JSONException the stack trace is printed and jsonObject stays null, and that
            // null is what gets passed on.
            jsonObject = new JSONObject(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = ApiUrls.addTagUrl;
        // The reply goes to ResouseBeanCallbackC.
        ApiRequest.sendJsonRequest(url, 17, new ResouseBeanCallbackC(this, callback, callback), jsonObject);

    }

    //开屏广告
    @Override
    public void getOpeningAds(final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        String url = ApiUrls.appOpeningAdUrl;
        ApiRequest.sendRequestAsync(url, 74, new AdListCallback(this, callback, callback), paramsMap);
    }

    //查询 消息开关
    @Override
    public void getNoticeSwitch(final String platform, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // platform comes from the caller here, while both setter methods fix it to "2".
        paramsMap.put("platform", platform);
        String url = ApiUrls.noticeSwitchUrl;
        ApiRequest.sendRequestAsync(url, 67, new SetPushBeanCallback(this, callback, callback), paramsMap);
    }

    //解散群
    @Override
    public void deleteTeam(final String teamId, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("teamId", teamId);
        paramsMap.put("token", token);
        String url = ApiUrls.nimDeleteTeamUrl;
        // Goes through sendDeleteRequest; teamId is put before token, which makes no difference to
        // lookups in the map.
        ApiRequest.sendDeleteRequest(url, 76, new NullResultCallback(this, callback, callback), paramsMap);
    }

    //获取底部首页板块信息
    @Override
    public void getIndexBlocks(final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        String url = ApiUrls.appIndexBlocksUrl;
        ApiRequest.sendRequestAsync(url, 85, new IndexBlockCallback(this, callback, callback), paramsMap);
    }

    //查询新版本
    @Override
    public void checkVersion(final int type, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        // No token is sent; type is the only parameter.
        paramsMap.put("type", type + "");
        String url = ApiUrls.versionUrl;
        ApiRequest.sendRequestAsync(url, 70, new UpdateBeanCallback(this, callback, callback), paramsMap);
    }

    //标签-热度搜索
    @Override
    public void searchTags(final String content, final int page, final int limit, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("content", content);
        paramsMap.put("page", page + "");
        paramsMap.put("limit", limit + "");
        String url = ApiUrls.searchTagsUrl;
        // Same content, page and limit keys as the other search methods, aimed at searchTagsUrl.
        ApiRequest.sendRequestAsync(url, 19, new SearchTagsBeanCallback(this, callback, callback), paramsMap);
    }

    //退群
    @Override
    public void leaveTeam(final String teamId, final String outId, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("teamId", teamId);
        // teamId and outId identify the team and the member leaving it.
        paramsMap.put("outId", outId);
        String url = ApiUrls.nimLeaveTeamUrl;
        ApiRequest.sendPostRequest(url, 79, new TeamListAltCallback(this, callback, callback), paramsMap);
    }

    //查询Team
    @Override
    public void getClubTeamList(final int clubId, final int limit, final int lastId, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // Each filter is added only when positive, so 0 leaves it out and the server's default
        // applies. For example, clubId 0 with limit 20 and lastId 5 sends token, limit "20" and
        // lastId "5".
        if (clubId > 0) {
            paramsMap.put("clubId", String.valueOf(clubId));
        }
        if (limit > 0) {
            paramsMap.put("limit", String.valueOf(limit));
        }
        if (lastId > 0) {
            paramsMap.put("lastId", String.valueOf(lastId));
        }
        String url = ApiUrls.nimTeamListUrl;
        // The reply goes to FindGroupChatCallback, a different class from the
        // FindGroupChatAltCallback used for the tag search on the same URL.
        ApiRequest.sendRequestAsync(url, 81, new FindGroupChatCallback(this, callback, callback), paramsMap);
    }

    //修改用户资料
    @Override
    public void putUser(final UserPutBean userPutBean, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // All seven profile fields are sent on every update, whether or not they changed. Each
        // getter's value goes in as returned, so a null getter result becomes a null map value
        // rather than an omitted key.
        paramsMap.put("headImg", userPutBean.getHeadImg());
        paramsMap.put("userName", userPutBean.getUserName());
        paramsMap.put("signature", userPutBean.getSignature());
        paramsMap.put("country", userPutBean.getCountry());
        paramsMap.put("province", userPutBean.getProvince());
        paramsMap.put("sex", userPutBean.getSex());
        paramsMap.put("city", userPutBean.getCity());
        String url = ApiUrls.userProfileUrl;
        // Goes through sendPutRequest to userProfileUrl, the URL getMineInfo reads from.
        ApiRequest.sendPutRequest(url, 27, new ProfileCallback(this, callback, callback), paramsMap);
    }

    //不限标签搜索Team
    @Override
    public void getTeamList(final int limit, final int lastId, final BusinessCallback callback) {
        // Delegates with an empty tag, which the tag check in getTeamListByTag drops, giving an
        // unfiltered team search.
        getTeamListByTag("", limit, lastId, callback);
    }

    //登录
    @Override
    public void appLogin(final String phone, final String code, final String password, final BusinessCallback callback) {
        // Login sends no session token.
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("phone", phone);
        paramsMap.put("code", code);
        paramsMap.put("password", password);
        String url = ApiUrls.appLoginUrl;
        // All three values are put even if some are empty, and the reply goes to RawDataCallback.
        ApiRequest.sendPostRequest(url, 33, new RawDataCallback(this, callback, callback), paramsMap);
    }

    //找回密码
    @Override
    public void retrievePassword(final String password, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        // Only the password is sent: no token and no phone.
        paramsMap.put("password", password);
        String url = ApiUrls.passwordUrl;
        ApiRequest.sendPostRequest(url, 34, new RawPayloadCallback(this, callback, callback), paramsMap);
    }

    //发送注册验证码
    @Override
    public void sendSmsCode(final String phone, final int isRegister, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("phone", phone);
        // isRegister is converted to a decimal string, so 1 becomes "1" and 0 becomes "0".
        paramsMap.put("isRegister", isRegister + "");
        String url = ApiUrls.smsUrl;
        ApiRequest.sendPostRequest(url, 35, new RawBodyCallback(this, callback, callback), paramsMap);
    }

    //校验验证码（登陆用）
    @Override
    public void checkSmsVerify(final String phone, final String code, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("phone", phone);
        paramsMap.put("code", code);
        String url = ApiUrls.checkSmsVerifyUrl;
        // Sends phone and code without a token, the same pair bindPhone sends with one.
        ApiRequest.sendPostRequest(url, 38, new RawReplyCallback(this, callback, callback), paramsMap);
    }

    //上传位置信息
    @Override
    public void uploadLocation(final String latitude, final String longitude, final int clubId, final BusinessCallback callback) {
        // Unlike addTag, shareFanClub and joinClub, this method builds its own bean, so no caller
        // object is modified.
        LocationBean locationBean = new LocationBean();
        locationBean.setToken(token);
        locationBean.setClubId(clubId);
        locationBean.setLatitude(latitude);
        locationBean.setLongitude(longitude);
        Gson gson = new Gson();
        // Gson output for the bean is reparsed into a JSONObject. latitude and longitude stay
        // Strings as passed, and clubId is an int field.
        String params = gson.toJson(locationBean);
        JSONObject jsonObject = null;
        try {
            // If parsing fails, the trace is printed and null is sent on, the same as in addTag.
            jsonObject = new JSONObject(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = ApiUrls.userLocationUrl;
        // The reply goes to NearbyListCallback, a different class from the NearbyListCallback2
        // used by getNearbyUsers.
        ApiRequest.sendJsonRequest(url, 41, new NearbyListCallback(this, callback, callback), jsonObject);
    }

    //分享出去的链接
    @Override
    public void getClubInnerShare(final int momentId, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("momentId", momentId + "");
        String url = ApiUrls.clubInnerShareUrl;
        // Only the token and momentId are sent; the reply goes to TransferUrlBeanHandler.
        ApiRequest.sendRequestAsync(url, 44, new TransferUrlBeanHandler(this, callback, callback), paramsMap);
    }

    //俱乐部-发帖
    @Override
    public void shareFanClub(final FcShareBean fcShareBean, final BusinessCallback callback) {
        // setToken modifies the caller's FcShareBean in place.
        fcShareBean.setToken(token);
        Gson gson = new Gson();
        String params = gson.toJson(fcShareBean);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // clubMomentUrl is also the URL getClubMoment reads through sendRequestAsync; here the
        // bean goes as a JSON body through sendJsonRequest.
        String url = ApiUrls.clubMomentUrl;
        ApiRequest.sendJsonRequest(url, 45, new MomentBeanHandler(this, callback, callback), jsonObject);
    }

    //评论/回复
    @Override
    public void commentMoment(final String content, final int momentId, final int commentId, final String image, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("momentId", momentId + "");
        paramsMap.put("content", content);
        // commentId is always sent, including 0, and image is put as given even when null.
        paramsMap.put("commentId", commentId + "");
        paramsMap.put("image", image);
        String url = ApiUrls.momentCommentUrl;
        ApiRequest.sendPostRequest(url, 48, new ObjectPassThroughHandler(this, callback, callback), paramsMap);
    }

    //消息互动列表
    @Override
    public void getNoticeList(final int lastId, final int limit, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // limit and lastId are converted, with the same cursor paging as the private message
        // lists.
        paramsMap.put("limit", limit + "");
        paramsMap.put("lastId", lastId + "");
        String url = ApiUrls.noticeUrl;
        ApiRequest.sendRequestAsync(url, 49, new NotificationBeanHandler(this, callback, callback), paramsMap);
    }

    //批量加入俱乐部
    @Override
    public void joinClub(final JoinClubsBean joinClubsBean, final BusinessCallback callback) {
        // setToken modifies the caller's JoinClubsBean. clubJoinUrl is shared with
        // joinOrLeaveClub, which sends form fields through sendPostRequest instead.
        joinClubsBean.setToken(token);
        Gson gson = new Gson();
        String params = gson.toJson(joinClubsBean);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = ApiUrls.clubJoinUrl;
        // The reply goes to RawForwardCallbackB.
        ApiRequest.sendJsonRequest(url, 57, new RawForwardCallbackB(this, callback, callback), jsonObject);
    }

    //微信绑定信息
    @Override
    public void getBindInfo(final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        String url = ApiUrls.bindInfoUrl;
        // Only the token is sent; the reply goes to RawForwardCallbackC.
        ApiRequest.sendRequestAsync(url, 58, new RawForwardCallbackC(this, callback, callback), paramsMap);
    }

    //评论(回复)点赞列表
    @Override
    public void loadLikeList(final int userId, final int momentId, final int limit, final int lastId, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // commentId is fixed to "0" on every call; momentId, limit and lastId are the only caller
        // values sent.
        paramsMap.put("commentId", "0");
        paramsMap.put("momentId", momentId + "");
        paramsMap.put("limit", limit + "");
        paramsMap.put("lastId", lastId + "");
        String url = ApiUrls.momentAttitudeListUrl;
        ApiRequest.sendRequestAsync(url, 60, new LikeListBeanCallback(this, callback, callback), paramsMap);
    }

    //设置 消息开关
    @Override
    public void setTurnNoticeSwitch(final int type, final String operate, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("type", type + "");
        // platform is fixed to "2"; type and operate come from the caller.
        paramsMap.put("platform", "2");
        paramsMap.put("operate", operate);
        String url = ApiUrls.turnNoticeSwitchUrl;
        // EventPostCallback also receives type and operate, so the handler has the requested
        // values in hand when the reply arrives.
        ApiRequest.sendPostRequest(url, 68, new EventPostCallback(this, callback, type, operate, callback), paramsMap);
    }

    //获取爬虫列表
    @Override
    public void getClubCrawlerList(final int clubId, final int lastId, final int limit, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // clubId is always converted and sent, including 0.
        paramsMap.put("clubId", clubId + "");
        paramsMap.put("limit", limit + "");
        paramsMap.put("lastId", lastId + "");
        String url = ApiUrls.clubCrawlerUrl;
        ApiRequest.sendRequestAsync(url, 72, new ClubCrawlerCallback(this, callback, callback), paramsMap);
    }

    //获取用户所属俱乐部列表
    @Override
    public void getUserClubList(final int userId, final int lastId, final int limit, final String type, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("userId", userId + "");
        paramsMap.put("limit", limit + "");
        paramsMap.put("lastId", lastId + "");
        // type is put as given, next to the converted userId, limit and lastId.
        paramsMap.put("type", type);
        String url = ApiUrls.userClubListUrl;
        ApiRequest.sendRequestAsync(url, 73, new ClubCallback(this, callback, callback), paramsMap);
    }

    //创建群
    @Override
    public void createTeam(final int clubId, final String tname, final String announcement, final String tags, final int type, final String icon, final String background, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        // clubId uses String.valueOf while type below uses concatenation; both give the same
        // decimal text.
        paramsMap.put("clubId", String.valueOf(clubId));
        paramsMap.put("tname", tname);
        paramsMap.put("announcement", announcement);
        paramsMap.put("tags", tags);
        paramsMap.put("type", type + "");
        paramsMap.put("icon", icon);
        paramsMap.put("background", background);
        String url = ApiUrls.nimCreateTeamUrl;
        // The remaining text fields are put unconverted and may be null values in the map.
        ApiRequest.sendPostRequest(url, 76, new TeamListCallback(this, callback, callback), paramsMap);
    }

    //消息屏蔽
    @Override
    public void setTeamNoticeSwitch(final String teamId, final boolean operate, final BusinessCallback callback) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("teamId", teamId);
        // The boolean becomes "true" or "false". type is fixed to "6" and platform to "2", and the
        // request goes to the same turnNoticeSwitchUrl as setTurnNoticeSwitch.
        paramsMap.put("operate", String.valueOf(operate));
        paramsMap.put("type", "6");
        paramsMap.put("platform", "2");
        String url = ApiUrls.turnNoticeSwitchUrl;
        ApiRequest.sendPostRequest(url, 76, new NullResultAltCallback(this, callback, callback), paramsMap);
    }

    //踢出成员
    @Override
    public void kickFromTeam(final String teamId, final List<String> outIdList, final BusinessCallback callback) {
        StringBuilder outIds = new StringBuilder();
        // The ids are joined with commas and no trailing separator. For example, ["a", "b", "c"]
        // gives "a,b,c", ["a"] gives "a", and an empty list gives "".
        for (int i = 0; i < outIdList.size(); i++) {
            outIds.append(outIdList.get(i));
            // The comma is skipped only when i equals size minus 1, which is the last element.
            outIds.append((i == outIdList.size() - 1) ? "" : ",");
        }
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("teamId", teamId);
        // All ids travel in the single "outIds" parameter as the comma-joined string.
        paramsMap.put("outIds", outIds.toString());
        String url = ApiUrls.nimKickFromTeamUrl;
        ApiRequest.sendPostRequest(url, 80, new TeamListSecondCallback(this, callback, callback), paramsMap);
    }

    //编辑群信息
    @Override
    public void updateTeam(@NotNull final String teamId, @NotNull final String clubId, @NotNull final String tname, @NotNull final String tags, @NotNull final int type,
                              final String announcement, final String icon, final String background, final BusinessCallback callback) {
        // The first five parameters are marked not null. announcement, icon and background are put
        // as passed and may be null map values.
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", token);
        paramsMap.put("teamId", teamId);
        paramsMap.put("clubId", clubId);
        paramsMap.put("tname", tname);
        paramsMap.put("tags", tags);
        // type is an int and is converted; every other value is already a String.
        paramsMap.put("type", type + "");
        paramsMap.put("announcement", announcement);
        paramsMap.put("icon", icon);
        paramsMap.put("background", background);
        String url = ApiUrls.nimUpdateTeamUrl;
        ApiRequest.sendPostRequest(url, 83, new TeamListThirdCallback(this, callback, callback), paramsMap);
    }

    //空实现
    @Override
    public void submitRequest(final int isLike, final int id, final int limit, final int momentId, final int commentId, final String type, final BusinessCallback callback) {
    }

    //空实现
    @Override
    public void getClubIndex(final int userId, final int lastId, final int limit, final int clubId, final BusinessCallback callback) {
    }
}
