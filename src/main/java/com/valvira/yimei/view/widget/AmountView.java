/*
 * Implements a quantity stepper: a minus button, an editable number field and a plus button
 * inflated from a layout, with the count kept between a lower and an upper bound. Button clicks
 * change the count and rewrite the field; the field's text watcher then re-reads the text, clamps
 * it and reports the count to an optional listener. Sizes for the buttons and field come from
 * styled attributes read once in the constructor.
 */
package com.valvira.yimei.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.valvira.yimei.R;

public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {
	private Button LeftBtn, RightBtn;
	private EditText etCount;
	/**
	 * Current value; the field's text watcher reassigns it from the text, so it follows whatever
	 * the field shows.
	 */
	private int Count = 1;
	private int MixCount = 1;
	private int MaxCount = 100;
	/**
	 * Value before the last button step, passed to the listener by onClick.
	 */
	private int beforeCount = 1;
	private OnGetCountListener onListener;

	public AmountView(Context context) {
		this(context, null);
	}

	public AmountView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * 根据 xml 的设定 获取宽高
	 *
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public AmountView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(R.layout.view_amount, this);
		LeftBtn = (Button) findViewById(R.id.LeftBtn);
		RightBtn = (Button) findViewById(R.id.RightBtn);
		etCount = (EditText) findViewById(R.id.etCount);
		etCount.setFocusable(true);
		LeftBtn.setOnClickListener(this);
		RightBtn.setOnClickListener(this);
		etCount.addTextChangedListener(this);
		// Attributes are read by index: 0 is the button text size, 1 the button width, 2 the field
		// text size and 3 the field width, which defaults to 70 px.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AmountView, defStyle, 0);
		int basicSize = a.getDimensionPixelSize(1, LayoutParams.WRAP_CONTENT);
		int btnTextSize = a.getDimensionPixelSize(0, 0);
		int etTextSize = a.getDimensionPixelSize(2, 0);
		int etWidth = a.getDimensionPixelSize(3, 70);
		a.recycle();

		// Both buttons share this single params object, so they always get the same width.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				basicSize, LayoutParams.MATCH_PARENT);
		LeftBtn.setLayoutParams(params);
		RightBtn.setLayoutParams(params);

		// A size of 0 means none was set, and the layout's own text size is kept.
		if (btnTextSize != 0) {
			LeftBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
			RightBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
		}
		etCount.setLayoutParams(new LinearLayout.LayoutParams(etWidth, LayoutParams.MATCH_PARENT));

		if (etTextSize != 0)
			etCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, etTextSize);
	}

	/**
	 * Setting the text fires afterTextChanged, so a value outside the bounds is rewritten to the
	 * nearest bound and in-range values are reported to the listener.
	 */
	public void setEditText(int count) {
		this.Count = count;
		etCount.setText(count + "");
		etCount.setSelection((count + "").length());
	}

	public void setMixCount(int mixCount) {
		this.MixCount = mixCount;
	}

	public void setMaxCount(int maxCount) {
		this.MaxCount = maxCount;
	}

	public void setOnListener(OnGetCountListener onListener) {
		this.onListener = onListener;
	}

	public interface OnGetCountListener {
		void OnGetCount(View v, int count, int beforeCount);

		void onMaxCountSelected(int maxCount);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.LeftBtn:
			// The bounds are inclusive: with Count 1 and MixCount 1, minus does nothing.
			if (Count > MixCount) {
				beforeCount = Count;
				Count--;
				// This setText re-enters afterTextChanged, which reports (Count, Count); onClick
				// then reports again with beforeCount. For example, from 3 the minus button gives
				// OnGetCount(2, 2) and then OnGetCount(2, 3).
				etCount.setText(Count + "");
				etCount.setSelection((Count + "").length());
			}
			break;
		case R.id.RightBtn:
			if (Count < MaxCount) {
				beforeCount = Count;
				Count++;
				etCount.setText(Count + "");
				etCount.setSelection((Count + "").length());
			} else {
				if (null != onListener)
					onListener.onMaxCountSelected(MaxCount);
			}
			break;
		}
		etCount.clearFocus();
		if (null != onListener)
			onListener.OnGetCount(this, Count, beforeCount);
	}

	public int getAmount() {
		// Integer.parseInt throws NumberFormatException if the field holds no integer.
		return Integer.parseInt(etCount.getText().toString());
	}

	public void needEdit(boolean flag) {
		etCount.setEnabled(flag);
		etCount.setFocusable(flag);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// An emptied field is reset to the lower bound; that setText re-enters this method with
		// the bound as text, which then takes the in-range branch and notifies the listener.
		if (s.toString().isEmpty()){
			etCount.setText(MixCount + "");
			return;
		}
		Count = Integer.valueOf(s.toString());
		// Out-of-range text is replaced by the bound, for example 150 with MaxCount 100 becomes
		// "100", and only the re-entered call reports the value.
		if (Count > MaxCount) {
			etCount.setText(MaxCount + "");
		}else if (Count < MixCount) {
			etCount.setText(MixCount + "");
		}else{
			if (null != onListener)
				onListener.OnGetCount(this, Count, Count);
		}

	}
}
