/*
 * Builds the supply-and-demand tab: a five-column grid of category entries plus a child
 * GongxuListFragment placed in the fl_fragment container. onViewCreated sets up the grid with an
 * empty adapter and attaches the publish button. It then swaps in the child list, asks Api for the
 * categories through a SupplyListCallback built with this fragment, and reports an analytics
 * event. Tapping a category opens GongxuListActivity with that category's type string.
 */
package com.taltazo.keyuanbao.ui.fragment;

import app.home.listener.SupplyListCallback;
import app.home.listener.PublishSupplyClickListener;
import app.base.user.stats.event.Analytics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.Api;
import com.taltazo.keyuanbao.api.GongxuTypeDO;
import com.taltazo.keyuanbao.ui.GongxuListActivity;
import com.privevia.assemble.image.ImageUtil;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;

public class GongxuFragment extends Fragment {

    public View rootView;

    /**
     * Created fresh on every onViewCreated, so each new view gets its own list fragment.
     */
    public GongxuListFragment listFragment;

    public RecyclerView typeRecyclerView;

    /**
     * Starts empty and this class never fills it, so category cells appear only once other code
     * adds data through this public field.
     */
    public ListAdapter adapter;

    public GongxuFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_gongxu, container, false );

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        typeRecyclerView = rootView.findViewById( R.id.recyclerview_type );
        adapter = new ListAdapter( getContext() );
        typeRecyclerView.setAdapter( adapter  );
        // Five categories per row, so ten types fill two rows.
        typeRecyclerView.setLayoutManager(new GridLayoutManager( getContext(), 5));

        FrameLayout flFragment = rootView.findViewById( R.id.fl_fragment );

        View addtv = rootView.findViewById( R.id.add_tv );
        addtv.setOnClickListener( new PublishSupplyClickListener( this ) );

        listFragment = new GongxuListFragment( "");

        FragmentManager fragmentManager = getChildFragmentManager();
        GongxuListFragment targetFragment = listFragment;
        // After the view is recreated, the child manager may still hold a restored fragment in
        // fl_fragment. replace drops that fragment, while add is used when the container is empty.
        Fragment currentFragment = fragmentManager.findFragmentById(R.id.fl_fragment);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // All four animation resources are 0, so the list appears with no transition.
        ft.setCustomAnimations( 0,0,
                0,0);
        if( currentFragment != null){
            ft.replace(R.id.fl_fragment, targetFragment, "");
        }else{
            ft.add(R.id.fl_fragment, targetFragment, "");
        }
        // Allowing state loss lets the commit go through even after state was saved; the change is
        // then lost if the fragment is restored.
        ft.commitAllowingStateLoss();

        Api api = new Api();
        api.fetchGongxutype ( new SupplyListCallback( this ) );
        Analytics.report("");
    }

    public class ListAdapter extends ListBaseAdapter<GongxuTypeDO>{


        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_gongxu_type;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            // final so the click listener opens the type of the item bound at this position.
            final GongxuTypeDO gongxuType = dataList.get(position);

            LinearLayout llGxType = (LinearLayout) holder.getView(R.id.ll_gx_type);
            llGxType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = GongxuFragment.this.getContext();
                    String type = gongxuType.type;
                    int flag = GongxuListActivity.NO_VALUE;
                    Intent intent = new Intent(context, GongxuListActivity.class);
                    // Only the type string travels to the list screen, under the key extra_type.
                    intent.putExtra("extra_type", type);
                    context.startActivity(intent);
                }
            });
            ImageView ivIcon = (ImageView) holder.getView(R.id.iv_icon);
            // ad_icon_other serves as the placeholder while the remote icon loads.
            ImageUtil.getInstance().loadImageWithPlaceholder(GongxuFragment.this.getContext(), gongxuType.icon, ivIcon, R.drawable.ad_icon_other);
            TextView tvType = (TextView) holder.getView(R.id.tv_type);
            tvType.setText( gongxuType.type );
        }
    }
}
