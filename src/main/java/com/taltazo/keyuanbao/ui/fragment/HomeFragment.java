/*
 * Builds the home tab. It inflates fragment_home and starts a looping banner that holds one
 * bundled drawable. It wires the search, map, city and "more" entries to listener objects that
 * each receive this fragment, and attaches an empty merchant list adapter to the RecyclerView;
 * this file adds no rows. onCreateView stores the inflated root in rootView, and onViewCreated
 * looks up every child from that field, so the two must run in that order. Last, it asks for
 * location, phone-state and storage permissions, sending a grant to LocationPermissionListener and
 * a denial to the shared AppSettingsPermissionListener instance.
 */
package com.taltazo.keyuanbao.ui.fragment;

import app.home.listener.AppSettingsPermissionListener;
import app.home.listener.BannerClickListener;
import app.home.listener.HomeCityCustomerClickListener;
import app.home.listener.HomeCompanyClickListener;
import app.home.listener.HomeMapClickListener;
import app.home.listener.HomeMobileClickListener;
import app.home.listener.LocationPermissionListener;
import app.home.listener.NearbyMoreClickListener;
import app.contactsupport.AppHelper;
import app.permission.core.runtime.PermissionRequest;
import app.permission.core.runtime.PermissionRequestBuilder;
import app.permission.core.runtime.PermissionRequestImpl;
import app.permission.core.source.FragmentPermissionHost;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.pojo.db.PoiDB;
import com.taltazo.keyuanbao.ui.MerchantDetailsActivity;
import com.privevia.assemble.image.ImageUtil;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomeFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public View rootView;
    public RecyclerView recyclerView;
    public Banner bannerView;
    /**
     * Created in onViewCreated, so it is null until the view exists; rows come from the adapter's
     * dataList.
     */
    public ListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        return rootView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //轮播
        bannerView = rootView.findViewById(R.id.loop_layout);


        //商家列表
        recyclerView = rootView.findViewById(R.id.customer_rv);
        // A LinearLayoutManager with no orientation argument lays the merchant rows out as a
        // vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ListAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // Turns off nested scrolling for the list, so it does not start a nested scroll of its own
        // when dragged.
        recyclerView.setNestedScrollingEnabled(false);

        // The banner items are drawable resource ids, not URLs; with one entry the banner shows a
        // single page.
        ArrayList<Integer> images = new ArrayList<>();
        images.add(R.drawable.home_banner1);
        // setLoopTime takes milliseconds, so 5000 turns the page every five seconds.
        // addBannerLifecycleObserver lets the banner follow this fragment's lifecycle. Every tap
        // goes to BannerClickListener, which is given the fragment.
        bannerView.setAdapter(new PhotosBannerAdapter(images))
                .setIndicator(new RectangleIndicator(getActivity()))
                .setLoopTime(5000)
                .addBannerLifecycleObserver(this)
                .setOnBannerListener(new BannerClickListener(this))
                .start();

        //公司名搜索
        LinearLayout searchNameLayout = rootView.findViewById(R.id.search_company_ll);
        searchNameLayout.setOnClickListener(new HomeCompanyClickListener(this));

        //地图搜索
        LinearLayout mapSearchLayout = rootView.findViewById(R.id.map_search_ll);
        mapSearchLayout.setOnClickListener(new HomeMapClickListener(this));

        //手机号搜索
        LinearLayout mobileSearchLayout = rootView.findViewById(R.id.search_mobile_ll);
        mobileSearchLayout.setOnClickListener(new HomeMobileClickListener(this));

        //城市快速搜索
        LinearLayout cityLayout = rootView.findViewById(R.id.city_ll);
        cityLayout.setOnClickListener(new HomeCityCustomerClickListener(this));

        //附近商家：更多
        rootView.findViewById(R.id.tv_more).setOnClickListener(new NearbyMoreClickListener(this));

        // 申请定位、电话状态和存储权限
        FragmentPermissionHost permissionHost = new FragmentPermissionHost(this);
        // All three permissions go into one request, so a single result decides which of the two
        // actions runs.
        PermissionRequest request = new PermissionRequestBuilder(permissionHost)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LocationPermissionListener grantedListener = new LocationPermissionListener(this);
        // The cast is needed because grantedAction and deniedAction are fields of
        // PermissionRequestImpl, not of the PermissionRequest interface. A builder that returned
        // another implementation would throw ClassCastException here.
        PermissionRequestImpl requestImpl = (PermissionRequestImpl) request;
        requestImpl.grantedAction = grantedListener;
        requestImpl.deniedAction = AppSettingsPermissionListener.INSTANCE;
        // start is called only after both actions are assigned, so either result finds its handler
        // in place.
        requestImpl.start();
    }


    /**
     * Banner adapter over drawable ids. The library calls onCreateHolder and onBindView, which
     * hand off to createPhotoView and bindPhoto.
     */
    public class PhotosBannerAdapter extends BannerAdapter<Integer, PhotosBannerAdapter.PhotoViewHolder> {


        public PhotosBannerAdapter(List<Integer> datas) {
            super(datas);
        }

        /**
         * Each page is a bare ImageView that fills its parent. CENTER_CROP scales the picture to
         * cover the page and crops the overflow.
         */
        public PhotoViewHolder createPhotoView(ViewGroup parent) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new PhotoViewHolder(imageView);
        }

        /**
         * Despite its name, imageUrl holds a drawable id. It is unboxed to int so that Glide's
         * load(int) treats it as a resource; a null item would throw on unboxing.
         */
        public void bindPhoto(PhotoViewHolder imageViewHolder, Integer imageUrl) {
            ImageUtil imageUtil = ImageUtil.getInstance();
            Context context = HomeFragment.this.getContext();
            int resId = imageUrl;
            ImageView imageView = imageViewHolder.imageView;
            // Throws NullPointerException when ImageUtil has no loader set, before Glide is
            // reached.
            Objects.requireNonNull(imageUtil.loader);
            Glide.with(context).load(resId).into(imageView);
        }

        @Override
        public void onBindView(PhotoViewHolder holder, Integer data, int position, int size) {
            bindPhoto(holder, data);
        }

        @Override
        public PhotoViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            return createPhotoView(parent);
        }

        /**
         * Keeps the ImageView typed so bindPhoto needs no cast of itemView.
         */
        public class PhotoViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public PhotoViewHolder(@NonNull ImageView view) {
                super(view);
                this.imageView = view;
            }
        }
    }

    /**
     * 商家列表
     */
    public class ListAdapter extends ListBaseAdapter<PoiDB> {

        /**
         * Adapter for the merchant list. The base class holds dataList and inflates getLayoutId()
         * for each row.
         */
        public ListAdapter(Context context) {
            super(context);
        }


        @Override
        public int getLayoutId() {
            return R.layout.item_home_customer;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int i) {
            // The row's PoiDB is final so that the click listener below can capture it.
            final PoiDB poi = dataList.get(i);
            TextView nameView = (TextView) holder.getView(R.id.tv_name);
            TextView phoneView = (TextView) holder.getView(R.id.tv_phone);
            TextView distanceView = (TextView) holder.getView(R.id.tv_distance);
            TextView addressView = (TextView) holder.getView(R.id.tv_address);
            ImageView imageView = (ImageView) holder.getView(R.id.item_pic_iv);

            // photos holds several images separated by ';', and only the first is shown; for
            // example "a.jpg;b.jpg" loads a.jpg. When photos is empty or null, no load is started.
            String photos = poi.getPhotos();
            if (!TextUtils.isEmpty(photos)) {
                String[] imgs = photos.split(";");
                AppHelper.loadImage(HomeFragment.this.getContext(), imgs[0], imageView);
            }

            nameView.setText(poi.getName());
            phoneView.setText(poi.getPhone());
            // Both branches set visibility because holders are recycled; without the VISIBLE
            // branch, a row reused after an empty distance would stay hidden.
            if (TextUtils.isEmpty(poi.getDistance())) {
                distanceView.setVisibility(View.GONE);
            } else {
                distanceView.setVisibility(View.VISIBLE);
                distanceView.setText(poi.getDistance());
            }

            addressView.setText(poi.getAddress());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap opens the merchant details screen with the PoiDB bound to this
                    // position.
                    MerchantDetailsActivity.start2(HomeFragment.this.getContext(), poi);
                }
            });

        }

    }

}
