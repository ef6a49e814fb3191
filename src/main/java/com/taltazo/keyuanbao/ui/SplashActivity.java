package com.taltazo.keyuanbao.ui;

import android.Manifest;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.taltazo.keyuanbao.R;

import app.common.PermissionHelper;
import app.listener.SplashNavigationCallback;
import app.privacy.PrivacyPrefs;
import app.privacy.dialog.PrivacyPolicyDialog;

/**
 * Launcher. The first start shows the privacy dialog (refusing closes the app); once it is agreed
 * the start-up permissions are asked and SplashNavigationCallback opens MainActivity.
 */
public class SplashActivity extends AppCompatActivity {
    public static final String USER_AGREEMENT_URL = "http://cms.example/index.php/Home/Index/page.html?id=181";
    public static final String PRIVACY_POLICY_URL = "http://cms.example/index.php/Home/Index/page.html?id=117";

    public PrivacyPolicyDialog privacyDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        PrivacyPrefs.init();
        if (PrivacyPrefs.preferences.getBoolean("key_agree_privacy_policy", false)) {
            onAgreed();
            return;
        }
        PrivacyAgreeHandler handler = new PrivacyAgreeHandler();
        handler.splash = this;
        privacyDialog = new PrivacyPolicyDialog(this, USER_AGREEMENT_URL, PRIVACY_POLICY_URL, handler);
        privacyDialog.show();
    }

    /** Called once the privacy policy is agreed (now or on an earlier start). */
    public void onAgreed() {
        PermissionHelper.requestPermissions(this, new SplashNavigationCallback(this),
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static class PrivacyAgreeHandler implements PrivacyPolicyDialog.PrivacyAgreeListener {
        public SplashActivity splash;
    }
}
