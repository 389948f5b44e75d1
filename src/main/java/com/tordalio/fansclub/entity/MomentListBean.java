/*
 * Holds one moment entry as a plain data bean. Top-level fields describe the post, its author, its
 * counters and its place. Static nested beans carry link data, an audio clip, club details, three
 * int flags in auth, and each liking user. Every member is a private field whose getter returns it
 * and whose setter stores the value as given, with no checks or conversions. No constructor is
 * declared, so until a setter runs each int reads 0 and each object or list reads null. The class
 * and its nested beans implement Serializable so a whole moment can pass through Java
 * serialization.
 */
package com.tordalio.fansclub.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so each object stored in link, audio,
 * clubInfo, auth or the four lists must be serializable at run time, or writeObject throws
 * NotSerializableException. No serialVersionUID is declared, so the JVM derives one from the class
 * shape; adding, removing or retyping a field makes streams written before the change fail to read
 * back.
 */
public class MomentListBean implements Serializable {

    /**
     * id belongs to the moment and userId to its author; both are int, so a source value outside
     * -2147483648 to 2147483647 cannot be held.
     */
    private int id;
    private int userId;
    private String userName;
    /**
     * The full and small author images are separate strings, and setting one leaves the other
     * unchanged, so replacing the avatar takes both setters.
     */
    private String headImg;
    private String headImgSmall;
    private String signature;
    private String content;
    /**
     * This clubId sits beside clubInfo.clubId with nothing keeping the two equal, so code that
     * moves a moment to another club must update both if both are read.
     */
    private int clubId;
    /**
     * The post time is held twice, as the int publishTime and the text passedTime; neither is
     * derived from the other here, so whoever fills the bean keeps them in step.
     */
    private int publishTime;
    private String passedTime;
    /**
     * Flags are int, not boolean, so readers compare them with the numbers the data uses; a bean
     * never filled reports 0 for isLike, isFollow and isTop.
     */
    private int isLike;
    private int isFollow;
    private int isTop;
    private int featuredAt;
    private int commentAt;
    /**
     * Counters are bare ints with no bounds: a negative value is accepted, and
     * setLikeNum(getLikeNum() + 1) at 2147483647 wraps to -2147483648.
     */
    private int commentNum;
    private int likeNum;
    private int unlikeNum;
    private int shareNum;
    private int innerShareNum;
    private int attitudeNum;
    private int featuredId;
    private String address;
    /**
     * Coordinates are text, so arithmetic needs parsing: Double.parseDouble("30.5") gives 30.5, a
     * null throws NullPointerException, and non-numeric text throws NumberFormatException.
     */
    private String longitude;
    private String latitude;
    private LinkBean link;
    /**
     * The moment's video is a String and its audio an AudioBean; LinkBean keeps its own video and
     * audio strings, separate from these.
     */
    private String video;
    private AudioBean audio;
    private ClubInfoBean clubInfo;
    private AuthBean auth;
    /**
     * images and imagesObject are two lists the bean never cross-checks, so their sizes and order
     * may differ and either may be null.
     */
    private List<String> images;
    private List<ImagesObjectBean> imagesObject;
    private List<TagsBean> tags;
    private List<LikeUsersBean> likeUsers;

    /**
     * Link data attached to a moment, with its own text, author images, media strings, timestamps
     * and image lists. Its headImg, video and passedTime are independent of the outer bean's
     * fields of the same names, and momentId is an int this class never compares with the outer
     * id.
     */
    public static class LinkBean implements Serializable {

        private int type;
        private String title;
        private String author;
        private String text;
        private String source;
        private String headImg;
        private String headImgSmall;
        private String url;
        private String video;
        private String audio;
        private int createdAt;
        private int momentId;
        private String passedTime;
        /**
         * Serializing a LinkBean with data set succeeds only if the runtime class of that
         * TeamListBean object is serializable; with data null the field is written as null.
         */
        private TeamListBean data;
        /**
         * imgList and imgListObject are independent lists, each null until set, with no rule here
         * tying their lengths together.
         */
        private List<String> imgList;
        private List<ImagesObjectBean> imgListObject;


        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getText() {
            return text;
        }

