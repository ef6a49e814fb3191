/*
 * Account binding screen that prefills the edit field with the account stored by
 * AppHelper.getFfhAccount. The back and bind buttons go to CloseBindAccountListener and
 * SaveAccountClickListener, which receive this activity and can therefore reach the public
 * usernameEdit field.
 */
package com.taltazo.keyuanbao.ui.ffh;

import app.contactsupport.AppHelper;
import app.ffh.listener.CloseBindAccountListener;
import app.ffh.listener.SaveAccountClickListener;

import app.common.base.util.ToastUtil;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.taltazo.keyuanbao.R;

public class FfhBindAccountActivity extends AppCompatActivity {

    public EditText usernameEdit;

    public View bindButton;

    public static final int defaultValue = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ffh_login);

        ToastUtil.init(this);


        findViewById(R.id.iv_back).setOnClickListener(new CloseBindAccountListener(this));
        usernameEdit = findViewById(R.id.et_username);
        usernameEdit.setText(AppHelper.getFfhAccount());
        bindButton = findViewById(R.id.btn_bind);
        bindButton.setOnClickListener(new SaveAccountClickListener(this));
    }

}
