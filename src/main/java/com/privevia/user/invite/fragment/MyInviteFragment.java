package com.privevia.user.invite.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.base.util.ToastUtil;
import app.net.http.HttpRequest;
import app.user.UserHelper;
import app.user.net.InviteUserListTypeRef;
import app.user.net.UserListRequestCallback;
import app.user.net.UserRequestBase;

import com.privevia.user.adapter.RecyclerAdapter;
import com.privevia.user.api.domain.InviteUserDO;
import com.taltazo.keyuanbao.R;

import java.util.List;

/**
 * "我邀请的" tab of the invite centre: the users who signed up with the user's invite code
 * (server.example/user/fetchInviteUsers, answers List<InviteUserDO>).
 */
public class MyInviteFragment extends Fragment {
    public RecyclerView recyclerView;
    public TextView emptyText;
    public InviteUserAdapter adapter;

    public static class InviteUserAdapter extends RecyclerAdapter<InviteUserDO> {
        @Override
        public int getItemLayoutId(int position, InviteUserDO user) {
            return R.layout.item_my_invite;
        }

        @Override
        public ViewHolder<InviteUserDO> createViewHolder(View root, int viewType) {
            return new ViewHolder<InviteUserDO>(root) {
                @Override
                public void bind(InviteUserDO user) {
                    ((TextView) rootView.findViewById(R.id.tv_nickname)).setText(user.nickname);
                    ((TextView) rootView.findViewById(R.id.tv_phone)).setText(user.phone);
                    ((TextView) rootView.findViewById(R.id.tv_time)).setText(user.create_time);
                }
            };
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_invite, container, false);
        recyclerView = view.findViewById(R.id.recycler_invite);
        emptyText = view.findViewById(R.id.tv_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new InviteUserAdapter();
        recyclerView.setAdapter(adapter);
        loadInvitedUsers();
        return view;
    }

    public void loadInvitedUsers() {
        if (!UserHelper.isLoggedIn()) {
            return;
        }
        UserRequestBase api = new UserRequestBase();
        HttpRequest request = HttpRequest.create("http://server.example/user/fetchInviteUsers");
        request.addParam("user_id", String.valueOf(UserHelper.getLoginUser().id));
        request.addParam("app_package", ToastUtil.getPackageName(requireContext()));
        request.build();
        api.request(request, new InviteUserListTypeRef(api), new UserListRequestCallback(api, new UserRequestBase.UserRequestListener<List<InviteUserDO>>() {
            @Override
            public void onSuccess(List<InviteUserDO> users) {
                adapter.setItems(users);
                emptyText.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFail(String e) {
                ToastUtil.showToast(e);
                emptyText.setVisibility(View.VISIBLE);
            }
        }));
    }
}
