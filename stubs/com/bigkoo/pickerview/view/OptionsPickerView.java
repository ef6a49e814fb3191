// Stand-in for Android-PickerView's options picker (the library is not served by Maven Central):
// up to three linked wheels; 确定 reports the picked indexes to the options listener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items1;
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fillSecond(options.restoreItem ? 0 : wheel2.getValue());
            changed();
        });
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fillThird(options.restoreItem ? 0 : wheel3.getValue());
            changed();
        });
        wheel3.setOnValueChangedListener((picker, oldVal, newVal) -> changed());
    }

    public void setPicker(List<T> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheel1.setAdapter(new ArrayWheelAdapter<>(items1));
        wheel1.setCurrentItem(options.defaultIndex);
        fillSecond(options.option2);
    }

    private void fillSecond(int index) {
        int first = wheel1.getCurrentItem();
        boolean shown = items2 != null && first >= 0 && first < items2.size();
        wheel2.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown) {
            wheel2.setAdapter(new ArrayWheelAdapter<>(items2.get(first)));
            wheel2.setCurrentItem(index);
        }
        fillThird(0);
    }

    private void fillThird(int index) {
        int first = wheel1.getCurrentItem();
        int second = wheel2.getCurrentItem();
        boolean shown = items3 != null && first >= 0 && first < items3.size() && second >= 0 && second < items3.get(first).size();
        wheel3.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown) {
            wheel3.setAdapter(new ArrayWheelAdapter<>(items3.get(first).get(second)));
            wheel3.setCurrentItem(index);
        }
    }

    private int index(WheelView wheel) {
        return wheel.getVisibility() == View.VISIBLE ? wheel.getCurrentItem() : 0;
    }

    private void changed() {
        if (options.changeListener != null) {
            options.changeListener.onOptionsSelectChanged(index(wheel1), index(wheel2), index(wheel3));
        }
    }

    @Override
    protected void onConfirm() {
        if (options.listener != null && wheel1.getCurrentItem() >= 0) {
            options.listener.onOptionsSelect(index(wheel1), index(wheel2), index(wheel3), anchorView);
        }
    }
}
