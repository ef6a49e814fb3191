/*
 * Gathers the criteria for a number search and passes them to MobileSearchDetaiNewActivity. The
 * city fields (provinceCode, cityName, cityCode) and citySelector are never assigned in this
 * class, so they change only through other code that holds this activity. The operator tiles set
 * operatorCode through selectOperator, and the input button appends the typed text to
 * SelectedNumberAdapter.numbers. On start a city is required, and the selected patterns are joined
 * with semicolons into a MobileSearchParamDO. The listener objects created here each receive this
 * activity or one of its adapters and can reach these public fields.
 */
package com.taltazo.keyuanbao.ui;

import app.common.dial.DialCountManager;
import com.bigkoo.pickerview.view.OptionsPickerView;
import app.listener.AddTagClickListener;
import app.listener.CityListCallback;
import app.listener.PrettyNumRemoveListener;
import app.listener.PrettyNumTextWatcher;
import app.common.base.util.ToastUtil;
import app.ui.widget.TextLoadingDialog;
import app.util.TextHelper;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltazo.keyuanbao.R;
import com.taltazo.keyuanbao.api.CityAndMobileDO;
import com.taltazo.keyuanbao.api.MobileSearchParamDO;
import com.taltazo.keyuanbao.entity.ProvinceBean;
import com.lib.accessibility.view.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class PrettyNumActivity extends AppCompatActivity implements View.OnClickListener {

	/**
	 * Kept as the Context for the inner adapters' inflaters and for starting the result screen.
	 */
	public Activity activity;
	public TextLoadingDialog textLoadingDialog;
	public TextView cityText;
	public RelativeLayout cityLayout;
	public LinearLayout chinaMobileLayout;
	public LinearLayout telecomLayout;
	public LinearLayout unicomLayout;
	public ImageView chinaMobileIcon;
	public ImageView telecomIcon;
	public ImageView unicomIcon;
	public TextView chinaMobileText;
	public TextView telecomText;
	public TextView unicomText;
	public RecyclerView remarkRecycler;
	public RecyclerView selectRecycler;
	public RoundTextView inputButton;
	public TextView hintView;
	public SelectedNumberAdapter selectedAdapter;
	public EditText numberInput;
	public Button startButton;
	public ArrayList<ProvinceBean> provinces = new ArrayList<>();
	public ArrayList<ArrayList<CityAndMobileDO.ListCityDTO>> cityLists = new ArrayList<>();
	public ArrayList<ArrayList<String>> cityNames = new ArrayList<>();

	/**
	 * All four start empty. The start check treats an empty province code or city name as no city
	 * chosen, while an empty operatorCode is sent as is.
	 */
	public String operatorCode = "";
	public String provinceCode = "";
	public String cityName = "";
	public String cityCode = "";
	/**
	 * Null until other code assigns it, and the city row click checks for null, so taps before
	 * then do nothing.
	 */
	public OptionsPickerView<ProvinceBean> citySelector;


	public PrettyNumActivity() {
		new ArrayList<>();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pretty_num);
		ToastUtil.setupActivity(this);
		activity = this;
		initComponents();

		// The add button starts disabled; the watcher registered next receives this activity and
		// can reach inputButton through its public field.
		inputButton.setEnabled(false);
		numberInput.addTextChangedListener(new PrettyNumTextWatcher(this));
		// TextHelper receives the loading dialog and returns the API object whose city and
		// parameter fetch reports to a CityListCallback built with this activity.
		TextHelper.showAndCreateApi(textLoadingDialog).fetchCitysAndMobileParams(new CityListCallback(this));

		// 常用尾号
		List<String> list = new ArrayList<>();
		// Fixed suggestion tags for the five-column grid. The adapter keeps this list object
		// itself, so later changes to it change the tags.
		list.add("8888");
		list.add("6666");
		list.add("0000");
		list.add("12345");
		list.add("6868");
		list.add("0000");
		RemarkNumberAdapter tagNumberAdapter = new RemarkNumberAdapter(list);
		remarkRecycler.setAdapter(tagNumberAdapter);
	}

	private void initComponents() {
		// Built first because onCreate hands it to the city fetch right after this method returns,
		// and the start branch of onClick dismisses it.
		textLoadingDialog = new TextLoadingDialog(this);
		cityText = findViewById(R.id.tv_city);
		cityLayout = findViewById(R.id.rl_city);
		chinaMobileLayout = findViewById(R.id.ll_zgyd);
		telecomLayout = findViewById(R.id.ll_zgdx);
		unicomLayout = findViewById(R.id.ll_zglt);
		chinaMobileIcon = findViewById(R.id.iv_zgyd);
		telecomIcon = findViewById(R.id.iv_zgdx);
		unicomIcon = findViewById(R.id.iv_zglt);
		chinaMobileText = findViewById(R.id.tv_zgyd);
		telecomText = findViewById(R.id.tv_zgdx);
		unicomText = findViewById(R.id.tv_zglt);
		remarkRecycler = findViewById(R.id.rv_remark);
		selectRecycler = findViewById(R.id.rv_select);
		inputButton = findViewById(R.id.rtv_input);
		hintView = findViewById(R.id.tv_hint);
		inputButton.setOnClickListener(this);
		numberInput = findViewById(R.id.et_input);
		startButton = findViewById(R.id.btn_start);
		TextView countText = findViewById(R.id.tv_count);
		// The count label's text comes from ToastUtil.getString with the key mobile_count rather
		// than from the layout.
		String countStr = ToastUtil.getString("mobile_count");
		countText.setText(countStr);

		// 常用尾数适配器
		GridLayoutManager remarkLayoutManager = new GridLayoutManager(this, 5);
		remarkRecycler.setLayoutManager(remarkLayoutManager);

		// 已选择号码
		GridLayoutManager selectLayoutManager = new GridLayoutManager(this, 3);
		selectRecycler.setLayoutManager(selectLayoutManager);
		// Starts with an empty numbers list; onClick appends to it, and each delete icon gets a
		// listener holding this adapter.
		selectedAdapter = new SelectedNumberAdapter();
		selectRecycler.setAdapter(selectedAdapter);

		// Every registered view routes to onClick, which dispatches on the view ID.
		cityLayout.setOnClickListener(this);
		chinaMobileLayout.setOnClickListener(this);
		telecomLayout.setOnClickListener(this);
		unicomLayout.setOnClickListener(this);
		startButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each case matches an ID registered in initComponents; any other ID does nothing.
		switch (v.getId()) {
			case R.id.rl_city: // 城市选择
				if (citySelector != null) {
					citySelector.show();
				}
				break;
			case R.id.ll_zgyd: // 中国移动
				// The argument is a tile index, not the code sent; selectOperator turns index 2
				// into operatorCode "1".
				selectOperator(2);
				break;
			case R.id.ll_zgdx: // 中国电信
				selectOperator(1);
				break;
			case R.id.ll_zglt: // 中国联通
				selectOperator(0);
				break;
			case R.id.rtv_input: // 输入并已选
				// 设置提示隐藏
				hintView.setVisibility(View.GONE);
				// 获取输入文字
				String str = numberInput.getText().toString();
				// 已选尾号显示
				selectedAdapter.numbers.add(str);
				// The typed text is added as is, including an empty or repeated entry.
				// notifyDataSetChanged rebinds the whole grid, so every delete listener is rebuilt
				// with its current position.
				selectedAdapter.notifyDataSetChanged();
				break;
			case R.id.btn_start: // 开始搜索
				// A city is required: an empty provinceCode or cityName stops here with a toast.
				// The loading dialog is dismissed on this path as well.
				if (DialCountManager.isEmpty(provinceCode) || DialCountManager.isEmpty(cityName)) {
					textLoadingDialog.dismiss();
					ToastUtil.showMessage("请选择城市");
					return;
				}
				MobileSearchParamDO param = new MobileSearchParamDO();
				param.city_code = cityCode;
				param.city = cityName;
				// crop carries operatorCode, which stays empty until an operator tile is tapped.
				param.crop = operatorCode;
				param.province_code = provinceCode;
				// Joins the patterns with a semicolon between each pair and none after the last.
				// For example, ["8888", "6666"] gives "8888;6666", and an empty list gives "".
				List<String> numbers = selectedAdapter.numbers;
				StringBuilder builder = new StringBuilder();
				for (int i = 0; i < numbers.size(); i++) {
					if (i == numbers.size()-1) builder.append(numbers.get(i));
					else {
						builder.append(numbers.get(i));
						builder.append(";");
					}
				}
				param.mobileContains = builder.toString();
				// Opens the result screen with this activity as the Context, without finishing it,
				// so going back returns here with the fields unchanged.
				MobileSearchDetaiNewActivity.start(activity, param);
				break;
		}
	}

	/**
	 * 运营商选择
	 */
	public final void selectOperator(int index) {
		// 图标都设置正常
		chinaMobileIcon.setImageResource(R.drawable.operator_icon_zgyd);
		// All three tiles are first reset to the normal icon, grey_b6 text and normal background,
		// so only the tile set below stays highlighted. An index outside 0 to 2 leaves all three
		// normal and operatorCode unchanged.
		telecomIcon.setImageResource(R.drawable.operator_icon_zgdx);
		unicomIcon.setImageResource(R.drawable.operator_icon_zglt);
		// 标题都设置正常
		chinaMobileText.setTextColor(ContextCompat.getColor(this, R.color.grey_b6));
		telecomText.setTextColor(ContextCompat.getColor(this, R.color.grey_b6));
		unicomText.setTextColor(ContextCompat.getColor(this, R.color.grey_b6));
		// 背景都设置正常
		chinaMobileLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_operator_nomal));
		telecomLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_operator_nomal));
		unicomLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_operator_nomal));
		// 根据index选择
		switch (index) {
			// 中国移动
			case 2:
				chinaMobileIcon.setImageResource(R.drawable.operator_icon_zgyd_press);
				chinaMobileText.setTextColor(ContextCompat.getColor(this, R.color.grey_32));
				chinaMobileLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_operator_press));
				// The index and the sent code differ: index 2 gives "1", index 1 gives "3", and
				// index 0 gives "2".
				operatorCode = "1";
				break;
			case 1: // 中国电信
				telecomIcon.setImageResource(R.drawable.operator_icon_zgdx_press);
				telecomText.setTextColor(ContextCompat.getColor(this, R.color.grey_32));
				telecomLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_operator_press));
				operatorCode = "3";
				break;
			case 0: // 中国联通
				unicomIcon.setImageResource(R.drawable.operator_icon_zglt_press);
				unicomText.setTextColor(ContextCompat.getColor(this, R.color.grey_32));
				unicomLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_operator_press));
				operatorCode = "2";
				break;
		}
	}

	/**
	 * 已选号码适配器
	 */
	public class SelectedNumberAdapter extends RecyclerView.Adapter {
		/**
		 * Changed directly by onClick, and public so listeners holding this adapter can change it.
		 * The grid only redraws after a notify call.
		 */
		public List<String> numbers = new ArrayList<>();
		/**
		 * Public link to the enclosing activity for code that is given only the adapter.
		 */
		public final PrettyNumActivity outer = PrettyNumActivity.this;

		@Override
		public int getItemCount() {
			return numbers.size();
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			SelectedNumberViewHolder viewHolder = (SelectedNumberViewHolder) holder;
			String number = numbers.get(position);
			viewHolder.numberText.setText(number);
			// A new listener is built on every bind and captures the position at bind time.
			viewHolder.deleteIcon.setOnClickListener(new PrettyNumRemoveListener(this, position));
		}

		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			// Inflates against the parent for layout params without attaching; RecyclerView
			// attaches the returned view itself.
			View view = LayoutInflater.from(activity).inflate(R.layout.item_pretty_num_select, parent, false);
			return new SelectedNumberViewHolder(view);
		}

		public class SelectedNumberViewHolder extends RecyclerView.ViewHolder {
			public TextView numberText;
			public ImageView deleteIcon;

			public SelectedNumberViewHolder(@NonNull View itemView) {
				super(itemView);
				numberText = itemView.findViewById(R.id.item_num_tv);
				deleteIcon = itemView.findViewById(R.id.item_delete_iv);
			}
		}
	}

	public class RemarkNumberAdapter extends RecyclerView.Adapter {
		public List<String> numbers;
		public final PrettyNumActivity outer = PrettyNumActivity.this;

		public RemarkNumberAdapter(List<String> numbers) {
			this.numbers = numbers;
		}

		@Override
		public int getItemCount() {
			return numbers.size();
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			RemarkNumberViewHolder viewHolder = (RemarkNumberViewHolder) holder;
			String number = this.numbers.get(position);
			viewHolder.numberText.setText(number);
			// Each tag's click builds an AddTagClickListener with this adapter and the tag's text.
			viewHolder.numberText.setOnClickListener(new AddTagClickListener(this, number));
		}

		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(activity).inflate(R.layout.item_pretty_num_remark, parent, false);
			return new RemarkNumberViewHolder(view);
		}

		public class RemarkNumberViewHolder extends RecyclerView.ViewHolder {
			public TextView numberText;

			public RemarkNumberViewHolder(@NonNull View itemView) {
				super(itemView);
				numberText = itemView.findViewById(R.id.item_num_tv);
			}
		}
	}
}
