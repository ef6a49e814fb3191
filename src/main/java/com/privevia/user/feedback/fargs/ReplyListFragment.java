package com.privevia.user.feedback.fargs;

import lib.common.util.text.StringHelper;
import lib.core.base.app.AppContext;
import app.common.base.util.ToastUtil;
import app.net.http.HttpRequest;
import app.user.UserHelper;
import lib.core.user.api.FeedbackApi;
import lib.core.user.api.FeedbackListHandler;
import lib.core.user.api.FeedbackListParser;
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

    public void loadReplies() {
        FeedbackApi userRequest = new FeedbackApi();
        int userId = UserHelper.getLoginUser().id;
        FeedbackApi.Callback<List<FeedbackDo>> callback = new FeedbackApi.Callback<List<FeedbackDo>>() {
            @Override
            public void onSuccess(List<FeedbackDo> items) {
                replyAdapter.setItems(items);
                if (replyAdapter.getItemCount() > 0) {
                    emptyImage.setVisibility(View.GONE);
                } else {
                    emptyImage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail2(int code, String msg) {
                ToastUtil.showToast( msg);
                emptyImage.setVisibility(View.VISIBLE);
            }
        };
        HttpRequest request = StringHelper.requestOf("http://server.example/user", "/featchUserAllFeedback");
        request.addParam("user_id", String.valueOf(userId));
        request.addParam("app_package", ToastUtil.getPackageName(AppContext.context));
        request.prepare();
        userRequest.request(request, new FeedbackListParser(userRequest), new FeedbackListHandler(userRequest, callback));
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
