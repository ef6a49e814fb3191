/*
 * Deprecated screen that shows the Excel browse layout and hands clicks on the select button to
 * SelectClickListener, which receives this activity. The menu icon and the recycler view are only
 * looked up here, with no listener or adapter attached.
 */
package com.taltazo.keyuanbao.ui.autodial;

import app.ui.autodial.SelectClickListener;
import app.common.base.util.ToastUtil;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;

@Deprecated
public class ExcelBrowseActivity extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;

    public View selectButton;
    public View menuIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excel_browse);
        ToastUtil.initWindow(this);

        selectButton = findViewById(R.id.btn_select);
        selectButton.setOnClickListener(new SelectClickListener(this));

        menuIcon = findViewById(R.id.iv_menu);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
    }


}
