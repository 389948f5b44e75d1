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
    void getMomentCommentList(int userId, int momentId, int limit, int offset, int tagId, int page, int lastId, BusinessCallback callback);

    /**
     * Same name as the seven-int form but with a name string after size and no role or order.
     */
    void submitRequest(int id, int type, int status, int page, int size, String name, BusinessCallback callback);

    void loadLikeList(int userId, int momentId, int limit, int lastId, BusinessCallback callback);

    void getClubCrawlerList(int clubId, int lastId, int limit, BusinessCallback callback);

    void getUserClubList(int userId, int lastId, int limit, String type, BusinessCallback callback);

    void getNoticeList(int lastId, int limit, BusinessCallback callback);

    void getClubInnerShare(int momentId, BusinessCallback callback);

    void setTurnNoticeSwitch(int type, String operate, BusinessCallback callback);

    /**
     * Takes theme, bulletin and tags before style; the String-id form below takes style first.
     */
    void createTeam(int clubId, String tname, String announcement, String tags, int type, String icon, String background, BusinessCallback callback);

    void addTag(AddTagBean addTagBean, BusinessCallback callback);

    void shareFanClub(FcShareBean fcShareBean, BusinessCallback callback);

    void joinClub(JoinClubsBean joinClubsBean, BusinessCallback callback);

    void putUser(UserPutBean userPutBean, BusinessCallback callback);

    void getBindInfo(BusinessCallback callback);

    /**
     * The int timestamp after limit is what separates this from the three-argument paging form.
     */
    void getTagList(String content, int page, int limit, int fileter, BusinessCallback callback);

    void searchTags(String content, int page, int limit, BusinessCallback callback);

    void commentMoment(String content, int momentId, int commentId, String image, BusinessCallback callback);

    void sendSmsCode(String phone, int isRegister, BusinessCallback callback);

    /**
     * Style comes right after id here, unlike the int-id form that ends with style.
     */
    void getClubTopicList(String lastId, int limit, String type, String reserved, String userKey, BusinessCallback callback);

    void retrievePassword(String password, BusinessCallback callback);

    void uploadLocation(String latitude, String longitude, int clubId, BusinessCallback callback);

    /**
     * Ordered as id, name, type, content; swapping name and content still compiles.
     */
    void getClubList(String userId, String lastId, int limit, String categoryId, BusinessCallback callback);

    /**
     * Shares the (String, String, callback) shape with other String pairs only by parameter name,
     * so callers must mean this one.
     */
    void checkSmsVerify(String phone, String code, BusinessCallback callback);

    void appLogin(String phone, String code, String password, BusinessCallback callback);

    /**
     * All parameters before the callback are marked non-null, including the primitive taskId.
     */
    void updateTeam(@NonNull String teamId, @NonNull String clubId, @NonNull String tname, @NonNull String tags, @NonNull int type,
            String announcement, String icon, String background, BusinessCallback callback);

    void kickFromTeam(String teamId, List<String> outIdList, BusinessCallback callback);

    /**
     * The boolean flag separates this from the (String, String, callback) overload.
     */
    void setTeamNoticeSwitch(String teamId, boolean operate, BusinessCallback callback);

    void getClubMomentList(int lastId, int limit, int clubId, int userId, BusinessCallback callback);

    void getClubTeamList(int clubId, int limit, int lastId, BusinessCallback callback);

    void getTeamList(int limit, int lastId, BusinessCallback callback);

    void checkVersion(int type, BusinessCallback callback);

    void getClubCategory(BusinessCallback callback);

    void searchTeams(String content, int page, int limit, BusinessCallback callback);

    void getFeedList(String lastId, int limit, BusinessCallback callback);

    void getNoticeSwitch(String platform, BusinessCallback callback);

    void bindPhone(String phone, String code, BusinessCallback callback);

    /**
     * Same shape as the key/value fetchRequest; only the method name tells them apart.
     */
    void resetPassword(String phone, String code, String password, BusinessCallback callback);

    void getFeaturedList(int lastId, int limit, int clubId, BusinessCallback callback);

    void likeComment(int id, int isLike, BusinessCallback callback);

    void getUserInfoById(int userId, BusinessCallback callback);

    void getUnreadMessageNum(BusinessCallback callback);

    void getTeamMembers(String teamId, int lastId, int limit, BusinessCallback callback);

    void getMomentByUrl(String url, BusinessCallback callback);

    /**
     * Takes a uid and a last marker, both strings, and shares the (String, String) shape with
     * other fetchRequest calls.
     */
    void getTopicVideoInfo(String url, String type, BusinessCallback callback);

    void getWhoAttention(int userId, int lastId, int limit, BusinessCallback callback);

    void shareMoment(int isLike, int momentId, BusinessCallback callback);

    void getClubMoment(int momentId, BusinessCallback callback);

    void getMineInfo(BusinessCallback callback);

    void getTeamListByTag(String tag, int limit, int lastId, BusinessCallback callback);

    void bindWeChatApp(String code, BusinessCallback callback);

    /**
     * Same (uid, last) shape as fetchRequest, but under the query name.
     */
    void addIntoTeam(String teamId, String outId, BusinessCallback callback);

    void getTagTopicList(int tagId, int page, int limit, BusinessCallback callback);

    void getInterestingTeamList(int item, int lastId, BusinessCallback callback);

    void setMomentTop(int momentId, BusinessCallback callback);

    void getUserJob(BusinessCallback callback);

    void searchTopics(String content, int page, int limit, BusinessCallback callback);

    void getNearbyUsers(String clubId, BusinessCallback callback);

    void getTagUserList(int tagId, int page, int limit, BusinessCallback callback);

    void getPrivateMessageList(int lastId, int limit, BusinessCallback callback);

    void getTagInfo(int tagId, BusinessCallback callback);

    void getBanners(BusinessCallback callback);

    void getPraiseRank(String interval, BusinessCallback callback);

    void likeMoment(int isLike, int id, BusinessCallback callback);

    void getOssToken(BusinessCallback callback);

    /**
     * The first argument here is named coachId, unlike the cid used by the other joinRequest
     * forms.
     */
    void getClubManagement(String clubId, BusinessCallback callback);

    void uploadClientCid(String cid, BusinessCallback callback);

    /**
     * Takes cid, uid and type, all ints, so argument order is not checked by the compiler.
     */
    void getPrivateHistory(int userId, int lastId, int limit, BusinessCallback callback);

    void joinOrLeaveClub(int clubId, int isJoin, BusinessCallback callback);

    void deleteComment(int commentId, BusinessCallback callback);

    void getMeHome(BusinessCallback callback);

    void deleteTeam(String teamId, BusinessCallback callback);

    void searchUsers(String content, int page, int limit, BusinessCallback callback);

    void register(String phone, String code, String password, BusinessCallback callback);

    void sendPrivateMessage(String content, int sendTo, BusinessCallback callback);

    void leaveTeam(String teamId, String outId, BusinessCallback callback);

    void getClubIndex(int userId, int lastId, int limit, int clubId, BusinessCallback callback);

    void followUser(int userId, int isFollow, BusinessCallback callback);

    void getIndexBlocks(BusinessCallback callback);

    void changePassword(String password, BusinessCallback callback);

    void getAttentionUsers(int userId, int lastId, int limit, BusinessCallback callback);

    void getClubMembers(String clubId, int lastId, int limit, BusinessCallback callback);

    void getHotList(String lastId, int limit, BusinessCallback callback);

    void getClubDetail(int clubId, BusinessCallback callback);

    void syncAttentionByIm(String userIdFrom, String userIdTo, BusinessCallback callback);

    /**
     * memberId is marked non-null.
     */
    void getTeamInfo(@NonNull String teamId, BusinessCallback callback);

    void getUserInfo(String outId, BusinessCallback callback);

    void searchClubs(String content, int page, int limit, BusinessCallback callback);

    void searchTagHot(String interval, String label, BusinessCallback callback);

    void addFeatured(int momentId, BusinessCallback callback);

    void deleteMoment(int momentId, int reason, BusinessCallback callback);

    void getTagClubList(int tagId, int page, int limit, BusinessCallback callback);

    void getOpeningAds(BusinessCallback callback);
}
