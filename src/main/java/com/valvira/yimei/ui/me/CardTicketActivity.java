/*
 * Shows a three-tab screen of ticket categories with a pager page per tab. initView registers with
 * EventBus, reads the requested tab into type, and asks the server for per-category counts. Only a
 * status-1 response stores the counts in cardTicketNum and builds the tabs, fragments and adapter,
 * then jumps to the tab given by type. Selecting the third tab shows a header button that opens
 * CardTicketInputActivity, and other tabs hide it. onDestroy unregisters from EventBus.
 */
package com.valvira.yimei.ui.me;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.home.adapter.TabFragmentPageAdapter;
import com.valvira.yimei.ui.me.bean.CardTicketEventBusBean;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * des:卡券
 */

public class CardTicketActivity extends BaseHeaderActivity {

    @BindView(R.id.card_ticket_xTablayout)
    XTabLayout cardTicketXTablayout;
    @BindView(R.id.card_ticket_view_pager)
    ViewPager cardTicketViewPager;
    /**
     * Tab titles with count suffixes. They are filled once per successful count response, and
     * their size sets both the number of fragments and the offscreen page limit.
     */
    private List<String> mTitleDataList = new ArrayList<>();

    /**
     * Tab to open, numbered from 1 (1 is the first tab); 0 keeps the pager on its first page.
     */
    private int type;
    /**
     * Set only by the count request's success callback, just before initTabLayout reads it, so
     * initTabLayout must not run before that response.
     */
    private CardTicketNum cardTicketNum;

    @Override
    protected void initView() {
        // Must stay paired with the unregister in onDestroy; getEventBus below is the subscriber
        // method this registration relies on.
        EventBus.getDefault().register(CardTicketActivity.this);
        getOnIntent();
    }

    /**
     * If status is not 1, no tabs or pages are built and the screen stays empty below the header.
     */
    private void initDoGetRedTicketNum() {
        HttpPost.doGetWithToken(CardTicketActivity.this, U.URL_RED_TICKET_NUM, new JsonCallback<BaseResponse<CardTicketNum>>() {
            @Override
            public void onSuccess(Response<BaseResponse<CardTicketNum>> response) {
                if (response.body().status == 1) {
                    cardTicketNum = response.body().data;
                    initTabLayout();
                }
            }
        });
    }

    private void initTabLayout() {
        // Each title is a fixed label plus the formatted count, e.g. 3 tickets gives "(3)" and
        // zero gives no suffix.
        mTitleDataList.add("预约金券" + cardTicketNum.getAppointMoneyStr());
        mTitleDataList.add("尾款券" + cardTicketNum.getTailMoneyStr());
        mTitleDataList.add("体验券" + cardTicketNum.getRewardGoodsStr());

        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < mTitleDataList.size(); i++) {
            cardTicketXTablayout.addTab(cardTicketXTablayout.newTab().setText(mTitleDataList.get(i)));
            // Fragments get indexes 1 to 3 rather than 0 to 2, the same 1-based numbering that
            // type uses.
            list.add(CardTicketFragment.getInstance(i+1));
        }
        TabFragmentPageAdapter adapter = new TabFragmentPageAdapter(getSupportFragmentManager(), list, mTitleDataList);
        cardTicketViewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all three pages alive, so switching tabs does not
        // recreate them.
        cardTicketViewPager.setOffscreenPageLimit(mTitleDataList.size());
        cardTicketXTablayout.setupWithViewPager(cardTicketViewPager);
        cardTicketXTablayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Position 2 is the third tab, the only one that gets the header button; selecting
                // any other tab hides it again.
                if (tab.getPosition() == 2){
                    titleNavigatorBar.setRightBtnVis(View.VISIBLE);
                    titleNavigatorBar.setRightButton("兑换码", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CardTicketInputActivity.start(CardTicketActivity.this);
                        }
                    });
                } else {
                    titleNavigatorBar.setRightBtnVis(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // Converts the 1-based type to a pager index, e.g. type 3 selects page 2 (the third tab);
        // type 0 skips this and the first page stays current.
        if (type > 0) {
            cardTicketViewPager.setCurrentItem(type - 1);
        }
    }

    private void getOnIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves type at 0.
            type = intent.getIntExtra("CardTicketActivity", 0);
        }

        setHeaderTitle("汇美福利");
        initDoGetRedTicketNum();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(CardTicketActivity.this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(List<CardTicketEventBusBean> list) {

    }

    /**
     * Stores type under the same key that getOnIntent reads, so the caller picks the starting tab
     * with 1, 2 or 3.
     */
    public static void start(AppCompatActivity activity, int type) {
        Intent intent = new Intent(activity, CardTicketActivity.class);
        intent.putExtra("CardTicketActivity", type);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_card_ticket;
    }

    /**
     * Holds the three counts from the count response. Each Str getter turns a count into the title
     * suffix used by initTabLayout.
     */
    class CardTicketNum {
        private int appointMoneyNum;

        public int getAppointMoneyNum() {
            return appointMoneyNum;
        }

        public String getAppointMoneyStr() {
            // 5 gives "(5)" and 0 gives "", so empty categories show a bare label.
            return appointMoneyNum == 0 ? "" : "(" + appointMoneyNum + ")";
        }

        public void setAppointMoneyNum(int appointMoneyNum) {
            this.appointMoneyNum = appointMoneyNum;
        }

        private int tailMoneyNum;

        public int getTailMoneyNum() {
            return tailMoneyNum;
        }

        public String getTailMoneyStr() {
            return tailMoneyNum == 0 ? "" : "(" + tailMoneyNum + ")";
        }

        public void setTailMoneyNum(int tailMoneyNum) {
            this.tailMoneyNum = tailMoneyNum;
        }

        private int rewardGoodsNum;

        public int getRewardGoodsNum() {
            return rewardGoodsNum;
        }

        public String getRewardGoodsStr() {
            return rewardGoodsNum == 0 ? "" : "(" + rewardGoodsNum + ")";
        }

        public void setRewardGoodsNum(int rewardGoodsNum) {
            this.rewardGoodsNum = rewardGoodsNum;
        }
    }
}
