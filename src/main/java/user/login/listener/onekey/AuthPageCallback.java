package user.login.listener.onekey;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.taltazo.keyuanbao.R;

/**
 * 一键登录授权页上自己的控件：其他方式登录、关闭、隐私条款勾选
 */
public class AuthPageCallback extends AbstractPnsViewDelegate {

    public final OneKeyLoginManager manager;

    public AuthPageCallback(OneKeyLoginManager manager) {
        this.manager = manager;
    }

    @Override
    public void onViewCreated(View view) {
        view.findViewById(R.id.tv_other_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OneKeyLoginManager.fallbackToOtherLogin(manager);
                manager.authHelper.quitLoginPage();
            }
        });
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manager.authHelper.quitLoginPage();
            }
        });
        CheckBox privacy = view.findViewById(R.id.cb_privacy);
        privacy.setChecked(manager.privacyChecked);
        privacy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                manager.privacyChecked = isChecked;
            }
        });
    }
}
