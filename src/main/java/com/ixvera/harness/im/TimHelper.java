/*
 * Wraps Tencent IM calls for the user's own profile, the blacklist, and the removal of
 * conversations and groups. Each method starts an asynchronous call and returns at once; results
 * arrive only in callbacks, which mostly log. quitGroup chains into deleteChatMsg, whose success
 * posts event type 3 on the event bus. Quitting a group therefore also deletes its conversation
 * and tells chat screens to close.
 */
package com.ixvera.harness.im;

import android.app.Activity;

import com.ixvera.commoncore.utils.LogUtils;
import com.ixvera.harness.MyApplication;
import com.hyphenate.easeui.config.MessageEvent;
import com.hyphenate.easeui.utils.EventBusUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendOperationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimHelper {


    /**
     * 更新头像
     */
    public static void updataHeaderImg() {
        // Copies the locally stored head image into the own-profile field "Tag_Profile_IM_Image".
        // Both callbacks ignore the result, so a failed update goes unnoticed.
        Map<String, Object> profileMap = new HashMap<>();
        profileMap.put("Tag_Profile_IM_Image", MyApplication.mPreferenceProvider.getHead_img());

        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onSuccess() {
            }
        });

    }

    /**
     * 加入黑名单
     */
    public static void addBlackList(Activity activity, List<String> list) {
        V2TIMManager.getFriendshipManager().addToBlackList(list, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                // Logs each requested ID from the input list, not the per-ID results the SDK
                // passes in.
                for (int i = 0; i < list.size(); i++) {
                    LogUtils.e("zhefu_addToBlackList_*******","V2TIMManager onSuccess imID = "+list.get(i));
                }

            }

            @Override
            public void onError(int i, String s) {
                LogUtils.e("zhefu_addToBlackList_*******","V2TIMManager code = "+i+" desc = "+s);
            }


        });

    }

    /**
     * 移除黑名单
     */
    public static void moveBlackList(Activity activity, List<String> list) {
        V2TIMManager.getFriendshipManager().deleteFromBlackList(list, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendOperationResult> v2TIMFriendOperationResults) {
                for (int i = 0; i < list.size(); i++) {
                    LogUtils.e("zhefu_deleteBlackList_*******","V2TIMManager onSuccess imID = "+list.get(i));
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.e("zhefu_deleteBlackList_*******","V2TIMManager code = "+i+" desc = "+s);

            }
        });


    }

    /**
     * @param imID
     * @param type
     * 腾讯IM删除会话及其聊天记录
     */
    public static void deleteChatMsg(String imID, int type) {
        // The conversation ID is the IM ID with a "c2c_" prefix for type 1 and "group_" for any
        // other type, so "abc" with type 1 becomes "c2c_abc".
        String chatID = "";
        if (type == 1) {//单聊
            chatID = "c2c_" + imID;
        } else {
            chatID = "group_" + imID;
        }
        V2TIMManager.getConversationManager().deleteConversation(chatID, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.e("zhefu_deleteChatMsg_*******","onSuccess");
                // Posts event type 3 carrying the IM ID; TChatActivity finishes when it receives
                // it.
                EventBusUtils.post(new MessageEvent<>(3, imID));
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.e("zhefu_deleteChatMsg_*******","onError code = "+i+" desc = "+s);

            }
        });

    }

    /**
     * @param chatGroupId
     * 退出群组
     */
    public static void quitGroup(String chatGroupId){
        V2TIMManager.getInstance().quitGroup(chatGroupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtils.e("zhefu_quitGroup_*******","onSuccess");
                // Runs only after the quit succeeds, and passes type 2 so that the "group_"
                // conversation ID is built.
                deleteChatMsg(chatGroupId,2);
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.e("zhefu_quitGroup_*******","onError code = "+i+" desc = "+s);

            }
        });
    }
}
