/*
 * Dial statistics screen with a summary view at the top, filled from DialRecordManager's query
 * kind 0, and a tabbed pager of four DialStatisticsPagerFragment pages with page types 1 to 4. The
 * summary first gets an empty StatisticEntity, which loadStatistics then replaces. A
 * pull-to-refresh gesture goes to a StatisticsRefreshListener that holds this fragment.
 */
package com.taltazo.keyuanbao.ui.autodial.fragment;

import app.db.DialRecordManager;
import app.dial.listeners.StatisticsRefreshListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.greendao.DialRecordEntity;
import com.taltazo.keyuanbao.ui.autodial.adapter.DialFragmentPagerAdapter;
import com.taltazo.keyuanbao.ui.autodial.widget.DialStatisticsView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Summary of today's dial records at the top, plus four tab pages titled all, week, month and year.
 */
public class DialStatisticsFragment extends Fragment {

    public final static int ZERO = 0;

    public View rootView;
    public SwipeRefreshLayout refreshLayout;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public DialStatisticsView statisticsView;

    public DialFragmentPagerAdapter pagerAdapter;
    public List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dial_statistics, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        statisticsView = (DialStatisticsView) rootView.findViewById(R.id.dialStatisticsView);
        DialStatisticsView.StatisticEntity entity = new DialStatisticsView.StatisticEntity();
        // An empty entity is set first so the view has data even when the query returns null.
        statisticsView.setData(entity);

        tabLayout = (TabLayout) rootView.findViewById(R.id.dialTabLayout);
        viewPager = (ViewPager) rootView.findViewById(R.id.dialViewPager);
        // Both lists are fields that outlive the view, so they are cleared before refilling;
        // otherwise a recreated view would add a second set of four pages.
        titles.clear();
        titles.add("全部");
        titles.add("本周");
        titles.add("本月");
        titles.add("本年");
        fragments.clear();
        // Page types 1 to 4 line up by index with the four titles above.
        fragments.add(new DialStatisticsPagerFragment(1));
        fragments.add(new DialStatisticsPagerFragment(2));
        fragments.add(new DialStatisticsPagerFragment(3));
        fragments.add(new DialStatisticsPagerFragment(4));

        // The child fragment manager owns the pages because they are nested inside this fragment.
        pagerAdapter = new DialFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(new StatisticsRefreshListener(this));

        loadStatistics();
    }

    public final void loadStatistics() {
        DialRecordManager manager = DialRecordManager.getInstance();
        List<DialRecordEntity> list = manager.queryDialRecords(0);
        // A null result leaves the view showing whatever it was last given.
        if (list != null) {
            DialStatisticsView.StatisticEntity entity = new DialStatisticsView.StatisticEntity();
            // dialCount includes every record, while the counts and the total below use only
            // records whose isDialed is true.
            entity.dialCount = list.size();

            int totalTimeSum = 0;
            int timeAverage = 0;
            int connectCount = 0;
            int activeCount = 0;
            int unconnectedCount = 0;
            for (DialRecordEntity record : list) {
                if (!record.isDialed()) {
                    continue;
                }
                // A duration of 0 counts as unconnected, above 0 as connected, and above 10 also
                // as active; a negative duration joins neither group but is still added to the
                // total.
                if (record.getDuration() == 0) {
                    unconnectedCount += 1;
                } else if (record.getDuration() > 0) {
                    connectCount += 1;
                    if (record.getDuration() > 10) {
                        activeCount += 1;
                    }
                }
                totalTimeSum += record.getDuration();
            }
            if (entity.dialCount > 0) {
                // Integer division by all records, dialed or not: durations 0, 5 and 30 plus one
                // undialed record give a total of 35, a count of 4 and an average of 8.
                timeAverage = totalTimeSum / entity.dialCount;
            }
            entity.dialActive = activeCount;
            entity.dialConnect = connectCount;
            entity.dialUnconnect = unconnectedCount;
            entity.dialTime = totalTimeSum;
            entity.dialTimeAverage = timeAverage;
            statisticsView.setData(entity);
        }
    }
}
