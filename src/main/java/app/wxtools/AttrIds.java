package app.wxtools;

import com.taltazo.keyuanbao.R;

/**
 * Attribute arrays read by app.ui.shape.ShapeStyle. attrIdsFirst is declared in
 * res/values/attrs_g5.xml (declare-styleable ShapeStyle); its order is the index order ShapeStyle
 * reads: 0 solid colour, 1 pressed solid colour, 2 corner radius, 3-6 bottom-left, bottom-right,
 * top-left, top-right radius, 7 bold, 8 italic, 9 stroke colour, 10 pressed stroke colour,
 * 11 stroke width, 12 text colour, 13 pressed text colour.
 */
public final class AttrIds {
    public static final int[] attrIdsFirst = R.styleable.ShapeStyle;
}
