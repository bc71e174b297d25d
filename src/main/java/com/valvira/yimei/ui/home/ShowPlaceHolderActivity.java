/*
 * Screen that shows a placeholder image below a top strip sized to the status bar. Callers open it
 * through start, which packs a URL extra and plays a slide transition. onCreate installs the
 * layout, binds the views and sizes the top strip. initTopBarMode picks the status bar style
 * depending on whether a navigation bar is present.
 */
package com.valvira.yimei.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseBarActivity;
import com.valvira.yimei.utils.NavigationBarUtil;
import com.valvira.yimei.utils.StatusBarUtil;
import com.zhy.autolayout.AutoLinearLayout;

public class ShowPlaceHolderActivity extends BaseBarActivity {
  @BindView(R.id.activity_place_holder_image_view)
  ImageView activityPlaceHolderImageView;
  @BindView(R.id.view_top)
  View viewTop;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_show_place_holder);
    ButterKnife.bind(this);
    // The top spacer takes the status bar's height so the content below begins under the status
    // bar area. The MATCH_PARENT height passed here is overwritten on the next line.
    AutoLinearLayout.LayoutParams layoutParams = new AutoLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    layoutParams.height = StatusBarUtil.getStatusBarHeight(this);
    viewTop.setLayoutParams(layoutParams);

  }

  @Override
  protected void initView() {
    setTitle("");
    initTopBarMode();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_header;
  }

  /**
   * The url is stored under EXTRA_PLACE_HOLDER_URL. The slide animation is applied only when the
   * caller is an AppCompatActivity, because the cast needs one; other contexts open the screen
   * with the default transition.
   */
  public static void start(Context context, String url) {
    Intent intent = new Intent(context, ShowPlaceHolderActivity.class);
    intent.putExtra("EXTRA_PLACE_HOLDER_URL", url);
    context.startActivity(intent);
    if (context instanceof AppCompatActivity) {
      ((AppCompatActivity) context).overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }
  }

  @Override
  public void initTopBarMode() {
    // A device with a navigation bar gets the setTransparentNO variant, others get setTransparent.
    // In both cases the status bar mode is then set with true.
    if (NavigationBarUtil.hasNavigationBar(this)) {
      StatusBarUtil.setTransparentNO(this);
    } else {
      StatusBarUtil.setTransparent(this);
    }
    StatusBarUtil.setStatusBarMode(this, true);
  }

  @Override
  public int getContentLayoutId() {
    return R.layout.activity_show_place_holder;
  }
}
