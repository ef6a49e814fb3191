/*
 * Shows a checkable list of operators passed in through the intent and offers actions on them.
 * onCreate reads the serialized list and either shows an empty layout or binds the list to
 * ChooseOperatorAdapt, whose rows hand their taps to call and toggle listener classes. The
 * select-all handler sets every item's isChecked flag and hands the adapter's list to the
 * adapter's selection listener. The confirm button opens ContactActionDialog, whose export, SMS,
 * contact-import and WeChat actions read the operators field rather than the adapter's data.
 */
package com.taltazo.keyuanbao.ui;

import app.common.base.util.ToastUtil;
import app.ui.dialog.CustomAlertDialog;
import app.ui.widget.TextLoadingDialog;
import app.listener.ChooseOperatorCallListener;
import app.listener.ExportResultListener;
import app.listener.OperatorSelectionListener;
import app.listener.OperatorToggleClickListener;
import app.listener.dialog.ContactActionDialog;
import app.contactsupport.ExcelExporter;
import app.ui.launcher.MailListLauncher;
import app.util.TextHelper;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.OperatorsDO;
import com.taltazo.keyuanbao.util.ContactManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MobileSearchDetailActivity extends AppCompatActivity implements View.OnClickListener {

    public RelativeLayout noOperatorLayout;
    public RecyclerView operatorList;
    public static final int defaultCode = 0;
    public ChooseOperatorAdapt operatorAdapter;
    public TextView chooseCountText, confirmText, allChooseText;
    /**
     * Read by the confirm dialog's export, SMS, import and WeChat actions. It starts as an empty
     * list, and neither onCreate nor the select-all handler assigns it; they work on the adapter's
     * data instead.
     */
    public List<OperatorsDO> operators = new ArrayList<>();
    /**
     * Shown while contacts are imported, and dismissed in both import callbacks.
     */
    public TextLoadingDialog loadingDialog;
    /**
     * Kept so the dialog callbacks can pass the activity to ToastUtil.getExportPrefix.
     */
    public Context context;
    public ImageView allChooseIcon, backIcon;
    /**
     * Only chooses the select-all label and icon; the items' own flags are set separately in
     * onClick.
     */
    public boolean allChecked = false;
    public RelativeLayout allChooseLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToastUtil.initActivity(this);
        context = this;
        setContentView(R.layout.activity_mobile_search_detail);
        loadingDialog = new TextLoadingDialog(this);
        allChooseLayout = findViewById(R.id.rl_all_choose);
        noOperatorLayout = findViewById(R.id.rl_operator_none);
        chooseCountText = findViewById(R.id.tv_choose_count);
        operatorList = findViewById(R.id.rv_operator_list);
        confirmText = findViewById(R.id.tv_confirm);
        allChooseText = findViewById(R.id.tv_all_choose);
        allChooseIcon = findViewById(R.id.iv_all_choose);
        backIcon = findViewById(R.id.iv_choose_back);
        backIcon.setOnClickListener(this);
        allChooseText.setOnClickListener(this);
        allChooseIcon.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        @SuppressWarnings("unchecked")
        List<OperatorsDO> operatorsDOS = (List<OperatorsDO>) getIntent().getSerializableExtra("operatorsDOS");
        // Null and empty both take the empty-state branch, and in that branch no adapter is
        // created, so operatorAdapter stays null.
        if (operatorsDOS==null || operatorsDOS.size() <=0){
            noOperatorLayout.setVisibility(View.VISIBLE);
            allChooseLayout.setVisibility(View.GONE);
        } else {
            noOperatorLayout.setVisibility(View.GONE);
            allChooseLayout.setVisibility(View.VISIBLE);
            operatorAdapter = new ChooseOperatorAdapt(operatorsDOS);
            operatorList.setLayoutManager(new LinearLayoutManager(this));
            operatorList.setAdapter(operatorAdapter);
            // The listener is attached after the adapter is bound; the select-all handler reads it
            // back through operatorAdapter.listener.
            operatorAdapter.listener = new OperatorSelectionListener(this);
        }
    }

    /**
     * Binds each OperatorsDO to item_operators: name and telephone text, a check icon chosen from
     * isChecked, a call listener on the phone text and a toggle listener on the row.
     */
    public static class ChooseOperatorAdapt extends BaseQuickAdapter<OperatorsDO, BaseViewHolder> {

        public OperatorSelectionListener listener;

        public ChooseOperatorAdapt(@Nullable List<OperatorsDO> data) {
            super(R.layout.item_operators, data);
        }

        @Override
        protected void convert(BaseViewHolder h, OperatorsDO v) {
            // position stays -1 when v is null or the data is empty. indexOf returns the first equal
            // entry, so equal items share one position.
            int position = -1;
            if(v!=null && !this.getData().isEmpty()) {
                position = this.getData().indexOf(v);
            }
            RelativeLayout contactLayout = h.findView(R.id.rl_check_contact);
            TextView operatorsName = h.findView(R.id.tv_operator_name);
            TextView operatorsMobile = h.findView(R.id.tv_operator_phone);
            ImageView chooseType = h.findView(R.id.iv_choose_type);
            operatorsName.setText(v.name);
            operatorsMobile.setText(v.telephone);
            operatorsMobile.setOnClickListener(new ChooseOperatorCallListener(this, v.telephone));
            // Both branches set the icon on every bind, since a recycled view still shows whatever
            // drawable the row bound before it left.
            if(!v.isChecked){
                chooseType.setImageDrawable(getContext().getDrawable(R.drawable.selected_icon_off));
            } else {
                chooseType.setImageDrawable(getContext().getDrawable(R.drawable.selected_icon_on));
            }
            // The toggle listener gets the adapter, the item and the position computed above.
            contactLayout.setOnClickListener(new OperatorToggleClickListener(this,v,position));
        }

        /**
         * Receives the adapter's whole list after select-all has changed the flags.
         */
        public interface OperatorSelectionListener {
            void onOperatorsSelected(List<OperatorsDO> operatorsDOS);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_choose_back:
                finish();
                break;
            case R.id.iv_all_choose:
            case R.id.tv_all_choose:
                // The label flips on every tap, whatever state the items are in.
                allChecked = !allChecked;
                if(allChecked) {
                    allChooseText.setText("取消全选");
                    allChooseIcon.setImageDrawable(getDrawable(R.drawable.selected_icon_on));
                } else {
                    allChooseText.setText("全选");
                    allChooseIcon.setImageDrawable(getDrawable(R.drawable.selected_icon_off));
                }
                // flag counts items that were already checked; each unchecked item is checked as
                // it is copied. Example: with three items and one checked, flag ends at 1 and all
                // three are now checked.
                int flag = 0;
                List<OperatorsDO> operatorsDOS = new ArrayList<>();
                for (OperatorsDO c : operatorAdapter.getData()) {
                    if(!c.isChecked) {
                        c.isChecked = true;
                    } else flag ++;
                    operatorsDOS.add(c);
                }
                // every item was already checked: uncheck all instead
                if(flag == operatorAdapter.getData().size()){
                    operatorsDOS.clear();
                    for (OperatorsDO c : operatorAdapter.getData()) {
                        c.isChecked = false;
                        operatorsDOS.add(c);
                    }
                }
                // The adapter gets a new list holding the same item objects; every row is then
                // redrawn so each icon follows its flag, and the listener receives the adapter's
                // current data.
                operatorAdapter.setList(operatorsDOS);

                operatorAdapter.notifyDataSetChanged();
                ((OperatorSelectionListener) operatorAdapter.listener).onOperatorsSelected(operatorAdapter.getData());

                break;
            case R.id.tv_confirm:
                // Each dialog action is a callback on this listener, which is set before the
                // dialog is shown.
                ContactActionDialog dialog = new ContactActionDialog(this);
                dialog.listener = new ContactActionDialog.ContactActionListener() {// 设置监听
                    @Override
                    public void onExportExcel(){
                        // The file path is built from the export prefix, an underscore and the
                        // current time in milliseconds, so each export gets its own name unless
                        // two start within the same millisecond.
                        String mCurrentExcelName = ExcelExporter.buildFilePath(TextHelper.buildTwoParts(ToastUtil.getExportPrefix(context),"_").append(System.currentTimeMillis()).toString());
                        List<OperatorsDO> operatorsDOS = operators;
                        ArrayList<List<String>> dataList = new ArrayList<>();
                        // Two columns, contact and phone; each operator becomes one row holding
                        // its full telephone string, not split on ";".
                        String[] titleArray= new String[]{"联系人","电话"};
                        for(OperatorsDO operator : operatorsDOS) {
                            List<String> itemList = new ArrayList<>();
                            itemList.add(operator.name);
                            itemList.add(operator.telephone);
                            dataList.add(itemList);
                        }
                        // A fresh progress dialog is shown before the export starts and is handed,
                        // with the activity, to ExportResultListener.
                        TextLoadingDialog exportDialog = new TextLoadingDialog(MobileSearchDetailActivity.this);
                        exportDialog.setMessage("正在导出");
                        exportDialog.show();
                        ExcelExporter.exportAsync(titleArray, dataList,mCurrentExcelName,new ExportResultListener(MobileSearchDetailActivity.this,exportDialog));
                    }

                    @Override
                    public void onSendMessage() {
                        List<OperatorsDO> operatorsDOS = operators;
                        ArrayList<SendSMSActivity.PhoneEntity> phoneEntities = new ArrayList<>();
                        for(OperatorsDO c : operatorsDOS){
                            final String name = c.name;
                            final String real_mobile = c.telephone;
                            // A telephone value may hold several numbers joined by ";". A value
                            // that is empty is skipped whole, and so is each part starting
                            // with "0". For example "13800000000;0101234" yields one entry, and
                            // so does "0101234;13800000000".
                            if(TextUtils.isEmpty(real_mobile))
                                continue;
                            final String[] split = real_mobile.split(";");
                            for(String mobile : split) {
                                if (mobile.startsWith("0")) continue;
                                TextHelper.addPhoneEntry(name, mobile, phoneEntities);
                            }
                        }
                        SendSMSActivity.start(MobileSearchDetailActivity.this, phoneEntities);
                    }

                    @Override
                    public void onImportContact(){
                        // Contacts get the unsplit telephone string; contactList is the same list
                        // object and supplies the count in the success message.
                        ArrayList<ContactManager.Contact> contacts = new ArrayList<>();
                        for (OperatorsDO c : operators) {
                            contacts.add(new ContactManager.Contact(c.name, c.telephone));
                        }
                        List<ContactManager.Contact> contactList = contacts;

                        // With no operators nothing is imported and only a toast appears;
                        // otherwise the loading dialog stays up until onSuccess or onError
                        // dismisses it.
                        if(contacts.size()>0){
                            loadingDialog.show();
                            ContactManager.getInstance().importContacts(MobileSearchDetailActivity.this, contacts, new ContactManager.ImportCallback() {
                                @Override
                                public void onSuccess() {
                                    loadingDialog.dismiss();
                                    final CustomAlertDialog alertDialog = new CustomAlertDialog(MobileSearchDetailActivity.this);
                                    alertDialog.title = "提示";
                                    // Example: importing three contacts gives the message
                                    // 成功导入通讯录：3个联系人！
                                    alertDialog.message = TextHelper.newBuilder("成功导入通讯录：").append(contactList.size()).append("个联系人！").toString();
                                    alertDialog.positiveText = "确定";
                                    alertDialog.positiveListener = new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int which) {
                                            dialogInterface.dismiss();
                                        }
                                    };
                                    alertDialog.show();
                                }

                                @Override
                                public void onError(String message) {
                                    loadingDialog.dismiss();
                                    ToastUtil.showMessage(message);
                                }
                            });
                        }else{
                            ToastUtil.showMessage("需要导入到通讯录的数据为空");
                        }
                    }

                    @Override
                    public void onSendEmail() {
                        // Always answers with a toast, whatever the selection.
                        ToastUtil.showMessage("没有邮箱数据，无法使用此功能");
                    }

                    @Override
                    public void onAddWechat() {
                        // Filters numbers the same way onSendMessage does, but collects bare
                        // numbers without names and passes them to MailListLauncher.
                        List<OperatorsDO> operatorsDOS = operators;
                        ArrayList<String> wechats = new ArrayList<>();
                        for(OperatorsDO c :  operatorsDOS){
                            final String name = c.name;
                            final String real_mobile = c.telephone;
                            if(TextUtils.isEmpty(real_mobile))
                                continue;
                            final String[] split = real_mobile.split(";");
                            for(String mobile : split) {
                                if (mobile.startsWith("0")) continue;
                                wechats.add(mobile);
                            }
                        }
                        MailListLauncher.getInstance().launchMailList(wechats);
                    }
                };
                dialog.show();
                break;
        }
    }

}
