/*
 * Declares the Retrofit endpoints the app calls: login and profile, notice switches, home content,
 * chat rooms and matching under nim paths, friends and follows, clubs, groups, emoticons and
 * reports. RetrofitManager builds the single implementation with retrofit.create and resolves each
 * relative path against its base URL. Each method returns an unexecuted Call whose JSON body Gson
 * parses into an FcBaseBean envelope around the named payload type. Every parameter is a @Query,
 * so values travel in the URL even for POST, PUT and DELETE. BaseCallback accepts only FcBaseBean
 * results and checks the envelope's error code before it passes the payload on.
 */
package com.tordalio.fansclub.http.retrofit;

import com.tordalio.fansclub.entity.AdBean;
import com.tordalio.fansclub.entity.AliPicBean;
import com.tordalio.fansclub.entity.AnnouncementBean;
import com.tordalio.fansclub.entity.AppointmentInfo;
import com.tordalio.fansclub.entity.ClubListBean;
import com.tordalio.fansclub.entity.EmoticonImgBean;
import com.tordalio.fansclub.entity.EmoticonListBean;
import com.tordalio.fansclub.entity.FcBaseBean;
import com.tordalio.fansclub.entity.FcListBaseResp;
import com.tordalio.fansclub.entity.FollowBean;
import com.tordalio.fansclub.entity.FriendBean;
import com.tordalio.fansclub.entity.GroupInfoBean;
import com.tordalio.fansclub.entity.GroupListBean;
import com.tordalio.fansclub.entity.IndexBlockBean;
import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.entity.NIMUserInfo;
import com.tordalio.fansclub.entity.ProfileBean;
import com.tordalio.fansclub.entity.ResouseBean;
import com.tordalio.fansclub.entity.RoomBean;
import com.tordalio.fansclub.entity.RoomCodeInfo;
import com.tordalio.fansclub.entity.RoomListInfo;
import com.tordalio.fansclub.entity.SetPushBean;
import com.tordalio.fansclub.entity.TeamBean;
import com.tordalio.fansclub.entity.UnreadBean;
import com.tordalio.fansclub.entity.UserInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * Takes no arguments, but like every call here it still carries the token header that
     * RetrofitManager's interceptor adds when a token is stored.
     */
    @GET("alioss/appToken")
    Call<FcBaseBean<AliPicBean>> getOssToken();

    /**
     * The int client type is always sent; the String cid is left out of the URL by Retrofit when
     * it is null, rather than sent empty.
     */
    @POST("app/clientCid")
    Call<FcBaseBean<HashMap<String, String>>> uploadClientCid(@Query("appClientType") int type,
                                                                @Query("cid")String cid);

    /**
     * 短信验证码登录
     * @param phone 手机号
     * @param code 验证码
     */
    @POST("user/appSmsLogin")
    Call<FcBaseBean<HashMap<String, String>>> smsLogin(@Query("phone") String phone,
                                                       @Query("code") String code);

    /**
     * Reads the profile with GET; updateProfile uses PUT on the same path, so the HTTP method
     * alone selects read or write.
     */
    @GET("user/profile")
    Call<FcBaseBean<MineBean>> getMineInfo();

    /**
     * Sends only sex as a query value and gets back a ProfileBean, a different payload type from
     * the MineBean that the GET on this path returns.
     */
    @PUT("user/profile")
    Call<FcBaseBean<ProfileBean>> updateProfile(@Query("sex") String sex);

    /**
     * Paged by a lastId/limit pair; both are primitives, so both always appear in the URL and
     * neither can be omitted for a first page.
     */
    @GET("index/friendTopicList")
    Call<FcBaseBean<ResouseBean>> getFriendTopicList(@Query("lastId") long lastId,
                                                     @Query("limit") int limit);

    @GET("user/noticeSwitch?platform=2")
    Call<FcBaseBean<SetPushBean>> getPushSettings();

    /**
     * 获取启动页广告列表
     */
    @GET("appOpeningAd")
    Call<FcBaseBean<List<AdBean>>> getOpeningAds();


    /**
     * 获取首页模块
     */
    @GET("appIndexBlocks")
    Call<FcBaseBean<IndexBlockBean>> getIndexBlocks();






    /**-----------------------------------------私聊 群聊相关  start-------------------------------------------***/
    /**
     * 修改聊天室
     */
    @POST("nim/updateChatRoom")
    Call<FcBaseBean<RoomBean>> updateChatRoom(@Query("roomId") String roomId,
                                               @Query("chatRoomName") String chatRoomName,
                                               @Query("type") int type);
    /**
     * 根据邀请码获取聊天室
     */
    @GET("nim/getChatRoomCode")
    Call<FcBaseBean<RoomCodeInfo>> getChatRoomCode(@Query("inviteCode") String inviteCode);

    /**
     * 获取聊天室内的云信用户信息
     */
    @GET("nim/getNimUserInfo")
    Call<FcBaseBean<List<NIMUserInfo>>> getNimUserInfo(@Query("roomId") String roomId);

    /**
     * 设置聊天室禁言
     * @param roomId
     * @param type 禁言设置类型
     * @return
     */
    @PUT("nim/setChatRoomUserMute")
    Call<FcBaseBean<List<Void>>> setChatRoomUserMute(@Query("roomId") String roomId,
                                                      @Query("mute") int type);

    /**
     * 重置用户房间
     */
    @PUT("nim/resetUserRoom")
    Call<FcBaseBean<HashMap<String, String>>> resetUserRoom(@Query("outId") String roomId);

    /**
     * 聊天室内玩法互动
     */
    @POST("nim/operateGame")
    Call<FcBaseBean<HashMap<String, String>>> updateGameState(@Query("roomId") String roomId,
                                                           @Query("gameId") String gameId,
                                                           @Query("type") String type);

    /**
     * Sends nothing but the common headers and reads the payload as a string-to-string map;
     * cancelMatch and confirmMatch are the other calls on the nim match paths.
     */
    @POST("nim/addMatch")
    Call<FcBaseBean<HashMap<String, String>>> addMatch();

    /**
     * Sends a single int type; because it is primitive, it is always present in the URL.
     */
    @POST("nim/confirmMatch")
    Call<FcBaseBean<HashMap<String, String>>> confirmMatch(@Query("type") int type);

    /**
     * 获取匹配账号集合
     */
    @GET("nim/matchFromAccounts")
    Call<FcBaseBean<Set<String>>> getMatchAccounts();

    /**
     * 获取官方账号id集合
     */
    @GET("user/officialAccIds")
    Call<FcBaseBean<Set<String>>> getOfficialAccountIds();


    /**
     * 获取我的聊天室列表
     */
    @GET("nim/chatRoomIds")
    Call<FcBaseBean<List<RoomListInfo>>> getChatRoomIds();

    /**
     * The result comes back as a string-to-string map rather than a typed bean, so callers look up
     * keys and convert values themselves.
     */
    @GET("nim/chatRoomUserNum")
    Call<FcBaseBean<HashMap<String, String>>> getChatRoomUserNum(@Query("roomId") String roomId);

    /**
     * 检查用户是否被踢出聊天室
     * @param roomId
     * @return
     */
    @GET("nim/chatRoomUserIsKicked")
    Call<FcBaseBean<HashMap<String, String>>> isUserKicked(@Query("roomId") String roomId);

    /**
     * 获取聊天室邀请码
     * @param roomId
     * @return
     */
    @GET("nim/chatRoomInviteCode")
    Call<FcBaseBean<HashMap<String, String>>> getChatRoomInviteCode(@Query("roomId") String roomId);

    /**
     * 加入聊天室
     * @param roomId
     * @return
     */
    @POST("nim/joinChatRoom")
    Call<FcBaseBean<HashMap<String, String>>> joinChatRoom(@Query("roomId") String roomId,
                                                            @Query("type") String type,
                                                            @Query("outId") String outId);

    /**
     *  获取默认聊天室名称
     * @return
     */
    @GET("nim/defaultChatRoomNames")
    Call<FcBaseBean<ArrayList<String>>> getDefaultChatRoomNames();


    /**
     *  创建聊天室
     * @param chatRoomName
     * @param type
     * @return
     */
    @POST("nim/createChatRoom")
    Call<FcBaseBean<RoomBean>> createChatRoom(@Query("chatRoomName") String chatRoomName,
                                               @Query("type") int type);
    /**
     *  销毁聊天室
     * @param roomId
     * @return
     */
    @DELETE("nim/destroyChatRoom")
    Call<FcBaseBean<HashMap<String, String>>> destroyChatRoom(@Query("roomId") String roomId);

    /**
     *  保存CID和聊天室ID的关系
     * @param roomId
     * @param cid
     * @return
     */
    @PUT("nim/saveChatRoomCid")
    Call<FcBaseBean<HashMap<String, String>>> saveChatRoomCid(@Query("roomId") String roomId,
                                                               @Query("callId") String cid);

    /**
     *  踢出聊天室
     * @param roomId
     * @param outId
     * @return
     */
    @POST("nim/kickFromChatRoom")
    Call<FcBaseBean<HashMap<String, String>>> kickFromChatRoom(@Query("roomId") String roomId,
                                                                @Query("outId") String outId);

    /**
     *  退出群聊
     * @param groupId
     * @return
     */
    @DELETE("group/leaveGroup")
    Call<FcBaseBean<List<Void>>> leaveGroup(@Query("groupId") long groupId);

    /**
     *  踢出群聊
     * @param groupId
     * @param outId
     * @return
     */
    @POST("group/removeGroupMember")
    Call<FcBaseBean<HashMap<String, String>>> removeGroupMember(@Query("groupId") long groupId,
                                                                 @Query("userId") long outId);

    /**
     *  获取聊天室信息
     * @param roomId
     * @return
     */
    @GET("nim/chatRoomInfo")
    Call<FcBaseBean<RoomBean>> getRoomInfo(@Query("roomId") String roomId);

    /**
     * Looks a user up by the String outId; getUserInfoById uses the same path with a numeric
     * userId, and only the query name differs.
     */
    @GET("user/userInfo")
    Call<FcBaseBean<UserInfoBean>> getUserInfo(@Query("outId") String outId);

    /**
     * Same endpoint and payload as getUserInfo, but sends userId as a long, which is always
     * present because it is primitive.
     */
    @GET("user/userInfo")
    Call<FcBaseBean<UserInfoBean>> getUserInfoById(@Query("userId") long userId);

    /**
     * isFollow is sent as an int, not a boolean; the reply is parsed into FollowBean.
     */
    @POST("user/attention")
    Call<FcBaseBean<FollowBean>> followUser(@Query("userId") long userId,
                                            @Query("isFollow") int isFollow);

    /**
     * As with the switch reads, platform=2 is fixed in the path and type and operate are appended
     * after it; the reply maps strings to Booleans.
     */
    @POST("user/turnNoticeSwitch?platform=2")
    Call<FcBaseBean<HashMap<String, Boolean>>> setTurnNoticeSwitch(@Query("type") int type,
                                                                    @Query("operate") int operate);

    /**
     * Same URL as getPushSettings. Here Gson converts the JSON object's keys to Integer, so a
     * non-numeric key makes parsing fail, and BaseCallback then reports it as an exception.
     */
    @GET("user/noticeSwitch?platform=2")
    Call<FcBaseBean<HashMap<Integer, Boolean>>> getNoticeSwitch();

    /**
     * Page-numbered paging (page, limit), unlike the lastId cursors elsewhere; groupId is a
     * primitive long and so always appears in the URL.
     */
    @GET("user/friendsList")
    Call<FcBaseBean<FriendBean>> getFriendsList(@Query("page") int page,
                                                @Query("limit") int limit,
                                                @Query("groupId") long groupId);

    /**
     * Same path as getFriendsList, but it identifies the user by a String userId and sends no
     * groupId; Retrofit drops a null userId from the URL.
     */
    @GET("user/friendsList")
    Call<FcBaseBean<FriendBean>> getUserFriendsList(@Query("userId") String userId,
                                                    @Query("page") int page,
                                                    @Query("limit") int limit);

    /**
     * GET with no parameters; the payload is read into UnreadBean.
     */
    @GET("message/unreadMessageNum")
    Call<FcBaseBean<UnreadBean>> getUnreadMessageNum();



    /**
     * All three values are Strings, so any of them left null is omitted from the URL rather than
     * sent empty.
     */
    @POST("reportViolation")
    Call<FcBaseBean<HashMap<String, String>>> reportViolation(@Query("type") String type,
                                                              @Query("reason") String reason,
                                                              @Query("id") String id);


    /**
     * Club ids are int here, while group ids elsewhere in this interface are long.
     */
    @GET("club/detail")
    Call<FcBaseBean<ClubListBean>> getClubDetail(@Query("clubId") int clubId);

    /**
     * Takes the same int clubId as getClubDetail and returns the announcement as its own bean.
     */
    @GET("club/announcement")
    Call<FcBaseBean<AnnouncementBean>> getClubAnnouncement(@Query("clubId") int clubId);

    /**
     * 约聊详情
     */
    @GET("nim/appointmentInfo")
    Call<FcBaseBean<AppointmentInfo>> getAppointmentInfo(@Query("id") String id);

    /**
     * The query name here is appointmentId, while getAppointmentInfo sends its id under the name
     * id.
     */
    @POST("nim/subscribe")
    Call<FcBaseBean<HashMap<String, String>>> subscribeAppointment(@Query("appointmentId") String id);

    /**
     * Parameterless GET whose payload is parsed into TeamBean.
     */
    @GET("nim/newUserTeam")
    Call<FcBaseBean<TeamBean>> getNewUserTeam();

    /**
     * Counterpart POST to addMatch on the nim path, likewise with no parameters.
     */
    @POST("nim/cancelMatch")
    Call<FcBaseBean<HashMap<String, String>>> cancelMatch();

    /***************群组接口 start*****************/

    /**
     * 获取群聊列表
     */
    @GET("group/groupList")
    Call<FcBaseBean<GroupListBean>> getGroupList();
    /**
     * 获取随机群
     */
    @GET("group/groupRandom")
    Call<FcBaseBean<GroupListBean>> getRandomGroup();
    /**
     * 获取群信息
     */
    @GET("group/groupInfo")
    Call<FcBaseBean<GroupInfoBean>> getGroupInfo(@Query("groupId") long groupId);
    /**
     * 修改群资料
     */
    @PUT("group/updateGroup")
    Call<FcBaseBean<GroupInfoBean>> updateGroup(@Query("groupId") long groupId,
                                                 @Query("name") String name,
                                                 @Query("intro") String intro,
                                                 @Query("logo") String logo);

    /**
     * 创建群聊
     */
    @POST("group/createGroup")
    Call<FcBaseBean<GroupInfoBean>> createGroup(@Query("name") String name,
                                                 @Query("intro") String intro,
                                                 @Query("logo") String logo);

    /**
     * 获取群成员列表
     */
    @GET("group/groupUserList")
    Call<FcBaseBean<FcListBaseResp<GroupInfoBean.GroupMembersBean>>> getGroupUserList(@Query("groupId") long id,
                                                                                   @Query("limit") int limit,
                                                                                   @Query("lastId") int lastId);
    /**
     * 获取入群申请列表
     */
    @GET("group/applyClubList")
    Call<FcBaseBean<FcListBaseResp<GroupInfoBean.GroupMembersBean>>> getApplyClubList(@Query("clubId") long id,
                                                                                    @Query("limit") int limit,
                                                                                    @Query("lastId") int lastId);

    /**
     * Sends only the apply id as a long; the reply is a string map.
     */
    @PUT("group/applyGroupOperation")
    Call<FcBaseBean<HashMap<String, String>>> operateGroupApply(@Query("applyId") long id);

    /**
     * 创建准群聊
     */
    @POST("group/groupCreateHelp")
    Call<FcBaseBean<GroupInfoBean>> createGroupHelp(@Query("groupReadyId") long id);

    /**
     * Reads a pending group by groupReadyId, the same query name that createGroupHelp and
     * cancelGroupReady send.
     */
    @GET("group/groupReadyInfo")
    Call<FcBaseBean<GroupInfoBean>> getGroupReadyInfo(@Query("groupReadyId") long id);

    /**
     * DELETE with the id in the query string; no body is declared.
     */
    @DELETE("group/cancelGroupReady")
    Call<FcBaseBean<HashMap<String, String>>> cancelGroupReady(@Query("groupReadyId") long id);
    /**
     * 申请入群
     */
    @POST("group/applyGroupJoin")
    Call<FcBaseBean<List<Void>>> applyGroupJoin(@Query("groupId") long id);

    /***************群组接口 end *****************/

    /*****************表情包相关*****************/
    @GET("emoticon/emoticonList")
    Call<FcBaseBean<EmoticonListBean>> getEmoticonList(@Query("outId") String outId,
                                                        @Query("limit") int limit);

    /**
     * As with deleteEmoticon, the payload is typed List<Void>, so only the envelope's error code
     * tells success and the data itself carries nothing usable.
     */
    @PUT("emoticon/topEmoticon")
    Call<FcBaseBean<List<Void>>> topEmoticon(@Query("emoticonId") long id);

    /**
     * Removes by the long emoticonId; the reply carries only the envelope status.
     */
    @DELETE("emoticon/deleteEmoticon")
    Call<FcBaseBean<List<Void>>> deleteEmoticon(@Query("emoticonId") long id);
    @POST("emoticon/addEmoticon")
    Call<FcBaseBean<EmoticonImgBean>> collectEmoticon(@Query("img") String img);

    /**
     * PUT with only an outId in the query and a List<Void> payload, so callers learn only whether
     * the envelope reports an error.
     */
    @PUT("user/invitationLimit")
    Call<FcBaseBean<List<Void>>> updateInvitationLimit(@Query("outId") String outId);

    /**-----------------------------------------私聊 群聊相关  end-------------------------------------------***/
}
