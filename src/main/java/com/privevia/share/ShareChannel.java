/*
 * Lists five share targets, each with a numeric code and a display label. from maps a stored code
 * back to a constant, and drawable maps a constant's code to its icon resource.
 */
package com.privevia.share;

import com.taltazo.keyuanbao.R;

public enum ShareChannel {
    TIMELINE(1, "朋友圈"),
    SESSION(2, "微信好友"),
    WEIBO(3, "微博"),
    QQ(4, "QQ"),
    QZONE(5, "Q空间");

    public final int type;
    public final String name;

    /**
     * Enum constants are single shared instances, so a value stored here is seen by every user of
     * that channel.
     */
    public ShareEntity entry;

    ShareChannel(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    /**
     * Scans every constant in a linear loop. An unknown code such as 0 returns TIMELINE rather
     * than null.
     */
    public static ShareChannel from(int type) {
        for (ShareChannel c : ShareChannel.values()) {
            if (c.type == type)
                return c;
        }
        return TIMELINE;
    }

    public int drawable() {
        int res_id = 0;
        // Switches on the numeric code. Each constant's code 1–5 has a case, and any code outside
        // that range would leave the resource id 0.
        switch (type) {
            case 1:
                res_id = R.drawable.icon_share_timeline;
                break;
            case 2:
                res_id = R.drawable.icon_share_session;
                break;
            case 3:
                res_id = R.drawable.icon_share_weibo;
                break;
            case 4:
                res_id = R.drawable.icon_share_qq;
                break;
            case 5:
                res_id = R.drawable.icon_share_qzone;
                break;
        }
        return res_id;
    }
}
