/*
 * Shows the current user's past feedback and its replies. onCreateView builds the RecyclerView
 * with a ReplyListAdapter and then calls loadReplies. loadReplies posts the user id and app
 * package to the feedback-list endpoint and passes the parsed list to the adapter. The callback
 * toggles the empty-state image, which is visible when the list is empty or the request fails.
 */
package com.privevia.user.feedback.fargs;

import app.util.TextHelper;
import app.core.base.config.AppConfig;
import app.common.base.util.ToastUtil;
import app.net.http.HttpRequest;
import app.user.UserHelper;
import app.user.net.UserApi;
import app.user.net.UserListCallback;
import app.user.net.FeedbackListTypeRef;
import app.feedback.listener.ReplyListAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.privevia.user.adapter.RecyclerAdapter;
import com.privevia.user.api.domain.FeedbackDo;

import java.util.List;

public class ReplyListFragment extends Fragment {

    public ImageView emptyImage;
    public RecyclerView replyList;

    public RecyclerAdapter<FeedbackDo> replyAdapter;

    /**
     * Needs replyAdapter and emptyImage already set by onCreateView, and a logged-in user, since
     * getLoginUser().id is read without a null check.
     */
    public void loadReplies() {
        UserApi userRequest = new UserApi();
        int userId = UserHelper.getLoginUser().id;
        UserApi.ResultCallback<List<FeedbackDo>> callback = new UserApi.ResultCallback<List<FeedbackDo>>() {
            @Override
            public void onSuccess(List<FeedbackDo> items) {
                replyAdapter.setItems(items);
                // Decides from the adapter's count after setItems, so an empty list from the
                // server shows the empty image just as a failure does.
                if (replyAdapter.getItemCount() > 0) {
                    emptyImage.setVisibility(View.GONE);
                } else {
                    emptyImage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail2(int code, String msg) {
                // On failure the server message is toasted and the empty image shown, whatever the
                // adapter held before.
                ToastUtil.showToast( msg);
                emptyImage.setVisibility(View.VISIBLE);
            }
        };
        HttpRequest request = TextHelper.createParams("http://server.example/user", "/featchUserAllFeedback");
        request.addParam("user_id", String.valueOf(userId));
        request.addParam("app_package", ToastUtil.getPackageName(AppConfig.context));
        // build runs after every param is added and before the request is sent.
        request.build();
        userRequest.request(request, new FeedbackListTypeRef(userRequest), new UserListCallback(userRequest, callback));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reply_list, container, false);
        replyList = view.findViewById(R.id.recycler);
        emptyImage = view.findViewById(R.id.im_empty);
        replyAdapter = new ReplyListAdapter(this);
        replyList.setAdapter(replyAdapter);

        loadReplies();

        return view;
    }
}
