/*
 * A LinearLayout that inflates a SwipeRefreshLayout, a RecyclerView and an EmptyView, hands itself
 * to its scroll and pull-to-refresh listeners, and binds a WeSwipeHelper to the list for swipe
 * menus. RefreshListAdapter always adds one footer row after its items. The footer shows a loading
 * view, a tap-to-load-more view or a no-more view, depending on footerStatus, which
 * setFooterStatus changes through the adapter field. Tapping the load-more view switches the
 * footer to loading and calls ContactManagerActivity.loadMore through the listener chain.
 * SwipeSuperViewHolder caches view lookups and gives the swipe helper the slide_menu width and the
 * item_view.
 */
package com.privevia.assemble.widget;

import app.listener.ContactRefreshListener;
import app.ui.widget.SwipeListAdapterListener;
import app.ui.widget.SwipeRecyclerScrollListener;
import app.ui.widget.SwipeRefreshListener;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.swipe.helper.SwipeHelperCallback;
import app.swipe.helper.SwipeScrollListener;

import cn.we.swipe.helper.WeSwipeHelper;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.ui.ContactManagerActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * 带刷新尾部的RecyclerView
 */
public class RefreshNewSwipeRecyclerView extends LinearLayout {
    public SwipeRefreshLayout swipeRefreshLayout;
    public EmptyView emptyView;
    public RecyclerView recyclerView;
    public OnRefreshListener refreshListener;
    public int lastVisibleItem;
    public int[] lastPositions;
    public int previousTotal = -1;

