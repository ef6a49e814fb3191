package com.privevia.assemble.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base of the simple list adapters: one row layout (getLayoutId) bound by onBindItemHolder. The rows
 * live in one list, reachable under each field name the subclasses and their callers use
 * (dataList, mDataList, items, list, phones); the fields are never reassigned. The method aliases
 * are the names callers use for the same job.
 */
public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    public Context context;
    public Context mContext;
    public LayoutInflater inflater;
    public final List<T> dataList = new ArrayList<>();
    public final List<T> mDataList = dataList;
    public final List<T> items = dataList;
    public final List<T> list = dataList;
    public final List<T> phones = dataList;

    public ListBaseAdapter(Context context) {
        this.context = context;
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
    }

    /** Row layout; subclasses override this or getItemLayoutId. */
    public int getLayoutId() {
        return getItemLayoutId();
    }

    public int getItemLayoutId() {
        return 0;
    }

    /** Binds one row; subclasses override this or bindItemHolder. */
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    public void bindItemHolder(SuperViewHolder holder, int position) {
    }

    @NonNull
    @Override
    public SuperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(getLayoutId(), parent, false);
        return new SuperViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /** Replaces the rows; null clears them. */
    public void setDataList(Collection<T> data) {
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setData(Collection<T> data) { setDataList(data); }

    public void setItems(Collection<T> data) { setDataList(data); }

    /** Appends rows; null adds nothing. */
    public void addAll(Collection<T> data) {
        if (data != null) {
            int start = dataList.size();
            dataList.addAll(data);
            notifyItemRangeInserted(start, data.size());
        }
    }

    public void addItems(Collection<T> data) { addAll(data); }

    public void remove(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, dataList.size() - position);
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
