/*
 * Lets the user pick contacts from the device, asking for READ_CONTACTS with a ContactLoadCallback
 * that holds this activity. The adapter reports the current selection through updateConfirmButton,
 * which shows the count on the confirm button and reserves bottom space in the list. Select-all,
 * slide-bar and confirm listeners each receive the activity and work through its public fields.
 * Every press is also checked against the fast-scroll hint, which is hidden when the press falls
 * outside it.
 */
package com.taltazo.keyuanbao.ui.autodial;

import app.ui.autodial.ContactCheckListener;
import app.ui.autodial.ConfirmDialClickListener;
import app.ui.autodial.ContactLoadCallback;
import app.ui.autodial.SelectAllClickListener;
import app.ui.autodial.SlideBarListener;
import app.common.PermissionHelper;
import app.common.base.util.ToastUtil;

import android.Manifest;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.ui.autodial.adapter.ContactAdapter;
import com.taltazo.keyuanbao.ui.autodial.model.ContactModel;
import com.taltazo.keyuanbao.ui.autodial.widget.ContactBottomSpaceDivider;
import com.taltazo.keyuanbao.ui.autodial.widget.ContactDivider;
import com.taltazo.keyuanbao.ui.autodial.widget.ContactFastScrollerHint;
import com.taltazo.keyuanbao.ui.autodial.widget.SlideBarIconFontView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

/**
 * 联系人选择界面
 */
public class ContactSelectActivity extends AppCompatActivity implements
        ContactAdapter.OnContactSelectListener
{
    public View selectAllView;
    public ToggleButton selectAllToggle;

    public RecyclerView contactList;
    public ContactAdapter adapter;
    public ContactFastScrollerHint fastScrollerHint;
    public SlideBarIconFontView slideBar;
    public TextView confirmButton;
    public ContactBottomSpaceDivider bottomSpaceDivider;

    /**
     * Declares no methods; only the static field below uses it.
     */
    public static interface SelectionListener {
    }

    /**
     * Static, so it is shared by all instances of this screen; onDestroy sets it back to null.
     */
    public static SelectionListener selectionListener;
    public ArrayList<ContactModel> selectedContacts = new ArrayList<>();

    @Override
    public void updateConfirmButton(Set<ContactModel> selections) {
        contactList.removeItemDecoration(bottomSpaceDivider);
        if (selections != null && selections.size() > 0) {
            confirmButton.setVisibility(View.VISIBLE);
            // Locale.CHINA fixes how the count is formatted whatever the device locale.
            confirmButton.setText(String.format(Locale.CHINA, "确认选择(%d)", selections.size()));
            contactList.addItemDecoration(bottomSpaceDivider);
        } else {
            confirmButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_select);
        ToastUtil.setupActivity(this);

        selectAllView = findViewById(R.id.ll_select_all);
        selectAllView.setOnClickListener(new SelectAllClickListener(this));

        selectAllToggle = findViewById(R.id.toggle_button_select_all);
        selectAllToggle.setOnCheckedChangeListener(new ContactCheckListener(this));

        contactList = findViewById(R.id.cs_contact_rv);
        LinearLayoutManager cLayoutManager = new LinearLayoutManager(this);
        contactList.setLayoutManager(cLayoutManager);

        adapter = new ContactAdapter();
        // Registers this activity as the adapter's selection listener, which is how
        // updateConfirmButton gets called.
        adapter.listener = this;
        contactList.setAdapter(adapter);

        ContactDivider contactDivider = new ContactDivider(this);
        contactList.addItemDecoration(contactDivider);

        // Created here but attached only while a selection exists, by updateConfirmButton.
        bottomSpaceDivider = new ContactBottomSpaceDivider();

        fastScrollerHint = (ContactFastScrollerHint) findViewById(R.id.cs_contact_fast_scroller);
        slideBar = (SlideBarIconFontView) findViewById(R.id.slide_bar);
        // The hint starts hidden and becomes visible only through code outside this class.
        fastScrollerHint.setVisibility(View.GONE);
        slideBar.setFlipListener(new SlideBarListener(this));

        confirmButton = (TextView) findViewById(R.id.cs_contact_confirm_tv);
        confirmButton.setOnClickListener(new ConfirmDialClickListener(this));

        // 申请读取联系人权限
        PermissionHelper.request(this,
                new ContactLoadCallback(this),
                Manifest.permission.READ_CONTACTS);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        selectionListener = null;
    }

    /**
     * 按下点在快速索引提示之外时隐藏提示
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 获得当前触摸事件的动作 仅当是DOWN事件才进入
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 判断触摸点是否在布局内
            if (!pointInLayout((int) ev.getRawX(), (int) ev.getRawY(), fastScrollerHint)) {
                if (fastScrollerHint != null) {
                    fastScrollerHint.setVisibility(View.GONE);
                }
            }
        }
        // The event is always passed on, so hiding the hint never swallows the press.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 点是否在布局容器内
     *
     * @param x      点的x坐标
     * @param y      点的y坐标
     * @param layout 布局容器
     * @return true-点在布局容器内/false-点在布局容器外
     */
    private boolean pointInLayout(int x, int y, View layout) {
        // 布局在屏幕上的位置
        int[] location = new int[2];
        // 获得布局左顶点坐标
        layout.getLocationOnScreen(location);

        // Both the view position and the raw touch coordinates are in screen space, so they can be
        // compared directly.
        int left = location[0];
        int top = location[1];
        // 获取布局宽度和高度
        int width = layout.getWidth();
        int height = layout.getHeight();
        // Edges count as inside. For a view at (100, 200) that is 50 wide and 80 high, x from 100
        // to 150 and y from 200 to 280 return true.
        return x >= left && x <= (left + width) && y >= top && y <= (top + height);
    }
}