    public RefreshNewSwipeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this view itself, so the findViewById calls below search the inflated
        // children; the layout must contain the recyclerView, swipeRefreshLayout and emptyView
        // ids, or the next call on the null field throws.
        LinearLayout.inflate(getContext(), R.layout.bm_layout_refresh_new_recyclerview, this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.addOnScrollListener(new SwipeRecyclerScrollListener(this));
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshListener(this));
        emptyView = findViewById(R.id.emptyView);
        emptyView.setView(recyclerView);
        // 将侧滑帮助类绑定到列表上
        Objects.requireNonNull(recyclerView, "WeSwipe : RecyclerView cannot be null !");
        // Binding is done inline: the block below rewires the helper only when its r field differs
        // from this list.
        WeSwipeHelper helper = new WeSwipeHelper(new SwipeHelperCallback());
        RecyclerView attached = helper.r;
        if (attached != recyclerView) {
            // If r holds another RecyclerView, the helper is first removed from it as item
            // decoration, item touch listener (B) and child attach listener, its p list is
            // cleared, and the VelocityTracker in t is recycled and nulled, so the old list keeps
            // no callbacks into the helper.
            if (attached != null) {
                attached.removeItemDecoration(helper);
                helper.r.removeOnItemTouchListener(helper.B);
                helper.r.removeOnChildAttachStateChangeListener(helper);
                int size = helper.p.size();
                while (--size >= 0) {
                    WeSwipeHelper.f_2 animation = helper.p.get(0);
                    helper.m.a(helper.r, animation.e);
                }
                helper.p.clear();
                VelocityTracker tracker = helper.t;
                if (tracker != null) {
                    tracker.recycle();
                    helper.t = null;
                }
            }
            // r is pointed at this list first because the touch slop line reads the context
            // through r; f and g receive the RecyclerView library's swipe escape velocity
            // dimensions in pixels, and q receives the scaled touch slop.
            helper.r = recyclerView;
            Resources resources = recyclerView.getResources();
            helper.f = resources.getDimension(androidx.recyclerview.R.dimen.item_touch_helper_swipe_escape_velocity);
            helper.g = resources.getDimension(androidx.recyclerview.R.dimen.item_touch_helper_swipe_escape_max_velocity);
            helper.q = ViewConfiguration.get(helper.r.getContext()).getScaledTouchSlop();
            // Mirrors the three removals above and also adds a SwipeScrollListener that wraps the
            // helper.
            helper.r.addItemDecoration(helper);
            helper.r.addOnItemTouchListener(helper.B);
            helper.r.addOnChildAttachStateChangeListener(helper);
            helper.r.addOnScrollListener(new SwipeScrollListener(helper));
        }
    }

    public RecyclerView getRecyclerView(){
        return recyclerView;
    }

    /**
     * Does nothing while the adapter field is null; otherwise it stores the status read by the
     * footer binding (1 loading, 2 tap to load more, 3 no more, 4 hide only the no-more view) and
     * refreshes the whole list so the footer row is rebound.
     */
    public void setFooterStatus(int status) {
        if (adapter != null) {
            adapter.footerStatus = status;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only stored here; the footer click handler reads it back through
     * SwipeListAdapterListener.recyclerView and casts it to ContactRefreshListener.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    // 回调
    public interface OnRefreshListener {
    }

    /**
     * setFooterStatus works only through this reference; until something assigns it, that call has
     * no effect.
     */
    public RefreshListAdapter adapter;

    // 用于Adpter中的Item的相关绑定
    public abstract static class RefreshListAdapter<T> extends RecyclerView.Adapter {
        /**
         * Data rows take positions 0 to items.size()-1, and the footer always takes the one
         * position after them.
         */
        public List<T> items = new ArrayList<>();
        public LayoutInflater inflater;
        //尾部状态，默认为可加载更多
        public int footerStatus = 2;
        /**
         * While this is null, tapping the footer does nothing; when set, it must be a
         * SwipeListAdapterListener, because the tap handler casts it to reach the owning view.
         */
        public LoadMoreListener listener;

        public RefreshListAdapter(Context context) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public abstract int getItemLayoutId();

        public abstract void bindItem(SwipeSuperViewHolder holder, int position);

        /**
         * Runs instead of a rebind when a partial update carries payloads; the default leaves the
         * row unchanged.
         */
        public void onPayloadUpdate() {
            // do nothing default
        }

        /**
         * Picks footer or data binding from holder.viewType, which is 1 only for holders built
         * with the two-argument constructor in onCreateViewHolder; data rows go to bindItem with
         * their adapter position.
         */
        public void onBindViewHolder(SwipeSuperViewHolder holder, int position) {
            if (holder.viewType == 1) {
                View loadingBar = holder.getView(R.id.layout_loading);
                View endView = holder.getView(R.id.layout_have_more);
                // A new click listener is set on every footer bind and replaces the previous one.
                endView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // 切换为加载中
                            footerStatus = 1;
                            notifyDataSetChanged();
                            // Walks from the load-more listener to its RefreshNewSwipeRecyclerView
                            // and then to the activity held by a ContactRefreshListener; any other
                            // listener type makes these casts throw ClassCastException.
                            OnRefreshListener refreshListener = ((SwipeListAdapterListener) listener).recyclerView.refreshListener;
                            if (refreshListener != null) {
                                ContactManagerActivity.loadMore(((ContactRefreshListener) refreshListener).activity);
                            }
                        }
                    }
                });
                View noMoreView = holder.getView(R.id.layout_no_more);
                // Status 4 hides only the no-more view and leaves the loading and load-more views
                // at whatever visibility they already had; an unlisted value changes nothing.
                switch (footerStatus) {
                    case 3:
                        loadingBar.setVisibility(View.GONE);
                        endView.setVisibility(View.GONE);
                        noMoreView.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        loadingBar.setVisibility(View.GONE);
                        endView.setVisibility(View.VISIBLE);
                        noMoreView.setVisibility(View.GONE);
                        break;
                    case 1:
                        loadingBar.setVisibility(View.VISIBLE);
                        endView.setVisibility(View.GONE);
                        noMoreView.setVisibility(View.GONE);
                        break;
                    case 4:
                        noMoreView.setVisibility(View.GONE);
                        break;
                }
            } else {
                bindItem(holder, position);
            }
        }

        /**
         * A null collection is ignored and the current rows stay; otherwise the list is replaced
         * in place and fully rebound. An empty collection still leaves a count of 1 for the
         * footer.
         */
        public void replaceItems(Collection<T> newItems) {
            if (newItems == null)
                return;
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // With 3 items the count is 4 and position 3 is the footer; with no items the footer
            // is shown alone.
            int HEADER = 1;
            return items.size() + HEADER;
        }

        // 用于判断当前项是否是最后一项，如果是的话就显示加载
        @Override
        public int getItemViewType(int position) {
            // Only the last position returns 1; data rows get the base type 0, which
            // onCreateViewHolder tells apart from the footer.
            if (position + 1 == getItemCount()) {
                return 1;// 返回1代表是最后一项，显示尾部
            } else {
                return super.getItemViewType(position);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolder always builds SwipeSuperViewHolder, so this cast holds; the
            // overload does the footer/data split.
            onBindViewHolder((SwipeSuperViewHolder) holder, position);
        }

        // 创建的时候判断类型
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SwipeSuperViewHolder holder = null;
            // The footer holder records type 1 so the bind step can recognise it; data holders
            // keep viewType 0 and use the subclass layout from getItemLayoutId.
            if (viewType == 1) {
                View view = inflater.inflate(R.layout.bm_layout_refresh_footer, parent, false);
                holder = new SwipeSuperViewHolder(view, 1);
            } else {
                View view = inflater.inflate(getItemLayoutId(), parent, false);
                holder = new SwipeSuperViewHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
            SwipeSuperViewHolder h = (SwipeSuperViewHolder) holder;
            // A non-empty payload list skips the full bind and calls onPayloadUpdate, which gets
            // neither the position nor the payloads.
            if (payloads.isEmpty()) {
                onBindViewHolder(h, position);
            } else {
                onPayloadUpdate();
            }
        }

        // 底部加载更多的回调
        public interface LoadMoreListener {
        }
    }

    /**
     * Serves both footer and data rows; it also answers the swipe helper's g_2 callbacks a, b and
     * c by looking up views inside the row.
     */
    public static class SwipeSuperViewHolder extends RecyclerView.ViewHolder implements WeSwipeHelper.g_2 {
        public int viewType;
        public SparseArray<View> viewCache = new SparseArray<>();

        public SwipeSuperViewHolder(View itemView) {
            super(itemView);
        }

        // 尾部使用，带类型
        public SwipeSuperViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T getView(@IdRes int viewId) {
            // Each id is looked up with findViewById once and cached; an id missing from the row
            // caches null, which the next call treats as absent and searches again.
            View view = viewCache.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                viewCache.put(viewId, view);
            }

            // The cast is unchecked, so asking for the wrong view type fails with
            // ClassCastException at the caller's assignment, not here.
            return (T) view;
        }

        @Override
        public float a() {
            float res = 0;
            try {
                // Returns the pixel width of slide_menu, or 0 when the row has no such view,
                // because getWidth on the missing view throws and the exception is caught.
                res = itemView.findViewById(R.id.slide_menu).getWidth();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return res;
        }

        @Nullable
        @Override
        public View b() {
            View view = null;
            try {
                // Returns the row's item_view, or null when the row has none.
                view = itemView.findViewById(R.id.item_view);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }

        @Nullable
        @Override
        public View c() {
            View view = null;
            try {
                // Looks up the same item_view as b, so both callbacks give the helper one view.
                view = itemView.findViewById(R.id.item_view);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }

    }

}
