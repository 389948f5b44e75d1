package com.tordalio.fansclub.api;

import android.support.annotation.NonNull;

import com.tordalio.fansclub.entity.AddTagBean;
import com.tordalio.fansclub.entity.FcShareBean;
import com.tordalio.fansclub.entity.JoinClubsBean;
import com.tordalio.fansclub.entity.UserPutBean;
import com.draleno.corelib.business.BusinessCallback;

import java.util.List;

/**
 * Request entry points for the app's server API; each reply is delivered to the given callback.
 */
public interface FansClubApi {
    /**
     * Loads a page of a moment's comments. Only momentId, limit and lastId are sent; the other int
     * arguments are ignored.
     */
    void getMomentCommentList(int userId, int momentId, int limit, int offset, int tagId, int page, int lastId, BusinessCallback callback);

    /**
     * Takes five ints and a string; the implementation is empty and sends nothing.
     */
    void submitRequest(int id, int type, int status, int page, int size, String name, BusinessCallback callback);

    void loadLikeList(int userId, int momentId, int limit, int lastId, BusinessCallback callback);

    void getClubCrawlerList(int clubId, int lastId, int limit, BusinessCallback callback);

    void getUserClubList(int userId, int lastId, int limit, String type, BusinessCallback callback);

    void getNoticeList(int lastId, int limit, BusinessCallback callback);

    void getClubInnerShare(int momentId, BusinessCallback callback);

    void setTurnNoticeSwitch(int type, String operate, BusinessCallback callback);

    /**
     * Creates a team in the given club. The announcement comes before tags and type here, while
     * updateTeam takes it after them.
     */
    void createTeam(int clubId, String tname, String announcement, String tags, int type, String icon, String background, BusinessCallback callback);

    void addTag(AddTagBean addTagBean, BusinessCallback callback);

    void shareFanClub(FcShareBean fcShareBean, BusinessCallback callback);

    void joinClub(JoinClubsBean joinClubsBean, BusinessCallback callback);

    void putUser(UserPutBean userPutBean, BusinessCallback callback);

    void getBindInfo(BusinessCallback callback);

    /**
     * Loads the tag list matching content; fileter is sent under the key of the same spelling.
     */
    void getTagList(String content, int page, int limit, int fileter, BusinessCallback callback);

    void searchTags(String content, int page, int limit, BusinessCallback callback);

    void commentMoment(String content, int momentId, int commentId, String image, BusinessCallback callback);

    void sendSmsCode(String phone, int isRegister, BusinessCallback callback);

    /**
     * Loads a page of the topic list after lastId; reserved is not sent.
     */
    void getClubTopicList(String lastId, int limit, String type, String reserved, String userKey, BusinessCallback callback);

    void retrievePassword(String password, BusinessCallback callback);

    void uploadLocation(String latitude, String longitude, int clubId, BusinessCallback callback);

    /**
     * Loads the club list. userId, lastId and categoryId are all strings, so swapping them still
     * compiles.
     */
    void getClubList(String userId, String lastId, int limit, String categoryId, BusinessCallback callback);

    /**
     * Checks the SMS verification code sent to the phone number.
     */
    void checkSmsVerify(String phone, String code, BusinessCallback callback);

    void appLogin(String phone, String code, String password, BusinessCallback callback);

    /**
     * Updates the team's details. teamId, clubId, tname, tags and the primitive type are marked
     * non-null.
     */
    void updateTeam(@NonNull String teamId, @NonNull String clubId, @NonNull String tname, @NonNull String tags, @NonNull int type,
            String announcement, String icon, String background, BusinessCallback callback);

    void kickFromTeam(String teamId, List<String> outIdList, BusinessCallback callback);

    /**
     * Sets message blocking for the team; operate is sent as the text "true" or "false".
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
     * Resets the password with the phone number and SMS code; no token is sent.
     */
    void resetPassword(String phone, String code, String password, BusinessCallback callback);

    void getFeaturedList(int lastId, int limit, int clubId, BusinessCallback callback);

    void likeComment(int id, int isLike, BusinessCallback callback);

    void getUserInfoById(int userId, BusinessCallback callback);

    void getUnreadMessageNum(BusinessCallback callback);

    void getTeamMembers(String teamId, int lastId, int limit, BusinessCallback callback);

    void getMomentByUrl(String url, BusinessCallback callback);

    /**
     * Gets the video address for the given url and type.
     */
    void getTopicVideoInfo(String url, String type, BusinessCallback callback);

    void getWhoAttention(int userId, int lastId, int limit, BusinessCallback callback);

    void shareMoment(int isLike, int momentId, BusinessCallback callback);

    void getClubMoment(int momentId, BusinessCallback callback);

    void getMineInfo(BusinessCallback callback);

    void getTeamListByTag(String tag, int limit, int lastId, BusinessCallback callback);

    void bindWeChatApp(String code, BusinessCallback callback);

    /**
     * Adds the user outId to the team.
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
     * Loads the club's manager list.
     */
    void getClubManagement(String clubId, BusinessCallback callback);

    void uploadClientCid(String cid, BusinessCallback callback);

    /**
     * Loads the private message history with a user. Takes userId, lastId and limit, all ints, so
     * argument order is not checked by the compiler.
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
     * teamId is marked non-null.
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
