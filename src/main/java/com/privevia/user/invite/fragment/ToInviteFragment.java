package com.privevia.user.invite.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privevia.assemble.views.contact.SlideBarIconFontView;
import com.privevia.user.api.domain.UserDO;
import com.taltazo.keyuanbao.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import app.common.base.util.ToastUtil;
import app.invite.listener2.InviteSlideBarListener;
import app.invite.listener2.SelectAllCheckListener;
import app.invite.listener2.SmsInviteClickListener;
import app.user.UserHelper;

/**
 * 短信邀请：列出通讯录里的联系人（按首字母排序，右侧字母条快速定位），勾选后发短信邀请
 */
public class ToInviteFragment extends Fragment {

    /** 拼音首字母的分界字，依次对应 LETTERS 中的字母 */
    public static final String BOUNDARIES = "阿芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    public static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    public String downloadUrl;
    public ContactAdapter adapter;
    public RecyclerView recyclerView;
    public TextView letterHintView;
    public SlideBarIconFontView slideBar;

    public static class ContactItem {
        public String name;
        public String phone;
        public String sortLetter;
        public boolean selected;
    }

    public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<ContactItem> items = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_contact, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final ContactItem item = items.get(position);
            TextView letter = holder.itemView.findViewById(R.id.tv_letter);
            letter.setText(item.sortLetter);
            // 每组第一个联系人上显示字母
            boolean first = position == 0 || !item.sortLetter.equals(items.get(position - 1).sortLetter);
            letter.setVisibility(first ? View.VISIBLE : View.GONE);
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(item.name);
            ((TextView) holder.itemView.findViewById(R.id.tv_phone)).setText(item.phone);
            final CheckBox checkBox = holder.itemView.findViewById(R.id.cb_select);
            checkBox.setChecked(item.selected);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    item.selected = checkBox.isChecked();
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_to_invite, container, false);
        recyclerView = view.findViewById(R.id.rv_contacts);
        letterHintView = view.findViewById(R.id.tv_letter_hint);
        slideBar = view.findViewById(R.id.slide_bar);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ContactAdapter();
        recyclerView.setAdapter(adapter);
        slideBar.setFlipListener(new InviteSlideBarListener(this));
        ((CheckBox) view.findViewById(R.id.cb_select_all)).setOnCheckedChangeListener(new SelectAllCheckListener(this));
        view.findViewById(R.id.btn_send).setOnClickListener(new SmsInviteClickListener(this));

        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1);
        }
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadContacts();
        } else {
            ToastUtil.show("没有通讯录权限，无法读取联系人");
        }
    }

    /**
     * 读通讯录里的手机号，按首字母排序，并把出现的字母交给字母条
     */
    public void loadContacts() {
        List<ContactItem> contacts = new ArrayList<>();
        Cursor cursor = requireContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ContactItem item = new ContactItem();
                item.name = cursor.getString(0);
                item.phone = cursor.getString(1);
                item.sortLetter = letterOf(item.name);
                contacts.add(item);
            }
            cursor.close();
        }
        final Collator collator = Collator.getInstance(Locale.CHINA);
        Collections.sort(contacts, new Comparator<ContactItem>() {
            @Override
            public int compare(ContactItem a, ContactItem b) {
                // "#" 排在最后
                if (!a.sortLetter.equals(b.sortLetter)) {
                    return a.sortLetter.equals("#") ? 1 : b.sortLetter.equals("#") ? -1 : a.sortLetter.compareTo(b.sortLetter);
                }
                return collator.compare(String.valueOf(a.name), String.valueOf(b.name));
            }
        });
        adapter.items = contacts;
        adapter.notifyDataSetChanged();

        List<SlideBarIconFontView.IndexItem> indexes = new ArrayList<>();
        for (ContactItem item : contacts) {
            if (indexes.isEmpty() || !indexes.get(indexes.size() - 1).text.equals(item.sortLetter)) {
                SlideBarIconFontView.IndexItem index = new SlideBarIconFontView.IndexItem();
                index.text = item.sortLetter;
                index.textSize = (int) (12 * getResources().getDisplayMetrics().scaledDensity);
                indexes.add(index);
            }
        }
        slideBar.setIndexs(indexes);
    }

    /**
     * 名字的首字母：英文取大写字母，汉字按拼音分界字比较，其他为 "#"
     */
    public static String letterOf(String name) {
        if (name == null || name.length() == 0) {
            return "#";
        }
        String first = name.substring(0, 1).toUpperCase(Locale.ROOT);
        char c = first.charAt(0);
        if (c >= 'A' && c <= 'Z') {
            return first;
        }
        Collator collator = Collator.getInstance(Locale.CHINA);
        if (c < 0x4E00 || c > 0x9FA5 || collator.compare(first, "阿") < 0) {
            return "#";
        }
        for (int i = BOUNDARIES.length() - 1; i >= 0; i--) {
            if (collator.compare(first, BOUNDARIES.substring(i, i + 1)) >= 0) {
                return LETTERS.substring(i, i + 1);
            }
        }
        return "#";
    }

    /**
     * 短信邀请的内容
     */
    public String getInviteText() {
        UserDO user = UserHelper.getLoginUser();
        String code = user == null ? "" : user.getInviteCode();
        return "欢迎下载【" + ToastUtil.getAppName(getContext()) + "】（也可在应用商店搜索），下载地址： " + downloadUrl
                + " ,安装之后记得填写我的邀请码 " + code + " 即可获得100元话费";
    }
}
