/*
 * Bottom-anchored dialog that lists phone numbers and starts a call when one is tapped. Callers
 * set phoneNumbers and listener before the first show, because onCreate reads phoneNumbers only
 * once. On a tap, a logged-in user with config "ffh_gate" equal to "1" is offered two dialing
 * choices in a CustomAlertDialog. Everyone else dials through AppHelper.dial.
 */
package com.taltazo.keyuanbao.ui.dialog;

import app.contactsupport.AppHelper;
import app.contactsupport.DialClickListener;
import app.contactsupport.FfhDialogClickListener;
import app.business.core.call.PhoneCallSelectHandler;
import app.ui.dialog.CustomAlertDialog;
import app.user.UserHelper;
import app.common.base.util.ToastUtil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.privevia.assemble.recyclerview.ListBaseAdapter;
import com.privevia.assemble.recyclerview.SuperViewHolder;

import java.util.List;
import java.util.Objects;

public class PhoneCallSelectDialog extends Dialog {
	public RecyclerView recyclerView;
	public ListAdapter adapter;
	/**
	 * Null leaves the list empty; later changes are not pushed to the adapter by this class.
	 */
	public List<String> phoneNumbers;

	public PhoneCallSelectDialog(@NonNull Activity context) {
		super(context, R.style.MyMenuDialog);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_phone_call_select_layout);

		recyclerView = findViewById(R.id.recyclerview);
		LinearLayoutManager llm = new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(llm);

		adapter = new ListAdapter(getContext());
		recyclerView.setAdapter(adapter);

		if (phoneNumbers != null) {
			adapter.setDataList(phoneNumbers);
		}
	}

	@Override
	public void show() {
		// Called first so the window exists and onCreate has run; then the window is stretched to
		// full width and pinned to the bottom.
		super.show();

		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = Objects.requireNonNull(dialogWindow).getAttributes(); // 获取对话框当前的参数值
		lp.gravity = Gravity.BOTTOM;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		getWindow().setAttributes(lp);
	}

	public class ListAdapter extends ListBaseAdapter<String> {

		public ListAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayoutId() {
			return R.layout.item_phone_call_select;
		}

		@Override
		public void onBindItemHolder(SuperViewHolder holder, int position) {
			TextView tv_phone = (TextView) holder.getView(R.id.tv_phone);
			String phone = dataList.get(position);

			tv_phone.setText(phone);
			tv_phone.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With no listener set, a tap does nothing.
					if (listener != null) {
						// listener must be a PhoneCallSelectHandler, otherwise the cast throws;
						// its activity hosts the dial actions.
						Activity activity = ((PhoneCallSelectHandler) listener).activity;
						// offer a choice of dialing method only when the gate is enabled
						if (UserHelper.isLoggedIn() && "1".equals(ToastUtil.getConfig("ffh_gate"))) {
							// Both buttons get the same number: the negative one uses
							// DialClickListener and the positive one uses FfhDialogClickListener.
							CustomAlertDialog dialog = new CustomAlertDialog(activity);
							dialog.title = "\u9009\u62e9\u62e8\u6253\u65b9\u5f0f";
							DialClickListener dialClickListener = new DialClickListener(activity, phone);
							dialog.negativeText = "\u672c\u673a\u62e8\u6253";
							dialog.negativeListener = dialClickListener;
							FfhDialogClickListener ffhDialogClickListener = new FfhDialogClickListener(activity, phone);
							dialog.positiveText = "\u9632\u5c01\u53f7\u62e8\u6253";
							dialog.positiveListener = ffhDialogClickListener;
							dialog.show();
						} else {
							// Taken when the user is logged out or the config value is anything
							// but "1", including null.
							AppHelper.dial(activity, phone);
						}
					}
				}
			});
		}
	}

	public interface PhoneCallListener {
	}

	/**
	 * Must be set before a number is tapped and must be a PhoneCallSelectHandler.
	 */
	public PhoneCallListener listener;
}
