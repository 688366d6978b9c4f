// Stand-in for TUIKit (Tencent's chat UI kit, not served): TUIKit. It keeps the app context and the
// IM event listeners and logs in through the in-memory IM (com.tencent.imsdk.v2.IMStore), whose
// conversation changes and force-offline it relays to the listeners on the main looper.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.IMStore;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIKit {
    private static Context sAppContext;
    private static int sSdkAppId;
    private static TUIKitConfigs sConfigs;
    private static final List<IMEventListener> sListeners = new CopyOnWriteArrayList<>();

    private static final IMStore.Listener RELAY = new IMStore.Listener() {
        @Override
        public void onConversationChanged(String account, List<String> conversationIDs) {
            if (!account.equals(IMStore.getLoginUser())) {
                return;
            }
            List<V2TIMConversation> changed = new ArrayList<>();
            for (String id : conversationIDs) {
                V2TIMConversation c = IMStore.getConversation(account, id);
                if (c != null) {
                    changed.add(c);
                }
            }
            if (changed.isEmpty()) {
                return;
            }
            for (IMEventListener l : sListeners) {
                l.onRefreshConversation(changed);
            }
        }

        @Override
        public void onForceOffline(String account) {
            for (IMEventListener l : sListeners) {
                l.onForceOffline();
            }
        }
    };

    static {
        IMStore.addListener(RELAY);
    }

    /**
     * Only stores the context, app id and configs. The real TUIKit.init also initializes the IM
     * SDK with this app id, but here sSdkAppId is only kept and nothing reads it.
     */
    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        sAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sSdkAppId = sdkAppID;
        sConfigs = configs;
    }

    public static void login(String userid, String usersig, final IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userid, usersig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError("TUIKit", code, desc);
                }
            }
        });
    }

    public static void logout(final IUIKitCallBack callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError("TUIKit", code, desc);
                }
            }
        });
    }

    /** Set by init; a ChatLayout fills it from its own context when init has not run. */
    public static Context getAppContext() {
        return sAppContext;
    }

    /** Used by ChatLayout so that getAppContext is never null once a chat screen exists. */
    public static void setAppContextIfAbsent(Context context) {
        if (sAppContext == null && context != null) {
            sAppContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        sListeners.remove(listener);
    }
}
