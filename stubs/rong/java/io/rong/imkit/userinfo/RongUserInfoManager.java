// Stand-in for the RongCloud IM kit (not served here): the users' names and pictures the chat shows.
package io.rong.imkit.userinfo;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.model.GroupUserInfo;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

/**
 * A cache filled by the app's UserInfoProvider and by refreshUserInfoCache. Observers hear of
 * each update on the thread that made it.
 */
public class RongUserInfoManager {
    private static final RongUserInfoManager instance = new RongUserInfoManager();

    private final Map<String, UserInfo> cache = new ConcurrentHashMap<>();
    private final Set<String> requested = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private final List<UserDataObserver> observers = new CopyOnWriteArrayList<>();
    private volatile RongIM.UserInfoProvider provider;
    private volatile boolean cacheUserInfo = true;

    public interface UserDataObserver {
        void onUserUpdate(UserInfo info);

        void onGroupUpdate(Group group);

        void onGroupUserInfoUpdate(GroupUserInfo groupUserInfo);
    }

    public static RongUserInfoManager getInstance() {
        return instance;
    }

    public void setUserInfoProvider(RongIM.UserInfoProvider provider, boolean isCacheUserInfo) {
        this.provider = provider;
        this.cacheUserInfo = isCacheUserInfo;
        requested.clear();
    }

    /**
     * The cached info, or what the provider returns at once; null while the provider is still
     * fetching it (it is asked once per user until the info arrives).
     */
    public UserInfo getUserInfo(String userId) {
        UserInfo info = cacheUserInfo ? cache.get(userId) : null;
        RongIM.UserInfoProvider p = provider;
        if (info == null && p != null && requested.add(userId)) {
            info = p.getUserInfo(userId);
            if (info != null) refreshUserInfo(info);
        }
        return info != null ? info : cache.get(userId);
    }

    public void refreshUserInfo(UserInfo info) {
        cache.put(info.getUserId(), info);
        requested.remove(info.getUserId());
        for (UserDataObserver observer : observers) {
            observer.onUserUpdate(info);
        }
    }

    public void clear() {
        cache.clear();
        requested.clear();
    }

    public void addUserDataObserver(UserDataObserver observer) {
        observers.add(observer);
    }

    public void removeUserDataObserver(UserDataObserver observer) {
        observers.remove(observer);
    }
}
