package com.tordalio.fansclub.api;

import android.support.annotation.NonNull;

import com.tordalio.fansclub.entity.AddTagBean;
import com.tordalio.fansclub.entity.FcShareBean;
import com.tordalio.fansclub.entity.JoinClubsBean;
import com.tordalio.fansclub.entity.UserPutBean;
import com.draleno.corelib.business.BusinessHandler;

import java.util.List;

/**
 * Request entry points keyed by argument shape; many overloads share a name, so callers must pass
 * exact primitive and String types to hit the intended one.
 */
public interface FansClubApi {
    /**
     * Seven int arguments before the callback; order is id, type, status, role, page, size, order.
     */
    void submitRequest(int id, int type, int status, int role, int page, int size, int order, BusinessHandler callback);

    /**
     * Same name as the seven-int form but with a name string after size and no role or order.
     */
    void submitRequest(int id, int type, int status, int page, int size, String name, BusinessHandler callback);

    /**
     * Differs from the four-argument (id, page, size) form only by the leading type, so argument
     * count picks the overload.
     */
    void submitRequest(int id, int type, int page, int size, BusinessHandler callback);

    void submitRequest(int id, int page, int size, BusinessHandler callback);

    void submitRequest(int id, int page, int size, String name, BusinessHandler callback);

    void submitRequest(int id, int page, BusinessHandler callback);

    void submitRequest(int id, BusinessHandler callback);

    void submitRequest(int id, String name, BusinessHandler callback);

    /**
     * Takes theme, bulletin and tags before style; the String-id form below takes style first.
     */
    void submitRequest(int id, String theme, String bulletin, String tags, int style, BusinessHandler callback);

    void addTag(AddTagBean params, BusinessHandler callback);

    void shareFanClub(FcShareBean params, BusinessHandler callback);

    void joinClub(JoinClubsBean params, BusinessHandler callback);

    void putUser(UserPutBean params, BusinessHandler callback);

    void submitRequest(BusinessHandler callback);

    /**
     * The int timestamp after limit is what separates this from the three-argument paging form.
     */
    void submitRequest(String id, int page, int limit, int timestamp, BusinessHandler callback);

    void submitRequest(String id, int page, int limit, BusinessHandler callback);

    void submitRequest(String id, int page, int limit, String name, BusinessHandler callback);

    void submitRequest(String id, int type, BusinessHandler callback);

    /**
     * Style comes right after id here, unlike the int-id form that ends with style.
     */
    void submitRequest(String id, int style, String theme, String bulletin, String tags, BusinessHandler callback);

    void submitRequest(String id, BusinessHandler callback);

    void submitRequest(String id, String name, int mute, BusinessHandler callback);

    /**
     * Ordered as id, name, type, content; swapping name and content still compiles.
     */
    void submitRequest(String id, String name, int type, String content, BusinessHandler callback);

    /**
     * Shares the (String, String, callback) shape with other String pairs only by parameter name,
     * so callers must mean this one.
     */
    void submitRequest(String id, String ua, BusinessHandler callback);

    void submitRequest(String id, String platId, String chId, BusinessHandler callback);

    /**
     * All parameters before the callback are marked non-null, including the primitive taskId.
     */
    void submitRequest(@NonNull String from, @NonNull String to, @NonNull String content, @NonNull String style, @NonNull int taskId,
            BusinessHandler callback);

    void submitRequest(String id, List<String> ids, BusinessHandler callback);

    /**
     * The boolean flag separates this from the (String, String, callback) overload.
     */
    void submitRequest(String name, boolean flag, BusinessHandler callback);

    void cancelRequest(int id, int page, int limit, int type, BusinessHandler callback);

    void cancelRequest(int id, int page, int limit, BusinessHandler callback);

    void cancelRequest(int id, int page, BusinessHandler callback);

    void cancelRequest(int id, BusinessHandler callback);

    void cancelRequest(BusinessHandler callback);

    void cancelRequest(String id, int page, int limit, BusinessHandler callback);

    void cancelRequest(String id, int mute, BusinessHandler callback);

    void cancelRequest(String id, BusinessHandler callback);

    void cancelRequest(String id, String name, BusinessHandler callback);

