package com.lib.accessibility.activity.addfriend;

import app.support.util.JsonUtils;
import app.wxtools.WxToolUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.taltazo.keyuanbao.R;
import com.hjq.toast.ToastUtils;
import com.lib.accessibility.base.BaseSwipeActivity;
import com.lib.accessibility.view.RoundTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds typed entries to the front of the "sp_maillist" JSON list, then opens MailListAddActivity.
 */
public class HandInputActivity extends BaseSwipeActivity {

    public EditText contentEdit;
    public RoundTextView startupView;
    public boolean phoneMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hand_input;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setupListeners() {
        startupView.setOnClickListener(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setHeaderTitle(R.string.activity_hand_input);

        Intent intent = getIntent();
        if(intent!=null){
            // Defaults to false when the extra is missing, and then every line is accepted.
            phoneMode = intent.getBooleanExtra("isPhone",false);
        }

        contentEdit = findViewById(R.id.contentx_et);
        startupView = findViewById(R.id.startup_rtv);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.startup_rtv) {
            String text = contentEdit.getText().toString();
            // Empty input is rejected with a toast, and nothing is stored.
            if(TextUtils.isEmpty(text)){
                ToastUtils.show("输入内容不能为空");
                return;
            }
            String json = WxToolUtils.getWxToolsString(activity,"sp_maillist");
            List<String> list;
            if(TextUtils.isEmpty(json)){
                list = new ArrayList<>();
            }else{
                // New entries are put in front of the entries already stored.
                list = JsonUtils.fromJsonList(json,String.class);
            }
            // Splitting text without "\n" would give just that text, so both branches behave the
            // same. Each line is inserted at index 0, so lines end up reversed: "a\nb" over stored
            // [c] gives [b, a, c]. Duplicates are kept. In non-phone mode empty middle lines are
            // kept too, while trailing empty lines are dropped by split.
            if(text.contains("\n")){
                String[] array = text.split("\n");
                for(String one:array){
                    if(phoneMode){
                        // In phone mode, lines that fail isMobileNumber are dropped without
                        // notice.
                        if(WxToolUtils.isMobileNumber(one)){
                            list.add(0,one);
                        }
                    }else{
                        list.add(0,one);
                    }
                }
            }else{
                if(phoneMode){
                    if(WxToolUtils.isMobileNumber(text)){
                        list.add(0,text);
                    }
                }else{
                    list.add(0,text);
                }
            }
            // The list is written back even when phone mode added nothing.
            WxToolUtils.putWxToolsString(activity,"sp_maillist",JsonUtils.toJson(list));
            // The screen finishes before the next one starts, so Back does not return here.
            finish();
            startActivity(MailListAddActivity.class,null);
        }
    }

}
