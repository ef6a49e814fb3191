/*
 * Shows a screen for editing the notes of one call log entry, which arrives in the launching
 * intent together with a merchant record. onCreate reads both parcelable extras, binds the note
 * editor, character counter, date, duration and status icons, and hands this activity to listener
 * objects that can reach its public fields. The text watcher is attached before the stored notes
 * are written into the editor, and the call log's status is set to 1 once setup ends.
 */
package com.taltazo.keyuanbao.ui;

import app.listener.AddCallNotesBackListener;
import app.listener.AddCallNotesSaveListener;
import app.listener.CallNotesStatusClickListener;
import app.listener.NoteTextWatcher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.pojo.db.CallLogDB;
import com.taltazo.keyuanbao.pojo.db.PoiDB;

public class AddCallNotesActivity extends AppCompatActivity {

    public CallLogDB callLog;
    public PoiDB poi;

    public View titleLayout;
    public EditText noteEdit;
    public TextView textNumView;

    public ImageView followUpIcon;
    public ImageView completedIcon;
    public ImageView giveUpIcon;
    public TextView dateView;
    public TextView durationView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_call_notes);
        Intent intent = getIntent();
        // "key_log" must be present: getNotes, getDate and getDuration are called on callLog below
        // with no null check, so a launch without it fails inside onCreate.
        callLog = intent.getParcelableExtra("key_log");
        poi = intent.getParcelableExtra("key_merchant");
        titleLayout = findViewById(R.id.layout_title);
        noteEdit = findViewById(R.id.edit_note);
        textNumView = findViewById(R.id.tv_text_num);
        followUpIcon = findViewById(R.id.im_follow_up);
        completedIcon = findViewById(R.id.im_completed_order);
        giveUpIcon = findViewById(R.id.im_give_up);
        dateView = findViewById(R.id.tv_date);
        durationView = findViewById(R.id.tv_duration);

        // The watcher is added before setText, so loading the stored notes already passes through
        // it.
        noteEdit.addTextChangedListener(new NoteTextWatcher(this));
        noteEdit.setText(callLog.getNotes());
        // Runs after the notes are loaded, so the counter shows the length of the loaded notes.
        textNumView.setText(String.format(getString(R.string.add_call_notes_hint_num),noteEdit.length()));
        dateView.setText(callLog.getDate());
        durationView.setText(callLog.getDuration());

        findViewById(R.id.im_back).setOnClickListener(new AddCallNotesBackListener(this));
        // All three status rows use the same listener class, each with its own instance bound to
        // this activity.
        findViewById(R.id.layout_follow_up).setOnClickListener(new CallNotesStatusClickListener(this));
        findViewById(R.id.layout_completed_order).setOnClickListener(new CallNotesStatusClickListener(this));
        findViewById(R.id.layout_give_up).setOnClickListener(new CallNotesStatusClickListener(this));
        findViewById(R.id.tv_complete).setOnClickListener(new AddCallNotesSaveListener(this));
        // The status becomes 1 on every creation, whatever value the passed call log held.
        callLog.setStatus(1);
    }
}
