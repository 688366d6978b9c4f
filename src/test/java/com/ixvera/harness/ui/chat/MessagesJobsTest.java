/*
 * Tests the messages tab and the screens it leads to: the overview rows, system messages, a
 * private chat with its settings, complaint and history clearing, the my-friends list and the
 * wallet. The static helpers here (messagesTab, row, tap, text, next, confirmDialog) are also
 * imported by GroupJobsTest. They lay lists out at fixed sizes, click, advance the main looper and
 * assert the started Intent. friends and remark read the server store, so each test can check that
 * a UI action reached the backend. IMStore seeds messages and is used to check state on the IM
 * side.
 */
package com.ixvera.harness.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.harness.JobTestBase;
import com.ixvera.harness.MainActivity;
import com.ixvera.harness.R;
import com.ixvera.harness.im.TChatActivity;
import com.ixvera.harness.ui.chat.activity.ComplainActivity;
import com.ixvera.harness.ui.chat.activity.HXChatActivity;
import com.ixvera.harness.ui.chat.activity.SingleChatActivity;
import com.ixvera.harness.ui.date.PersonDetailActivity;
import com.ixvera.harness.ui.mine.activity.MyFriendsActivity;
import com.ixvera.harness.ui.mine.activity.MyWalletActivity;
import com.ixvera.harness.ui.mine.activity.SystemMsgActivity;
import com.ixvera.harness.ui.mine.activity.SystemMsgDetailActivity;
import com.tencent.imsdk.v2.IMStore;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The messages tab, a private chat and its settings, my friends. */
public class MessagesJobsTest extends JobTestBase {

    /**
     * Starts MainActivity from the login Intent and switches to the messages tab, then settles so
     * the tab's loading has finished before rows are read.
     */
    static MainActivity messagesTab(Intent next) {
        MainActivity a = start(next);
        click(a, R.id.rl_main_service);
        settle();
        return a;
    }

