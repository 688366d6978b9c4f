// Stand-in for the Tencent IM SDK (imsdk 5.x, V2 API): the black list part of V2TIMFriendshipManager,
// kept in IMStore for the logged-in user.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMFriendshipManager {

    V2TIMFriendshipManager() {
    }

    public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        apply(userIDList, true, callback);
    }

    public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        apply(userIDList, false, callback);
    }

    private void apply(List<String> ids, boolean add, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
        String me = IMStore.getLoginUser();
        if (me == null) {
            V2TIMManager.finish(callback, IMStore.ERR_NOT_LOGGED_IN, null);
            return;
        }
        if (ids == null || ids.isEmpty()) {
            V2TIMManager.finish(callback, IMStore.ERR_INVALID_PARAMETERS, null);
            return;
        }
        List<V2TIMFriendOperationResult> results = new ArrayList<>();
        for (String id : ids) {
            int code = add ? IMStore.addToBlackList(me, id) : IMStore.removeFromBlackList(me, id);
            results.add(new V2TIMFriendOperationResult(id, code));
        }
        V2TIMManager.finish(callback, IMStore.OK, results);
    }
}
