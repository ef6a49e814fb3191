/*
 * Screen for a group SMS: a recipient list passed in through start, a message box and a send
 * button. start puts the list into the intent as a Serializable. onCreate reads the list back,
 * fills ListAdapter, shows the count, and fills the message box from an optional extra_message.
 * Deleting a row removes it from the adapter and recounts. Sending is handled by
 * SendSmsClickListener, which receives this activity.
 */
package com.taltazo.keyuanbao.ui;

import app.listener.SendSmsClickListener;
import app.listener.SendSmsCloseListener;
import app.common.base.util.ToastUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;

import java.io.Serializable;
import java.util.List;

public class SendSMSActivity extends AppCompatActivity {

    public static final int DEFAULT_INDEX = 0;
    public ImageView backButton;
    public TextView titleText;
    public RecyclerView recyclerView;
    public ListAdapter adapter;
    public List<PhoneEntity> phoneList;
    public TextView countText;
    public String message;
    public EditText messageInput;
    public View sendButton;

    /**
     * The list object itself must be Serializable, as ArrayList is; a list type that is not
     * Serializable throws ClassCastException at the cast.
     */
    public static void start(Context context, List<PhoneEntity> phoneList) {
        Intent intent = new Intent(context, SendSMSActivity.class);
        intent.putExtra("extra_list", (Serializable) phoneList);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_s_m_s);
        ToastUtil.setupActivity(this);
        phoneList = (List<PhoneEntity>) getIntent().getSerializableExtra("extra_list");
        // start never sets extra_message, so message is null unless another caller adds it, and
        // setText(null) leaves the box empty.
        message = getIntent().getStringExtra("extra_message");

        backButton = this.findViewById(R.id.iv_back);
        backButton.setOnClickListener(new SendSmsCloseListener(this));
        titleText = this.findViewById(R.id.tv_title);
        titleText.setText("群发短信");
        recyclerView = this.findViewById(R.id.recyclerview_list);
        adapter = new ListAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setDataList(phoneList);

        countText = this.findViewById(R.id.tv_count);
        // Set on open; deletions from the list update it.
        countText.setText(String.valueOf(phoneList.size()));

        messageInput = findViewById(R.id.et_sms_message);
        messageInput.setText(message);

        sendButton = findViewById(R.id.btn_send);
        sendButton.setOnClickListener(new SendSmsClickListener(this));
    }

    public class ListAdapter extends ListBaseAdapter<PhoneEntity> {

        @Override
        public int getLayoutId() {
            return R.layout.item_send_sms;
        }

        public ListAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            PhoneEntity entity = dataList.get(position);
            TextView nameView = (TextView) holder.getView(R.id.tv_name);
            nameView.setText(entity.name);
            TextView phoneView = (TextView) holder.getView(R.id.tv_phone);
            phoneView.setText(entity.phone);
            View deleteView = holder.getView(R.id.iv_delete);
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured when this row was bound. remove drops that row,
                    // and the count is read again from dataList, so it shows the size after the
                    // removal.
                    remove(position);
                    countText.setText(String.valueOf(dataList.size()));
                }
            });
        }
    }

    /**
     * Must stay Serializable with serializable fields, because lists of it travel through the
     * intent.
     */
    public static class PhoneEntity implements Serializable {
        public String name;
        public String phone;

        public PhoneEntity() {}

        public PhoneEntity(String name, String phone) {
            this.name = name;
            this.phone = phone;

        }
    }

}
