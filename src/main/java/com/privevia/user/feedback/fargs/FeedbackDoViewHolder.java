/*
 * Binds one feedback entry into a list row. The constructor looks up the six child views once.
 * bind fills them from a FeedbackDo: the question and its creation time are always shown, and the
 * reply block only when the entry has been answered.
 */
package com.privevia.user.feedback.fargs;

import app.util.TextHelper;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltazo.keyuanbao.R;
import com.privevia.user.adapter.RecyclerAdapter;
import com.privevia.user.api.domain.FeedbackDo;

public class FeedbackDoViewHolder extends RecyclerAdapter.ViewHolder {

    public TextView createTimeView;
    public ImageView stateIcon;
    public TextView questionView;
    public TextView replyUserView;
    public TextView replyTimeView;
    public TextView replyView;

    public FeedbackDoViewHolder(View itemView) {
        super(itemView);
        createTimeView = itemView.findViewById(R.id.tv_create_time);
        stateIcon = itemView.findViewById(R.id.im_state);
        questionView = itemView.findViewById(R.id.tv_question);
        replyUserView = itemView.findViewById(R.id.tv_reply_user);
        replyTimeView = itemView.findViewById(R.id.tv_reply_time);
        replyView = itemView.findViewById(R.id.tv_reply);

        // Rows are excluded from recycling, so each holder stays tied to the item it was created
        // for; bind still sets visibility in both branches.
        setIsRecyclable(false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(Object data) {
        // The cast assumes the adapter passes FeedbackDo items; any other type throws
        // ClassCastException here.
        FeedbackDo feedbackDo = (FeedbackDo) data;

        createTimeView.setText( feedbackDo.create_time);
        questionView.setText( feedbackDo.feedback);

        // Only reply_status 0 counts as unanswered; any other value, such as 1 or 2, takes the
        // answered branch, showing the reply time prefixed with "回复于 " (replied at).
        if (feedbackDo.reply_status == 0) {
            stateIcon.setImageResource(R.mipmap.feedback_icon_unanswered);
            replyTimeView.setVisibility(View.GONE);
            replyView.setVisibility(View.GONE);
            replyUserView.setVisibility(View.GONE);
        } else {
            stateIcon.setImageResource(R.mipmap.feedback_icon_answered);
            replyTimeView.setVisibility(View.VISIBLE);
            replyView.setVisibility(View.VISIBLE);
            replyUserView.setVisibility(View.VISIBLE);
            TextHelper.appendAndSetText(TextHelper.newBuilder("回复于 "), feedbackDo.reply_time, replyTimeView);
            replyView.setText( feedbackDo.reply);
        }
    }
}
