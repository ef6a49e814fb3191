/*
 * Backs a contact picker list that mixes letter header rows and contact rows in one flat list of
 * Typed items. Each item's getType value picks both the row layout (1 header, 2 contact) and the
 * cast used to read it. A contact row shows as checked when its ContactModel is in the shared
 * selectedContacts set, and each one gets a ContactToggleListener built from its holder and
 * contact. findLetterPosition maps a letter to the first matching row index.
 */
package com.taltazo.keyuanbao.ui.autodial.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import app.contacts.dial.item.TextItem;
import app.contacts.dial.item.Typed;
import app.dial.contacts.ContactToggleListener;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.ui.autodial.model.ContactModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Callers fill this list; an item whose type is neither 1 nor 2 makes the adapter throw when
     * its row is created.
     */
    public List<Typed> items = new ArrayList<>();
    /**
     * Membership is tested with contains, so it relies on ContactModel's equals and hashCode; a
     * change shows on a row only when that row is bound again.
     */
    public Set<ContactModel> selectedContacts = new HashSet<>();
    public OnContactSelectListener listener;

    public interface OnContactSelectListener {
        void updateConfirmButton(Set<ContactModel> selections);
    }

    // item type 2: contact row, item type 1: header row
    public int findLetterPosition(String letter) {
        // Scans from the top and returns the first index whose contact name or header text starts
        // with letter, or -1 when none does. Only the first character is compared,
        // case-sensitively, so with items [header "A", contact "Amy"] and letter "A" the header at
        // 0 wins. Empty or null text is skipped.
        for (int i = 0; i < items.size(); ++i) {
            Typed data = items.get(i);
            String name = "";
            if (data.getType() == 2) {
                name = ((ContactModel) data).getContactName();
            } else if (data.getType() == 1) {
                name = ((TextItem) data).text;
            }

            if (!TextUtils.isEmpty(name) && TextUtils.equals(letter, name.substring(0, 1))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContactViewHolder) {
            ContactViewHolder holder2 = (ContactViewHolder) holder;
            ContactModel contact = (ContactModel) items.get(position);
            holder2.nameView.setText(contact.getContactName());
            holder2.numberView.setText(contact.getNumber());
            holder2.callerShowView.setText(contact.getCallerShowName());

            // Both branches set every property because a recycled holder keeps whatever the
            // previous row left on it.
            if (selectedContacts.contains(contact)) {
                holder2.nameView.setTextColor(Color.parseColor("#5b62ff"));
                holder2.callerShowView.setTextColor(Color.parseColor("#b35b62ff"));
                holder2.checkBox.setChecked(true);
            } else {
                holder2.nameView.setTextColor(Color.parseColor("#cc000000"));
                holder2.callerShowView.setTextColor(Color.parseColor("#66000000"));
                holder2.checkBox.setChecked(false);
            }

            // A new listener is attached on every bind so it always refers to the contact now
            // shown in this recycled row.
            holder2.itemView.setOnClickListener(new ContactToggleListener(holder2, contact));
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder holder2 = (HeaderViewHolder) holder;
            TextItem data = (TextItem) items.get(position);
            holder2.titleView.setText(data.text);
        } else {
            throw new RuntimeException("invalid holder type");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_contact_header_layout, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_contact_normal_layout, parent, false);
            return new ContactViewHolder(view);
        }
        throw new RuntimeException("invalid item type");
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives code that receives only the holder, such as the row click listener, a way back to
         * the owning adapter.
         */
        public final ContactAdapter adapter = ContactAdapter.this;
        public TextView nameView;
        public TextView callerShowView;
        public TextView numberView;
        public ToggleButton checkBox;

        public ContactViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.cs_contact_name_tv);
            callerShowView = (TextView) itemView.findViewById(R.id.cs_current_setting_ringtone_tv);
            numberView = (TextView) itemView.findViewById(R.id.cs_contact_phone);
            checkBox = (ToggleButton) itemView.findViewById(R.id.cs_item_check_tb);
            // The toggle takes no clicks itself, so a tap does not flip it on its own; the row's
            // listener handles taps and binding sets its state.
            checkBox.setClickable(false);
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.header_title_tv);
        }
    }
}
