/*
 * Two-column grid for picking any number of company types, used to set the host activity's
 * company-type filter. companyTypes must be assigned before onViewCreated hands it to the adapter.
 * Each row's SelectTextView writes its toggle state back into that item's isSelect flag. Confirm
 * collects the flagged items, shows their names joined by " | " in the activity's label, closes
 * the drawer and sets filterParam.company_type to the list of names. Reset only clears the flags
 * and repaints; the activity is not changed until the next confirm.
 */
package com.taltazo.keyuanbao.ui.fragment;


import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.CompanyTypeDO;
import com.taltazo.keyuanbao.api.FilterParamJsonDO;
import com.taltazo.keyuanbao.ui.CompanySearchNew2Activity;
import com.taltazo.keyuanbao.ui.widget.SelectTextView;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectCompanyTypeFragment extends Fragment {
    public View rootView;
    public RecyclerView recyclerView;
    public CompanyTypeAdapter adapter;
    public View confirmButton;
    public View resetButton;
    /**
     * Must be an app.listener.CompanyTypeSelectListener at runtime, because confirm casts it; when
     * null, confirm does nothing.
     */
    public CompanyTypeSelectListener listener;
    public List<CompanyTypeDO> companyTypes;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_company_type, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = rootView.findViewById(R.id.recyclerview_company_type);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new CompanyTypeAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setDataList(companyTypes);

        confirmButton = rootView.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The selected types are collected in adapter order from the isSelect flags
                    // set by the row toggles.
                    List<CompanyTypeDO> selected = new ArrayList<>();
                    for (CompanyTypeDO companyTypeDO : adapter.dataList) {
                        if (companyTypeDO.isSelect) {
                            selected.add(companyTypeDO);
                        }
                    }
                    app.listener.CompanyTypeSelectListener resultListener = (app.listener.CompanyTypeSelectListener) listener;
                    ArrayList<String> typeNames = new ArrayList<>();
                    StringBuilder builder = new StringBuilder();
                    int size = selected.size();
                    int index = 0;
                    // Join the selected type names with " | "
                    for (CompanyTypeDO companyTypeDO : selected) {
                        // A separator follows every name except the last: A, B and C give "A | B |
                        // C", and one type gives just its name. With nothing selected, both the
                        // label and the list come out empty.
                        if (++index < size) {
                            builder.append(companyTypeDO.company_type);
                            builder.append(" | ");
                        } else {
                            builder.append(companyTypeDO.company_type);
                        }
                        typeNames.add(companyTypeDO.company_type);
                    }
                    resultListener.activity.tvCompanyType.setText(builder.toString());
                    CompanySearchNew2Activity activity = resultListener.activity;
                    activity.drawerLayout.closeDrawer(activity.drawerContent, true);
                    // A new CompanyType replaces the previous filter each time. An empty selection
                    // gives an empty list, not a null filter.
                    FilterParamJsonDO.CompanyType type = new FilterParamJsonDO.CompanyType();
                    type.list = typeNames;
                    resultListener.activity.filterParam.company_type = type;
                }
            }
        });

        resetButton = rootView.findViewById(R.id.btn_reset);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every flag and repaints the grid; the activity's label and filter stay as
                // they are until the next confirm.
                for (CompanyTypeDO companyTypeDO : adapter.dataList) {
                    companyTypeDO.isSelect = false;
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    public class CompanyTypeAdapter extends ListBaseAdapter<CompanyTypeDO> {

        public CompanyTypeAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_company_type;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, int position) {
            SelectTextView selectTextView = (SelectTextView) holder.getView(R.id.tv_company_type);
            final CompanyTypeDO companyType = dataList.get(position);
            selectTextView.setText(companyType.company_type);
            // The select state is set from the flag on every bind because rows are recycled. The
            // listener is reattached so it updates this row's item.
            selectTextView.setSelectState(companyType.isSelect);
            selectTextView.setOnSelectListener(new SelectTextView.OnSelectListener() {
                @Override
                public void onSelect(boolean isSelect) {
                    // This flag is the only selection record; confirm reads it and reset clears
                    // it.
                    companyType.isSelect = isSelect;
                }
            });
        }
    }

    /**
     * Has no methods; confirm uses it only after casting to
     * app.listener.CompanyTypeSelectListener.
     */
    public interface CompanyTypeSelectListener {
    }
}
