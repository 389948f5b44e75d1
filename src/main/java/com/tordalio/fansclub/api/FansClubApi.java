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
    void submitRequest(int id, int type, int status, int role, int page, int size, int order, BusinessCallback callback);

    /**
     * Same name as the seven-int form but with a name string after size and no role or order.
     */
    void submitRequest(int id, int type, int status, int page, int size, String name, BusinessCallback callback);

    void loadLikeList(int id, int type, int page, int size, BusinessCallback callback);

    void submitRequest(int id, int page, int size, BusinessCallback callback);

    void submitRequest(int id, int page, int size, String name, BusinessCallback callback);

    void submitRequest(int id, int page, BusinessCallback callback);

    void submitRequest(int id, BusinessCallback callback);

    void submitRequest(int id, String name, BusinessCallback callback);

    /**
     * Takes theme, bulletin and tags before style; the String-id form below takes style first.
     */
    void submitRequest(int id, String theme, String bulletin, String tags, int style, String icon, String background, BusinessCallback callback);

    void addTag(AddTagBean params, BusinessCallback callback);

    void shareFanClub(FcShareBean params, BusinessCallback callback);

    void joinClub(JoinClubsBean params, BusinessCallback callback);

    void putUser(UserPutBean params, BusinessCallback callback);

    void submitRequest(BusinessCallback callback);

    /**
     * The int timestamp after limit is what separates this from the three-argument paging form.
     */
    void submitRequest(String id, int page, int limit, int timestamp, BusinessCallback callback);

    void submitRequest(String id, int page, int limit, BusinessCallback callback);

    void submitRequest(String id, int page, int limit, String name, BusinessCallback callback);

    void sendSmsCode(String id, int type, BusinessCallback callback);

    /**
     * Style comes right after id here, unlike the int-id form that ends with style.
     */
    void submitRequest(String id, int style, String theme, String bulletin, String tags, BusinessCallback callback);

    void submitRequest(String id, BusinessCallback callback);

    void submitRequest(String id, String name, int mute, BusinessCallback callback);

    /**
     * Ordered as id, name, type, content; swapping name and content still compiles.
     */
    void submitRequest(String id, String name, int type, String content, BusinessCallback callback);

    /**
     * Shares the (String, String, callback) shape with other String pairs only by parameter name,
     * so callers must mean this one.
     */
    void submitRequest(String id, String ua, BusinessCallback callback);

    void submitRequest(String id, String platId, String chId, BusinessCallback callback);

    /**
     * All parameters before the callback are marked non-null, including the primitive taskId.
     */
    void submitRequest(@NonNull String from, @NonNull String to, @NonNull String content, @NonNull String style, @NonNull int taskId,
            String bulletin, String icon, String background, BusinessCallback callback);

    void submitRequest(String id, List<String> ids, BusinessCallback callback);

    /**
     * The boolean flag separates this from the (String, String, callback) overload.
     */
    void submitRequest(String name, boolean flag, BusinessCallback callback);

    void cancelRequest(int id, int page, int limit, int type, BusinessCallback callback);

    void cancelRequest(int id, int page, int limit, BusinessCallback callback);

    void cancelRequest(int id, int page, BusinessCallback callback);

    void cancelRequest(int id, BusinessCallback callback);

    void cancelRequest(BusinessCallback callback);

    void cancelRequest(String id, int page, int limit, BusinessCallback callback);

    void cancelRequest(String id, int mute, BusinessCallback callback);

    void cancelRequest(String id, BusinessCallback callback);

    void cancelRequest(String id, String name, BusinessCallback callback);

    /**
     * Same shape as the key/value fetchRequest; only the method name tells them apart.
     */
    void cancelRequest(String id, String key, String value, BusinessCallback callback);

    void fetchRequest(int id, int page, int limit, BusinessCallback callback);

    void fetchRequest(int id, int page, BusinessCallback callback);

    void fetchRequest(int id, BusinessCallback callback);

    void fetchRequest(BusinessCallback callback);

    void fetchRequest(String id, int page, int limit, BusinessCallback callback);

    void fetchRequest(String id, BusinessCallback callback);

    /**
     * Takes a uid and a last marker, both strings, and shares the (String, String) shape with
     * other fetchRequest calls.
     */
    void fetchRequest(String uid, String last, BusinessCallback callback);

    void queryRequest(int id, int page, int limit, BusinessCallback callback);

    void queryRequest(int id, int page, BusinessCallback callback);

    void queryRequest(int id, BusinessCallback callback);

    void queryRequest(BusinessCallback callback);

    void queryRequest(String id, int page, int limit, BusinessCallback callback);

    void queryRequest(String id, BusinessCallback callback);

    /**
     * Same (uid, last) shape as fetchRequest, but under the query name.
     */
    void queryRequest(String uid, String last, BusinessCallback callback);

    void hideRequest(int cid, int page, int limit, BusinessCallback callback);

    void hideRequest(int id, int page, BusinessCallback callback);

    void hideRequest(int id, BusinessCallback callback);

    void hideRequest(BusinessCallback callback);

    void hideRequest(String id, int page, int limit, BusinessCallback callback);

    void hideRequest(String id, BusinessCallback callback);

    void ignoreRequest(int cid, int page, int limit, BusinessCallback callback);

    void ignoreRequest(int cid, int page, BusinessCallback callback);

    void ignoreRequest(int mid, BusinessCallback callback);

    void ignoreRequest(BusinessCallback callback);

    void ignoreRequest(String cid, BusinessCallback callback);

    void joinRequest(int cid, int page, BusinessCallback callback);

    void joinRequest(BusinessCallback callback);

    /**
     * The first argument here is named coachId, unlike the cid used by the other joinRequest
     * forms.
     */
    void joinRequest(String coachId, BusinessCallback callback);

    void leaveRequest(String cid, BusinessCallback callback);

    /**
     * Takes cid, uid and type, all ints, so argument order is not checked by the compiler.
     */
    void updateRequest(int cid, int uid, int type, BusinessCallback callback);

    void updateRequest(int cid, int uid, BusinessCallback callback);

    void updateRequest(int id, BusinessCallback callback);

    void updateRequest(BusinessCallback callback);

    void updateRequest(String id, BusinessCallback callback);

    void updateRequest(String content, int page, int limit, BusinessCallback callback);

    void updateRequest(String place, String address, String icon, BusinessCallback callback);

    void updateRequest(String sendTo, int content, BusinessCallback callback);

    void updateRequest(String message, String address, BusinessCallback callback);

    void updateRequest(int userId, int lastId, int limit, int clubId, BusinessCallback callback);

    void deleteRequest(int cid, int tagId, BusinessCallback callback);

    void deleteRequest(BusinessCallback callback);

    void deleteRequest(String id, BusinessCallback callback);

    void deleteRequest(int userId, int lastId, int limit, BusinessCallback callback);

    void deleteRequest(String clubId, int lastId, int limit, BusinessCallback callback);

    void deleteRequest(String lastId, int limit, BusinessCallback callback);

    void deleteRequest(int clubId, BusinessCallback callback);

    void deleteRequest(String sendTo, String address, BusinessCallback callback);

    /**
     * memberId is marked non-null.
     */
    void kickRequest(@NonNull String memberId, BusinessCallback callback);

    void editRequest(String cid, BusinessCallback callback);

    void editRequest(String content, int page, int limit, BusinessCallback callback);

    void editRequest(String interval, String label, BusinessCallback callback);

    void editRequest(int momentId, BusinessCallback callback);

    void editRequest(int momentId, int clubId, BusinessCallback callback);

    void editRequest(int place, int page, int limit, BusinessCallback callback);

    void editRequest(BusinessCallback callback);
}
