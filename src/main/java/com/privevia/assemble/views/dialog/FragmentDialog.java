/*
 * A dialog fragment whose title, message and up to two buttons come from a Builder that is stored
 * in the arguments bundle under "builder". onCreate copies the builder's values into the
 * fragment's fields, onCreateView uses those fields to choose which content and button layouts to
 * inflate into two ViewStubs, and onViewCreated fills the inflated views and wires the clicks. The
 * steps depend on this order: the fields must be set before the layouts are chosen, and the views
 * must be found before any text or listener is applied.
 */
package com.privevia.assemble.views.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.taltazo.keyuanbao.R;

import java.io.Serializable;

public class FragmentDialog extends DialogFragment {

    public String title;
    public String message;
    public String positiveText;
    public ButtonClickListener positiveListener;
    public String negativeText;
    public ButtonClickListener negativeListener;

    public View contentView;

    public ViewStub contentViewStub;
    public ViewStub buttonsViewStub;
    @Nullable public TextView titleTextView;
    @Nullable public TextView messageTextView;
    @Nullable public Button positiveButton;
    @Nullable public Button negativeButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments are the bundle that Builder.create sets, so a dialog made through the
        // builder always has them. Each value is copied into a field so that later steps read only
        // the fragment's own state.
        Builder builder = (Builder) this.getArguments().getSerializable("builder");
        if (builder != null) {
            this.title = builder.title;
            this.message = builder.message;
            this.positiveText = builder.positiveText;
            this.positiveListener = builder.positiveListener;
            this.negativeText = builder.negativeText;
            this.negativeListener = builder.negativeListener;
        }

        // Removes the builder entry once its values have been copied, so the bundle no longer
        // holds the builder or its listeners.
        this.getArguments().clear();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Drops the platform dialog's own title bar; any title shown comes from the inflated
        // content layout.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Inflated with no parent; the two stubs found next are the slots for the content and the
        // buttons.
        this.contentView = inflater.inflate(R.layout.bm_fragment_dialog_layout, null);
        this.contentViewStub = this.contentView.findViewById(R.id.content_view_stub);
        this.buttonsViewStub = this.contentView.findViewById(R.id.buttons_view_stub);

        // A null or empty title selects the no-title content layout, so the title view is only
        // expected when there is text for it.
        int contentLayoutRes = TextUtils.isEmpty(this.title) ? R.layout.bm_fragment_dialog_content_no_title_layout
                : R.layout.bm_fragment_dialog_content_layout;
        this.contentViewStub.setLayoutResource(contentLayoutRes);

        // Zero means no button layout was chosen. With only a positive listener, for example, the
        // single-button layout is used, and with both the pair layout. With neither, the stub
        // keeps the layout resource it was given in the layout file.
        int buttonsLayoutRes = 0;
        if (this.positiveListener != null && this.negativeListener != null) {
            buttonsLayoutRes = R.layout.bm_fragment_dialog_pair_buttons_layout;
        } else if (this.positiveListener != null || this.negativeListener != null) {
            buttonsLayoutRes = R.layout.bm_fragment_dialog_single_button_layout;
        }
        if (buttonsLayoutRes != 0) {
            this.buttonsViewStub.setLayoutResource(buttonsLayoutRes);
        }

        View contentChild = this.contentViewStub.inflate();
        // findViewById returns null when the inflated layout has no view with that id, which is
        // why these fields are @Nullable.
        this.titleTextView = contentChild.findViewById(R.id.title_text_view);
        this.messageTextView = contentChild.findViewById(R.id.message_text_view);

        View buttonsChild = this.buttonsViewStub.inflate();
        // A button view that the chosen layout does not contain stays null; onViewCreated checks
        // for this before using it.
        this.positiveButton = buttonsChild.findViewById(R.id.positive_button);
        this.negativeButton = buttonsChild.findViewById(R.id.negative_button);

        return this.contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Text is set only when it is non-empty, the same test that chose the layout, so an empty
        // title never touches the title view.
        if (!TextUtils.isEmpty(this.title)) {
            this.titleTextView.setText(this.title);
        }
        if (!TextUtils.isEmpty(this.message)) {
            this.messageTextView.setText(this.message);
        }
        // A button gets its text and click handler only when both its listener and its view exist.
        if (this.positiveListener != null && this.positiveButton != null) {
            this.positiveButton.setText(this.positiveText);
            this.positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The positive button reports 1 as "which" and the negative button reports -1,
                    // so one listener can tell the two apart.
                    positiveListener.onButtonClick(FragmentDialog.this, 1);
                }
            });
        }
        if (this.negativeListener != null && this.negativeButton != null) {
            this.negativeButton.setText(this.negativeText);
            this.negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    negativeListener.onButtonClick(FragmentDialog.this, -1);
                }
            });
        }
    }

    /**
     * Button click listener.
     */
    public interface ButtonClickListener {
        /**
         * Called when one of the dialog buttons is clicked.
         *
         * @param fragmentDialog the fragment dialog that received the click
         * @param which the button that was clicked
         */
        void onButtonClick(FragmentDialog fragmentDialog, int which);
    }

    /**
     * A builder for {@link FragmentDialog}.
     */
    public static class Builder implements Serializable {
        /**
         * These mirror the fragment's fields one for one. The class is Serializable so that create
         * can put the whole builder, listeners included, into a Bundle.
         */
        public String title;
        public String message;
        public String positiveText;
        public ButtonClickListener positiveListener;
        public String negativeText;
        public ButtonClickListener negativeListener;

        /**
         * Creates a new FragmentDialog.
         *
         * @return a new FragmentDialog
         */
        public FragmentDialog create() {
            Bundle args = new Bundle();
            // The key must match the one read in onCreate.
            args.putSerializable("builder", this);
            FragmentDialog dialog = new FragmentDialog();
            dialog.setArguments(args);
            return dialog;
        }

        /**
         * Sets the dialog title.
         */
        public Builder setTitle(@NonNull String title) {
            this.title = title;
            // Returns the same builder so that calls can be chained before create.
            return this;
        }

        /**
         * Sets the dialog message.
         */
        public Builder setMessage(@NonNull String message) {
            this.message = message;
            return this;
        }

        /**
         * Sets the negative button and the corresponding event handler.
         */
        public Builder setNegativeButton(@NonNull String negativeText, @NonNull ButtonClickListener negativeListener) {
            this.negativeText = negativeText;
            // Calling this again replaces the earlier text and listener; text and listener are
            // always set together.
            this.negativeListener = negativeListener;
            return this;
        }

        /**
         * Sets the positive button and the corresponding event handler.
         */
        public Builder setPositiveButton(@NonNull String positiveText, @NonNull ButtonClickListener positiveListener) {
            this.positiveText = positiveText;
            this.positiveListener = positiveListener;
            return this;
        }
    }
}
