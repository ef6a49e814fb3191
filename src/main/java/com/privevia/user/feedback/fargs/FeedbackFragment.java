/*
 * Hosts the feedback entry form: onCreateView inflates the layout, keeps the text input and submit
 * button in public fields, and wires the button to a FeedbackSubmitListener that is given this
 * fragment.
 */
package com.privevia.user.feedback.fargs;

import app.feedback.listener.FeedbackSubmitListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.taltazo.keyuanbao.R;

public class FeedbackFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;

    public EditText feedbackInput;
    public Button submitButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback, container, false);

        feedbackInput = view.findViewById(R.id.et_feedback);
        submitButton = view.findViewById(R.id.btn_feedback);

        // The listener gets the fragment itself rather than the input, so the fields above are
        // reachable through it.
        submitButton.setOnClickListener(new FeedbackSubmitListener(this));

        return view;
    }
}
