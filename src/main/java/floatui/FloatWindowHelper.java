package floatui;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lib.accessibility.service.AutoWechatAccessibilityService;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.lzf.easyfloat.utils.LifecycleUtils;
import com.taltazo.keyuanbao.R;

import app.floating.EasyFloat;

/**
 * The WeChat toolbox's floats over WeChat: "tag_start" while a task runs (its 停止 button ends the
 * task), then "tag_finish" with the task's result count. "tag_step" is the tag of a step float;
 * the finish step dismisses it with the start float.
 */
public class FloatWindowHelper {
    public static final String TAG_START = "tag_start";
    public static final String TAG_FINISH = "tag_finish";

    /** Task names by the task type the toolbox pages pass (see AutoWechatAccessibilityService). */
    public static String taskName(int type) {
        switch (type) {
            case 1: // the label screen's start float
            case 2: return "扫描标签";
            case 3: return "加群成员";
            case 4: return "加附近的人";
            case 5: return "按号码加好友";
            case 6: return "朋友圈点赞评论";
            case 7: return "朋友圈点赞";
            case 8: return "微信运动点赞";
            case 9: return "群发消息";
            case 10: return "图文群发";
            case 11: return "扫描群聊";
            case 12: return "收藏转发给好友";
            case 13: return "收藏转发到群";
            case 14: return "好友管理";
            default: return "微信助手";
        }
    }

    /** Result line of the finish float, by the result kind the stop listeners pass. */
    public static String resultText(int kind, int count) {
        switch (kind) {
            case 1: return "共扫描标签 " + count + " 个";
            case 2: return "共点赞 " + count + " 条";
            case 5: return "共添加好友 " + count + " 人";
            case 6: return "共点赞成功 " + count + " 次";
            case 10: return "共发送 " + count + " 人";
            case 12: return "共处理群聊 " + count + " 个";
            default: return "任务已结束";
        }
    }

    public static void showStartFloat(Activity activity, final int type) {
        LifecycleUtils.setLifecycleCallbacks(activity.getApplication());
        EasyFloat.getFloatWindow(TAG_START);
        EasyFloat.FloatBuilder builder = EasyFloat.createBuilder(activity)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setGravity(Gravity.END | Gravity.CENTER_VERTICAL, 0, 0)
                .setLayout(R.layout.layout_float_start, new OnInvokeView() {
                    @Override
                    public void invoke(View view) {
                        ((TextView) view.findViewById(R.id.tv_float_task)).setText("正在执行：" + taskName(type));
                        view.findViewById(R.id.tv_float_stop).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AutoWechatAccessibilityService service = AutoWechatAccessibilityService.getInstance();
                                if (service != null) {
                                    service.finish();
                                } else {
                                    AutoWechatAccessibilityService.running = false;
                                    EasyFloat.getFloatWindow(TAG_START);
                                }
                            }
                        });
                    }
                });
        builder.config.setFloatTag(TAG_START);
        builder.checkAndShow();
    }

    public static void showFinishFloat(Context context, final int kind, final int count) {
        EasyFloat.getFloatWindow(TAG_FINISH);
        EasyFloat.FloatBuilder builder = EasyFloat.createBuilder(context)
                .setShowPattern(ShowPattern.ALL_TIME)
                .setGravity(Gravity.CENTER, 0, 0)
                .setLayout(R.layout.layout_float_finish, new OnInvokeView() {
                    @Override
                    public void invoke(View view) {
                        ((TextView) view.findViewById(R.id.tv_float_result)).setText(resultText(kind, count));
                        view.findViewById(R.id.tv_float_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EasyFloat.getFloatWindow(TAG_FINISH);
                            }
                        });
                    }
                });
        builder.config.setFloatTag(TAG_FINISH);
        builder.checkAndShow();
    }
}
