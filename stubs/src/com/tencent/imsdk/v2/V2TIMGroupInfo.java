// Stand-in for the Tencent IM SDK (imsdk 5.x, V2 API): group info as seen by the logged-in user.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    private String groupID;
    private String groupName;
    private String owner;
    private int memberCount;
    /** The logged-in user's role: 0 not a member, 200 member, 300 admin, 400 owner. */
    private int role;

    V2TIMGroupInfo(String groupID, String groupName, String owner, int memberCount, int role) {
        this.groupID = groupID;
        this.groupName = groupName;
        this.owner = owner;
        this.memberCount = memberCount;
        this.role = role;
    }

    public String getGroupID() {
        return groupID;
    }

    public int getRole() {
        return role;
    }

    @Override
    public String toString() {
        return "V2TIMGroupInfo{groupID=" + groupID + ", groupName=" + groupName + ", owner=" + owner
                + ", memberCount=" + memberCount + ", role=" + role + "}";
    }
}
