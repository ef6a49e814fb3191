/*
 * Click handler for one tag view; on click it looks up the tag at its stored position and passes
 * that string to the adapter's listener.
 */
package app.ui.tag;

import android.view.View;

public final class TagClickListener implements View.OnClickListener
{
    public final TagAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View v) {
        final TagAdapter tagAdapter = this.adapter;
        final int position = this.position;
        // The lookup happens at click time, so if tags changed after the view was built, the
        // string reported is whatever now sits at that position.
        tagAdapter.listener.onTagClick(tagAdapter.tags.get(position));
    }

    public TagClickListener(final TagAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
