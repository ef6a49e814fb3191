package app.listener;

import com.taltazo.keyuanbao.ui.PrettyNumActivity;

import a.f.a.d.b_2;

/**
 * The activity argument is ignored and no state is kept.
 */
public class CitySelectListener implements b_2 {

    public CitySelectListener(PrettyNumActivity activity) {
    }

    // 选项变化时不做处理
    @Override
    public void a(int index1, int index2, int index3) {

    }
}
