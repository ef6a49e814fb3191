package app.fragment.listener;

import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.taltazo.keyuanbao.R;
import com.lib.accessibility.fragment.SportPostsFragment;

public final class SportPostsCheckListenerA implements CompoundButton.OnCheckedChangeListener {
    public final SportPostsFragment fragment;

    public SportPostsCheckListenerA(SportPostsFragment sportPostsFragment) {
        this.fragment = sportPostsFragment;
    }

    // 两个选项互斥，且始终保留一个选中
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SportPostsFragment sportPostsFragment = this.fragment;
        if (isChecked) {
            // Clearing partCheck keeps the two boxes exclusive; setChecked also fires any change
            // listener attached to partCheck.
            sportPostsFragment.partCheck.setChecked(false);
            sportPostsFragment.partTitleText.setTextColor(ContextCompat.getColor(sportPostsFragment.activity, R.color.themeColor));
            sportPostsFragment.allTitleText.setTextColor(ContextCompat.getColor(sportPostsFragment.activity, R.color.gray_5e));
        } else if (!sportPostsFragment.partCheck.isChecked()) {
            sportPostsFragment.allCheck.setChecked(true);
            // Both branches apply the same colors, so the titles look identical whichever way the
            // box flipped.
            sportPostsFragment.partTitleText.setTextColor(ContextCompat.getColor(sportPostsFragment.activity, R.color.themeColor));
            sportPostsFragment.allTitleText.setTextColor(ContextCompat.getColor(sportPostsFragment.activity, R.color.gray_5e));
        }
    }
}
