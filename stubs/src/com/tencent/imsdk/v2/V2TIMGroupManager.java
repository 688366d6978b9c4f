// Stand-in for the Tencent IM SDK (imsdk 5.x, V2 API): V2TIMGroupManager over IMStore.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {

    V2TIMGroupManager() {
    }

    /** One result per id; an unknown group gets code 10010 and an info with role 0. */
    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        String me = IMStore.getLoginUser();
        if (me == null) {
            V2TIMManager.finish(callback, IMStore.ERR_NOT_LOGGED_IN, null);
            return;
        }
        if (groupIDList == null || groupIDList.isEmpty()) {
            V2TIMManager.finish(callback, IMStore.ERR_INVALID_PARAMETERS, null);
            return;
        }
        List<V2TIMGroupInfoResult> results = new ArrayList<>();
        for (String id : groupIDList) {
            V2TIMGroupInfo info = IMStore.groupInfo(id, me);
            if (info == null) {
                results.add(new V2TIMGroupInfoResult(IMStore.ERR_GROUP_NOT_FOUND,
                        V2TIMManager.describe(IMStore.ERR_GROUP_NOT_FOUND),
                        new V2TIMGroupInfo(id, null, null, 0, IMStore.ROLE_NONE)));
            } else {
                results.add(new V2TIMGroupInfoResult(IMStore.OK, "", info));
            }
        }
        V2TIMManager.finish(callback, IMStore.OK, results);
    }
}
