/*
 * Builds each route once, at class initialisation, by appending a relative path to the configured
 * base. The fields are plain strings with no request logic, and the comments only group them; the
 * path prefix, not the group, shows which backend area a route belongs to.
 */
package com.tordalio.fansclub.constant;

/**
 * Full URLs of the backend routes that ClubRepository calls. Where ApiService already declares a
 * route for the same thing, the same path is used here.
 */
public class ApiUrls {

    /**
     * Every route is BASE plus a path with no leading slash, so the configured base must end in
     * "/"; otherwise "user/sms" would be glued onto the base's last segment. It must also stay
     * above the fields that use it, because reading it by simple name before its declaration is an
     * illegal forward reference in Java.
     */
    private static final String BASE = AppConfig.API_BASE_URL;

    // account
    public static final String smsUrl = BASE + "user/sms";
    /**
     * Names do not always match paths: this one ends in checkSmsVerify, and passwordUrl,
     * resetPasswordUrl and changePasswordUrl are three separate routes.
     */
    public static final String checkSmsVerifyUrl = BASE + "user/checkSmsVerify";
    public static final String appLoginUrl = BASE + "user/appLogin";
    public static final String registerUrl = BASE + "user/register";
    public static final String resetPasswordUrl = BASE + "user/resetPassword";
    public static final String passwordUrl = BASE + "user/password";
    public static final String changePasswordUrl = BASE + "user/changePassword";
    public static final String bindPhoneUrl = BASE + "user/bindPhone";
    public static final String bindInfoUrl = BASE + "user/bindInfo";
    public static final String bindWeChatAppUrl = BASE + "user/bindWeChatApp";
    /**
     * These three sit in the account group but use the app/ and alioss/ prefixes, not user/.
     */
    public static final String clientCidUrl = BASE + "app/clientCid";
    public static final String versionUrl = BASE + "app/version";
    public static final String aliossTokenUrl = BASE + "alioss/appToken";

    // users
    public static final String userProfileUrl = BASE + "user/profile";
    /**
     * userInfoUrl and userProfileUrl are distinct routes, as are userClubListUrl here and
     * tagClubListUrl under tags.
     */
    public static final String userInfoUrl = BASE + "user/userInfo";
    public static final String userLocationUrl = BASE + "user/location";
    public static final String nearbyUsersUrl = BASE + "user/nearbyUsers";
    public static final String userPraiseRankUrl = BASE + "user/praiseRank";
    public static final String userClubListUrl = BASE + "user/clubList";
    public static final String userJobUrl = BASE + "user/job";
    /**
     * Four attention routes differ only in their last segment: attention, whoAttention,
     * attentionUsers and attentionByIm; swapping them changes which endpoint is called.
     */
    public static final String attentionUrl = BASE + "user/attention";
    public static final String whoAttentionUrl = BASE + "user/whoAttention";
    public static final String attentionUsersUrl = BASE + "user/attentionUsers";
    public static final String attentionByImUrl = BASE + "user/attentionByIm";
    /**
     * noticeSwitchUrl and turnNoticeSwitchUrl are separate routes, and both sit under user/, apart
     * from message/notice.
     */
    public static final String noticeSwitchUrl = BASE + "user/noticeSwitch";
    public static final String turnNoticeSwitchUrl = BASE + "user/turnNoticeSwitch";
    /**
     * Listed with users, but uses the me/ prefix.
     */
    public static final String meHomeUrl = BASE + "me/home";

    // messages
    public static final String noticeUrl = BASE + "message/notice";
    /**
     * The field is named unreadUrl, while its path ends in unreadMessageNum.
     */
    public static final String unreadUrl = BASE + "message/unreadMessageNum";
    public static final String privateMessageUrl = BASE + "message/privateMessage";
    public static final String privateHistoryUrl = BASE + "message/privateHistory";

