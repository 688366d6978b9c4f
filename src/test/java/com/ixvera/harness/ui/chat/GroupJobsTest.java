/*
 * Tests group flows end to end: leaving or dissolving a group from the messages tab, editing the
 * name and theme and muting a member as admin, the announcement and group QR screens, the member
 * grid and member removal, and what a non-admin can change. Navigation helpers come from
 * MessagesJobsTest (messagesTab, row, tap, next, confirmDialog), and groupInfo chains them from
 * login to the group info screen. Results are checked in two places. The server store's groups
 * list is read through group and member. The in-memory IMStore is checked for roles, groups and
 * conversations.
 */
package com.ixvera.harness.ui.chat;

import static com.ixvera.harness.ui.chat.MessagesJobsTest.confirmDialog;
import static com.ixvera.harness.ui.chat.MessagesJobsTest.messagesTab;
import static com.ixvera.harness.ui.chat.MessagesJobsTest.next;
import static com.ixvera.harness.ui.chat.MessagesJobsTest.row;
import static com.ixvera.harness.ui.chat.MessagesJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.harness.JobTestBase;
import com.ixvera.harness.MainActivity;
import com.ixvera.harness.R;
import com.ixvera.harness.im.TChatActivity;
import com.ixvera.harness.ui.chat.activity.AllGroupMemberActivity;
import com.ixvera.harness.ui.chat.activity.ComplainActivity;
import com.ixvera.harness.ui.chat.activity.GoupChatDetailActivity;
import com.ixvera.harness.ui.chat.activity.GroupAnnouncementActivity;
import com.ixvera.harness.ui.chat.activity.GroupMemberManegerActivity;
import com.ixvera.harness.ui.chat.adapter.AllGroupMemberAdapter;
import com.ixvera.harness.ui.chat.adapter.GroupChatAdapter;
import com.ixvera.harness.ui.mine.activity.MyCodeActivity;
import com.ixvera.harness.widget.TitleBar;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.tencent.imsdk.v2.IMStore;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


/** Leaving and dissolving groups, complaining about a group, group info and its management screens. */
public class GroupJobsTest extends JobTestBase {

    /**
     * Linear search of the server store's groups list by group_id; it returns null when nothing
     * matches, which is how tests assert that a dissolved group is gone.
     */
    private JSONObject group(String id) {
        for (Object o : server.store.list("groups")) {
            if (((JSONObject) o).getString("group_id").equals(id)) return (JSONObject) o;
        }
        return null;
    }

    /**
     * Returns null when the uid is not in the group. It calls group(gid) first, so a missing group
     * throws NullPointerException instead of returning null.
     */
    private JSONObject member(String gid, int uid) {
        for (Object o : group(gid).getJSONArray("members")) {
            if (((JSONObject) o).getIntValue("uid") == uid) return (JSONObject) o;
        }
        return null;
    }

    /** Messages tab ▸ group row ▸ chat ▸ title-bar right: the group info screen. */
    private GoupChatDetailActivity groupInfo(int uid) {
        // Assumes the first group row is g1001, which the extras below confirm; type 2 marks a
        // group chat, while the private chat in MessagesJobsTest carries 1.
        MainActivity a = messagesTab(loginAs(uid));
        tap(row(a, R.id.rcv_message_group_list, 0), R.id.rl_rootview);
        Intent ci = next(a);
        assertEquals("g1001", ci.getStringExtra("tim_id"));
        assertEquals(2, ci.getIntExtra("type", 0));
        // In the chat, the title bar's child at index 2 is clicked to open the info screen, and
        // next then picks up its Intent.
        TChatActivity chat = start(ci);
        ((ChatLayout) chat.findViewById(R.id.chat_layout)).getTitleBar().getChildAt(2).performClick();
        GoupChatDetailActivity d = start(next(chat));
        // The screen counts as ready once the group name field has been filled from the server, so
        // callers can read the fields straight away.
        waitFor(() -> ((EditText) d.findViewById(R.id.tv_group_name)).getText().length() > 0);
        return d;
    }

