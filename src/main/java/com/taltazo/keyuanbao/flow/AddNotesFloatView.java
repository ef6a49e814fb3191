/*
 * A full-screen frame that edits the notes of one call log entry, tied to a POI record. The
 * constructor inflates the layout, keeps references to its widgets in public fields and fills the
 * note, counter, date and duration from the call log. It then hands this view to the text watcher
 * and the click listeners so they can read and change those fields. The view itself holds no save
 * or dismiss logic.
 */
package com.taltazo.keyuanbao.flow;

import app.notes.listeners.DismissClickListener;
import app.notes.listeners.NotesSaveListener;
import app.notes.listeners.NotesTextWatcher;
import app.notes.listeners.StatusClickListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.pojo.db.CallLogDB;
import com.taltazo.keyuanbao.pojo.db.PoiDB;

/**
 * 添加通话备注的悬浮视图
 */
@SuppressLint("ViewConstructor")
public class AddNotesFloatView extends FrameLayout {

    //输入框
    public EditText noteEdit;
    //字数
    public TextView numText;
    //回访标记
    public ImageView followUpIcon;
    //成单标记
    public ImageView completedOrderIcon;
    //放弃标记
    public ImageView giveUpIcon;
    //通话时间
    public TextView dateText;
    //通话时长
    public TextView durationText;
    public static final int DEFAULT_NUM = 0;
    //通话记录
    public CallLogDB callLog;
    //poi信息
    public PoiDB poi;
    /**
     * callLog must not be null, because its notes, date and duration are read at once; poiDB is
     * only stored.
     */
    public AddNotesFloatView(Context context, PoiDB poiDB, CallLogDB callLog) {
        super(context);
        this.callLog=callLog;
        this.poi=poiDB;
        // Inflated with no parent, so the root's layout params from XML are not applied; the tree
        // joins this frame through addView below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_add_call_notes,null);
        noteEdit =view.findViewById(R.id.edit_note);
        numText = view.findViewById(R.id.tv_text_num);
        followUpIcon = view.findViewById(R.id.im_follow_up);
        completedOrderIcon = view.findViewById(R.id.im_completed_order);
        giveUpIcon = view.findViewById(R.id.im_give_up);
        dateText = view.findViewById(R.id.tv_date);
        durationText = view.findViewById(R.id.tv_duration);

        //初始化一些数据
        noteEdit.addTextChangedListener(new NotesTextWatcher(this));
        noteEdit.setText(callLog.getNotes());
        // This runs after setText, so the counter shows the length of the loaded notes.
        numText.setText(String.format(getContext().getString(R.string.add_call_notes_hint_num),noteEdit.length()));
        dateText.setText(callLog.getDate());
        durationText.setText(callLog.getDuration());

        //加载视图
        addView(view);

        //点击事件
        //返回
        view.findViewById(R.id.im_back).setOnClickListener(DismissClickListener.INSTANCE);
        //回访按钮
        view.findViewById(R.id.layout_follow_up).setOnClickListener(new StatusClickListener(this));
        // 成单按钮
        view.findViewById(R.id.layout_completed_order).setOnClickListener(new StatusClickListener(this));
        //放弃按钮
        view.findViewById(R.id.layout_give_up).setOnClickListener(new StatusClickListener(this));
        //完成按钮
        view.findViewById(R.id.tv_complete).setOnClickListener(new NotesSaveListener(this));
    }
}
