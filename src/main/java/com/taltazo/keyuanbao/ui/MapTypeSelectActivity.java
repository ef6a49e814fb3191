/*
 * Three-column picker for an industry type, filled from a type tree fetched on create through
 * TextHelper.showAndCreateApi with MapTypeCallback. A tap in column 1 loads that item's typeList
 * into column 2 and empties column 3. A tap in column 2 loads column 3. selectedType always holds
 * the most recently tapped item at any level. The choice reaches the caller through the static
 * s_selectionListener, which the opening activity sets before launching this one. Confirm and
 * reset are handled by separate listener classes built with this activity.
 */
package com.taltazo.keyuanbao.ui;

import app.listener.MapTypeCallback;
import app.listener.MapTypeClearListener;
import app.listener.MapTypeConfirmListener;
import app.listener.MapTypeSelectCloseListener;
import app.common.base.util.ToastUtil;
import app.ui.widget.TextLoadingDialog;
import app.util.TextHelper;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.GaodeTypeDO;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;

public class MapTypeSelectActivity extends AppCompatActivity {

public RecyclerView recyclerViewType1;
public RecyclerView recyclerViewType2;
public RecyclerView recyclerViewType3;
public View btnReset;
public TextLoadingDialog apiClient;
public ListType1Adapter adapter1;
public ListType2Adapter adapter2;
public ListType3Adapter adapter3;
/**
 * Null until the user taps an item. Example: tapping A, then its child A1, leaves A1; tapping
 * level-1 B afterwards replaces it with B.
 */
public GaodeTypeDO selectedType = null;
public View btnConfirm;
public TextView tvSelected;
/**
 * Static so the launching screen can set it without passing it through the Intent; nulled in
 * onDestroy so no reference to the caller is kept after this screen is gone.
 */
public static TypeSelectionListener s_selectionListener;

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_map_type_select);
    ToastUtil.setupActivity(this);
    // Despite its type, passed to showAndCreateApi as the dialog shown while the type list loads.
    apiClient = new TextLoadingDialog(this);
    findViewById(R.id.iv_back).setOnClickListener(new MapTypeSelectCloseListener(this));
    tvSelected = findViewById(R.id.tv_selected);
    recyclerViewType1 = findViewById(R.id.recyclerview_type_1);
    recyclerViewType1.setLayoutManager(new LinearLayoutManager(this));
    adapter1 = new ListType1Adapter(this);
    recyclerViewType1.setAdapter(adapter1);
    recyclerViewType2 = findViewById(R.id.recyclerview_type_2);
    recyclerViewType2.setLayoutManager(new LinearLayoutManager(this));
    adapter2 = new ListType2Adapter(this);
    recyclerViewType2.setAdapter(adapter2);
    recyclerViewType3 = findViewById(R.id.recyclerview_type_3);
    recyclerViewType3.setLayoutManager(new LinearLayoutManager(this));
    adapter3 = new ListType3Adapter(this);
    recyclerViewType3.setAdapter(adapter3);
    btnReset = findViewById(R.id.btn_reset);
    btnReset.setOnClickListener(new MapTypeClearListener(this));
    btnConfirm = findViewById(R.id.btn_confirm);
    btnConfirm.setOnClickListener(new MapTypeConfirmListener(this));
    TextHelper.showAndCreateApi(apiClient).fecthGaodeType(new MapTypeCallback(this));
}

@Override
public void onDestroy() {
    super.onDestroy();
    s_selectionListener = null;
}

public class ListType1Adapter extends ListBaseAdapter<GaodeTypeDO> {

    public ListType1Adapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gaode_type;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final GaodeTypeDO item = dataList.get(position);
        View view = holder.getView(R.id.itemView);
        TextView tvType = holder.getView(R.id.tv_type);
        tvType.setText(item.name);
        // Highlight follows the item's isSelect flag, so it stays correct when rows are rebound.
        if (item.isSelect) {
            view.setBackgroundColor(Color.parseColor("#f2f2f2"));
        } else {
            view.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag before setting this one keeps at most one item selected in
                // the column.
                clearSelection();
                item.isSelect = true;
                {
                    GaodeTypeDO item2 = item;
                    // The new second column is cleared as well, since its items may still carry
                    // flags from an earlier visit under this parent.
                    adapter2.setDataList(item2.typeList);
                    adapter2.clearSelection();
                    // Flags on the old third-column items are cleared before the column is
                    // emptied, so they don't show as selected when that list is loaded again.
                    adapter3.clearSelection();
                    adapter3.clear();
                    selectedType = item;
                    tvSelected.setText(item.name);
                }
            }
        });
    }

    /**
     * Resets the flags and redraws; on an empty list it only redraws.
     */
    public void clearSelection() {
        for (GaodeTypeDO item : dataList) {
            item.isSelect = false;
        }
        notifyDataSetChanged();
    }
}

public class ListType2Adapter extends ListBaseAdapter<GaodeTypeDO> {

    public ListType2Adapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gaode_type;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final GaodeTypeDO item = dataList.get(position);
        View view = holder.getView(R.id.itemView);
        TextView tvType = holder.getView(R.id.tv_type);
        tvType.setText(item.name);
        if (item.isSelect) {
            view.setBackgroundColor(Color.parseColor("#f2f2f2"));
        } else {
            view.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first column's selection is left as is; only this column and the third are
                // reset.
                clearSelection();
                item.isSelect = true;
                notifyDataSetChanged();
                {
                    GaodeTypeDO item3 = item;
                    // Loads this item's children into column 3 and clears any flags left on them
                    // from before.
                    adapter3.setDataList(item3.typeList);
                    adapter3.clearSelection();
                    selectedType = item;
                    tvSelected.setText(item.name);
                }
            }
        });
    }

    public void clearSelection() {
        for (GaodeTypeDO item : dataList) {
            item.isSelect = false;
        }
        notifyDataSetChanged();
    }
}

public class ListType3Adapter extends ListBaseAdapter<GaodeTypeDO> {

    public ListType3Adapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_gaode_type;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final GaodeTypeDO item = dataList.get(position);
        View view = holder.getView(R.id.itemView);
        TextView tvType = holder.getView(R.id.tv_type);
        tvType.setText(item.name);
        if (item.isSelect) {
            view.setBackgroundColor(Color.parseColor("#f2f2f2"));
        } else {
            view.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelection();
                item.isSelect = true;
                notifyDataSetChanged();
                // The deepest level only updates the selection and label; there is no further
                // column to fill.
                selectedType = item;
                tvSelected.setText(item.name);    //第3级
            }
        });
    }

    public void clearSelection() {
        for (GaodeTypeDO item : dataList) {
            item.isSelect = false;
        }
        notifyDataSetChanged();
    }
}

/**
 * The caller in MapSearchNewActivity treats a null item as no type filter.
 */
public interface TypeSelectionListener {
    void onTypeSelected(GaodeTypeDO item);
}
}
