package com.privevia.assemble.permission.guide;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.TextView;

import com.privevia.assemble.permission.PermissionOpenDialogActivity;
import com.privevia.assemble.permission.PermissionType;
import com.privevia.user.login.ui.Screens;
import com.taltazo.keyuanbao.ui.Results;
import com.taltazo.keyuanbao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

import backend.BackendRule;

import static com.privevia.assemble.permission.PermissionChecklistTest.answer;
import static com.privevia.assemble.permission.PermissionChecklistTest.button;
import static com.privevia.assemble.permission.PermissionChecklistTest.openChecklist;
import static com.privevia.user.login.ui.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The checklist's 自启动 row opens the phone maker's auto-start screen with a guide over it. */
@RunWith(RobolectricTestRunner.class)
public class AutoStartGuideTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /** The next started screen of another app (an explicit component outside this package). */
    static ComponentName vendorScreen() {
        Intent intent = Results.next(i -> i.getComponent() != null && !i.getComponent().getPackageName().equals("com.taltazo.keyuanbao"));
        return intent == null ? null : intent.getComponent();
    }

    @Test
    public void huaweiOpensItsStartupManagerUnderTheAnimatedGuide() throws Exception {
        ShadowBuild.setManufacturer("HUAWEI");
        PermissionOpenDialogActivity checklist = openChecklist().get();
        button(checklist, PermissionType.AUTO_START).performClick();
        assertEquals("com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity", vendorScreen().getClassName());

        ActivityController<HuaweiGuideActivity> screen = Robolectric.buildActivity(HuaweiGuideActivity.class,
                Screens.started(HuaweiGuideActivity.class)).setup();
        HuaweiGuideActivity guide = screen.get();
        BackendRule.waitFor(() -> guide.animationView.getComposition() != null);
        assertEquals(300, guide.animationView.getComposition().getBounds().width());
        // the window comes on screen (the shadow window never tells the drawable): the animation plays
        guide.animationView.getDrawable().setVisible(true, false);
        assertTrue(guide.animationView.isAnimating());
        guide.onBackPressed();
        assertFalse(guide.isFinishing());
        click(guide, R.id.btn_to_open);
        assertTrue(guide.isFinishing());
        screen.destroy();
        assertFalse(guide.animationView.isAnimating());

        // the state cannot be read, so the checklist asks
        answer(PermissionType.AUTO_START, true);
        assertEquals("已开启", button(checklist, PermissionType.AUTO_START).getText().toString());
    }

    @Test
    public void withoutTheAutoStartScreenTheFullStepsLeadToTheSecurityCenter() throws Exception {
        ShadowBuild.setManufacturer("Xiaomi");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        ComponentName securityCenter = new ComponentName("com.miui.securitycenter", "com.miui.securityscan.MainActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(securityCenter);
        // the launcher icon the guide shows (a picture; the shadow package manager doesn't read the app's own)
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), app.getDrawable(R.drawable.ic_launcher));
        PermissionOpenDialogActivity checklist = openChecklist().get();
        button(checklist, PermissionType.AUTO_START).performClick();
        assertEquals("找到【自启动】权限并打开", Screens.toast());

        Intent started = Screens.started(DefaultGuideActivity.class);
        assertTrue(started.getBooleanExtra("full", false));
        DefaultGuideActivity guide = Robolectric.buildActivity(DefaultGuideActivity.class, started).setup().get();
        String name = app.getString(R.string.app_name);
        assertEquals(name, ((TextView) guide.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1. 打开【手机管家】, 找到【应用管理】\n2. 找到【权限】\n3. 找到【自启动管理】\n4. 找到【" + name + "】并打开\n",
                ((TextView) guide.findViewById(R.id.tv_step)).getText().toString());
        assertNotNull(((android.widget.ImageView) guide.findViewById(R.id.ic_launcher)).getDrawable());
        click(guide, R.id.btn_to_open);
        assertEquals(securityCenter, vendorScreen());
        assertTrue(guide.isFinishing());
    }
}
