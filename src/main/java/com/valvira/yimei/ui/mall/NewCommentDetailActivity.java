/*
 * Shows a scrolling page with a 30-row placeholder list, a top bar that hides near the top of the
 * scroll, and an image pager whose height follows each image's aspect ratio. initView measures the
 * banner and the top bar once after layout, and installs a scroll listener that compares scrollY
 * with fadingHeight minus topBarHeight. It then loads the first image to get a default height and
 * only then builds the pager. While the user swipes, the pager's page listener blends the heights
 * of the two visible pages, resizes the pager, and writes the result back into fadingHeight.
 * fadingHeight is therefore shared by the layout measurement, the pager and the scroll listener,
 * and the last writer wins.
 */
package com.valvira.yimei.ui.mall;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.base.BaseBarActivity;
import com.valvira.yimei.utils.LogUtils;
import com.valvira.yimei.view.widget.SpringBackScrollView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class NewCommentDetailActivity extends BaseBarActivity {
    @BindView(R.id.test_rv)
    RecyclerView testRv;

    @BindView(R.id.top_bar)
    AutoLinearLayout topBar;
    @BindView(R.id.out_scroll_view)
    SpringBackScrollView outScrollView;
    /**
     * Runs the base class set-up first, then switches the top bar mode before initView binds
     * listeners to the bar.
     */
    @Override
    public void init() {
        super.init();
        initTopBarMode();
    }

    /**
     * Row data for the list: only its size matters, because fillData below writes nothing into the
     * rows.
     */
    private List<String> testArray = new ArrayList<>();
    @Override
    protected void initView() {
        testRv.setLayoutManager(new LinearLayoutManager(this));
        // Thirty empty strings give the list thirty rows that show the bare item layout.
        for (int i = 0; i < 30; i++) {
            testArray.add("");
        }
        // Read once here; both Glide callbacks scale image heights to this width, so it must be
        // set before any image arrives.
        screenWidth = App.windowWidth;
        BGARecyclerViewAdapter<String> baseAdapter = new BGARecyclerViewAdapter<String>(testRv, R.layout
                .test_rv_item) {
            @Override
            protected void fillData(final BGAViewHolderHelper helper, int type, String o) {

            }
        };
        baseAdapter.setData(testArray);
        testRv.setAdapter(baseAdapter);
        /** 获取图片的高度 **/
        bannerTest.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout pass, so the banner height is
                // taken once and later layout changes do not update it here.
                bannerTest.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = bannerTest.getHeight();
                // Replaces the initial 300 with the measured banner height; the pager listener may
                // overwrite it again while swiping.
                fadingHeight = height;
            }
        });

        topBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Same one-shot measurement for the top bar, replacing the initial 120.
                topBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int height = topBar.getHeight();
                topBarHeight = height;
            }
        });

        // Scrolling decides the bar's visibility against the current fadingHeight, whichever code
        // set it last.
        outScrollView.setOnScrollListener(new SpringBackScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                LogUtils.e(TAG, "=====imgheight==" + fadingHeight + "----> bar height " + topBarHeight);
                // Negative offsets, such as spring-back overscroll, leave the bar's visibility as
                // it was.
                if (scrollY < 0) {
                    return;
                } else if (scrollY <= fadingHeight - topBarHeight) {
                    // With the initial values 300 and 120, the bar stays hidden for scrollY 0 to
                    // 180 and shows from 181 on.
                    topBar.setVisibility(View.GONE);
                } else {
                    topBar.setVisibility(View.VISIBLE);
                }
            }
        });

        // Page order in the pager follows the order of these three additions.
        picUrls.add("http://f.hiphotos.baidu.com/zhidao/pic/item/3b87e950352ac65cbdbeff61fcf2b21193138a6d.jpg");
        picUrls.add("http://c.hiphotos.baidu.com/zhidao/pic/item/562c11dfa9ec8a1359aa88b6f103918fa0ecc030.jpg");
        picUrls.add("http://c.hiphotos.baidu.com/zhidao/pic/item/faf2b2119313b07e6077d3bc0ad7912396dd8cb8.jpg");
        // The first image is loaded only to learn its aspect ratio; the pager adapter is set only
        // once this bitmap arrives.
        Glide.with(this)
                .load(picUrls.get(0))
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Height over width times screen width: a 600×400 image on a 1080-pixel
                        // screen gives 0.6667 × 1080 = 720.
                        float heightRatio = (float) resource.getHeight() / resource.getWidth();
                        int h = (int) (heightRatio * screenWidth);
                        initViewPager(h);
                    }
                });
    }

    /**
     * Starting guesses, overwritten by the layout measurements and by the pager's height blending.
     */
    private int fadingHeight = 300;
    private int topBarHeight = 120;
    /**
     * Scaled height per page, filled as each page's bitmap loads; 0 means not yet known.
     */
    private int[] imgheights;
    private List<String> picUrls = new ArrayList<>();
    private int screenWidth;
    /**
     * defaultheight, taken from the first image, stands in for any page whose own height is still
     * 0.
     */
    private void initViewPager(final int defaultheight) {
        testViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Allocates imgheights to match picUrls; a size change makes a new zeroed array
                // and drops known heights. The page listener reads imgheights, so getCount must
                // run before the first scroll event.
                if (imgheights == null || imgheights.length != picUrls.size()) {
                    imgheights = null;
                    imgheights = new int[picUrls.size()];
                }
                return picUrls.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                // A new ImageView for each page is added to the container and returned as the page
                // key, which isViewFromObject matches by identity.
                ImageView adImg = new ImageView(NewCommentDetailActivity.this);
                adImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                final ImageView finalAdImg = adImg;
                // Loads with the application context, and the callback writes into the captured
                // view when the bitmap arrives.
                Glide.with(NewCommentDetailActivity.this.getApplicationContext())
                        .load(picUrls.get(position))
                        .asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        if(resource !=null ){
                            float imgRatio = (float) resource.getHeight()/resource.getWidth();
                            // The pager is not resized here; the stored height only takes effect
                            // at the next onPageScrolled.
                            imgheights[position] = (int)(imgRatio * screenWidth);
                            finalAdImg.setImageBitmap(resource);
                        }else {
                            Toast.makeText(NewCommentDetailActivity.this,"图片为空",Toast.LENGTH_LONG).show();
                        }
                    }
                });
                container.addView(adImg);
                return adImg;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing a page keeps its entry in imgheights, so a recreated page still has its
                // height.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        testViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The last page has no next page to blend with, so the pager keeps the last
                // computed height.
                if (position == imgheights.length - 1) {
                    return;
                } else {
                    // Blends the current page's height into the next page's height by
                    // positionOffset, using defaultheight for zeros. For example, heights 720 and
                    // 540 at offset 0.5 give 360 + 270 = 630, which also becomes the scroll
                    // threshold.
                    fadingHeight = (int) ((imgheights[position] == 0 ? defaultheight : imgheights[position]) * (1 -
                            positionOffset) +
                            (imgheights[position + 1] == 0 ? defaultheight : imgheights[position + 1]) * positionOffset);
                    // Resizes the pager in place by writing the blended height into its own layout
                    // params.
                    ViewGroup.LayoutParams layoutParams = testViewPager.getLayoutParams();
                    layoutParams.height = fadingHeight;
                    testViewPager.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Measured once in initView; the pager takes over driving fadingHeight after that.
     */
    @BindView(R.id.banner_test)
    ImageView bannerTest;
    @BindView(R.id.test_view_pager)
    ViewPager testViewPager;

    /**
     * The base class gets two layouts: this outer one without a header and the content layout
     * below.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_noheader;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_new_comment_detail;
    }
}
