package com.privevia.assemble.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privevia.assemble.recyclerview.SuperViewHolder;
import com.taltazo.keyuanbao.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 带刷新尾部的RecyclerView: pull down to refresh; the last row is a footer that shows
 * 1 loading, 2 more (tap or scroll to the end loads the next page), 3 no more, 4 nothing.
 */
public class RefreshNewRecyclerView extends LinearLayout {
    public static final int FOOTER_LOADING = 1;
    public static final int FOOTER_HAVE_MORE = 2;
    public static final int FOOTER_NO_MORE = 3;
    public static final int FOOTER_HIDDEN = 4;

    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public RefreshListAdapter mAdapter;
    public OnRefreshListener refreshListener;
    public boolean loadMoreEnabled = true;

    public RefreshNewRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.c_layout_refresh_list, this);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                } else {
                    finishRefresh();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                RecyclerView.LayoutManager manager = view.getLayoutManager();
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mAdapter != null
                        && manager instanceof LinearLayoutManager
                        && ((LinearLayoutManager) manager).findLastVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                    loadMore();
                }
            }
        });
    }

    /** Asks the listener for the next page when load-more is on and the footer offers more. */
    public void loadMore() {
        if (loadMoreEnabled && refreshListener != null && mAdapter != null
                && mAdapter.mFooterStatus == FOOTER_HAVE_MORE && !swipeRefreshLayout.isRefreshing()) {
            setFooterStatus(FOOTER_LOADING);
            refreshListener.onLoadMore();
        }
    }

    public void setAdapter(RefreshListAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        mAdapter = adapter;
        adapter.owner = this;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public void bindAdapter(RefreshListAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        setAdapter(adapter, layoutManager);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void finishRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    public void stopRefresh() { finishRefresh(); }

    public void refreshComplete() { finishRefresh(); }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setLoadMoreEnable(boolean enabled) { setLoadMoreEnabled(enabled); }

    public void setFooterStatus(int status) {
        if (mAdapter != null) {
            mAdapter.mFooterStatus = status;
            mAdapter.notifyDataSetChanged();
        }
    }

    // 回调: pull-to-refresh and load-more
    public interface OnRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    /** Listener that can also be told to reload; its load-more reloads unless overridden. */
    public interface RefreshListener extends OnRefreshListener {
        @Override
        default void onLoadMore() {
            onReload();
        }

        default void onReload() {
            onRefresh();
        }
    }

    public interface OnRefreshLoadListener extends OnRefreshListener {
    }

    /**
     * Rows of one layout plus the footer row. The rows live in one list, reachable as dataList, mData
     * and items; subclasses bind a row under onBindItemHolder, onBindItem or onBindItemView.
     */
    public abstract static class RefreshListAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
        public static final int TYPE_FOOTER = 1;

        public final List<T> dataList = new ArrayList<>();
        public final List<T> mData = dataList;
        public final List<T> items = dataList;
        public Context context;
        public LayoutInflater inflater;
        public int mFooterStatus = FOOTER_HAVE_MORE;
        public RefreshNewRecyclerView owner;

        public RefreshListAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        public abstract int getLayoutId();

        public void onBindItemHolder(SuperViewHolder holder, int position) {
            onBindItem(holder, position);
        }

        public void onBindItem(SuperViewHolder holder, int position) {
            onBindItemView(holder, position);
        }

        public void onBindItemView(SuperViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return dataList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == dataList.size() ? TYPE_FOOTER : 0;
        }

        @NonNull
        @Override
        public SuperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout = viewType == TYPE_FOOTER ? R.layout.bm_layout_refresh_footer : getLayoutId();
            return new SuperViewHolder(inflater.inflate(layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SuperViewHolder holder, int position) {
            if (getItemViewType(position) == TYPE_FOOTER) {
                bindFooter(holder);
            } else {
                onBindItemHolder(holder, position);
            }
        }

        public void bindFooter(SuperViewHolder holder) {
            View loading = holder.getView(R.id.layout_loading);
            View haveMore = holder.getView(R.id.layout_have_more);
            View noMore = holder.getView(R.id.layout_no_more);
            loading.setVisibility(mFooterStatus == FOOTER_LOADING ? View.VISIBLE : View.GONE);
            haveMore.setVisibility(mFooterStatus == FOOTER_HAVE_MORE ? View.VISIBLE : View.GONE);
            noMore.setVisibility(mFooterStatus == FOOTER_NO_MORE ? View.VISIBLE : View.GONE);
            haveMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (owner != null) {
                        owner.loadMore();
                    }
                }
            });
        }

        /** Replaces the rows; null clears them. */
        public void setDataList(Collection<T> data) {
            dataList.clear();
            if (data != null) {
                dataList.addAll(data);
            }
            notifyDataSetChanged();
        }

        /** Appends rows; null adds nothing. */
        public void addDataList(Collection<T> data) {
            if (data != null) {
                dataList.addAll(data);
            }
            notifyDataSetChanged();
        }

        public void setData(Collection<T> data) { setDataList(data); }

        public void setItems(Collection<T> data) { setDataList(data); }

        public void addData(Collection<T> data) { addDataList(data); }

        public void addItems(Collection<T> data) { addDataList(data); }

        public void addAll(Collection<T> data) { addDataList(data); }

        public void clear() {
            dataList.clear();
            notifyDataSetChanged();
        }
    }
}
