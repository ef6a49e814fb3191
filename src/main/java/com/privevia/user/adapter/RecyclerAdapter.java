/*
 * Base RecyclerView adapter where subclasses choose a layout per item and supply the holder.
 * getItemViewType returns getItemLayoutId's layout id, which onCreateViewHolder inflates directly
 * as the view type. Each new root view stores its holder under R.id.tag_recycler_holder and sends
 * clicks and long clicks back to this adapter. onBindViewHolder copies the item into the holder's
 * data field before calling bind, and the click handlers find the holder by that tag and pass the
 * current item to the single ItemEventListener.
 */
package com.privevia.user.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerAdapter<Data> extends RecyclerView.Adapter
			implements View.OnClickListener, View.OnLongClickListener
	{
		public List<Data>  items = new ArrayList<>();
		public ItemEventListener<Data> listener = null;

		/**
		 * 插入一堆新的数据，并更新界面，同时清空原有的数据
		 * @param dataList 一堆数据
		 */
		public void setItems(Collection<Data> dataList)
		{
			// Clearing first means a null or empty argument leaves the list empty; elements are
			// copied into items, so later changes to the dataList collection itself are not seen.
			items.clear();
			if (dataList == null || dataList.size() == 0)
			{
				notifyDataSetChanged();
				return;
			}
			items.addAll(dataList);
			notifyDataSetChanged();
		}

		/**
		 * 得到当前集合的大小
		 * @return 当前集合的大小
		 */
		@Override
		public int getItemCount()
		{
			return items.size();
		}

		/**
		 * 复写ItemViewType，用于区分类型
		 * @param position 当前坐标
		 * @return 布局id，作为界面的类型
		 */
		@Override
		public int getItemViewType(int position)
		{
			// The result must be a layout resource id, because onCreateViewHolder passes viewType
			// straight to inflate.
			Data data = items.get(position);
			return getItemLayoutId(position, data);
		}

		/**
		 * 创建ViewHolder
		 * @param parent RecyclerView
		 * @param viewType 界面的类型，约等于Layout
		 * @return 返回一个ViewHolder
		 */
		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			View root = inflater.inflate(viewType, parent, false);
			ViewHolder<Data> holder = createViewHolder(root, viewType);
//			绑定View和Holder
			root.setTag(R.id.tag_recycler_holder, holder);
//			设置事件点击
			root.setOnClickListener(this);
			root.setOnLongClickListener(this);
			return holder;
		}

		/**
		 * 得到具体的ViewHolder
		 * @param root 根布局
		 * @param viewType 界面的类型
		 * @return ViewHolder
		 */
		public abstract ViewHolder<Data> createViewHolder(View root, int viewType);

		/**
		 * 绑定数据到Holder上
		 * @param holder 这个holder就是上面方法创建的holder
		 * @param position 坐标
		 */
		@Override
		@SuppressWarnings("unchecked")
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
		                             int position)
		{
			// The cast holds because every holder comes from createViewHolder in
			// onCreateViewHolder.
			ViewHolder<Data> dataHolder = (ViewHolder<Data>) holder;
			//这里去取出
			Data data = items.get(position);
			dataHolder.data  = data;
//			把数据绑定的Holder上，传递下去
			dataHolder.bind(data);
		}

		@Override
		public void onClick(View v)
		{
			if (this.listener != null)
				{
//				由于在触发点击时，设置了事件的监听，所以这部分为入口
//				在此得到ViewHolder,根据唯一的TAG
				ViewHolder holder = (ViewHolder) v.getTag(R.id.tag_recycler_holder);
				// The position is read at click time rather than at bind, so it reflects inserts
				// and removals; NO_POSITION during a pending update or removal drops the click.
				int pos = holder.getAdapterPosition();
				if (pos == RecyclerView.NO_POSITION)
					return;
				this.listener.onItemClick(holder, items.get(pos) );
			}
		}

		@Override
		public boolean onLongClick(View v)
		{
			if (this.listener != null)
				{
//				由于在触发点击时，设置了事件的监听，所以这部分为入口
//				在此得到ViewHolder,根据唯一的TAG
				ViewHolder holder = (ViewHolder) v.getTag(R.id.tag_recycler_holder);
				int pos = holder.getAdapterPosition();
				if (pos == RecyclerView.NO_POSITION)
					return false;
				this.listener.onItemLongClick(holder, items.get(pos));
				// Returning true consumes the long press; returning false when no listener is set
				// leaves it unconsumed.
				return true;
			}
			return false;
		}

		public static interface ItemEventListener<Data>
		{
			void onItemClick(ViewHolder<Data> holder, Data data);
			void onItemLongClick(ViewHolder<Data> holder, Data data);
			
		}

		@LayoutRes
		public abstract int getItemLayoutId(int position, Data data);

		public static abstract class ViewHolder<Data> extends RecyclerView.ViewHolder
		{
			public View rootView;
			public Data data;
			public ViewHolder(View itemView)
			{
				super(itemView);
				this.rootView = itemView;
			}
			public abstract void bind(Data data);
		}
	}
