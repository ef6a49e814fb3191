/*
 * Shows a paged list of supply-and-demand posts for one fixed type, with pull-to-refresh and
 * load-more from a SmartRefreshLayout. Both gestures only adjust pageIndex and call loadData.
 * loadData asks Api.fetchGongxu for that page, then replaces the adapter rows for a fresh load or
 * appends them for load-more. Each row shows image, title, description and phone, and offers dial,
 * copy and detail actions. onViewCreated must create the dialog, refresh layout and adapter before
 * the first loadData, because the API callbacks use all three.
 */
package com.taltazo.keyuanbao.ui.fragment;

import app.common.base.util.ToastUtil;
import app.ui.widget.TextLoadingDialog;
import app.util.TextHelper;
import app.common.PermissionHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.GongxuDO;
import com.taltazo.keyuanbao.api.GongxuPageResultDO;
import com.taltazo.keyuanbao.ui.GongxuDetailActivity;
import com.privevia.assemble.image.ImageUtil;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GongxuListFragment extends Fragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Zero-based page number sent to the API. A refresh resets it to 0, and a load-more raises it
     * before the request goes out.
     */
    public int pageIndex = 0;
    public TextLoadingDialog loadingDialog;

    public View rootView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ListAdapter adapter;

    /**
     * final, so one instance lists a single type for its whole life; another type needs another
     * instance.
     */
    public final String type;

    // Used when the fragment manager re-creates the fragment; "" is the all-types list GongxuFragment embeds.
    public GongxuListFragment(){
        this("");
    }

    public GongxuListFragment(String type){
        this.type = type;
    }

    // pull to refresh: reload the first page
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 0;
        loadData(false);
    }

    // load more: fetch the next page
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
        loadData(true);
    }

    /**
     * The page requested is whatever pageIndex holds at call time; isLoadMore only tells the
     * callback whether to append or replace.
     */
    public final void loadData(final boolean isLoadMore) {
        Api api = new Api();
        api.fetchGongxu( type, pageIndex, new Api.Callback() {
            @Override
            public void onSuccess(Object o) {
                GongxuPageResultDO result = (GongxuPageResultDO) o;
                loadingDialog.dismiss();
                if( isLoadMore ){
                    // Appending keeps the rows already shown; if pages 0 and 1 each returned 10
                    // rows, page 2's rows come after row 20.
                    adapter.addAll( result.list );
                }else{
                    adapter.setDataList( result.list );
                }

                // Both finish calls run because the callback does not track which gesture started
                // the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

            }
            @Override
            public void onFial(int code, String msg) {
                ToastUtil.showToast( msg );
                if( isLoadMore ){
                    // Undoes the increment from onLoadMore so a retry asks for the same page. With
                    // pageIndex at 2, onLoadMore sets 3, a failure restores 2, and the next
                    // load-more requests 3 again. A failed refresh leaves pageIndex at 0.
                    pageIndex--;
                }
                loadingDialog.dismiss();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_gongxu_list, container, false );

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadingDialog = new TextLoadingDialog( getContext() );

        recyclerView = rootView.findViewById( R.id.rv_new_list );
        refreshLayout = rootView.findViewById( R.id.sf_new_list );
        // This fragment is its own refresh and load-more listener, so the gestures land in
        // onRefresh and onLoadMore.
        refreshLayout.setOnRefreshListener( this );
        refreshLayout.setOnLoadMoreListener( this );
        refreshLayout.setRefreshHeader( new ClassicsHeader( getActivity() ) );
        refreshLayout.setRefreshFooter( new ClassicsFooter( getActivity() ) );

        adapter = new ListAdapter( getContext() );
        recyclerView.setAdapter( adapter );
        recyclerView.setLayoutManager( new LinearLayoutManager( getContext() ) );

        // The first-page fetch comes last, so the callback finds loadingDialog, refreshLayout and
        // adapter already set.
        loadData( false );
    }

    public class ListAdapter extends ListBaseAdapter<GongxuDO>{

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_gongxu;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // final so the click listeners below act on this row's item.
            final GongxuDO item = dataList.get( position );

            ShapeableImageView image = (ShapeableImageView) holder.getView( R.id.iv_image );
            ImageUtil.getInstance().loadImageWithPlaceholder(GongxuListFragment.this.getContext(), item.image, image, R.drawable.ic_launcher);

            TextView tvTitle = (TextView) holder.getView( R.id.tv_title );
            tvTitle.setText( item.title );

            TextView tvDesc = (TextView) holder.getView( R.id.tv_desc );
            tvDesc.setText( item.desc );

            TextView phoneText = (TextView) holder.getView( R.id.tv_phone );
            phoneText.setText( item.phone );

            TextView callText = (TextView) holder.getView( R.id.tv_call );
            callText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent( Intent.ACTION_DIAL );
                    // Builds a tel: URI from the phone. ACTION_DIAL only opens the dialer with the
                    // number filled in and places no call, so no call permission is needed.
                    Uri data = Uri.parse( TextHelper.newBuilder( "tel:" ).append(item.phone).toString() );
                    intent.setData( data );
                    GongxuListFragment.this.getContext().startActivity( intent );
                }
            });

            TextView copyText = (TextView) holder.getView( R.id.tv_copy );
            copyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showTip( "已复制" );
                    PermissionHelper.copyToClipboard(GongxuListFragment.this.getContext(), item.phone);
                }
            });

            LinearLayout llDetail = (LinearLayout) holder.getView( R.id.ll_detail );
            llDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(GongxuListFragment.this.getContext(), GongxuDetailActivity.class);
                    // The whole item goes in the intent under the key GongxuDO, which the detail
                    // screen must read with the same key.
                    intent.putExtra("GongxuDO", item);
                    GongxuListFragment.this.startActivity(intent);
                }
            });

        }
    }
}
