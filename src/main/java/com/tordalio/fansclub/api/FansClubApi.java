package com.tordalio.fansclub.api;

import android.support.annotation.NonNull;

import com.tordalio.fansclub.entity.AddTagBean;
import com.tordalio.fansclub.entity.FcShareBean;
import com.tordalio.fansclub.entity.JoinClubsBean;
import com.tordalio.fansclub.entity.UserPutBean;
import com.draleno.corelib.business.BusinessCallback;

import java.util.List;

/**
 * Request entry points keyed by argument shape; many overloads share a name, so callers must pass
 * exact primitive and String types to hit the intended one.
 */
public interface FansClubApi {
    /**
     * Seven int arguments before the callback; order is id, type, status, role, page, size, order.
     */
    void getMomentCommentList(int id, int type, int status, int role, int page, int size, int order, BusinessCallback callback);

    /**
     * Same name as the seven-int form but with a name string after size and no role or order.
     */
    void submitRequest(int id, int type, int status, int page, int size, String name, BusinessCallback callback);

    void loadLikeList(int id, int type, int page, int size, BusinessCallback callback);

    void getClubCrawlerList(int id, int page, int size, BusinessCallback callback);

    void getUserClubList(int id, int page, int size, String name, BusinessCallback callback);

    void getNoticeList(int id, int page, BusinessCallback callback);

    void getClubInnerShare(int id, BusinessCallback callback);

    void setTurnNoticeSwitch(int id, String name, BusinessCallback callback);

    /**
     * Takes theme, bulletin and tags before style; the String-id form below takes style first.
     */
    void createTeam(int id, String theme, String bulletin, String tags, int style, String icon, String background, BusinessCallback callback);

    void addTag(AddTagBean params, BusinessCallback callback);

    void shareFanClub(FcShareBean params, BusinessCallback callback);

    void joinClub(JoinClubsBean params, BusinessCallback callback);

    void putUser(UserPutBean params, BusinessCallback callback);

    void getBindInfo(BusinessCallback callback);

    /**
     * The int timestamp after limit is what separates this from the three-argument paging form.
     */
    void getTagList(String id, int page, int limit, int timestamp, BusinessCallback callback);

    void searchTags(String id, int page, int limit, BusinessCallback callback);

    void commentMoment(String id, int page, int limit, String name, BusinessCallback callback);

    void sendSmsCode(String id, int type, BusinessCallback callback);

    /**
     * Style comes right after id here, unlike the int-id form that ends with style.
     */
    void getClubTopicList(String id, int style, String theme, String bulletin, String tags, BusinessCallback callback);

    void retrievePassword(String id, BusinessCallback callback);

    void uploadLocation(String id, String name, int mute, BusinessCallback callback);

    /**
     * Ordered as id, name, type, content; swapping name and content still compiles.
     */
    void getClubList(String id, String name, int type, String content, BusinessCallback callback);

    /**
     * Shares the (String, String, callback) shape with other String pairs only by parameter name,
     * so callers must mean this one.
     */
    void checkSmsVerify(String id, String ua, BusinessCallback callback);

    void appLogin(String id, String platId, String chId, BusinessCallback callback);

    /**
     * All parameters before the callback are marked non-null, including the primitive taskId.
     */
    void updateTeam(@NonNull String from, @NonNull String to, @NonNull String content, @NonNull String style, @NonNull int taskId,
            String bulletin, String icon, String background, BusinessCallback callback);

    void kickFromTeam(String id, List<String> ids, BusinessCallback callback);

    /**
     * The boolean flag separates this from the (String, String, callback) overload.
     */
    void setTeamNoticeSwitch(String name, boolean flag, BusinessCallback callback);

    void getClubMomentList(int id, int page, int limit, int type, BusinessCallback callback);

    void getClubTeamList(int id, int page, int limit, BusinessCallback callback);

    void getTeamList(int id, int page, BusinessCallback callback);

    void checkVersion(int id, BusinessCallback callback);

    void getClubCategory(BusinessCallback callback);

    void searchTeams(String id, int page, int limit, BusinessCallback callback);

    void getFeedList(String id, int mute, BusinessCallback callback);

    void getNoticeSwitch(String id, BusinessCallback callback);

    void bindPhone(String id, String name, BusinessCallback callback);