    /**
     * GridView only creates child views during layout, so the grid is measured and laid out 1080
     * px wide with up to 4000 px of height before the child at pos is fetched. pos is an index
     * among the laid-out children.
     */
    private static View cell(GoupChatDetailActivity d, int pos) {
        GridView g = d.findViewById(R.id.rv_header);
        g.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        g.layout(0, 0, 1080, 4000);
        return g.getChildAt(pos);
    }

    private static int icon(View cell) {
        // Robolectric's shadow drawable reports the resource the icon was created from, which
        // tells the normal icon apart from the muted one.
        return shadowOf(((ImageView) cell.findViewById(R.id.iv_forbidden)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void memberLeavesAndOwnerDissolves() {
        // Each group gets a message so both appear as rows; the taps below take row 0 as g1001 and
        // row 1 as g1002.
        IMStore.sendGroupText("zyqim101", "g1001", "大家好");
        IMStore.sendGroupText("zyqim105", "g1002", "周末读什么");
        MainActivity a = messagesTab(loginAs(102));
        // g1001: 102 is a member (IM role 200) -> leaves
        tap(row(a, R.id.rcv_message_group_list, 0), R.id.btn_delete);
        // For a member, the delete button leaves the group: the toast confirms it, and then the
        // server entry, the IM role and the conversation all change.
        waitFor(() -> "已退出群聊".equals(lastToast()));
        settle();
        assertNull(member("g1001", 102));
        // Leaving is checked on the IM side too: the role becomes ROLE_NONE and the group
        // conversation is removed.
        assertEquals(IMStore.ROLE_NONE, IMStore.getGroupRole("g1001", "zyqim102"));
        assertNull(IMStore.getConversation("zyqim102", "group_g1001"));
        // g1002: 102 is the owner (IM role 400) -> dissolves for everyone
        tap(row(a, R.id.rcv_message_group_list, 1), R.id.btn_delete);
        waitFor(() -> "群聊已解散".equals(lastToast()));
        settle();
        // Dissolving removes the whole group from the server and from IM, while g1001 is left in
        // place.
        assertNull(group("g1002"));
        assertFalse(IMStore.hasGroup("g1002"));
        assertNull(IMStore.getConversation("zyqim102", "group_g1002"));
        assertTrue(group("g1001") != null && IMStore.hasGroup("g1001"));
    }

    @Test
    public void adminEditsNameThemeAndMutesAMember() {
        // User 101 administers g1001, so both fields are enabled and start with the server's
        // values.
        GoupChatDetailActivity d = groupInfo(101);
        EditText name = d.findViewById(R.id.tv_group_name);
        EditText theme = d.findViewById(R.id.et_zhuti_name);
        assertEquals("深圳单身交友群", name.getText().toString());
        assertEquals("周末户外活动", theme.getText().toString());
        assertTrue(name.isEnabled());
        name.setText("深圳交友群");
        theme.setText("徒步");
        // Changes are sent without any further click; waitFor polls until both group_name and desc
        // change in the server store.
        waitFor(() -> "深圳交友群".equals(group("g1001").getString("group_name"))
                && "徒步".equals(group("g1001").getString("desc")));
        // the member 102 (position 1, owner first) gets muted, then the icon shows it
        View c = cell(d, 1);
        // Cell 1 is member 102 because the owner comes first; the mute icon is visible to the
        // admin and starts as the normal voice icon.
        assertEquals(View.VISIBLE, c.findViewById(R.id.iv_forbidden).getVisibility());
        assertEquals(R.mipmap.normal_voice_icon, icon(c));
        // Tapping the icon asks for confirmation; confirmDialog presses OK, and then the server
        // marks the member with is_mute 1.
        c.findViewById(R.id.iv_forbidden).performClick();
        confirmDialog();
        waitFor(() -> member("g1001", 102).getIntValue("is_mute") == 1);
        settle();
        // cell is called again instead of reusing c, because the grid reloads after the mute and
        // may replace its child views.
        assertEquals(R.mipmap.forbidden_words_icon, icon(cell(d, 1)));
        // the reload after the mute sends no rename or theme change back
        assertEquals("已禁言", lastToast());
        // a complaint about the group
        d.findViewById(R.id.tv_jump_complain).performClick();
        // A complaint from the group screen carries type 2, against 1 for a user complaint; the
        // first reason is picked, and the newest complaint in the store must target g1001.
        Intent ci = next(d);
        assertEquals(2, ci.getIntExtra("type", 0));
        ComplainActivity comp = start(ci);
        tap(row(comp, R.id.rec_complaint, 0), R.id.ll_rootview);
        comp.findViewById(R.id.tv_submit).performClick();
        waitFor(comp::isFinishing);
        JSONArray cs = server.store.list("complaints");
        assertEquals("g1001", ((JSONObject) cs.get(cs.size() - 1)).getString("target"));
    }

    @Test
    public void announcementAndGroupQr() throws Exception {
        GoupChatDetailActivity d = groupInfo(101);
        d.findViewById(R.id.tv_group_gg).performClick();
        Intent gi = next(d);
        // admin_id carries 101, who is both the group's admin and the viewer here.
        assertEquals("101", gi.getStringExtra("admin_id"));
        GroupAnnouncementActivity g = start(gi);
        EditText et = g.findViewById(R.id.et_gonggao);
        assertEquals("欢迎新朋友，请文明聊天。", et.getText().toString());
        et.setText("本周六户外徒步");
        ((TitleBar) g.findViewById(R.id.title)).tvHeaderRight.performClick();
        // The title bar's right text publishes the announcement and closes the screen, and the
        // server stores the text in the group's note field.
        waitFor(g::isFinishing);
        assertEquals("群公告已发布", lastToast());
        assertEquals("本周六户外徒步", group("g1001").getString("note"));
        // the QR row opens the code screen for this group, which shows its code image
        d.findViewById(R.id.rl_erweiam).performClick();
        // The QR row opens MyCodeActivity for this group, passed as the group_id extra; the QR
        // icon checked below does the same.
        Intent qi = next(d);
        assertEquals(MyCodeActivity.class.getName(), qi.getComponent().getClassName());
        assertEquals("g1001", qi.getStringExtra("group_id"));
        ImageView code = start(qi).findViewById(R.id.img_user_code);
        // The code image arrives after the screen starts, so the test waits for a drawable instead
        // of checking at once.
        waitFor(() -> code.getDrawable() != null);
        // the QR icon opens it too
        d.findViewById(R.id.iv_qacode).performClick();
        assertEquals("g1001", next(d).getStringExtra("group_id"));
    }

    @Test
    public void emptyAnnouncementSavedUntouchedStaysEmpty() {
        // The note is emptied in the server store before the screen loads, so the field is empty
        // and shows only its hint.
        group("g1001").put("note", "");
        GoupChatDetailActivity d = groupInfo(101);
        d.findViewById(R.id.tv_group_gg).performClick();
        GroupAnnouncementActivity g = start(next(d));
        assertEquals("暂无群公告", ((EditText) g.findViewById(R.id.et_gonggao)).getHint().toString());
        ((TitleBar) g.findViewById(R.id.title)).tvHeaderRight.performClick();
        // Saving without typing must store an empty note, not the hint text.
        waitFor(g::isFinishing);
        assertEquals("", group("g1001").getString("note"));
    }

    @Test
    public void memberGridsGivenNoListShowNoCells() {
        // Both adapters get a null member list. Each grid is laid out the same way as in cell and
        // must create no children, so a null list behaves as an empty one.
        Context c = RuntimeEnvironment.getApplication();
        for (ListAdapter ad : new ListAdapter[]{new GroupChatAdapter(c, null, "101"), new AllGroupMemberAdapter(c, null, "101", 1)}) {
            GridView g = new GridView(c);
            g.setAdapter(ad);
            g.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            g.layout(0, 0, 1080, 4000);
            assertEquals(0, g.getChildCount());
        }
    }

    @Test
    public void memberListAndRemoval() {
        GoupChatDetailActivity d = groupInfo(101);
        d.findViewById(R.id.tv_group_member).performClick();
        // The member count row opens AllGroupMemberActivity with type 1, and its grid lists the
        // group's four members.
        Intent li = next(d);
        assertEquals(AllGroupMemberActivity.class.getName(), li.getComponent().getClassName());
        assertEquals(1, li.getIntExtra("type", 0));
        AllGroupMemberActivity all = start(li);
        waitFor(() -> ((GridView) all.findViewById(R.id.gv_member)).getAdapter() != null);
        assertEquals(4, ((GridView) all.findViewById(R.id.gv_member)).getAdapter().getCount());
        // the "manage" tile sits after the members and the "more" tile
        cell(d, 5).findViewById(R.id.riv_header).performClick();
        // The tile at grid position 5 opens GroupMemberManegerActivity with operation_type 2, the
        // removal mode used in this test.
        Intent mi = next(d);
        assertEquals(GroupMemberManegerActivity.class.getName(), mi.getComponent().getClassName());
        assertEquals(2, mi.getIntExtra("operation_type", 0));
        GroupMemberManegerActivity m = start(mi);
        // The manager lists three members, and row 2 holds user 104; tapping the row selects it,
        // and the right title confirms the removal.
        View r = row(m, R.id.rec_member, 2);
        assertEquals(3, ((RecyclerView) m.findViewById(R.id.rec_member)).getAdapter().getItemCount());
        assertEquals("刘洋", MessagesJobsTest.text(r, R.id.tv_name));
        tap(r, R.id.rl_rootview);
        m.findViewById(R.id.right_title).performClick();
        waitFor(m::isFinishing);
        assertNull(member("g1001", 104));
        assertEquals(IMStore.ROLE_NONE, IMStore.getGroupRole("g1001", "zyqim104"));
        // Back on the info screen, the grid refreshes and shows five cells once 104 is gone.
        waitFor(() -> ((GridView) d.findViewById(R.id.rv_header)).getAdapter().getCount() == 5);
    }

    @Test
    public void nonAdminCannotEditGroupInfoOrAnnouncement() {
        // User 102 is a plain member, so the name and theme fields are disabled.
        GoupChatDetailActivity d = groupInfo(102);
        EditText name = d.findViewById(R.id.tv_group_name);
        assertFalse(name.isEnabled());
        assertFalse(d.findViewById(R.id.et_zhuti_name).isEnabled());
        // a reload (event 18, as after joining a group) sends the server's texts back to no one
        EventBusUtils.post(new MessageEvent<>(18));
        // After event 18 reloads the screen, no refusal toast may appear, which shows the reload
        // did not send the fields to the server; the mute icon stays hidden from a non-admin.
        settle();
        assertNotEquals("只有群主可以操作", lastToast());
        assertEquals(View.GONE, cell(d, 1).findViewById(R.id.iv_forbidden).getVisibility());
        // a change that still reaches the server is refused there
        name.setText("改个名");
        // Setting text on the disabled field still sends an update; the server refuses it with a
        // toast, and the stored name stays unchanged.
        waitFor(() -> "只有群主可以操作".equals(lastToast()));
        assertEquals("深圳单身交友群", group("g1001").getString("group_name"));
        d.findViewById(R.id.tv_group_gg).performClick();
        GroupAnnouncementActivity g = start(next(d));
        // On the announcement screen a non-admin gets no publish action, and the text field is
        // disabled.
        assertEquals(View.GONE, ((TitleBar) g.findViewById(R.id.title)).tvHeaderRight.getVisibility());
        assertFalse(g.findViewById(R.id.et_gonggao).isEnabled());
    }
}
