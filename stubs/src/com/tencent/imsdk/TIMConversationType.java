// Stand-in for the Tencent IM SDK (imsdk 5.x, old TIM API): TIMConversationType. C2C.value() equals
// V2TIMConversation.V2TIM_C2C and Group.value() equals V2TIM_GROUP.
package com.tencent.imsdk;

public enum TIMConversationType {
    Invalid(0),
    C2C(1),
    Group(2),
    System(3);

    private final int value;

    TIMConversationType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
