/*
 * Shows contacts in a pull-to-refresh list with search, select-all and a menu. Each of these is
 * wired to its own listener, and every listener receives this activity. onCreate builds the views
 * and the adapter. It then asks for both contact permissions and hands ContactPermissionCallback2
 * the activity. Each row's delete button leads through DeleteClickListener, ConfirmDeleteListener
 * and DeleteCallback. DeleteCallback then reads the public fields here, adapter and allContacts,
 * to drop the deleted row.
 */
package com.taltazo.keyuanbao.ui;

import app.listener.ContactManagerClickListener;
import app.listener.ContactPermissionCallback2;
import app.listener.ContactRefreshListener;
import app.listener.ContactSearchWatcher;
import app.listener.ContactSelectAllListener;
import app.ui.widget.SwipeListAdapterListener;
import app.ui.widget.TextLoadingDialog;
import app.common.PermissionHelper;
import app.common.base.util.ToastUtil;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.util.ContactManager.Contact;
import com.privevia.assemble.widget.RefreshNewSwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ContactManagerActivity extends AppCompatActivity {

    public TextLoadingDialog loadingDialog;//加载对话框
    public View menuView; //菜单布局
    public RefreshNewSwipeRecyclerView swipeSuperRecyclerView; //主布局
    public ListAdapter adapter;  //适配器
    public EditText searchEditText;  //查找输入框
    public CheckBox selectAllCheckBox; //全选
    /**
     * Full contact list, kept apart from the adapter's items. A deleted contact has to be removed
     * here as well as from the adapter, which is what DeleteCallback does.
     */
    public List<Contact> allContacts;
    /**
     * Set to this in onCreate, so it is null before then. The inner ListAdapter passes it to each
     * DeleteClickListener.
     */
    public ContactManagerActivity activity;//当前活动，用于回调

    public static final int INITIAL_POSITION = 0;



    /**
     * Requests read and write contact permissions in one call, with ContactPermissionCallback2
     * receiving the outcome. onCreate makes the same request, and loadMore reuses this method.
     */
    public static void requestContactsPermission(ContactManagerActivity activity){
        PermissionHelper.requestPermissions(activity,
                new ContactPermissionCallback2(activity),
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS);
    }

    /** The list footer's "more" tap: loads the contacts again. */
    public static void loadMore(ContactManagerActivity activity) {
        requestContactsPermission(activity);
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they would return null.
        setContentView(R.layout.activity_contact_manager);
        ToastUtil.setStatusBar(this);
        activity= this;
        loadingDialog = new TextLoadingDialog(this);
        swipeSuperRecyclerView = findViewById(R.id.refreshNewSwipeRecyclerView);
        adapter = new ListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置适配器和布局管理器
        swipeSuperRecyclerView.adapter = adapter;
        adapter.listener = new SwipeListAdapterListener(swipeSuperRecyclerView);
        swipeSuperRecyclerView.recyclerView.setAdapter(adapter);
        swipeSuperRecyclerView.recyclerView.setLayoutManager(layoutManager);
        swipeSuperRecyclerView.setOnRefreshListener(new ContactRefreshListener(this)); //设置监听

        selectAllCheckBox = findViewById(R.id.checkbox_select_all);
        selectAllCheckBox.setOnCheckedChangeListener(new ContactSelectAllListener(this)); //全部选择监听
        searchEditText = findViewById(R.id.et_search);
        searchEditText.addTextChangedListener(new ContactSearchWatcher(this));  //设置查找监听
        menuView = findViewById(R.id.iv_menu);
        menuView.setOnClickListener(new ContactManagerClickListener(this)); //设置菜单监听

        // Requested only after every view, listener and the adapter are in place, so whatever
        // ContactPermissionCallback2 does with the activity finds them ready.
        PermissionHelper.requestPermissions(this,
                new ContactPermissionCallback2(this),
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS);
    }

    /**
     * Binds Contact items into item_contact_manager rows. As an inner class it reads the outer
     * activity field when creating delete listeners.
     */
    public class ListAdapter extends RefreshNewSwipeRecyclerView.RefreshListAdapter<Contact> {

        public ListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_contact_manager;
        }

        @Override
        public void bindItem(RefreshNewSwipeRecyclerView.SwipeSuperViewHolder holder, int position) {
            Contact contact = items.get(position);
            View deleteView = holder.getView(R.id.tv_delete);
            // A new listener is created on every bind. It captures the contact and the position as
            // they are at bind time, and DeleteCallback later removes the row at that captured
            // position.
            deleteView.setOnClickListener(new DeleteClickListener(activity,this,contact,position));
            TextView phoneView = (TextView) holder.getView(R.id.tv_phone);
            phoneView.setText(contact.getPhoneStr());
            TextView nameView = (TextView) holder.getView(R.id.tv_name);
            nameView.setText(contact.getName());
            CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox_select);
            // The old listener is detached before setChecked. Otherwise a recycled row's listener
            // from its previous binding would fire and write this row's checked state onto the
            // wrong contact.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(contact.isSelect());
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        // Selection is stored on the Contact, not the view, so it survives row
                        // recycling and getSelectedContacts can read it.
                        contact.setSelect(isChecked);

                }
            });
        }

        /**
         * Returns a new list of the items whose select flag is set, in list order. The list is
         * empty when nothing is selected or there are no items.
         */
        public List<Contact> getSelectedContacts() {
            List<Contact> selectedContacts = new ArrayList<>();
            for (Contact contact : items) {
                if (contact.isSelect()) {
                    selectedContacts.add(contact);
                }
            }
            return selectedContacts;
        }
    }



}
