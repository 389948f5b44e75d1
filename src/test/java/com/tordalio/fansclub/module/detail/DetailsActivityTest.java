/*
 * Robolectric tests of the moment detail screen, run against seeded server data with moments 2001
 * to 2008 and users 1 and 2. Each test signs in, opens a moment through Screens.openDetail, and
 * acts on the views the activity exposes directly or through its popup menu. It then waits with
 * Screens.awaitRecord for the server store to change and settles before checking what the screen
 * shows. Together they cover likes, comments with images, replies, deletes, reports, following,
 * sharing, links, the map, and saving a picture.
 */
package com.tordalio.fansclub.module.detail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.tordalio.fansclub.JobTest;
import com.tordalio.fansclub.R;
import com.tordalio.fansclub.WebviewActivity;
import com.tordalio.fansclub.module.showmap.ShowMapActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A fixed screen size makes the comment list lay out its rows, which Screens.rowWith needs, since
 * it only searches laid-out children.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class DetailsActivityTest extends JobTest {

    @Test
    public void detailShowsTheMomentAndItsComments() throws Exception {
        signIn("13800000001", "123456");
        DetailsActivity a = Screens.openDetail(2001);
        assertTrue(Screens.shows(a, "最后一分钟绝杀"));
        assertTrue(Screens.shows(a, "小鹿"));
        // Moment 2001 is seeded with two likes.
        assertEquals("2", a.tvZan.getText().toString());
        assertTrue(Screens.shows(a, "太燃了"));
        assertTrue(Screens.shows(a, "是啊，现场都疯了"));
    }

    @Test
    public void likeThenUnlikeTheMoment() throws Exception {
        signIn("13800000001", "123456");
        DetailsActivity a = Screens.openDetail(2006);
        // The starting count is read from the screen so the test holds whatever number of likes
        // the seed gives moment 2006.
        int before = Integer.parseInt(a.tvZan.getText().toString());
        a.llZan.performClick();
        assertNotNull(Screens.awaitRecord(server, "momentLikes", l -> l.get("momentId").getAsInt() == 2006 && l.get("userId").getAsInt() == 1));
        // The row is stored before the response reaches the screen, so the count is checked only
        // after a further settle.
        settle(300);
        assertEquals(String.valueOf(before + 1), a.tvZan.getText().toString());
        a.llZan.performClick();
        settle(800);
        // Unliking deletes the like row rather than marking it, so no match may remain.
        assertTrue(server.store.where("momentLikes", l -> l.get("momentId").getAsInt() == 2006 && l.get("userId").getAsInt() == 1).isEmpty());
        assertEquals(String.valueOf(before), a.tvZan.getText().toString());
    }

    @Test
    public void commentWithAPickedImageIsUploadedAndListed() throws Exception {
        signIn("13800000001", "123456");
        DetailsActivity a = Screens.openDetail(2002);
        // Storage permissions are granted first, since the comment picture button must reach the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.ivComment.performClick();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        ArrayList<LocalMedia> picked = new ArrayList<>();
        // A small 8x8 PNG is enough, because this flow is only checked for upload and listing.
        String path = picture();
        picked.add(new LocalMedia(path, "image/png", true, path));
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", picked));
        // The preview frame appears as soon as the pick comes back, before anything is sent.
        assertEquals(View.VISIBLE, a.flCommentImg.getVisibility());
        a.etDetialComment.setText("看台视角");
        a.btnDetialComment.performClick();
        JsonObject c = Screens.awaitRecord(server, "comments", o -> o.get("content").getAsString().equals("看台视角"));
        assertNotNull(c);
        String image = c.get("image").getAsString();
        // Comment images are uploaded under the "fansclub/user/" folder of the server's /oss/
        // path, and the remainder of the URL after the base and "/" is the file's key.
        assertTrue(image, image.startsWith(server.baseUrl() + "/oss/fansclub/user/"));
        synchronized (server.store) {
            assertNotNull(server.store.files.get(image.substring(server.baseUrl().length() + 1)));
        }
        settle(1000);
        assertTrue(Screens.shows(a, "看台视角"));
        // After a successful send, the picked image preview is cleared along with the text.
        assertEquals(View.GONE, a.flCommentImg.getVisibility());
    }

    @Test
    public void anEmptyCommentIsNotSent() throws Exception {
        signIn("13800000001", "123456");
        DetailsActivity a = Screens.openDetail(2007);
        // The table size is taken before the click, so the check after settle shows no row was
        // added.
        int comments = server.store.table("comments").size();
        a.etDetialComment.setText("");
        a.btnDetialComment.performClick();
        settle(800);
        assertEquals(comments, server.store.table("comments").size());
        // With empty text the send button is not clickable, which is why the click above sends
        // nothing.
        assertFalse(a.btnDetialComment.isClickable());
    }

    @Test
    public void likeACommentThenTakeTheLikeBack() throws Exception {
        signIn("13800000001", "123456");
        DetailsActivity a = Screens.openDetail(2002);
        // The seeded comment with id 2003 is the one whose row shows this text; its like count
        // starts at 0.
        View row = Screens.rowWith(a.lrvDetails, "第二张拍得好");
        row.findViewById(R.id.ll_comment_zan).performClick();
        assertNotNull(Screens.awaitRecord(server, "commentLikes", l -> l.get("commentId").getAsInt() == 2003 && l.get("userId").getAsInt() == 1));
        settle(300);
        assertEquals("1", ((android.widget.TextView) row.findViewById(R.id.tv_pinglun_zan_num)).getText().toString());
        row.findViewById(R.id.ll_comment_zan).performClick();
        settle(800);
        assertTrue(server.store.where("commentLikes", l -> l.get("commentId").getAsInt() == 2003 && l.get("userId").getAsInt() == 1).isEmpty());
        assertEquals("0", ((android.widget.TextView) row.findViewById(R.id.tv_pinglun_zan_num)).getText().toString());
    }

    @Test
    public void replyToACommentThenDeleteTheReply() throws Exception {
        signIn("13800000001", "123456");
        DetailsActivity a = Screens.openDetail(2007);
        // llPinglun opens the comment input for the moment itself, so the first comment has no
        // parent.
        a.llPinglun.performClick();
        a.etDetialComment.setText("我来！");
        a.btnDetialComment.performClick();
        JsonObject mine = Screens.awaitRecord(server, "comments", c -> c.get("content").getAsString().equals("我来！"));
        settle(800);
        // Tapping a comment row opens a popup with reply and delete actions; which actions show
        // depends on who wrote the comment.
        Screens.rowWith(a.lrvDetails, "我来！").performClick();
        View popup = a.mPopupWindow.getContentView();
        popup.findViewById(R.id.tv_comment).performClick();
        // Choosing reply sets the input hint to "@" followed by the parent author's nickname, here
        // the signed-in user's own name.
        assertEquals("@小林", a.etDetialComment.getHint().toString());
        a.etDetialComment.setText("八点见");
        a.btnDetialComment.performClick();
        JsonObject reply = Screens.awaitRecord(server, "comments", c -> c.get("content").getAsString().equals("八点见"));
        // A reply is a row in the same "comments" table whose commentId holds the id of the
        // comment it answers.
        assertEquals(mine.get("id").getAsInt(), reply.get("commentId").getAsInt());
        settle(800);
        // The reply's row quotes the parent as "@name：text".
        assertTrue(Screens.shows(a, "@小林：我来！"));

        Screens.rowWith(a.lrvDetails, "八点见").performClick();
        a.mPopupWindow.getContentView().findViewById(R.id.tv_delete).performClick();
        settle(1000);
        // Deleting the reply removes its row from the server, not just from the list.
        assertNull(server.store.first("comments", "id", reply.get("id").getAsInt()));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.shows(a, "八点见"));
    }

    @Test
    public void othersCommentsOfferNoDelete() throws Exception {
        signIn("13800000001", "123456");
        DetailsActivity a = Screens.openDetail(2001);
        Screens.rowWith(a.lrvDetails, "是啊，现场都疯了").performClick();
        // Delete is hidden, not disabled, on a comment written by someone else.
        assertEquals(View.GONE, a.mPopupWindow.getContentView().findViewById(R.id.tv_delete).getVisibility());
    }

    @Test
    public void deleteOwnMomentThenItCannotBeOpened() throws Exception {
        signIn("13800000001", "123456");
        // The moment is inserted directly for user 1 so the test can delete it without touching
        // seeded data.
        int id = Screens.newMoment(server, 1, 2002, "马上删掉");
        DetailsActivity a = Screens.openDetail(id);
        a.ibContentReportBottom.performClick();
        View menu = a.mPopupWindow.getContentView();
        // On one's own moment the report entry (item1) is hidden and delete (item5) is offered.
        assertEquals(View.GONE, menu.findViewById(R.id.item1).getVisibility());
        menu.findViewById(R.id.item5).performClick();
        JsonObject d = Screens.awaitRecord(server, "momentDeletions", o -> o.get("momentId").getAsInt() == id && o.get("userId").getAsInt() == 1);
        // A self-delete records reason 0, because no reason list is shown.
        assertEquals(0, d.get("reason").getAsInt());
        settle(300);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // A deleted moment can no longer be shown, so opening it again finishes the activity at
        // once.
        assertTrue(Screens.openDetail(id).isFinishing());
    }

    @Test
    public void anAdminDeletesAnothersMomentWithAReason() throws Exception {
        signIn("13800000002", "123456");
        // User 2 deletes a moment written by user 2001, so delete here goes through a reason list
        // in the same popup.
        int id = Screens.newMoment(server, 2001, 2001, "违规广告");
        DetailsActivity a = Screens.openDetail(id);
        a.ibContentReportBottom.performClick();
        a.mPopupWindow.getContentView().findViewById(R.id.item5).performClick();
        a.mPopupWindow.getContentView().findViewById(R.id.tv_delete_reason_3).performClick();
        JsonObject d = Screens.awaitRecord(server, "momentDeletions", o -> o.get("momentId").getAsInt() == id && o.get("userId").getAsInt() == 2);
        // Picking tv_delete_reason_3 records reason 3, and the deletion is logged under the
        // deleting user, not the author.
        assertEquals(3, d.get("reason").getAsInt());
        assertEquals(2, d.get("userId").getAsInt());
        assertNull(server.store.first("moments", "id", id));
    }

    @Test
    public void othersMomentsOfferReportButNoDelete() throws Exception {
        signIn("13800000001", "123456");
        DetailsActivity a = Screens.openDetail(2003);
        a.ibContentReportBottom.performClick();
        View menu = a.mPopupWindow.getContentView();
        assertEquals(View.GONE, menu.findViewById(R.id.item5).getVisibility());
        menu.findViewById(R.id.item1).performClick();
        // Report opens an AlertDialog whose list holds the reasons; position 2 is the third one,
        // stored as its text.
        ListView reasons = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        reasons.performItemClick(reasons.getChildAt(2), 2, 2);
        JsonObject r = Screens.awaitRecord(server, "reports", o -> o.get("targetId").getAsInt() == 2003 && o.get("userId").getAsInt() == 1);
        assertEquals("moment", r.get("type").getAsString());
        assertEquals("侮辱谩骂内容", r.get("reason").getAsString());
        settle(300);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followTheAuthorFromTheDetail() throws Exception {
        // Any existing follow from user 1 to user 2001 is removed first, so the follow button
        // shows whatever the seed holds.
        server.store.remove("follows", f -> f.get("userId").getAsInt() == 1 && f.get("followId").getAsInt() == 2001);
        signIn("13800000001", "123456");
        DetailsActivity a = Screens.openDetail(2003);
        View follow = a.findViewById(R.id.tv_private_chat);
        assertEquals(View.VISIBLE, follow.getVisibility());
        follow.performClick();
        assertNotNull(Screens.awaitRecord(server, "follows", f -> f.get("userId").getAsInt() == 1 && f.get("followId").getAsInt() == 2001));
        settle(300);
        // After following, the button on this screen is set to GONE.
        assertEquals(View.GONE, follow.getVisibility());
        // A new detail of another moment by the same author, 2001, has the button INVISIBLE for an
        // author already followed.
        assertEquals(View.INVISIBLE, Screens.openDetail(2001).findViewById(R.id.tv_private_chat).getVisibility());
    }

    @Test
    public void shareToWeChatTellsThatWeChatIsNotInstalled() throws Exception {
        signIn("13800000001", "123456");
        DetailsActivity a = Screens.openDetail(2002);
        a.llZhuanfa.performClick();
        a.mPopupWindow.getContentView().findViewById(R.id.ll_share_wx).performClick();
        // The toast comes after an asynchronous step, so it is polled for up to 30 times 100 ms.
        for (int i = 0; i < 30 && !"您没有安装微信".equals(ShadowToast.getTextOfLatestToast()); i++) settle(100);
        assertEquals("您没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLinkOpensInTheInAppBrowser() throws Exception {
        signIn("13800000001", "123456");
        DetailsActivity a = Screens.openDetail(2003);
        // clickStarts returns the intent for WebviewActivity that the content click started, and
        // Screens.open runs it.
        WebviewActivity web = Screens.open(WebviewActivity.class, Screens.clickStarts(a.findViewById(R.id.fl_res_content), WebviewActivity.class));
        assertEquals(server.baseUrl() + "/web/link/2003", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void thePlaceTagShowsThePlaceOnTheMap() throws Exception {
        signIn("13800000001", "123456");
        DetailsActivity a = Screens.openDetail(2006);
        View tag = Screens.rowWith(a.findViewById(R.id.ftl_club_and_location), "杭州市西湖区北山街");
        // The place is a tag in the club-and-location layout, and the click on its label starts
        // the map screen.
        ShowMapActivity map = Screens.open(ShowMapActivity.class, Screens.clickStarts(tag.findViewById(R.id.tv_tag), ShowMapActivity.class));
        WebView page = map.findViewById(R.id.webview);
        assertEquals(server.baseUrl() + "/web/map", shadowOf(page).getLastLoadedUrl());
        // Robolectric's WebView does not load pages, so the test calls the client's onPageFinished
        // itself. This is what makes the activity load its javascript: call.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals("javascript:show(120.15,30.259)", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aPictureOpensFullScreenAndALongPressSavesIt() throws Exception {
        signIn("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DetailsActivity a = Screens.openDetail(2002);
        ViewGroup grid = a.findViewById(R.id.nineGrid);
        // Tapping the second grid cell opens the preview at index 1 of 3, shown as "2/3".
        ImagePreviewActivity preview = Screens.open(ImagePreviewActivity.class, Screens.clickStarts(grid.getChildAt(1), ImagePreviewActivity.class));
        assertTrue(Screens.shows(preview, "2/3"));
        File dir = new File(Environment.getExternalStorageDirectory(), "fansclub");
        // The saved-file count is read first, since earlier runs may have left files in the
        // folder.
        int before = dir.exists() ? dir.list().length : 0;
        // The pager is reached through the layout tree (content, its first child, then that
        // child's first child), so a change to the preview layout breaks this line.
        ViewGroup pager = (ViewGroup) ((ViewGroup) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        pager.getChildAt(0).performLongClick();
        PopupWindow menu = null;
        // The save menu is a popup shown after the long press, so it is polled for as the
        // application's latest popup window.
        for (int i = 0; i < 30 && (menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) == null; i++) settle(100);
        menu.getContentView().findViewById(R.id.tv_download_image).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The toast comes before the file appears, so the folder is polled until it gains exactly
        // one entry.
        for (int i = 0; i < 30 && (!dir.exists() || dir.list().length == before); i++) settle(100);
        assertEquals(before + 1, dir.list().length);
    }

    /** A picture on the device, as the picker hands it back. */
    static String picture() throws Exception {
        // Unlike pick() in the group tests, the size here is fixed at 8x8, and the path is
        // returned for a LocalMedia entry.
        File file = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