    // index and feeds
    public static final String appOpeningAdUrl = BASE + "appOpeningAd";
    /**
     * The index and feed routes use their own top-level prefixes; the first three have no group
     * segment at all.
     */
    public static final String appIndexBlocksUrl = BASE + "appIndexBlocks";
    public static final String bannerUrl = BASE + "banner";
    public static final String feedListUrl = BASE + "feed/list";
    public static final String hotListUrl = BASE + "hot/list";
    public static final String featuredListUrl = BASE + "featured/list";
    public static final String featuredAddAllUrl = BASE + "featured/addAll";

    // clubs and moments
    public static final String clubCategoryUrl = BASE + "club/category";
    /**
     * Club routes use club/, while actions on a single moment or comment use moment/ and comment/;
     * clubCommentUrl and momentCommentUrl are different endpoints.
     */
    public static final String clubListUrl = BASE + "club/list";
    public static final String clubDetailUrl = BASE + "club/detail";
    public static final String clubJoinUrl = BASE + "club/join";
    public static final String clubManagementUrl = BASE + "club/management";
    public static final String clubMemberUrl = BASE + "club/member";
    public static final String clubCrawlerUrl = BASE + "club/crawler";
    public static final String clubTopicListUrl = BASE + "club/topicList";
    public static final String clubMomentUrl = BASE + "club/moment";
    public static final String clubMomentListUrl = BASE + "club/momentList";
    public static final String clubMomentCommentListUrl = BASE + "club/momentCommentList";
    public static final String clubCommentUrl = BASE + "club/comment";
    public static final String clubSetTopUrl = BASE + "club/setTop";
    public static final String clubInnerShareUrl = BASE + "club/innerShare";
    public static final String momentLikeUrl = BASE + "moment/like";
    public static final String momentCommentUrl = BASE + "moment/comment";
    public static final String momentAttitudeListUrl = BASE + "moment/attitudeList";
    public static final String shareMomentUrl = BASE + "moment/share";
    /**
     * The name puts url first, but the path is moment/url; shareMomentUrl likewise maps to
     * moment/share.
     */
    public static final String urlMomentUrl = BASE + "moment/url";
    public static final String commentLikeUrl = BASE + "comment/like";
    public static final String topicVideoInfoUrl = BASE + "topic/videoInfo";

    // search and tags
    public static final String searchTopicsUrl = BASE + "search/topics";
    /**
     * The search routes are under search/, while tag listing and lookup use tag/; searchTagsUrl
     * and tagListUrl are not interchangeable.
     */
    public static final String searchTeamsUrl = BASE + "search/teams";
    public static final String searchClubsUrl = BASE + "search/clubs";
    public static final String searchUsersUrl = BASE + "search/users";
    public static final String searchTagsUrl = BASE + "search/tags";
    public static final String searchTagHotUrl = BASE + "search/tagHot";
    public static final String tagListUrl = BASE + "tag/list";
    /**
     * The name reads addTag, while the path is tag/add.
     */
    public static final String addTagUrl = BASE + "tag/add";
    public static final String tagInfoUrl = BASE + "tag/info";
    public static final String tagTopicListUrl = BASE + "tag/topicList";
    public static final String tagClubListUrl = BASE + "tag/clubList";
    public static final String tagUserListUrl = BASE + "tag/userList";

    // IM teams
    public static final String nimInterestingTeamListUrl = BASE + "nim/interestingTeamList";
    /**
     * Every IM team route sits under nim/ and is named by its action; for example,
     * nimKickFromTeamUrl and nimLeaveTeamUrl are separate routes for removing a member and for
     * leaving.
     */
    public static final String nimTeamListUrl = BASE + "nim/teamList";
    public static final String nimGetTeamInfoUrl = BASE + "nim/getTeamInfo";
    public static final String nimTeamMembersUrl = BASE + "nim/teamMembers";
    public static final String nimCreateTeamUrl = BASE + "nim/createTeam";
    public static final String nimUpdateTeamUrl = BASE + "nim/updateTeam";
    public static final String nimDeleteTeamUrl = BASE + "nim/deleteTeam";
    public static final String nimAddIntoTeamUrl = BASE + "nim/addIntoTeam";
    public static final String nimLeaveTeamUrl = BASE + "nim/leaveTeam";
    public static final String nimKickFromTeamUrl = BASE + "nim/kickFromTeam";
}
