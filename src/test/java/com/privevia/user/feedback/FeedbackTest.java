package com.privevia.user.feedback;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.privevia.user.feedback.fargs.FeedbackFragment;
import com.privevia.user.feedback.fargs.ReplyListFragment;
import com.privevia.user.login.ui.Screens;
import com.taltazo.keyuanbao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendRule;

import static com.privevia.user.login.ui.Screens.click;
import static com.privevia.user.login.ui.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Feedback from the 我的 tab: sending, my feedback with the replies, the unread mark. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Rule
    public BackendRule backend = new BackendRule();

    static FeedbackActivity open() throws InterruptedException {
        click(Screens.mainOnMyTab(), R.id.user_yjfk_ll);
        return next(FeedbackActivity.class);
    }

    /** Opens "我的反馈" and waits for its rows. */
    static ReplyListFragment replies(FeedbackActivity feedback, int count) throws InterruptedException {
        click(feedback, R.id.tv_reply);
        ReplyListFragment list = (ReplyListFragment) feedback.fragments.get(1);
        BackendRule.waitFor(() -> list.replyAdapter.getItemCount() == count);
        return list;
    }

    static TextView cell(ReplyListFragment list, int row, int id) {
        return BackendRule.row(list.replyList, row).findViewById(id);
    }

    @Test
    public void aReplyHeldByTheServerShowsWithItsUnreadMarkUntilOpened() throws Exception {
        BackendRule.login();
        FeedbackActivity feedback = open();
        BackendRule.waitFor(() -> feedback.redDot.getVisibility() == View.VISIBLE);
        ReplyListFragment list = replies(feedback, 1);
        assertEquals("导出的表格能否加上地址列？", cell(list, 0, R.id.tv_question).getText().toString());
        assertEquals("已加上，请更新后重新导出。", cell(list, 0, R.id.tv_reply).getText().toString());
        assertEquals("回复于 2024-03-02 09:00:00", cell(list, 0, R.id.tv_reply_time).getText().toString());
        BackendRule.waitFor(() -> feedback.redDot.getVisibility() == View.INVISIBLE);
        assertEquals(2, backend.server.rows("feedback").get(0).getIntValue("reply_status"));
    }

    @Test
    public void aFeedbackSentShowsInMyFeedbackAndItsReplyRaisesTheMark() throws Exception {
        BackendRule.login();
        FeedbackActivity feedback = open();
        FeedbackFragment form = (FeedbackFragment) feedback.fragments.get(0);
        form.submitButton.performClick();
        assertEquals("请填写", ShadowToast.getTextOfLatestToast());
        form.feedbackInput.setText("希望能按行业筛选");
        form.submitButton.performClick();
        BackendRule.waitFor(feedback::isFinishing);
        assertEquals("您的反馈已提交，我们会尽快处理", ShadowToast.getTextOfLatestToast());

        ReplyListFragment list = replies(open(), 2);
        assertEquals("希望能按行业筛选", cell(list, 0, R.id.tv_question).getText().toString());
        assertEquals(View.GONE, cell(list, 0, R.id.tv_reply).getVisibility());
        BackendRule.settle(); // the tab's updateFeedbackStatus calls are answered before the reply comes in

        List<JSONObject> rows = backend.server.rows("feedback");
        JSONObject sent = rows.get(rows.size() - 1);
        assertEquals("云帆", sent.getString("nickname"));
        sent.put("reply", "已记录，下个版本加上");
        sent.put("reply_status", 1);
        FeedbackActivity again = open();
        BackendRule.waitFor(() -> again.redDot.getVisibility() == View.VISIBLE);
        list = replies(again, 2);
        assertEquals("已记录，下个版本加上", cell(list, 0, R.id.tv_reply).getText().toString());
        BackendRule.waitFor(() -> again.redDot.getVisibility() == View.INVISIBLE);
        assertTrue(rows.stream().allMatch(row -> row.getIntValue("reply_status") == 2));
    }
}
