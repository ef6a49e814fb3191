/*
 * Builds the index tab. onCreateView inflates fragment_index into rootView, and onViewCreated then
 * attaches a listener object, each given this fragment, to six search entries and two optional
 * tool buttons. The WeChat-plug and auto-dial buttons are visible when
 * AppHelper.isSpecialChannel() is true or when their stored flag equals "1"; otherwise they are
 * GONE. The flags are read once, when the view is created, so a changed flag shows only after the
 * view is built again.
 */
package com.taltazo.keyuanbao.ui.fragment;

import app.home.listener.IndexAicaigouClickListener;
import app.home.listener.IndexAlibabaClickListener;
import app.home.listener.IndexAutoDialClickListener;
import app.home.listener.IndexCompanyClickListener;
import app.home.listener.IndexMapClickListener;
import app.home.listener.IndexMobileClickListener;
import app.home.listener.IndexWxPlugClickListener;
import app.home.listener.IndexZhaopinClickListener;
import app.contactsupport.AppHelper;
import app.common.base.util.ToastUtil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taltazo.keyuanbao.R;

public class IndexFragment extends Fragment {

    public View rootView;
    public View searchCompanyView;
    public View searchMapView;
    public View searchMobileView;
    public View autoDialView;
    public View searchZhaopinView;
    public View searchAicaigouView;
    public View searchAlibabaView;
    public View wechatPlugView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in rootView because onViewCreated finds every child through this field rather than
        // through its view parameter.
        rootView = inflater.inflate(R.layout.fragment_index, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        searchCompanyView = rootView.findViewById(R.id.tv_search_company);
        searchCompanyView.setOnClickListener(new IndexCompanyClickListener(this));

        searchMapView = rootView.findViewById(R.id.tv_search_map);
        searchMapView.setOnClickListener(new IndexMapClickListener(this));

        searchMobileView = rootView.findViewById(R.id.tv_search_mobile);
        searchMobileView.setOnClickListener(new IndexMobileClickListener(this));

        searchZhaopinView = rootView.findViewById(R.id.tv_search_zhaopin);
        searchZhaopinView.setOnClickListener(new IndexZhaopinClickListener(this));

        searchAicaigouView = rootView.findViewById(R.id.tv_search_aicaigou);
        searchAicaigouView.setOnClickListener(new IndexAicaigouClickListener(this));

        searchAlibabaView = rootView.findViewById(R.id.tv_search_alibaba);
        searchAlibabaView.setOnClickListener(new IndexAlibabaClickListener(this));

        wechatPlugView = rootView.findViewById(R.id.iv_wechat_plug);
        // Any stored value other than exactly "1", including null, counts as off. Calling equals
        // on the literal avoids a NullPointerException when the key is absent.
        boolean wxYun = AppHelper.isSpecialChannel() ||
                "1".equals(ToastUtil.obtainStringNotClearBySp("wechat_plug"));
        wechatPlugView.setVisibility(wxYun ? View.VISIBLE : View.GONE);

        // The listener is set even when the button is GONE; a GONE view receives no taps, so it
        // only acts once the view is shown.
        wechatPlugView.setOnClickListener(new IndexWxPlugClickListener(this));

        autoDialView = rootView.findViewById(R.id.iv_auto_dial);
        // Same rule as the WeChat-plug button, read under the key auto_dial.
        boolean autoDial = AppHelper.isSpecialChannel() ||
                "1".equals(ToastUtil.obtainStringNotClearBySp("auto_dial"));

        autoDialView.setVisibility(autoDial ? View.VISIBLE : View.GONE);

        autoDialView.setOnClickListener(new IndexAutoDialClickListener(this));

    }


}