    /**
     * Same shape as the key/value fetchRequest; only the method name tells them apart.
     */
    void cancelRequest(String id, String key, String value, BusinessHandler callback);

    void fetchRequest(int id, int page, int limit, int type, BusinessHandler callback);

    void fetchRequest(int id, int page, int limit, BusinessHandler callback);

    void fetchRequest(int id, int page, BusinessHandler callback);

    void fetchRequest(int id, BusinessHandler callback);

    void fetchRequest(BusinessHandler callback);

    void fetchRequest(String id, int page, int limit, BusinessHandler callback);

    void fetchRequest(String id, int page, BusinessHandler callback);

    void fetchRequest(String id, BusinessHandler callback);

    /**
     * Takes a uid and a last marker, both strings, and shares the (String, String) shape with
     * other fetchRequest calls.
     */
    void fetchRequest(String uid, String last, BusinessHandler callback);

    void fetchRequest(String id, String key, String value, BusinessHandler callback);

    void queryRequest(int id, int page, int limit, BusinessHandler callback);

    void queryRequest(int id, int page, BusinessHandler callback);

    void queryRequest(int id, BusinessHandler callback);

    void queryRequest(BusinessHandler callback);

    void queryRequest(String id, int page, int limit, BusinessHandler callback);

    void queryRequest(String id, int page, BusinessHandler callback);

    void queryRequest(String id, BusinessHandler callback);

    /**
     * Same (uid, last) shape as fetchRequest, but under the query name.
     */
    void queryRequest(String uid, String last, BusinessHandler callback);

    void hideRequest(int cid, int page, int limit, BusinessHandler callback);

    void hideRequest(int id, int page, BusinessHandler callback);

    void hideRequest(int id, BusinessHandler callback);

    void hideRequest(BusinessHandler callback);

    void hideRequest(String id, int page, int limit, BusinessHandler callback);

    void hideRequest(String id, BusinessHandler callback);

    void hideRequest(String id, String name, BusinessHandler callback);

    void ignoreRequest(int cid, int page, int limit, BusinessHandler callback);

    void ignoreRequest(int cid, int page, BusinessHandler callback);

    void ignoreRequest(int mid, BusinessHandler callback);

    void ignoreRequest(BusinessHandler callback);

    void ignoreRequest(String cid, int page, int limit, BusinessHandler callback);

    void ignoreRequest(String cid, BusinessHandler callback);

    void ignoreRequest(String cid, String name, BusinessHandler callback);

    void joinRequest(int cid, int page, int limit, BusinessHandler callback);

    void joinRequest(int cid, int page, BusinessHandler callback);

    void joinRequest(int cid, BusinessHandler callback);

    void joinRequest(BusinessHandler callback);

    void joinRequest(String cid, int page, int limit, BusinessHandler callback);

    /**
     * The first argument here is named coachId, unlike the cid used by the other joinRequest
     * forms.
     */
    void joinRequest(String coachId, BusinessHandler callback);

    void joinRequest(String cid, String name, BusinessHandler callback);

    void leaveRequest(int cid, int page, int limit, BusinessHandler callback);

    void leaveRequest(int cid, int page, BusinessHandler callback);

    void leaveRequest(int cid, BusinessHandler callback);

    void leaveRequest(BusinessHandler callback);

    void leaveRequest(String cid, int page, int limit, BusinessHandler callback);

    void leaveRequest(String cid, BusinessHandler callback);

    /**
     * Takes cid, uid and type, all ints, so argument order is not checked by the compiler.
     */
    void updateRequest(int cid, int uid, int type, BusinessHandler callback);

    void updateRequest(int cid, int uid, BusinessHandler callback);

    void updateRequest(int id, BusinessHandler callback);

    void updateRequest(BusinessHandler callback);

    void updateRequest(String id, BusinessHandler callback);

    void deleteRequest(int cid, int tagId, BusinessHandler callback);

    void deleteRequest(BusinessHandler callback);

    void deleteRequest(String id, BusinessHandler callback);

    /**
     * memberId is marked non-null.
     */
    void kickRequest(@NonNull String memberId, BusinessHandler callback);

    void editRequest(String cid, BusinessHandler callback);
}
