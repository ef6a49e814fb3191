package com.taltazo.keyuanbao.ui;

import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.OperatorsDO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendRule;

import static backend.BackendRule.follow;
import static backend.BackendRule.row;
import static backend.BackendRule.waitFor;
import static com.taltazo.keyuanbao.ui.MobileSearchNewTest.pick;
import static com.taltazo.keyuanbao.ui.MobileSearchNewTest.tap;
import static com.privevia.user.login.ui.Screens.started;
import static com.privevia.user.login.ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The pretty-number (tail pattern) search, opened from the search form's 靓号搜索. */
@RunWith(RobolectricTestRunner.class)
public class PrettyNumTest {
    @Rule
    public BackendRule backend = new BackendRule();

    static PrettyNumActivity open() throws InterruptedException {
        BackendRule.loadAppConfig();
        BackendRule.login();
        tap(MobileSearchNewTest.openFromHome(), R.id.tv_pretty);
        PrettyNumActivity pretty = follow(PrettyNumActivity.class);
        waitFor(() -> !pretty.textLoadingDialog.isShowing());
        return pretty;
    }

    @Test
    public void patternsListOnlyTheNumbersHoldingOneOfThem() throws Exception {
        PrettyNumActivity pretty = open();
        assertEquals("100", text(pretty, R.id.tv_count));
        ((EditText) pretty.findViewById(R.id.et_input)).setText("8888");
        tap(pretty, R.id.rtv_input);
        row(pretty.findViewById(R.id.rv_remark), 1).findViewById(R.id.item_num_tv).performClick();
        assertEquals(Arrays.asList("8888", "6666"), pretty.selectedAdapter.numbers);
        tap(pretty, R.id.rl_city);
        assertEquals(Arrays.asList("浙江省", "广东省"), pick(0, 0));
        assertEquals("浙江省杭州市", text(pretty, R.id.tv_city));
        tap(pretty, R.id.ll_zgyd);
        tap(pretty, R.id.btn_start);

        MobileSearchDetaiNewActivity results = follow(MobileSearchDetaiNewActivity.class);
        waitFor(() -> !results.loadingDialog.isShowing());
        List<String> numbers = new ArrayList<>();
        for (OperatorsDO number : results.adapter.dataList) {
            numbers.add(number.telephone);
        }
        assertEquals(Arrays.asList("13957106666", "13957108888", "13957116666", "13957118888", "15057126666",
                "15057128888"), numbers);
        assertEquals("6", results.countView.getText().toString());
    }

    @Test
    public void inputButtonFollowsTheInputAndPatternsCanBeRemoved() throws Exception {
        PrettyNumActivity pretty = open();
        EditText input = pretty.findViewById(R.id.et_input);
        assertFalse(pretty.inputButton.isEnabled());
        assertEquals(ContextCompat.getColor(pretty, R.color.grey_D0), pretty.inputButton.getDelegate().solidColor); // looks disabled
        input.setText("520");
        assertTrue(pretty.inputButton.isEnabled());
        assertEquals(ContextCompat.getColor(pretty, R.color.amap_navi_f_c_6), pretty.inputButton.getDelegate().solidColor);
        tap(pretty, R.id.rtv_input);
        assertEquals(View.GONE, pretty.hintView.getVisibility());
        input.setText("");
        assertFalse(pretty.inputButton.isEnabled());
        assertEquals(ContextCompat.getColor(pretty, R.color.grey_D0), pretty.inputButton.getDelegate().strokeColor);

        RecyclerView selected = pretty.findViewById(R.id.rv_select);
        row(selected, 0).findViewById(R.id.item_delete_iv).performClick();
        assertTrue(pretty.selectedAdapter.numbers.isEmpty());
        assertEquals(View.VISIBLE, pretty.hintView.getVisibility());

        tap(pretty, R.id.btn_start);
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        assertNull(started(MobileSearchDetaiNewActivity.class));
    }
}
