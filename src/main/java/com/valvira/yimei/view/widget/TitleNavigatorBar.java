/*
 * Builds a title bar with a left button group, a title, a right button group and a divider line,
 * all from an inflated layout. It is set up first from XML attributes and then through chainable
 * setters. The constructor inflates the layout into the bar itself, binds the child views, and
 * applies each attribute directly to its view while recording visibility flags. The setLeftButton,
 * setRightButton, setIconButton and setBaseButton methods update those flags and a listener, then
 * call initView, which recomputes visibility from the flags and installs a reflective
 * toFinish(View) fallback on the left group. The simpler setters change one view directly and
 * leave the flags alone, so a later initView can override them.
 */
package com.valvira.yimei.view.widget;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvira.yimei.R;
import com.valvira.yimei.utils.UiUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TitleNavigatorBar extends LinearLayout {

    @BindView(R.id.title_navigator_left_iv)
    ImageView titleNavigatorLeftIv;
    @BindView(R.id.title_navigator_left_tv)
    TextView titleNavigatorLeftTv;
    @BindView(R.id.title_navigator_left_li)
    AutoLinearLayout titleNavigatorLeftLi;
    @BindView(R.id.title_navigator_title_tv)
    TextView titleNavigatorTitleTv;
    @BindView(R.id.title_navigator_right_tv)
    TextView titleNavigatorRightTv;
    @BindView(R.id.title_navigator_right_iv)
    ImageView titleNavigatorRightIv;
    @BindView(R.id.title_navigator_right_li)
    AutoLinearLayout titleNavigatorRightLi;
    @BindView(R.id.title_navigator_line_tv)
    TextView titleNavigatorLineTv;
    @BindView(R.id.title_navigator_bar_li)
    AutoLinearLayout titleNavigatorBarLi;
    private View contentView;
    /**
     * Visibility flags read by initView. leftVis starts true, so the left group is kept unless an
     * attribute or setter clears it; the other flags start false.
     */
    private boolean leftVis = true;
    private boolean leftTextVis;
    private boolean leftDrawableVis;
    /**
     * While false, the next initView hides the title. Only the title text, color and visibility
     * attributes or a non-empty setTitle set it.
     */
    private boolean titleVis;
    private boolean rightVis;
    private boolean rightTextVis;
    private boolean rightDrawableVis;
    /**
     * initView only ever shows the line when this is true; it never hides it.
     */
    private boolean lineVis;

    public TitleNavigatorBar(Context context) {
        this(context, null);
    }

    public TitleNavigatorBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleNavigatorBar(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout to the bar and returns the bar
        // itself, so contentView is this view.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_title_navigator_bar, this);
        // Binding has to happen before the attribute loop, because every case writes to a bound
        // child view.
        ButterKnife.bind(this, contentView);

        // defStyleAttr lets a theme attribute supply values; the trailing 0 means there is no
        // fallback style resource.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleNavigatorBar, defStyleAttr, 0);
        // getIndexCount and getIndex visit only attributes that carry a value, so an attribute
        // left out of XML and style runs no case and leaves its view and flag as they were.
        int n = typedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            // Indices into R.styleable.TitleNavigatorBar
            switch (attr) {
                // Case numbers follow each attribute's position in the generated styleable array,
                // so changing the attributes in that declaration can shift which case handles
                // what.
                case 0: // bar background color
                    titleNavigatorBarLi.setBackgroundColor(typedArray.getColor(attr, UiUtils.getColor(R.color.white)));
                    break;
                case 1: // left drawable
                    // Setting an image also forces the group and icon flags true, so a later
                    // initView keeps the icon shown.
                    leftVis = true;
                    leftDrawableVis = true;
                    titleNavigatorLeftIv.setImageResource(typedArray.getResourceId(attr, R.mipmap.title_back_blue));
                    break;
                case 2: // left drawable visibility
                    // Visibility attributes treat only the value 1 as visible; any other int hides
                    // the view, and this is applied at once rather than waiting for initView.
                    leftDrawableVis = typedArray.getInt(attr, 1) == 1;
                    titleNavigatorLeftIv.setVisibility(leftDrawableVis ? VISIBLE : GONE);
                    break;
                case 3: // left text
                    leftVis = true;
                    leftTextVis = true;
                    titleNavigatorLeftTv.setText(typedArray.getString(attr));
                    break;
                case 4: // left text color
                    leftVis = true;
                    leftTextVis = true;
                    titleNavigatorLeftTv.setTextColor(typedArray.getColor(attr, UiUtils.getColor(R.color.theme_blue)));
                    break;
                case 5: // left text visibility
                    leftTextVis = typedArray.getInt(attr, 0) == 1;
                    titleNavigatorLeftTv.setVisibility(leftTextVis ? VISIBLE : GONE);
                    break;
                case 6: // left button visibility
                    leftVis = typedArray.getInt(attr, 1) == 1;
                    titleNavigatorLeftLi.setVisibility(leftVis ? VISIBLE : GONE);
                    break;
                case 7: // divider line visibility
                    lineVis = typedArray.getInt(attr, 0) == 1;
                    titleNavigatorLineTv.setVisibility(lineVis ? VISIBLE : GONE);
                    break;
                case 8: // click handler method name
                    // The handler is found by reflection on the context, so a restricted context
                    // fails here at inflation instead of at the first click.
                    if (context.isRestricted()) {
                        throw new IllegalStateException("The android:onClick attribute cannot be used within a restricted context");
                    }

                    final String handlerName = typedArray.getString(attr);
                    if (handlerName != null) {
                        // The listener is set on the whole bar, not on a child group. The named
                        // method is looked up along the bar's context chain on the first click.
                        setOnClickListener(new DeclaredOnClickListener(this, handlerName));
                    }
                    break;
                case 9: // right drawable
                    rightVis = true;
                    rightDrawableVis = true;
                    titleNavigatorRightIv.setImageResource(typedArray.getResourceId(attr, 0));
                    break;
                case 10: // right drawable visibility
                    rightDrawableVis = typedArray.getInt(attr, 0) == 1;
                    titleNavigatorRightIv.setVisibility(rightDrawableVis ? VISIBLE : GONE);
                    break;
                case 11: // right text
                    rightVis = true;
                    rightTextVis = true;
                    titleNavigatorRightTv.setText(typedArray.getString(attr));
                    break;
                case 12: // right text color
                    rightVis = true;
                    rightTextVis = true;
                    titleNavigatorRightTv.setTextColor(typedArray.getColor(attr, UiUtils.getColor(R.color.theme_blue)));
                    break;
                case 13: // right text visibility
                    rightTextVis = typedArray.getInt(attr, 0) == 1;
                    titleNavigatorRightTv.setVisibility(rightTextVis ? VISIBLE : GONE);
                    break;
                case 14: // right button visibility
                    rightVis = typedArray.getInt(attr, 0) == 1;
                    titleNavigatorRightLi.setVisibility(rightVis ? VISIBLE : GONE);
                    break;
                case 15: // title text
                    titleVis = true;
                    titleNavigatorTitleTv.setText(typedArray.getString(attr));
                    break;
                case 16: // title color
                    titleVis = true;
                    titleNavigatorTitleTv.setTextColor(typedArray.getColor(attr, UiUtils.getColor(R.color.colorTextBlack)));
                    break;
                case 17: // title drawable on the left
                    // setCompoundDrawables draws using the drawable's own bounds, so they are set
                    // to its minimum size first; with empty bounds nothing would be drawn.
                    Drawable drawableLeft = getResources().getDrawable(typedArray.getResourceId(attr, 0));
                    drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                    titleNavigatorTitleTv.setCompoundDrawables(drawableLeft, null, null, null);
                    break;
                case 18: // title drawable on the right
                    Drawable drawableRight = getResources().getDrawable(typedArray.getResourceId(attr, 0));
                    drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                    titleNavigatorTitleTv.setCompoundDrawables(null, null, drawableRight, null);
                    break;
                case 19: // title visibility
                    titleVis = typedArray.getInt(attr, 1) == 1;
                    titleNavigatorTitleTv.setVisibility(titleVis ? VISIBLE : GONE);
                    break;
                default:
                    break;
            }
        }
        // Returns the TypedArray to the shared pool; it must not be read after this line.
        typedArray.recycle();
    }

    /**
     * Each side takes only the first matching branch. The right group is shown again first, so a
     * setRightButton call after construction makes it visible; on the left only the text and icon
     * are shown again, so a left group hidden earlier stays hidden.
     */
    private void initView() {
        titleNavigatorLeftTv.setVisibility(VISIBLE);
        titleNavigatorLeftIv.setVisibility(VISIBLE);
        // Example: with leftVis true, leftTextVis false and leftDrawableVis true, only the text is
        // hidden. If both text and icon flags are false, the text is still the only thing hidden,
        // because the chain stops at its first match.
        if (!leftVis) {
            titleNavigatorLeftLi.setVisibility(GONE);
        } else if (!leftTextVis) {
            titleNavigatorLeftTv.setVisibility(GONE);
        } else if (!leftDrawableVis) {
            titleNavigatorLeftIv.setVisibility(GONE);
        } else {
            // Reached only when text and icon both show. This sets 10 pixels of right padding on
            // the icon, which no later call clears.
            titleNavigatorLeftIv.setPadding(0, 0, 10, 0);
        }

        titleNavigatorRightLi.setVisibility(VISIBLE);
        titleNavigatorRightTv.setVisibility(VISIBLE);
        titleNavigatorRightIv.setVisibility(VISIBLE);
        if (!rightVis) {
            titleNavigatorRightLi.setVisibility(GONE);
        } else if (!rightTextVis) {
            titleNavigatorRightTv.setVisibility(GONE);
        } else if (!rightDrawableVis) {
            titleNavigatorRightIv.setVisibility(GONE);
        } else {
            titleNavigatorRightIv.setPadding(10, 0, 0, 0);
        }

        // This only ever hides the title; nothing in initView makes it visible again.
        if (!titleVis) {
            titleNavigatorTitleTv.setVisibility(GONE);
        }

        if (lineVis) {
            titleNavigatorLineTv.setVisibility(VISIBLE);
        }

        // Runs at the end of every button setter, so the clickable check sees the listener that
        // setter just installed.
        initLeftFinish();
    }

    // Falls back to the host context's toFinish(View) when no left click listener is set
    private void initLeftFinish() {
        // setOnClickListener makes a view clickable even with a null listener, so any earlier
        // setLeftButton call skips the fallback. Otherwise a click calls a public toFinish(View)
        // found on the context chain, and throws IllegalStateException if there is none.
        if (!titleNavigatorLeftLi.isClickable()) {
            titleNavigatorLeftLi.setOnClickListener(new DeclaredOnClickListener(titleNavigatorLeftLi, "toFinish"));
        }
    }

    /**
     * Keeps the current text and icon flags and contents; only the listener changes.
     */
    public TitleNavigatorBar setLeftButton(OnClickListener listener) {
        leftVis = true;
        titleNavigatorLeftLi.setOnClickListener(listener);
        initView();
        return this;
    }

    /**
     * Icon only: with leftTextVis false, initView hides the text and keeps the icon.
     */
    public TitleNavigatorBar setLeftButton(int resId, OnClickListener listener) {
        leftVis = true;
        leftTextVis = false;
        leftDrawableVis = true;
        titleNavigatorLeftIv.setImageResource(resId);
        titleNavigatorLeftLi.setOnClickListener(listener);
        initView();
        return this;
    }

    /**
     * Text only: initView hides the icon.
     */
    public TitleNavigatorBar setLeftButton(String leftText, OnClickListener listener) {
        leftVis = true;
        leftTextVis = true;
        leftDrawableVis = false;
        titleNavigatorLeftTv.setText(leftText);
        titleNavigatorLeftLi.setOnClickListener(listener);
        initView();
        return this;
    }

    /**
     * With both flags true, initView reaches the padding branch.
     */
    public TitleNavigatorBar setLeftButton(String leftText, int resId, OnClickListener listener) {
        leftVis = true;
        leftTextVis = true;
        leftDrawableVis = true;
        titleNavigatorLeftTv.setText(leftText);
        titleNavigatorLeftIv.setImageResource(resId);
        titleNavigatorLeftLi.setOnClickListener(listener);
        initView();
        return this;
    }

    /**
     * Example: after setRightBtnVis(GONE), this call shows the group again, because initView
     * resets it to visible before checking rightVis.
     */
    public TitleNavigatorBar setRightButton(OnClickListener listener) {
        rightVis = true;
        titleNavigatorRightLi.setOnClickListener(listener);
        initView();
        return this;
    }

    /**
     * Icon only on the right: with rightTextVis false, initView hides the right text.
     */
    public TitleNavigatorBar setRightButton(int resId, OnClickListener listener) {
        rightVis = true;
        rightTextVis = false;
        rightDrawableVis = true;
        titleNavigatorRightIv.setImageResource(resId);
        titleNavigatorRightLi.setOnClickListener(listener);
        initView();
        return this;
    }

    public TitleNavigatorBar setRightButton(String rightText, OnClickListener listener) {
        rightVis = true;
        rightTextVis = true;
        rightDrawableVis = false;
        titleNavigatorRightTv.setText(rightText);
        titleNavigatorRightLi.setOnClickListener(listener);
        initView();
        return this;
    }

    public TitleNavigatorBar setRightButton(String rightText, int resId, OnClickListener listener) {
        rightVis = true;
        rightTextVis = true;
        rightDrawableVis = true;
        titleNavigatorRightTv.setText(rightText);
        titleNavigatorRightIv.setImageResource(resId);
        titleNavigatorRightLi.setOnClickListener(listener);
        initView();
        return this;
    }

    /**
     * Sets both sides to icon only in a single initView pass; the title and line flags are left as
     * they were.
     */
    public TitleNavigatorBar setIconButton(int leftDrawable, int rightDrawable, OnClickListener leftClick, OnClickListener rightClick) {
        leftVis = true;
        leftTextVis = false;
        leftDrawableVis = true;
        rightVis = true;
        rightTextVis = false;
        rightDrawableVis = true;
        titleNavigatorLeftIv.setImageResource(leftDrawable);
        titleNavigatorLeftLi.setOnClickListener(leftClick);
        titleNavigatorRightIv.setImageResource(rightDrawable);
        titleNavigatorRightLi.setOnClickListener(rightClick);
        initView();
        return this;
    }

    /**
     * Left side shows only its icon, right side shows only its text.
     */
    public TitleNavigatorBar setBaseButton(int leftDrawable, String rightText, OnClickListener leftClick, OnClickListener rightClick) {
        leftVis = true;
        leftTextVis = false;
        leftDrawableVis = true;
        rightVis = true;
        rightTextVis = true;
        rightDrawableVis = false;
        titleNavigatorLeftIv.setImageResource(leftDrawable);
        titleNavigatorLeftLi.setOnClickListener(leftClick);
        titleNavigatorRightTv.setText(rightText);
        titleNavigatorRightLi.setOnClickListener(rightClick);
        initView();
        return this;
    }

    /**
     * Runs whatever listener the right group holds as if it were tapped; the boolean from
     * performClick is dropped.
     */
    public TitleNavigatorBar performClickRight() {
        titleNavigatorRightLi.performClick();
        return this;
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE and bypasses lineVis, so if lineVis is true a later
     * initView shows the line again.
     */
    public TitleNavigatorBar setLineVis(int vis) {
        titleNavigatorLineTv.setVisibility(vis);
        return this;
    }

    /**
     * Bypasses leftVis. Because initView never re-shows the left group, GONE set here lasts
     * through later button setters.
     */
    public TitleNavigatorBar setLeftBtnVis(int vis) {
        titleNavigatorLeftLi.setVisibility(vis);
        return this;
    }

    /**
     * Bypasses rightVis, so any later button setter can undo this, since initView resets the right
     * group first.
     */
    public TitleNavigatorBar setRightBtnVis(int vis) {
        titleNavigatorRightLi.setVisibility(vis);
        return this;
    }

    public TitleNavigatorBar setNavigatorBarBackgroundColor(int color) {
        titleNavigatorBarLi.setBackgroundColor(color);
        return this;
    }

    /**
     * Empty or null text leaves the title and its flag unchanged, but the left fallback is still
     * installed; the title view's visibility is not touched here.
     */
    public TitleNavigatorBar setTitle(String text) {
        if (!TextUtils.isEmpty(text)) {
            titleVis = true;
            titleNavigatorTitleTv.setText(text);
        }
        initLeftFinish();
        return this;
    }

    /**
     * Only the text changes; flags and visibility stay as they were, so a hidden left text stays
     * hidden.
     */
    public TitleNavigatorBar setLeftText(String text) {
        if (!TextUtils.isEmpty(text)) {
            titleNavigatorLeftTv.setText(text);
        }
        return this;
    }

    public TitleNavigatorBar setRightText(String text) {
        if (!TextUtils.isEmpty(text)) {
            titleNavigatorRightTv.setText(text);
        }
        return this;
    }

    /**
     * size is in scaled pixels, so it follows the user's font scale setting.
     */
    public TitleNavigatorBar setTitleSize(int size) {
        titleNavigatorTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public TitleNavigatorBar setTitleColor(int color) {
        titleNavigatorTitleTv.setTextColor(color);
        return this;
    }

    public TitleNavigatorBar setLeftTextSize(int size) {
        titleNavigatorLeftTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public TitleNavigatorBar setLeftTextColor(int color) {
        titleNavigatorLeftTv.setTextColor(color);
        return this;
    }

    public TitleNavigatorBar setRightTextSize(int size) {
        titleNavigatorRightTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    public TitleNavigatorBar setRightTextColor(int color) {
        titleNavigatorRightTv.setTextColor(color);
        return this;
    }

    public TitleNavigatorBar setLeftDrawable(int resId) {
        titleNavigatorLeftIv.setImageResource(resId);
        return this;
    }

    public TitleNavigatorBar setRightDrawable(int resId) {
        titleNavigatorRightIv.setImageResource(resId);
        return this;
    }

    /**
     * Reads what the view currently shows, whether it came from XML or from a setter.
     */
    public String getLeftText() {
        return titleNavigatorLeftTv.getText().toString();
    }

    public String getTitleText() {
        return titleNavigatorTitleTv.getText().toString();
    }

    public String getRightText() {
        return titleNavigatorRightTv.getText().toString();
    }

    /**
     * Calls a named public method that takes one View, on the first context found walking out from
     * the host view's context through ContextWrapper base contexts.
     */
    private static class DeclaredOnClickListener implements OnClickListener {
        private final String mMethodName;
        private final View mHostView;
        /**
         * Null until a click resolves the method; mResolvedContext is the object the method was
         * found on and serves as the receiver for invoke.
         */
        private Method mResolvedMethod;
        private Context mResolvedContext;

        public DeclaredOnClickListener(@NonNull View hostView, @NonNull String methodName) {
            mHostView = hostView;
            mMethodName = methodName;
        }

        @Override
        public void onClick(@NonNull View v) {
            // The lookup waits until click time and its result is cached. If it fails,
            // resolveMethod throws before caching, so the next click searches again.
            if (mResolvedMethod == null) {
                resolveMethod(mHostView.getContext(), mMethodName);
            }

            try {
                // The clicked view v is passed to the handler, which may differ from the host
                // view.
                mResolvedMethod.invoke(mResolvedContext, v);
            } catch (IllegalAccessException e) {
                // Checked reflection exceptions are rethrown as unchecked, with the cause kept.
                throw new IllegalStateException(
                        "Could not execute non-public method for android:onClick", e);
            } catch (InvocationTargetException e) {
                throw new IllegalStateException(
                        "Could not execute method for android:onClick", e);
            }
        }

        @NonNull
        private void resolveMethod(@Nullable Context context, @NonNull String name) {
            // Example: the host context is a ContextThemeWrapper around an activity. The wrapper
            // has no public toFinish(View), so getMethod throws, the loop moves to
            // getBaseContext(), and the method is found on the activity.
            while (context != null) {
                try {
                    if (!context.isRestricted()) {
                        // getMethod sees only public methods, inherited ones included, so a
                        // private or protected handler is never found.
                        final Method method = context.getClass().getMethod(mMethodName, View.class);
                        if (method != null) {
                            mResolvedMethod = method;
                            mResolvedContext = context;
                            return;
                        }
                    }
                } catch (NoSuchMethodException e) {
                    // Failed to find method, keep searching up the hierarchy.
                }

                // A context that is not a wrapper has no base to step to, so the search ends
                // there.
                if (context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                } else {
                    // Can't search up the hierarchy, null out and fail.
                    context = null;
                }
            }

            // Adds the host view's resource entry name to the message when the view has an id.
            final int id = mHostView.getId();
            final String idText = id == NO_ID ? "" : " with id '"
                    + mHostView.getContext().getResources().getResourceEntryName(id) + "'";
            throw new IllegalStateException("Could not find method " + mMethodName
                    + "(View) in a parent or ancestor Context for android:onClick "
                    + "attribute defined on view " + mHostView.getClass() + idText);
        }
    }
}