    /**
     * Waits until the adapter holds more than pos items, then lays the RecyclerView out at 1080 px
     * wide with up to 5000 px of height so view holders get bound. Without this layout,
     * findViewHolderForAdapterPosition returns null and the call below throws
     * NullPointerException.
     */
    static View row(Activity a, int listId, int pos) {
        RecyclerView rv = a.findViewById(listId);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static void tap(View v, int id) {
        // performClick returns true only when a click listener ran, so this also asserts the child
        // is clickable; pending main-looper tasks run afterwards.
        assertTrue(v.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Settles first so that navigation started asynchronously has happened, then consumes the next
     * started Intent; null means nothing was started and fails the test.
     */
    static Intent next(Activity a) {
        settle();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull(i);
        return i;
    }

    /**
     * The latest dialog must be an AlertDialog; its positive button is pressed and the effects are
     * settled.
     */
    static void confirmDialog() {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        settle();
    }

    /**
     * Depth-first search for the first Button whose text is the send label; it returns null if the
     * tree has none.
     */
    private static Button sendButton(View v) {
        if (v instanceof Button && "发送".contentEquals(((Button) v).getText())) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = sendButton(((ViewGroup) v).getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }

    /**
     * A friendship row may be stored in either direction, so both are checked; for example,
     * friends(101, 102) also matches a row with user_id 102 and friend_id 101.
     */
    private boolean friends(int a, int b) {
        for (Object o : server.store.list("friends")) {
            JSONObject f = (JSONObject) o;
            if (f.getIntValue("user_id") == a && f.getIntValue("friend_id") == b
                    || f.getIntValue("user_id") == b && f.getIntValue("friend_id") == a) return true;
        }
        return false;
    }

    /**
     * Remarks are kept per viewer: the remarks object maps a viewer uid to an object of uid to
     * remark text. The result is null when the viewer has no entry.
     */
    private String remark(int viewer, int uid) {
        JSONObject mine = server.store.obj("remarks").getJSONObject(String.valueOf(viewer));
        return mine == null ? null : mine.getString(String.valueOf(uid));
    }

    @Test
    public void overviewShowsSystemWalletGroupAndPrivateRows() {
        // One unread private message from 102 to 101 is seeded so that a private row and the
        // unread badge appear.
        IMStore.sendText("zyqim102", "zyqim101", "你好");
        MainActivity a = messagesTab(loginAs(101));
        View root = a.getWindow().getDecorView();
        // The system row's count is filled in from the server, so the test polls until it reads 1.
        waitFor(() -> text(root, R.id.tv_msg_count).equals("1"));
        assertEquals("有新消息,点击查看", text(root, R.id.tv_message_content));
        assertEquals("未开通会员", text(root, R.id.tv_wallate));
        assertEquals("深圳单身交友群", text(row(a, R.id.rcv_message_group_list, 0), R.id.tv_group_name));
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rcv_message_group_list)).getAdapter().getItemCount());
        View p = row(a, R.id.rcv_message_list, 0);
        assertEquals("陈浩", text(p, R.id.tv_name));
        assertEquals("深圳", text(p, R.id.tv_address));
        assertEquals("蓝海集团", text(p, R.id.tv_introduce));
        // the badge event reached MainActivity: system message + unread chat
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_message_num).getVisibility());
    }

    @Test
    public void systemMessagesOpenDetailAndMarkAllRead() {
        MainActivity a = messagesTab(loginAs(101));
        // The system row opens SystemMsgActivity, and its first row opens the detail screen with
        // the message content as an extra.
        click(a, R.id.rllt_main);
        Activity list = start(next(a));
        assertTrue(list instanceof SystemMsgActivity);
        View first = row(list, R.id.rec_system_msg, 0);
        assertEquals("欢迎加入", text(first, R.id.tv_title));
        first.performClick();
        Intent detail = next(list);
        assertEquals(SystemMsgDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("content").contains("欢迎来到平台"));
        // The right title marks everything read; the toast is the sign that the request completed.
        click(list, R.id.right_title);
        waitFor(() -> "已全部标为已读".equals(lastToast()));
        // back on the tab the row reads "no new messages"
        MainActivity again = messagesTab(new Intent(a, MainActivity.class));
        waitFor(() -> "暂无新的消息".equals(text(again.getWindow().getDecorView(), R.id.tv_message_content)));
        assertEquals(View.GONE, again.findViewById(R.id.tv_msg_count).getVisibility());
    }

    @Test
    public void chatShowsSendsAndMarksRead() {
        // A text and a location message are seeded, so the chat opens with two messages.
        IMStore.sendText("zyqim102", "zyqim101", "周末一起爬山吗");
        IMStore.send("zyqim102", "zyqim101", null, IMStore.newLocation("深圳湾公园", 113.9412345, 22.5123456));
        MainActivity a = messagesTab(loginAs(101));
        tap(row(a, R.id.rcv_message_list, 0), R.id.rl_rootview);
        Intent i = next(a);
        assertEquals("zyqim102", i.getStringExtra("tim_id"));
        assertEquals(1, i.getIntExtra("type", 0));
        TChatActivity chat = start(i);
        // Opening the chat clears 101's unread count for the conversation with 102.
        assertEquals(0, IMStore.getUnreadCount("zyqim101", "c2c_zyqim102"));
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        assertEquals(2, layout.getMessageLayout().getMessages().size());
        RecyclerView list = layout.getMessageLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 3000);
        // The location item is at position 1, and its detail line shows coordinates to three
        // decimals, for example 113.9412345 as 113.941 and 22.5123456 as 22.512.
        View loc = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("深圳湾公园", text(loc, R.id.tv_address));
        assertEquals("经度113.941 纬度22.512", text(loc, R.id.tv_address_detail));
        layout.getInputLayout().getInputText().setText("好的，几点？");
        // The send button is found by its label in the chat layout's view tree.
        sendButton(layout).performClick();
        settle();
        // Sending is checked from the receiver's side: 102's conversation holds three messages
        // with one unread, and 101's list shows three as well.
        assertEquals(3, IMStore.getMessages("zyqim102", "c2c_zyqim101").size());
        assertEquals(1, IMStore.getUnreadCount("zyqim102", "c2c_zyqim101"));
        assertEquals(3, layout.getMessageLayout().getMessages().size());
    }

    @Test
    public void deletingAPrivateRowEndsTheFriendship() {
        // The message makes a private row exist; 101 and 102 start out as friends.
        IMStore.sendText("zyqim102", "zyqim101", "在吗");
        assertTrue(friends(101, 102));
        // A controller is kept instead of calling start, so the activity can be paused and resumed
        // later in the test.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, loginAs(101)).setup();
        MainActivity a = main.get();
        settle();
        click(a, R.id.rl_main_service);
        settle();
        tap(row(a, R.id.rcv_message_list, 0), R.id.btn_delete);
        // Deleting a private row removes the friendship on the server, the IM conversation and the
        // IM friend entry.
        waitFor(() -> !friends(101, 102));
        settle();
        assertEquals(null, IMStore.getConversation("zyqim101", "c2c_zyqim102"));
        assertFalse(IMStore.getFriends("zyqim101").contains("zyqim102"));
        // when the tab resumes, the last private row is gone from the list
        main.pause().resume();
        settle();
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.rcv_message_list)).getAdapter().getItemCount());
    }

    @Test
    public void chatSettingsRemarkClearComplain() {
        IMStore.sendText("zyqim102", "zyqim101", "hi");
        MainActivity a = messagesTab(loginAs(101));
        tap(row(a, R.id.rcv_message_list, 0), R.id.rl_rootview);
        TChatActivity chat = start(next(a));
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        // The title bar's child at index 2 opens SingleChatActivity for the other user.
        layout.getTitleBar().getChildAt(2).performClick();
        Intent settings = next(chat);
        assertEquals("zyqim102", settings.getStringExtra("toChatUsername"));
        SingleChatActivity s = start(settings);
        // The remark field starts with the other user's name. A new value is saved for viewer 101
        // without another click, and the open chat's title then shows it.
        assertEquals("陈浩", ((EditText) s.findViewById(R.id.et_remark)).getText().toString());
        ((EditText) s.findViewById(R.id.et_remark)).setText("浩哥");
        waitFor(() -> "浩哥".equals(remark(101, 102)));
        settle();
        assertEquals("浩哥", layout.getTitleBar().getMiddleTitle().getText().toString());
        // complain about the user
        click(s, R.id.tv_jump_complain);
        Intent ci = next(s);
        assertEquals(1, ci.getIntExtra("type", 0));
        ComplainActivity c = start(ci);
        // Submitting with no reason chosen is refused with a toast. Row 2 is then chosen, and the
        // stored complaint has target 102 and that row's reason.
        click(c, R.id.tv_submit);
        assertEquals("请选择投诉原因", lastToast());
        tap(row(c, R.id.rec_complaint, 2), R.id.ll_rootview);
        click(c, R.id.tv_submit);
        waitFor(c::isFinishing);
        JSONObject last = (JSONObject) server.store.list("complaints").get(server.store.list("complaints").size() - 1);
        assertEquals("102", last.getString("target"));
        assertEquals("广告骚扰", last.getString("reason"));
        // clear the history; the chat closes
        click(s, R.id.tv_clear_chat_history);
        // After confirmation, clearing the history deletes the IM conversation and closes both the
        // settings screen and the chat under it.
        confirmDialog();
        assertEquals(null, IMStore.getConversation("zyqim101", "c2c_zyqim102"));
        assertTrue(s.isFinishing());
        assertTrue(chat.isFinishing());
    }

    @Test
    public void myFriendsRowsOpenDeleteAndProfile() {
        // User 102 has two friends, and the test does not assume their order, so the expected uid
        // is derived from the name in the first row.
        MainActivity a = start(loginAs(102));
        MyFriendsActivity f = start(new Intent(a, MyFriendsActivity.class));
        View r0 = row(f, R.id.rec_my_mark, 0);
        assertEquals(2, ((RecyclerView) f.findViewById(R.id.rec_my_mark)).getAdapter().getItemCount());
        String first = text(r0, R.id.tv_name);
        assertTrue(first.equals("林晓雨") || first.equals("王静"));
        tap(r0, R.id.rl_rootview);
        Intent chat = next(f);
        assertEquals(HXChatActivity.class.getName(), chat.getComponent().getClassName());
        // Tapping the row opens HXChatActivity with chatType 1. Tapping the avatar opens the
        // profile with the uid as a one-element JSON array string, such as ["101"].
        assertEquals(1, chat.getIntExtra("chatType", 0));
        tap(r0, R.id.img_user);
        Intent prof = next(f);
        assertEquals(PersonDetailActivity.class.getName(), prof.getComponent().getClassName());
        String uid = first.equals("林晓雨") ? "101" : "103";
        assertEquals("[\"" + uid + "\"]", prof.getStringExtra("id"));
        // Deleting removes the friendship on the server and in IM, leaving one row.
        tap(r0, R.id.btn_delete);
        waitFor(() -> !friends(102, Integer.parseInt(uid)));
        settle();
        assertEquals(1, ((RecyclerView) f.findViewById(R.id.rec_my_mark)).getAdapter().getItemCount());
        assertFalse(IMStore.getFriends("zyqim102").contains("zyqim" + uid));
    }

    @Test
    public void myFriendsEmptyShowsNoData() {
        // User 105 has no friends, so the empty view is shown and the list is hidden.
        MainActivity a = start(loginAs(105));
        MyFriendsActivity f = start(new Intent(a, MyFriendsActivity.class));
        waitFor(() -> f.findViewById(R.id.llyt_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, f.findViewById(R.id.rec_my_mark).getVisibility());
    }

    @Test
    public void myFriendsLoadWhenTheVipPlansFail() {
        MainActivity a = start(loginAs(102));
        // Once vip_plans is no longer the expected data, the plans request fails; the friends list
        // must still load and the loading dialog must be closed.
        server.store.data.put("vip_plans", "none"); // the plans request now ends in a server error
        MyFriendsActivity f = start(new Intent(a, MyFriendsActivity.class));
        waitFor(() -> ((RecyclerView) f.findViewById(R.id.rec_my_mark)).getAdapter().getItemCount() == 2);
        settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading dialog
    }

    @Test
    public void walletRowOpensWallet() {
        // The balance is set on the server's user record before login, and the wallet screen shows
        // it with the yuan sign in front.
        user(102).put("balance", "500.00");
        MainActivity a = messagesTab(loginAs(102));
        click(a, R.id.ll_my_money);
        Intent w = next(a);
        assertEquals(MyWalletActivity.class.getName(), w.getComponent().getClassName());
        MyWalletActivity m = start(w);
        waitFor(() -> "￥500.00".equals(text(m.getWindow().getDecorView(), R.id.tv_balance)));
    }
}