        public String getSource() {
            return source;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getHeadImgSmall() {
            return headImgSmall;
        }

        public String getUrl() {
            return url;
        }

        public String getVideo() {
            return video;
        }

        public String getAudio() {
            return audio;
        }

        public int getCreatedAt() {
            return createdAt;
        }

        public int getMomentId() {
            return momentId;
        }

        public String getPassedTime() {
            return passedTime;
        }

        public TeamListBean getData() {
            return data;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that adds or removes items
         * changes this link's list.
         */
        public List<String> getImgList() {
            return imgList;
        }

        public List<ImagesObjectBean> getImgListObject() {
            return imgListObject;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setHeadImgSmall(String headImgSmall) {
            this.headImgSmall = headImgSmall;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public void setCreatedAt(int createdAt) {
            this.createdAt = createdAt;
        }

        public void setMomentId(int momentId) {
            this.momentId = momentId;
        }

        public void setPassedTime(String passedTime) {
            this.passedTime = passedTime;
        }

        public void setData(TeamListBean data) {
            this.data = data;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        public void setImgListObject(List<ImagesObjectBean> imgListObject) {
            this.imgListObject = imgListObject;
        }
    }

    public static class AudioBean implements Serializable {
        /**
         * url :
         * second : 0
         * mediaId :
         */

        private String url;
        /**
         * second is a String though the sample above shows a number, so arithmetic needs
         * Integer.parseInt(second), which throws NumberFormatException on null or non-numeric
         * text.
         */
        private String second;
        private String mediaId;

        public String getUrl() {
            return url;
        }

        public String getSecond() {
            return second;
        }

        public String getMediaId() {
            return mediaId;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSecond(String second) {
            this.second = second;
        }

        public void setMediaId(String mediaId) {
            this.mediaId = mediaId;
        }
    }

    /**
     * Holds club name, slogan, intro and two logo strings with an int id; the getters return
     * exactly what the setters stored, so an unset name reads null.
     */
    public static class ClubInfoBean implements Serializable {
        /**
         * clubId : 0
         * clubName :
         * clubSlogan :
         * clubLogo :
         * clubLogoSmall :
         * clubIntro :
         */

        private int clubId;
        private String clubName;
        private String clubSlogan;
        private String clubLogo;
        private String clubLogoSmall;
        private String clubIntro;

        public int getClubId() {
            return clubId;
        }

        public String getClubName() {
            return clubName;
        }

        public String getClubSlogan() {
            return clubSlogan;
        }

        public String getClubLogo() {
            return clubLogo;
        }

        public String getClubLogoSmall() {
            return clubLogoSmall;
        }

        public String getClubIntro() {
            return clubIntro;
        }

        public void setClubId(int clubId) {
            this.clubId = clubId;
        }

        public void setClubName(String clubName) {
            this.clubName = clubName;
        }

        public void setClubSlogan(String clubSlogan) {
            this.clubSlogan = clubSlogan;
        }

        public void setClubLogo(String clubLogo) {
            this.clubLogo = clubLogo;
        }

        public void setClubLogoSmall(String clubLogoSmall) {
            this.clubLogoSmall = clubLogoSmall;
        }

        public void setClubIntro(String clubIntro) {
            this.clubIntro = clubIntro;
        }
    }

    /**
     * Three int flags. The sample above gives delete 1 and the other two 0, so readers test them
     * by number, and an AuthBean built without setters reads 0 for all three.
     */
    public static class AuthBean implements Serializable {
        /**
         * delete : 1
         * setTop : 0
         * featured : 0
         */

        private int delete;
        private int setTop;
        private int featured;

        public int getDelete() {
            return delete;
        }

        public int getSetTop() {
            return setTop;
        }

        public int getFeatured() {
            return featured;
        }

        public void setDelete(int delete) {
            this.delete = delete;
        }

        public void setSetTop(int setTop) {
            this.setTop = setTop;
        }

        public void setFeatured(int featured) {
            this.featured = featured;
        }
    }

    /**
     * One entry of likeUsers. Its id and userId are separate ints, and isLike here is the entry's
     * own flag, independent of the outer moment's isLike.
     */
    public static class LikeUsersBean implements Serializable {

        private int id;
        private int userId;
        private String userName;
        private String headImg;
        private String headImgSmall;
        private int sex;
        private int isLike;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getHeadImgSmall() {
            return headImgSmall;
        }

        public int getSex() {
            return sex;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setHeadImgSmall(String headImgSmall) {
            this.headImgSmall = headImgSmall;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }
    }


    /**
     * Object and list getters below hand back the same reference the setter received, so two
     * holders of one bean see each other's changes to, say, the tags list.
     */
    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getHeadImgSmall() {
        return headImgSmall;
    }

    public String getSignature() {
        return signature;
    }

    public String getContent() {
        return content;
    }

    public int getClubId() {
        return clubId;
    }

    public int getPublishTime() {
        return publishTime;
    }

    public String getPassedTime() {
        return passedTime;
    }

    public int getIsLike() {
        return isLike;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getIsTop() {
        return isTop;
    }

    public int getFeaturedAt() {
        return featuredAt;
    }

    public int getCommentAt() {
        return commentAt;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getUnlikeNum() {
        return unlikeNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public int getInnerShareNum() {
        return innerShareNum;
    }

    public int getAttitudeNum() {
        return attitudeNum;
    }

    public int getFeaturedId() {
        return featuredId;
    }

    public String getAddress() {
        return address;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public LinkBean getLink() {
        return link;
    }

    public String getVideo() {
        return video;
    }

    public AudioBean getAudio() {
        return audio;
    }

    public ClubInfoBean getClubInfo() {
        return clubInfo;
    }

    public AuthBean getAuth() {
        return auth;
    }

    public List<String> getImages() {
        return images;
    }

    public List<ImagesObjectBean> getImagesObject() {
        return imagesObject;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    /**
     * Returns null until setLikeUsers runs, so a for-each loop over it throws NullPointerException
     * unless the caller checks first.
     */
    public List<LikeUsersBean> getLikeUsers() {
        return likeUsers;
    }

    /**
     * Setters store without checks: setId(-1) or setContent(null) are kept as given and returned
     * later by the getters.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setHeadImgSmall(String headImgSmall) {
        this.headImgSmall = headImgSmall;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setClubId(int clubId) {
        this.clubId = clubId;
    }

    public void setPublishTime(int publishTime) {
        this.publishTime = publishTime;
    }

    public void setPassedTime(String passedTime) {
        this.passedTime = passedTime;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setFeaturedAt(int featuredAt) {
        this.featuredAt = featuredAt;
    }

    public void setCommentAt(int commentAt) {
        this.commentAt = commentAt;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setUnlikeNum(int unlikeNum) {
        this.unlikeNum = unlikeNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public void setInnerShareNum(int innerShareNum) {
        this.innerShareNum = innerShareNum;
    }

    public void setAttitudeNum(int attitudeNum) {
        this.attitudeNum = attitudeNum;
    }

    public void setFeaturedId(int featuredId) {
        this.featuredId = featuredId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLink(LinkBean link) {
        this.link = link;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setAudio(AudioBean audio) {
        this.audio = audio;
    }

    public void setClubInfo(ClubInfoBean clubInfo) {
        this.clubInfo = clubInfo;
    }

    public void setAuth(AuthBean auth) {
        this.auth = auth;
    }

    /**
     * Keeps the caller's list object, so later edits the caller makes to that list show up through
     * getImages.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setImagesObject(List<ImagesObjectBean> imagesObject) {
        this.imagesObject = imagesObject;
    }

    public void setTags(List<TagsBean> tags) {
        this.tags = tags;
    }

    public void setLikeUsers(List<LikeUsersBean> likeUsers) {
        this.likeUsers = likeUsers;
    }
}