    /**
     * Same shape as the key/value fetchRequest; only the method name tells them apart.
     */
    void resetPassword(String id, String key, String value, BusinessCallback callback);

    void getFeaturedList(int id, int page, int limit, BusinessCallback callback);

    void likeComment(int id, int page, BusinessCallback callback);

    void getUserInfoById(int id, BusinessCallback callback);

    void getUnreadMessageNum(BusinessCallback callback);

    void getTeamMembers(String id, int page, int limit, BusinessCallback callback);

    void getMomentByUrl(String id, BusinessCallback callback);

    /**
     * Takes a uid and a last marker, both strings, and shares the (String, String) shape with
     * other fetchRequest calls.
     */
    void getTopicVideoInfo(String uid, String last, BusinessCallback callback);

    void getWhoAttention(int id, int page, int limit, BusinessCallback callback);

    void shareMoment(int id, int page, BusinessCallback callback);

    void getClubMoment(int id, BusinessCallback callback);

    void getMineInfo(BusinessCallback callback);

    void getTeamListByTag(String id, int page, int limit, BusinessCallback callback);

    void bindWeChatApp(String id, BusinessCallback callback);

    /**
     * Same (uid, last) shape as fetchRequest, but under the query name.
     */
    void addIntoTeam(String uid, String last, BusinessCallback callback);

    void getTagTopicList(int cid, int page, int limit, BusinessCallback callback);

    void getInterestingTeamList(int id, int page, BusinessCallback callback);

    void setMomentTop(int id, BusinessCallback callback);

    void getUserJob(BusinessCallback callback);

    void searchTopics(String id, int page, int limit, BusinessCallback callback);

    void getNearbyUsers(String id, BusinessCallback callback);

    void getTagUserList(int cid, int page, int limit, BusinessCallback callback);

    void getPrivateMessageList(int cid, int page, BusinessCallback callback);

    void getTagInfo(int mid, BusinessCallback callback);

    void getBanners(BusinessCallback callback);

    void getPraiseRank(String cid, BusinessCallback callback);

    void likeMoment(int cid, int page, BusinessCallback callback);

    void getOssToken(BusinessCallback callback);

    /**
     * The first argument here is named coachId, unlike the cid used by the other joinRequest
     * forms.
     */
    void getClubManagement(String coachId, BusinessCallback callback);

    void uploadClientCid(String cid, BusinessCallback callback);

    /**
     * Takes cid, uid and type, all ints, so argument order is not checked by the compiler.
     */
    void getPrivateHistory(int cid, int uid, int type, BusinessCallback callback);

    void joinOrLeaveClub(int cid, int uid, BusinessCallback callback);

    void deleteComment(int id, BusinessCallback callback);

    void getMeHome(BusinessCallback callback);

    void deleteTeam(String id, BusinessCallback callback);

    void searchUsers(String content, int page, int limit, BusinessCallback callback);

    void register(String place, String address, String icon, BusinessCallback callback);

    void sendPrivateMessage(String sendTo, int content, BusinessCallback callback);

    void leaveTeam(String message, String address, BusinessCallback callback);

    void getClubIndex(int userId, int lastId, int limit, int clubId, BusinessCallback callback);

    void followUser(int cid, int tagId, BusinessCallback callback);

    void getIndexBlocks(BusinessCallback callback);

    void changePassword(String id, BusinessCallback callback);

    void getAttentionUsers(int userId, int lastId, int limit, BusinessCallback callback);

    void getClubMembers(String clubId, int lastId, int limit, BusinessCallback callback);

    void getHotList(String lastId, int limit, BusinessCallback callback);

    void getClubDetail(int clubId, BusinessCallback callback);

    void syncAttentionByIm(String sendTo, String address, BusinessCallback callback);

    /**
     * memberId is marked non-null.
     */
    void getTeamInfo(@NonNull String memberId, BusinessCallback callback);

    void getUserInfo(String cid, BusinessCallback callback);

    void searchClubs(String content, int page, int limit, BusinessCallback callback);

    void searchTagHot(String interval, String label, BusinessCallback callback);

    void addFeatured(int momentId, BusinessCallback callback);

    void deleteMoment(int momentId, int clubId, BusinessCallback callback);

    void getTagClubList(int place, int page, int limit, BusinessCallback callback);

    void getOpeningAds(BusinessCallback callback);
}
