/*
 * Supplies tag views to a flow layout from the string list tags. Each view shows one tag. If
 * listener is non-null when the view is built, the view gets a TagClickListener that reports the
 * tag at its position.
 */
package app.ui.tag;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.ui.widget.flowView.TagFlowAdapter;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends TagFlowAdapter
{
    public Context context;
    public OnTagClickListener listener;
    /**
     * Callers fill this list directly, and getCount, getItem and getView read it each time they
     * run.
     */
    public List<String> tags = new ArrayList<String>();

    public TagAdapter(Context context, OnTagClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position) {
        View view = View.inflate(context, R.layout.cell_detail_tag_item, null);
        TextView tv = view.findViewById(R.id.tv_tag);
        tv.setText(tags.get(position));

        // Without a listener the tag views are built with no click handler attached.
        if (listener != null) {
            tv.setOnClickListener(new TagClickListener(this, position));
        }

        return view;
    }

    public interface OnTagClickListener
    {
        void onTagClick(String tag);
    }
}
