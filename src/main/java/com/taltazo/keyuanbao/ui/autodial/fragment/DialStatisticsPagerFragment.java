/*
 * One statistics tab page, whose pageType picks which DialRecordManager query to run. The returned
 * records are summed into a StatisticEntity by the same counting rules as the statistics screen's
 * summary. The type arrives through the constructor, is copied into the arguments, and is read
 * back from them in onCreateView, before onViewCreated calls loadStatistics.
 */
package com.taltazo.keyuanbao.ui.autodial.fragment;

import app.db.DialRecordManager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.greendao.DialRecordEntity;
import com.taltazo.keyuanbao.ui.autodial.widget.DialStatisticsView;

import java.util.List;

public class DialStatisticsPagerFragment extends Fragment {
    public View rootView;
    public int pageType = 1;
    public DialStatisticsView statisticsView;

    /**
     * The no-argument constructor lets the fragment manager re-create the page; the type then
     * comes from the arguments.
     */
    public DialStatisticsPagerFragment() {
    }

    public DialStatisticsPagerFragment(int pageType) {
        this.pageType = pageType;
        // Kept in the arguments too, so a page re-created by the fragment manager keeps its type.
        Bundle args = new Bundle();
        args.putInt("page_type", pageType);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dial_statistics_pager, container, false);
        if (getArguments() != null) {
            // The field's current value is the fallback when the key is absent.
            pageType = getArguments().getInt("page_type", pageType);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        statisticsView = (DialStatisticsView) rootView.findViewById(R.id.dialStatisticsView);
        DialStatisticsView.StatisticEntity entity = new DialStatisticsView.StatisticEntity();
        // Set before loading so the view shows an empty entity if the page type matches no query.
        statisticsView.setData(entity);

        loadStatistics();
    }

    public final void loadStatistics() {
        List<DialRecordEntity> list = null;
        // Page 1 asks for query kind 4 and pages 2 to 4 ask for kinds 1 to 3; any other type
        // leaves list null and nothing is loaded.
        if (pageType == 1) {
            list = DialRecordManager.getInstance().queryDialRecords(4);
        } else if (pageType == 2) {
            list = DialRecordManager.getInstance().queryDialRecords(1);
        } else if (pageType == 3) {
            list = DialRecordManager.getInstance().queryDialRecords(2);
        } else if (pageType == 4) {
            list = DialRecordManager.getInstance().queryDialRecords(3);
        }

        if (list != null) {
            DialStatisticsView.StatisticEntity entity = new DialStatisticsView.StatisticEntity();
            // Every record counts in dialCount, while only dialed ones enter the groups and the
            // duration total.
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
                // Guarded so an empty list gives an average of 0 instead of a division by zero;
                // one dialed record of 25 plus one undialed record gives 25 / 2 = 12.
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
