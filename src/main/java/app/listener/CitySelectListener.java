/*
 * Implements the picker's selection-change callback with an empty body, so changing the
 * highlighted option does nothing here. The activity argument is ignored.
 */
package app.listener;

import com.taltazo.keyuanbao.ui.PrettyNumActivity;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;

public class CitySelectListener implements OnOptionsSelectChangeListener {

    public CitySelectListener(PrettyNumActivity activity) {
    }

    // 选项变化时不做处理
    @Override
    public void onOptionsSelectChanged(int index1, int index2, int index3) {


    }
}
