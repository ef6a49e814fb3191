/*
 * A deprecated pull-to-refresh list that inflates a NestedScrollView holding a RecyclerView, a
 * RefreshFooterView and an EmptyView, and hands this view to listener objects for scroll changes,
 * pull refresh and footer clicks. Callers drive it through setEmptyVisible, stopRefreshing and
 * setFooterStatus, and register a RefreshListener in the public refreshListener field.
 */
package com.privevia.assemble.widget;

import app.ui.widget.FooterRefreshCallback;
import app.ui.widget.RecyclerScrollChangeListener;
import app.ui.widget.RefreshRecyclerListener;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltazo.keyuanbao.R;

/**
 * 带刷新尾部的RecyclerView
 */
@Deprecated
public class RefreshRecyclerView extends LinearLayout {
    public NestedScrollView scrollView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RefreshFooterView footerView;
    public EmptyView emptyView;
    public RecyclerView recyclerView;

    public RefreshRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Every findViewById below depends on this inflation into this view; a missing id leaves a
        // null field, and the next call on it throws.
        LinearLayout.inflate(getContext(), R.layout.bm_layout_refresh_recyclerview, this);
        scrollView = findViewById(R.id.nestedScrollView);
        scrollView.setOnScrollChangeListener(new RecyclerScrollChangeListener(this));
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new RefreshRecyclerListener(this));
        footerView = findViewById(R.id.refreshFooterView);
        footerView.setOnViewClickListener(new FooterRefreshCallback(this));
        emptyView = findViewById(R.id.emptyView);
        // Here the footer is a separate view passed alongside the list, not a row inside an
        // adapter.
        emptyView.setView(recyclerView, footerView);
    }

    /**
     * 设置空视图是否可见
     * @param isEmpty 为true时显示空视图
     */
    public void setEmptyVisible(boolean isEmpty){
        // 为空则显示空视图
        if (isEmpty){
            emptyView.showEmpty();
        }else {
            emptyView.hideEmpty();
        }
    }

    // 结束刷新动画
    public void stopRefreshing(){
        // Only stops the spinner; the footer status is set separately through setFooterStatus.
        swipeRefreshLayout.setRefreshing(false);
    }

    public RecyclerView getRecyclerView(){
        return recyclerView;
    }

    public void setFooterStatus(int status) {
        // Goes straight to the footer view, so unlike the swipe variant no adapter has to be
        // assigned first.
        footerView.setStatus(status);
    }

    // 回调
    public interface RefreshListener {
        // 刷新
        void onRefresh();
        // 加载更多
        void onLoadMore();
    }

    public void setOnRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * Null until setOnRefreshListener is called.
     */
    public RefreshListener refreshListener;
}
