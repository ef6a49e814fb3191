package com.taltazo.keyuanbao.ui;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Test support: Robolectric's own TabHost shadow puts the tab indicators on the TabHost itself (all drawn on top
 * of each other, none clickable). This empty shadow, named in @Config(shadows = {RealTabHost.class, RealTabHost.Spec.class}), lets TabHost run its real
 * code as on a device: the indicators go into the TabWidget and a tap on one switches the tab.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
    /** Name it beside RealTabHost: the tab specs' real code, too. */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
