package com.tencent.mm;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.IntFunction;

/**
 * Stand-in for the WeChat app (com.tencent.mm), a host program that is not here. It holds only the screens and
 * nodes the toolbox's accessibility service (AutoWechatAccessibilityService) looks for, as one plain view tree:
 * a title (tag "title"), a back button (description 返回), buttons and rows found by their text, icons and input
 * fields found by their content description, and lists (tag "list") that show a few rows at a time and move on
 * with the accessibility action "scroll forward". Its contacts, labels, groups, posts and favourites are small
 * made-up data; what the service does in it (requests, messages, likes, remarks, forwards) is kept in {@link #log}.
 * The view tags stand for WeChat's view ids ("com.tencent.mm:id/" + tag).
 */
public class WeChatStandIn extends LinearLayout {
    public static final List<String> TABS = Arrays.asList("微信", "通讯录", "发现", "我");

    public final List<String> friends = new ArrayList<>(Arrays.asList("张三", "李四", "王五", "赵六", "孙七", "周八", "吴九"));
    public final Map<String, List<String>> labels = new LinkedHashMap<>();
    public final Map<String, List<String>> groups = new LinkedHashMap<>();
    /** Searchable WeChat ids / phone numbers of people who are not friends yet, with their names. */
    public final Map<String, String> users = new LinkedHashMap<>();
    /** Moments: author, time, text. */
    public final List<String[]> moments = new ArrayList<>();
    public final List<String> nearby = new ArrayList<>(Arrays.asList("路人甲", "路人乙", "路人丙"));
    public final List<String> favorites = new ArrayList<>(Arrays.asList("产品介绍", "价格表"));
    public final Map<String, String> remarks = new HashMap<>();
    public final Set<String> requested = new HashSet<>();
    /** What was done in WeChat, one line each, e.g. "申请 13800000001 你好 客户". */
    public final List<String> log = new ArrayList<>();
    public int pageSize = 5;

    private final Deque<Runnable> back = new ArrayDeque<>();
    private final Map<String, Integer> pages = new HashMap<>();
    private Runnable current;

    public WeChatStandIn(Context context) {
        super(context);
        setOrientation(VERTICAL);
        labels.put("客户", new ArrayList<>(Arrays.asList("张三", "李四", "王五")));
        labels.put("同行", new ArrayList<>(Arrays.asList("赵六")));
        labels.put("宝妈", new ArrayList<>(Arrays.asList("孙七", "周八")));
        groups.put("供应商群", Arrays.asList("张三", "陈一", "林二", "黄三"));
        groups.put("老乡群", Arrays.asList("李四", "何五"));
        users.put("13800000001", "陈一");
        users.put("13800000002", "林二");
        users.put("13800000003", "黄三");
        moments.add(new String[]{"张三", "09:15", "早安"});
        moments.add(new String[]{"李四", "10:30", "新品上市"});
        moments.add(new String[]{"王五", "12:00", "午饭"});
        moments.add(new String[]{"赵六", "18:45", "下班了"});
        moments.add(new String[]{"孙七", "21:10", "晚安"});
        moments.add(new String[]{"周八", "22:30", "夜宵"});
        current = () -> home("微信");
        current.run();
    }

    /** The title of the screen on show. */
    public String title() {
        return ((TextView) findViewWithTag("title")).getText().toString();
    }

    void open(Runnable screen) {
        back.push(current);
        current = screen;
        pages.remove("page" + back.size());
        screen.run();
    }

    void goBack() {
        current = back.pop();
        current.run();
    }

    void screen(String title) {
        removeAllViews();
        if (!back.isEmpty()) {
            icon("返回", this::goBack);
        }
        TextView view = text(title);
        view.setTag("title");
        addView(view);
    }

    TextView text(String s) {
        TextView view = new TextView(getContext());
        view.setText(s);
        return view;
    }

    TextView button(String s, Runnable action) {
        TextView view = text(s);
        view.setOnClickListener(v -> action.run());
        addView(view);
        return view;
    }

