/*
 * Runs a prize-wheel screen. Each time the activity starts, it loads the wheel's prizes, the
 * recent winners and the remaining draw count. A tap on the action button spins the panel while a
 * draw request runs at the same time, and the response tells the panel where to stop after at
 * least three seconds of spinning. The panel's finish callback then opens either a no-prize dialog
 * or a prize dialog, whose button claims the prize through a second request. The remaining count
 * lives only in the count TextView: it is parsed before each spin, lowered locally after a
 * no-prize result or a successful claim, and reloaded from the server on the next onStart. A
 * separate Handler loop flips between two pairs of winner rows every five seconds while
 * needReWardScroll is set.
 */
package com.valvira.yimei.ui.home.lottery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.base.InitOnlyFragmentParams;
import com.valvira.yimei.ui.base.OnlyFragmentActivity;
import com.valvira.yimei.ui.home.lottery.weight.AutoPollAdapter;
import com.valvira.yimei.ui.home.lottery.weight.AutoPollRecyclerView;
import com.valvira.yimei.ui.me.InviteFriendActivity;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.utils.LogUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class LuckyPieLotteryActivity extends BaseHeaderActivity {

    @BindView(R.id.btn_action)
    Button btnAction;

    @BindView(R.id.lucky_panel)
    LuckyMonkeyPanelView luckyPanel;

    //“还可以抽奖” count
    @BindView(R.id.lucky_monkey_count)
    TextView luckyMonkeyCount;

    /**
     * Last wheel info from the server. getResult reads the activityNum of its first prize, so a
     * draw assumes this has been loaded with a non-empty prize list.
     */
    private LotteryDetailBean data;

    //动画参数
    @BindView(R.id.lucky_monkey_go_reward_user_avatar)
    ImageView luckyMonkeyGoRewardUserAvatar;

    @BindView(R.id.lucky_monkey_go_reward_user_name)
    TextView luckyMonkeyGoRewardUserName;

    @BindView(R.id.lucky_monkey_go_reward_prize_name)
    TextView luckyMonkeyGoRewardPrizeName;

    @BindView(R.id.lucky_monkey_go_reward_prize_category)
    TextView luckyMonkeyGoRewardPrizeCategory;

    @BindView(R.id.lucky_monkey_go_reward_prize_uinit)
    TextView luckyMonkeyGoRewardPrizeUinit;

    @BindView(R.id.lucky_monkey_go_reward_user_avatar2)
    ImageView luckyMonkeyGoRewardUserAvatar2;

    @BindView(R.id.lucky_monkey_go_reward_user_name2)
    TextView luckyMonkeyGoRewardUserName2;

    @BindView(R.id.lucky_monkey_go_reward_prize_name2)
    TextView luckyMonkeyGoRewardPrizeName2;

    @BindView(R.id.lucky_monkey_go_reward_prize_category2)
    TextView luckyMonkeyGoRewardPrizeCategory2;

    @BindView(R.id.lucky_monkey_go_reward_prize_uinit2)
    TextView luckyMonkeyGoRewardPrizeUinit2;

    @BindView(R.id.lucky_monkey_member_rv)
    AutoPollRecyclerView luckyMonkeyMemberRv;

    @BindView(R.id.lucky_monkey_go_member_list)
    AutoLinearLayout luckyMonkeyGoMemberList;

    @BindView(R.id.lucky_monkey_go_member_list2)
    AutoLinearLayout luckyMonkeyGoMemberList2;

    @BindView(R.id.lucky_monkey_go_reward_user_avatar3)
    ImageView luckyMonkeyGoRewardUserAvatar3;

    @BindView(R.id.lucky_monkey_go_reward_user_name3)
    TextView luckyMonkeyGoRewardUserName3;

    @BindView(R.id.lucky_monkey_go_reward_prize_name3)
    TextView luckyMonkeyGoRewardPrizeName3;

    @BindView(R.id.lucky_monkey_go_reward_prize_category3)
    TextView luckyMonkeyGoRewardPrizeCategory3;

    @BindView(R.id.lucky_monkey_go_reward_prize_uinit3)
    TextView luckyMonkeyGoRewardPrizeUinit3;

    @BindView(R.id.lucky_monkey_go_reward_user_avatar4)
    ImageView luckyMonkeyGoRewardUserAvatar4;

    @BindView(R.id.lucky_monkey_go_reward_user_name4)
    TextView luckyMonkeyGoRewardUserName4;

    @BindView(R.id.lucky_monkey_go_reward_prize_name4)
    TextView luckyMonkeyGoRewardPrizeName4;

    @BindView(R.id.lucky_monkey_go_reward_prize_category4)
    TextView luckyMonkeyGoRewardPrizeCategory4;

    @BindView(R.id.lucky_monkey_go_reward_prize_uinit4)
    TextView luckyMonkeyGoRewardPrizeUinit4;


    private List<LotteryItem> lotteryItemList = new ArrayList<>();

    /**
     * Backing list for the auto-scrolling winners RecyclerView and for the flipping rows.
     * initNetData clears and refills it in place, so an attached adapter sees the new contents.
     */
    private List<ReWardBean> reWardBeans = new ArrayList<>();

    /**
     * In doAnimate the outgoing container rotates away with the accelerator and the incoming one
     * settles with the decelerator, both over 500 ms.
     */
    private Interpolator accelerator = new AccelerateInterpolator();
    private Interpolator decelerator = new DecelerateInterpolator();

    /**
     * Running count of winner rows filled by setLayout1 and setLayout2. Each call adds two, and
     * the value modulo reWardBeans size minus one picks the entry to show.
     */
    private int updateTime = 0;
    /**
     * Number of flips done by doAnimate. Its parity chooses which pair of rows is refilled.
     */
    private int layoutTime = 0;

    /**
     * Gate for the flip loop, set by setReWardList and cleared in onDestroy. If a 291 message
     * arrives while it is false, doAnimate is skipped and nothing is rescheduled, which ends the
     * loop.
     */
    private boolean needReWardScroll = false;

    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs the activity, the main thread, and its callbacks may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 291) {
                // Drops any other queued 291 message, so only one flip is pending at a time even
                // if both setReWardList and doAnimate scheduled one.
                removeMessages(291);
                //停下后不执行动画
                if (needReWardScroll) {
                    doAnimate();
                }
            }
        }
    };

    /**
     * Fetches the wheel info through the token-cached GET, with the loading indicator shown in
     * onStart and hidden in onFinish. If the body data is null or the prize list fails isSize, a
     * toast appears and the screen closes. Otherwise the panel, the winners list and the count
     * text are refreshed.
     */
    private void initNetData() {
        HttpPost.doGetWithTokenCache(this, U.URL_ROTOR_INFO, new JsonCallback<BaseResponse<LotteryDetailBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<LotteryDetailBean>> response) {
                data = response.body().data;
                if (data != null && isSize(data.getPrizeList())) {
                    //设置滚动区域内容
                    reWardBeans.clear();
                    reWardBeans.addAll(data.getRewardList());
                    //设置数据
                    luckyPanel.setData(data.getPrizeList());
                    //设置自动滚动区奖励
                    if (reWardBeans.size() > 0) {
                        // Each successful load attaches a fresh layout manager and adapter, and
                        // start then begins the automatic scrolling.
                        luckyMonkeyMemberRv.setLayoutManager(new LinearLayoutManager(LuckyPieLotteryActivity.this, LinearLayoutManager.VERTICAL, false));
                        luckyMonkeyMemberRv.setAdapter(new AutoPollAdapter(LuckyPieLotteryActivity.this, reWardBeans));
                        luckyMonkeyMemberRv.start();
                    } else if (luckyMonkeyMemberRv.getAdapter() != null) {
                        // A reload without rewards empties the list that the attached adapter shows.
                        luckyMonkeyMemberRv.getAdapter().notifyDataSetChanged();
                    }
                    //设置抽奖数量
                    luckyMonkeyCount.setText(data.getPrizeCount() + "");
                } else {
                    //没有获取到内容 或者出现异常 回退当前界面
                    ToastUtil.showToastSuccess("数据异常");
                    finish();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<LotteryDetailBean>, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading here, rather than only once, means that returning from the invite page or the
        // reward records replaces the locally lowered count with the server's current value.
        initNetData();
    }

    /**
     * Result of the latest successful draw. The finish listener and the prize dialog's claim
     * button both read it, and it keeps its old value when a later draw fails.
     */
    private PrizeResultBean resultBean;

    /**
     * Asks the server for a draw, sending the activityNum of the first prize. A status of 1 stores
     * the result and, three seconds later, stops the panel on the returned rpId, so the wheel
     * spins at least that long. Any other status stops it on -1 after the same delay, shows an
     * error and closes the screen. A transport error does the same at once.
     */
    private void getResult() {
        HttpPost.doGetWithTokenCache(this, U.URL_ROTOR_GO, new MapHelper().params("activityNum", "" + data.getPrizeList().get(0).getActivityNum()).build(), new JsonCallback<BaseResponse<PrizeResultBean>>() {
            @Override
            public void onSuccess(final Response<BaseResponse<PrizeResultBean>> response) {
                //抽奖成功，直接打开旋转
                if (response.body().status == 1) {
                    resultBean = response.body().data;

                    //注意，必须考虑到二次调用的问题
                    if (luckyPanel.isGameRunning()) {
                        // The stop is scheduled only while the panel is still spinning, so a
                        // response that arrives after the game has ended triggers no second stop.
                        try {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // response.body().data is the same object stored in
                                    // resultBean, so the panel stops on the prize that the dialogs
                                    // later report.
                                    LuckyPieLotteryActivity.this.luckyPanel.tryToStop(response.body().data.getRpId());
                                }
                            }, 3000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    //抽奖失败，干掉界面，结束抽奖
                    try {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Uses the same -1 stop target as onError below, then closes the
                                // screen.
                                LuckyPieLotteryActivity.this.luckyPanel.tryToStop(-1);
                                ToastUtil.showToastError("网络异常，请稍后重试");
                                finish();
                            }
                        }, 3000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Response<BaseResponse<PrizeResultBean>> response) {
                super.onError(response);
                luckyPanel.tryToStop(-1);
                ToastUtil.showToastError("网络异常，请稍后重试");
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_lucky_pie_lottery;
    }

    @Override
    protected void initView() {
        setHeaderTitle("幸运大转盘");

        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignoring taps while the panel spins prevents a second startGame and a second
                // draw request for the same spin.
                if (luckyPanel.isGameRunning()) {
                    return;
                }
                // The count is read back from the TextView, so that text must stay a plain
                // integer. At zero or below, no request is sent.
                if (Integer.parseInt(luckyMonkeyCount.getText().toString()) > 0) {
                    // The panel starts before the request is sent, so it is already spinning while
                    // the server decides.
                    luckyPanel.startGame();
                    getResult();
                } else {
                    ToastUtil.showToastSuccess("抽奖次数用完啦~");
                }
            }
        });

        // Opens the generic single-fragment host, with RewardListFragment as its content and its
        // own title.
        titleNavigatorBar.setRightButton("获奖记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnlyFragmentActivity.start(LuckyPieLotteryActivity.this, new InitOnlyFragmentParams() {
                    @Override
                    public Fragment setTargetFragment() {
                        return new RewardListFragment();
                    }

                    @Override
                    public String setTitle() {
                        return "我的中奖记录";
                    }
                });
            }
        });

        // Runs each time the panel comes to rest. After a 500 ms pause it chooses a dialog by
        // prizeType: 1 selects the no-prize dialog and any other value the prize dialog. No dialog
        // appears while resultBean is null.
        luckyPanel.setOnFinishedListener(new OnMonkeyGoEndListener() {
            @Override
            public void onFinished() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (resultBean != null) {
                            if (resultBean.getPrizeType() == 1) {
                                showNoPrizeDialog();
                            } else {
                                showPrizeDialog(resultBean);
                            }
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * Built on first use and kept for reuse on later spins.
     */
    private AlertLotteryFinishNoPrizeDialog alertLotteryFinishDialogNoPrize;

    /**
     * A no-prize spin has nothing to claim, so the count is lowered here; for example, the text
     * "3" becomes "2". The dialog's center button dismisses it and opens InviteFriendActivity.
     */
    private void showNoPrizeDialog() {
        int count = Integer.parseInt(luckyMonkeyCount.getText().toString());
        count -= 1;
        luckyMonkeyCount.setText("" + count);
        if (alertLotteryFinishDialogNoPrize == null) {
            alertLotteryFinishDialogNoPrize = new AlertLotteryFinishNoPrizeDialog(this).builder().setCancel(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).setCenterButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertLotteryFinishDialogNoPrize.dismiss();
                    jumpToActivity(InviteFriendActivity.class);
                }
            });
            alertLotteryFinishDialogNoPrize.show();
        } else {
            alertLotteryFinishDialogNoPrize.show();
        }
    }

    /**
     * Created once with setCancelable(false), so the user can leave it only through the claim
     * button. The claim request dismisses it on success, on a non-1 status and on error.
     */
    private AlertLotteryFinishDialog alertLotteryFinishDialog;

    private void showPrizeDialog(final PrizeResultBean bean) {
        if (alertLotteryFinishDialog == null) {
            alertLotteryFinishDialog = new AlertLotteryFinishDialog(this).builder().setCenterButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 弹窗复用，领取本次抽中的奖品（resultBean），而不是首次建弹窗时的 bean
                    pickPrize("" + resultBean.getRclId(), "" + resultBean.getRcrId());
                }
            }).setCancelable(false);
            alertLotteryFinishDialog.show(bean);
        } else {
            alertLotteryFinishDialog.show(bean);
        }
    }

    /**
     * Starts the winner-row flip loop: it marks the loop active, fills the first pair of rows at
     * once and schedules the first flip five seconds later.
     */
    private void setReWardList() {
        needReWardScroll = true;
        setLayout1();
        handler.sendEmptyMessageDelayed(291, 5000);
    }

    /**
     * Fills the first two winner rows from consecutive reWardBeans entries. The index wraps modulo
     * size minus one, so with 5 entries, updateTime 0, 1, 2, 3, 4 reads indices 0, 1, 2, 3, 0. The
     * list needs at least two entries for the divisor to be non-zero.
     */
    private void setLayout1() {
        ReWardBean bean = reWardBeans.get(updateTime % (reWardBeans.size() - 1));
        Glide.with(this).load(bean.getImageUrl()).transform(new GlideCircleTransform(this)).error(R.drawable.head_default_girl).into(luckyMonkeyGoRewardUserAvatar);
        luckyMonkeyGoRewardUserName.setText(bean.getCustomerNickName());
        luckyMonkeyGoRewardPrizeName.setText(bean.getPrizeName());
        luckyMonkeyGoRewardPrizeCategory.setText(bean.getPrizeCategory());
        luckyMonkeyGoRewardPrizeUinit.setText(bean.getPrizeUnit());
        updateTime++;

        ReWardBean bean2 = reWardBeans.get(updateTime % (reWardBeans.size() - 1));
        Glide.with(this).load(bean2.getImageUrl()).transform(new GlideCircleTransform(this)).error(R.drawable.head_default_girl).into(luckyMonkeyGoRewardUserAvatar2);
        luckyMonkeyGoRewardUserName2.setText(bean2.getCustomerNickName());
        luckyMonkeyGoRewardPrizeName2.setText(bean2.getPrizeName());
        luckyMonkeyGoRewardPrizeCategory2.setText(bean2.getPrizeCategory());
        luckyMonkeyGoRewardPrizeUinit2.setText(bean2.getPrizeUnit());
        updateTime++;
    }

    /**
     * Works like setLayout1 for the third and fourth rows, continuing from the shared updateTime
     * so the rows keep walking through the list.
     */
    private void setLayout2() {
        ReWardBean bean3 = reWardBeans.get(updateTime % (reWardBeans.size() - 1));
        Glide.with(this).load(bean3.getImageUrl()).transform(new GlideCircleTransform(this)).error(R.drawable.head_default_girl).into(luckyMonkeyGoRewardUserAvatar3);
        luckyMonkeyGoRewardUserName3.setText(bean3.getCustomerNickName());
        luckyMonkeyGoRewardPrizeName3.setText(bean3.getPrizeName());
        luckyMonkeyGoRewardPrizeCategory3.setText(bean3.getPrizeCategory());
        luckyMonkeyGoRewardPrizeUinit3.setText(bean3.getPrizeUnit());
        updateTime++;

        ReWardBean bean4 = reWardBeans.get(updateTime % (reWardBeans.size() - 1));
        Glide.with(this).load(bean4.getImageUrl()).transform(new GlideCircleTransform(this)).error(R.drawable.head_default_girl).into(luckyMonkeyGoRewardUserAvatar4);
        luckyMonkeyGoRewardUserName4.setText(bean4.getCustomerNickName());
        luckyMonkeyGoRewardPrizeName4.setText(bean4.getPrizeName());
        luckyMonkeyGoRewardPrizeCategory4.setText(bean4.getPrizeCategory());
        luckyMonkeyGoRewardPrizeUinit4.setText(bean4.getPrizeUnit());
        updateTime++;
    }

    /**
     * Claims the drawn prize by POSTing its rclId and rcrId. Only a status of 1 lowers the
     * displayed count. A different status or an error leaves it unchanged, which matches the toast
     * saying the draw was not used up. Every outcome dismisses the prize dialog.
     */
    private void pickPrize(String rclId, String rcrId) {
        HttpPost.doPostWithToken(this, U.URL_ROTOR_PICK, new MapHelper().params("rclId", rclId).param("rcrId", rcrId).build(), new JsonCallback<BaseResponse<String>>() {

            @Override
            public void onSuccess(Response<BaseResponse<String>> response) {
                if (response.body().status == 1) {
                    ToastUtil.showToastSuccess("领取成功，可前往我的->汇美福利看");
                    alertLotteryFinishDialog.dismiss();

                    int count = Integer.parseInt(luckyMonkeyCount.getText().toString());
                    count -= 1;
                    luckyMonkeyCount.setText("" + count);
                } else {
                    ToastUtil.showToastSuccess("数据异常，本次抽奖将不会消耗抽奖次数");
                    alertLotteryFinishDialog.dismiss();
                }
            }

            @Override
            public void onError(Response<BaseResponse<String>> response) {
                super.onError(response);
                ToastUtil.showToastSuccess("数据异常，本次抽奖将不会消耗抽奖次数");
                alertLotteryFinishDialog.dismiss();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the flip loop. A pending 291 message is still delivered, but handleMessage then
        // skips doAnimate and schedules nothing more.
        needReWardScroll = false;
    }

    /**
     * Swaps the two winner containers with a flip. The shown one rotates about X from 0 to 90
     * degrees; when that ends it is hidden, and the other rotates in from -90 to 0 and becomes
     * visible. While this runs, the row pair picked by layoutTime is refilled: even counts refill
     * rows 3 and 4, odd counts rows 1 and 2. Another flip is queued five seconds later.
     */
    private void doAnimate() {
        LogUtils.i("testLog", "----");
        final AutoLinearLayout visiable;
        final AutoLinearLayout invisiable;
        // When the first container is GONE, the second is the one showing; otherwise the first is
        // treated as showing.
        if (luckyMonkeyGoMemberList.getVisibility() == View.GONE) {
            visiable = luckyMonkeyGoMemberList2;
            invisiable = luckyMonkeyGoMemberList;
        } else {
            visiable = luckyMonkeyGoMemberList;
            invisiable = luckyMonkeyGoMemberList2;
        }

        final ObjectAnimator invisToVis = ObjectAnimator.ofFloat(invisiable, "rotationX", -90f, 0f);
        ObjectAnimator visToInvis = ObjectAnimator.ofFloat(visiable, "rotationX", 0f, 90f);

        visToInvis.setDuration(500);
        visToInvis.setInterpolator(accelerator);
        invisToVis.setDuration(500);
        invisToVis.setInterpolator(decelerator);

        visToInvis.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                visiable.setVisibility(View.GONE);
                // The incoming container is made visible right after its animator starts, so it
                // appears edge-on at -90 degrees and turns into view.
                invisToVis.start();
                invisiable.setVisibility(View.VISIBLE);
            }
        });
        visToInvis.start();

        if (layoutTime % 2 == 0) {
            setLayout2();
        } else {
            setLayout1();
        }
        layoutTime++;
        handler.sendEmptyMessageDelayed(291, 5000);
    }

    /**
     * Launches this screen. The slide transition is applied only when the caller is an
     * AppCompatActivity, because only an activity can override its pending transition.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LuckyPieLotteryActivity.class);
        context.startActivity(starter);
        if (context instanceof AppCompatActivity)
            ((AppCompatActivity) context).overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }
}
