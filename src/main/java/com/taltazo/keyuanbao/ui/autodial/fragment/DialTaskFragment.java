package com.taltazo.keyuanbao.ui.autodial.fragment;

import app.db.DialRecordManager;
import app.dial.listeners.TaskAddClickListener;
import app.dial.listeners.TaskListRefreshListener;
import app.user.UserHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.greendao.DialTaskEntity;
import com.taltazo.keyuanbao.greendao.DialTaskEntityDao;
import com.taltazo.keyuanbao.ui.autodial.DialingActivity;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;
import com.privevia.assemble.widget.RefreshRecyclerView;

import java.util.List;

/**
 * The "外呼" tab: the logged-in user's dial tasks, newest first, 20 to a page. The add button creates a task; a row
 * opens its dialing screen. The list reloads from the first page each time the tab shows, so the
 * counts saved by the dialing screen appear.
 */
public class DialTaskFragment extends Fragment {

    public View rootView;
    public RefreshRecyclerView refreshRecyclerView;
    public RecyclerView recyclerView;
    public ListAdapter adapter;
    public int page = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dial_task, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshRecyclerView = rootView.findViewById(R.id.refresh_recyclerview);
        refreshRecyclerView.setOnRefreshListener(new TaskListRefreshListener(this));
        recyclerView = refreshRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ListAdapter(getContext());
        recyclerView.setAdapter(adapter);

        rootView.findViewById(R.id.tv_add_task).setOnClickListener(new TaskAddClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        loadTasks(false);
    }

    /**
     * Loads page page. isLoadMore appends it; otherwise it replaces the list.
     */
    public void loadTasks(boolean isLoadMore) {
        if (!isLoadMore) {
            page = 0;
        }
        DialTaskEntityDao dao = DialRecordManager.getInstance().daoSession.dialTaskDao;
        List<DialTaskEntity> list = dao.queryBuilder()
                .where(DialTaskEntityDao.Properties.User_id.eq(UserHelper.getLoginUser().id))
                .orderDesc(DialTaskEntityDao.Properties.Create_time, DialTaskEntityDao.Properties.Id)
                .offset(page * 20)
                .limit(20)
                .list();
        if (isLoadMore) {
            adapter.addAll(list);
        } else {
            adapter.setDataList(list);
        }
        refreshRecyclerView.setEmptyVisible(true);
        refreshRecyclerView.setFooterStatus(list.size() < 20 ? 3 : 2);
        refreshRecyclerView.stopRefreshing();
    }

    public class ListAdapter extends ListBaseAdapter<DialTaskEntity> {

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_dial_task;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            final DialTaskEntity task = dataList.get(position);
            TextView nameView = holder.getView(R.id.tv_task_name);
            TextView countView = holder.getView(R.id.tv_task_count);
            TextView timeView = holder.getView(R.id.tv_create_time);
            nameView.setText(task.getTask_name());
            int phoneCount = task.getPhone_count() == null ? 0 : task.getPhone_count();
            int dialedCount = task.getDialed_count() == null ? 0 : task.getDialed_count();
            countView.setText("已拨打 " + dialedCount + " / " + phoneCount);
            timeView.setText(task.getCreate_time());
            holder.getView(R.id.ll_itemview).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), DialingActivity.class);
                    intent.putExtra("EXTRA_TASK", task);
                    startActivity(intent);
                }
            });
        }
    }
}