    View icon(String description, Runnable action) {
        View view = new View(getContext());
        view.setContentDescription(description);
        view.setOnClickListener(v -> action.run());
        addView(view);
        return view;
    }

    EditText field(String description) {
        EditText edit = new EditText(getContext());
        edit.setContentDescription(description);
        addView(edit);
        return edit;
    }

    static String text(EditText edit) {
        return edit.getText().toString();
    }

    /** A list showing pageSize of its count rows; "scroll forward" shows the next ones while there are more. */
    LinearLayout list(int count, IntFunction<View> row) {
        String key = "page" + back.size();
        int page = pages.containsKey(key) ? pages.get(key) : 0;
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(VERTICAL);
        list.setTag("list");
        for (int i = page * pageSize; i < Math.min(count, (page + 1) * pageSize); i++) {
            list.addView(row.apply(i));
        }
        list.setAccessibilityDelegate(new AccessibilityDelegate() {
            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                if (action != AccessibilityNodeInfo.ACTION_SCROLL_FORWARD || (page + 1) * pageSize >= count) {
                    return false;
                }
                pages.put(key, page + 1);
                current.run();
                return true;
            }
        });
        addView(list);
        return list;
    }

    LinearLayout rows(List<String> names, Consumer<String> click) {
        return list(names.size(), i -> {
            TextView row = text(names.get(i));
            row.setOnClickListener(v -> click.accept(names.get(i)));
            return row;
        });
    }

    void home(String tab) {
        screen(tab);
        icon("搜索", () -> open(this::search));
        icon("更多功能按钮", () -> open(() -> {
            screen("更多");
            button("发起群聊", () -> { });
            button("添加朋友", () -> open(this::addFriend));
        }));
        if (tab.equals("通讯录")) {
            button("群聊", () -> open(() -> {
                screen("群聊");
                rows(new ArrayList<>(groups.keySet()), g -> open(() -> chat(g)));
            }));
            button("标签", () -> open(() -> {
                screen("标签");
                rows(new ArrayList<>(labels.keySet()), l -> open(() -> members(l, labels.get(l))));
            }));
            rows(friends, f -> open(() -> profile(f, f)));
        } else if (tab.equals("发现")) {
            button("朋友圈", () -> open(this::moments));
            button("微信运动", () -> open(this::sport));
            button("附近的人", () -> open(() -> members("附近的人", nearby)));
        } else if (tab.equals("我")) {
            button("收藏", () -> open(() -> {
                screen("收藏");
                rows(favorites, f -> open(() -> favorite(f)));
            }));
        }
        for (String t : TABS) {
            button(t, () -> {
                current = () -> home(t);
                current.run();
            });
        }
    }

    void members(String title, List<String> names) {
        screen(title);
        rows(names, m -> open(() -> profile(m, m)));
    }

    void search() {
        screen("搜索");
        EditText edit = field("搜索框");
        watch(edit, s -> {
            List<String> found = new ArrayList<>();
            for (String f : friends) {
                if (!s.isEmpty() && f.contains(s)) {
                    found.add(f);
                }
            }
            removeView(findViewWithTag("list"));
            rows(found, f -> open(() -> profile(f, f)));
        });
    }

    void addFriend() {
        screen("添加朋友");
        EditText edit = field("微信号/手机号");
        LinearLayout result = new LinearLayout(getContext());
        addView(result);
        watch(edit, s -> {
            result.removeAllViews();
            TextView row = text("搜索：" + s);
            row.setOnClickListener(v -> {
                String name = users.containsKey(s) ? users.get(s) : friends.contains(s) ? s : null;
                if (name == null) {
                    result.addView(text("该用户不存在"));
                } else {
                    open(() -> profile(s, name));
                }
            });
            result.addView(row);
        });
    }

    static void watch(EditText edit, Consumer<String> changed) {
        edit.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                changed.accept(s.toString());
            }
        });
    }

    /** A person's page; key is how the person was found (WeChat id, number or name). */
    void profile(String key, String name) {
        screen("详细资料");
        addView(text(remarks.containsKey(name) ? remarks.get(name) : name));
        if (friends.contains(name)) {
            button("发消息", () -> open(() -> chat(name)));
            button("设置备注和标签", () -> open(() -> remark(name)));
        } else if (requested.contains(key)) {
            addView(text("等待验证"));
        } else {
            button("添加到通讯录", () -> open(() -> {
                screen("申请添加朋友");
                EditText greeting = field("申请语");
                EditText remark = field("备注");
                button("发送", () -> {
                    requested.add(key);
                    log.add(("申请 " + key + " " + text(greeting) + " " + text(remark)).trim());
                    goBack();
                });
            }));
        }
    }

    void remark(String name) {
        screen("设置备注和标签");
        EditText remark = field("备注名");
        EditText tags = field("标签");
        button("完成", () -> {
            if (!text(remark).isEmpty()) {
                remarks.put(name, text(remark));
            }
            for (String tag : TextUtils.split(text(tags), ",")) {
                if (!tag.isEmpty()) {
                    labels.computeIfAbsent(tag, t -> new ArrayList<>()).add(name);
                }
            }
            log.add("备注 " + name + " " + text(remark) + " " + text(tags));
            goBack();
        });
    }

    void chat(String name) {
        screen(name);
        if (groups.containsKey(name)) {
            icon("聊天信息", () -> open(() -> members("聊天信息", groups.get(name))));
        }
        button("相册", () -> open(() -> {
            screen("图片和视频");
            int[] picked = {-1};
            for (int i = 1; i <= 9; i++) {
                int n = i;
                icon("图片 " + i, () -> picked[0] = n);
            }
            button("发送", () -> {
                if (picked[0] > 0) {
                    log.add("图片 " + name + " " + picked[0]);
                }
                goBack();
            });
        }));
        EditText input = field("输入框");
        button("发送", () -> {
            log.add("消息 " + name + " " + text(input));
            input.setText("");
        });
    }

    void moments() {
        screen("朋友圈");
        list(moments.size(), i -> {
            String[] post = moments.get(i);
            LinearLayout row = new LinearLayout(getContext());
            for (String s : post) {
                row.addView(text(s));
            }
            View like = new View(getContext());
            like.setContentDescription("赞");
            like.setOnClickListener(v -> log.add("赞 " + post[0] + " " + post[1]));
            row.addView(like);
            View comment = new View(getContext());
            comment.setContentDescription("评论");
            comment.setOnClickListener(v -> open(() -> {
                screen("评论");
                EditText edit = field("评论内容");
                button("发送", () -> {
                    log.add("评论 " + post[0] + " " + text(edit));
                    goBack();
                });
            }));
            row.addView(comment);
            return row;
        });
    }

    void sport() {
        screen("微信运动");
        list(friends.size(), i -> {
            LinearLayout row = new LinearLayout(getContext());
            row.addView(text(friends.get(i)));
            View like = new View(getContext());
            like.setContentDescription("点赞");
            like.setOnClickListener(v -> log.add("运动点赞 " + friends.get(i)));
            row.addView(like);
            return row;
        });
    }

    void favorite(String favorite) {
        screen("详情");
        addView(text(favorite));
        button("发送给朋友", () -> open(() -> {
            screen("选择");
            button("选择群聊", () -> open(() -> {
                screen("选择群聊");
                rows(new ArrayList<>(groups.keySet()), g -> forward(g, favorite, 1));
            }));
            rows(friends, f -> forward(f, favorite, 0));
        }));
    }

    /** Sends the favourite and returns to its page, over the extra picker screens opened on the way. */
    void forward(String to, String favorite, int extra) {
        log.add("转发 " + to + " " + favorite);
        for (int i = 0; i < extra; i++) {
            back.pop();
        }
        goBack();
    }
}
