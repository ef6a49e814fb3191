package com.taltazo.keyuanbao.ui.autodial.widget;

import app.contacts.dial.scroller.FastScrollerHintClickListener;
import app.contacts.dial.scroller.FastScrollerOutline;
import app.ui.autodial.ScrollerHintListener;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.ui.autodial.ContactSelectActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The fast-scroll hint of the contact picker: a rounded grid of the index letters with the
 * current one highlighted. A tapped letter goes to letterClickListener when one is set; otherwise
 * the contact list of the picker that listener (a ScrollerHintListener) leads to scrolls to it.
 */
public class ContactFastScrollerHint extends RecyclerView {

    public interface Listener {
    }

    public interface OnLetterClickListener {
    }

    public Listener listener;
    public OnLetterClickListener letterClickListener;
    public LetterAdapter letterAdapter = new LetterAdapter();

    public ContactFastScrollerHint(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#cc000000"));
        setOutlineProvider(new FastScrollerOutline(this));
        setClipToOutline(true);
        setLayoutManager(new GridLayoutManager(context, 4));
        setAdapter(letterAdapter);
    }

    /**
     * Shows the letters and highlights current.
     */
    public void showLetters(List<String> letters, String current) {
        letterAdapter.letters.clear();
        letterAdapter.letters.addAll(letters);
        letterAdapter.current = current;
        letterAdapter.notifyDataSetChanged();
        int position = letters.indexOf(current);
        if (position != -1) {
            scrollToPosition(position);
        }
    }

    /**
     * Scrolls the picker's contact list to the first row of letter and highlights it here.
     */
    public void scrollContactsTo(String letter) {
        if (listener instanceof ScrollerHintListener) {
            ContactSelectActivity activity = ((ScrollerHintListener) listener).owner.activity;
            int row = activity.adapter.findLetterPosition(letter);
            if (row != -1) {
                ((LinearLayoutManager) activity.contactList.getLayoutManager()).scrollToPositionWithOffset(row, 0);
            }
        }
        letterAdapter.current = letter;
        letterAdapter.notifyDataSetChanged();
    }

    public class LetterAdapter extends RecyclerView.Adapter<LetterAdapter.LetterHolder> {
        public List<String> letters = new ArrayList<>();
        public String current;

        @NonNull
        @Override
        public LetterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            int height = (int) (48 * getResources().getDisplayMetrics().density);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(20);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
            return new LetterHolder(textView);
        }

        @Override
        public void onBindViewHolder(@NonNull LetterHolder holder, int position) {
            final String letter = letters.get(position);
            holder.textView.setText(letter);
            holder.textView.setTextColor(letter.equals(current) ? Color.parseColor("#5b62ff") : Color.WHITE);
            if (letterClickListener != null) {
                holder.itemView.setOnClickListener(new FastScrollerHintClickListener(holder, letterClickListener, letter));
            } else {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        scrollContactsTo(letter);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return letters.size();
        }

        public class LetterHolder extends RecyclerView.ViewHolder {
            public final TextView textView;

            public LetterHolder(TextView itemView) {
                super(itemView);
                this.textView = itemView;
            }
        }
    }
}
