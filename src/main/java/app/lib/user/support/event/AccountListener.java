package app.lib.user.support.event;

import com.privevia.user.api.domain.UserDO;

/**
 * Result of UserHelper.syncUserInfo: the fresh user, a failure message, or the account logged in on
 * another device.
 */
public interface AccountListener {
    void onSuccess(UserDO userDO);

    void onError(String error);

    void onKickedOut();
}
