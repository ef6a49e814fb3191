package app.fragment.listener;

import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.taltazo.keyuanbao.R;
import com.lib.accessibility.fragment.SportPostsFragment;

public final class SportPostsCheckListenerB implements CompoundButton.OnCheckedChangeListener {
    public final SportPostsFragment fragment;

    public SportPostsCheckListenerB(SportPostsFragment sportPostsFragment) {
        this.fragment = sportPostsFragment;
    }

    // 两个选项互斥，且始终保留一个选中
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SportPostsFragment sportPostsFragment = this.fragment;
        if (isChecked) {
            // Clearing allCheck keeps the two boxes exclusive; setChecked also fires any change
            // listener attached to allCheck.
            sportPostsFragment.allCheck.setChecked(false);
            sportPostsFragment.allTitleText.setTextColor(ContextCompat.getColor(sportPostsFragment.activity, R.color.themeColor));
            sportPostsFragment.partTitleText.setTextColor(ContextCompat.getColor(sportPostsFragment.activity, R.color.gray_5e));
        } else if (!sportPostsFragment.allCheck.isChecked()) {
            sportPostsFragment.partCheck.setChecked(true);
            // Both branches apply the same colors, so the titles look identical whichever way the
            // box flipped.
            sportPostsFragment.allTitleText.setTextColor(ContextCompat.getColor(sportPostsFragment.activity, R.color.themeColor));
            sportPostsFragment.partTitleText.setTextColor(ContextCompat.getColor(sportPostsFragment.activity, R.color.gray_5e));
        }
    }
}
