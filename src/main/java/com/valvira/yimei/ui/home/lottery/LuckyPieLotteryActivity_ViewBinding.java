/*
 * Binds the views of the lucky-wheel screen to fields of LuckyPieLotteryActivity and later clears
 * them. The constructor looks up each view by resource id under a root view, checks it has the
 * expected type, and writes it into the matching activity field. unbind sets those same fields
 * back to null and drops its reference to the activity. The lookups must run after the activity's
 * layout is in place, and unbind may run only once per binding.
 */
package com.valvira.yimei.ui.home.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.yimei.R;
import com.valvira.yimei.ui.home.lottery.weight.AutoPollRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * The target reference also marks whether the bindings are still live, which unbind relies on.
 */
public class LuckyPieLotteryActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, then null, so a second unbind can be detected.
     */
    private LuckyPieLotteryActivity target;

    /**
     * This constructor searches the whole window through its decor view, so the activity must
     * already have set its content view. Otherwise every required lookup below fails.
     */
    @UiThread
    public LuckyPieLotteryActivity_ViewBinding(LuckyPieLotteryActivity target) {
        // The decor view is the window's top-level view, so any id anywhere in the activity's
        // layout can be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LuckyPieLotteryActivity_ViewBinding(LuckyPieLotteryActivity target, View source) {
        // Each lookup throws an exception if the id is absent under source or the view found is
        // not of the given class. The message carries the quoted field description, so a renamed
        // or retyped layout id stops the screen here rather than failing later.
        this.target = target;

        // The panel is a LuckyMonkeyPanelView, so the layout element with this id must be that
        // class or a subclass.
        target.luckyPanel = Utils.findRequiredViewAsType(source, R.id.lucky_panel, "field 'luckyPanel'", LuckyMonkeyPanelView.class);
        target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", Button.class);
        // There are two member-list containers, the second bound with the suffix 2.
        target.luckyMonkeyGoMemberList = Utils.findRequiredViewAsType(source, R.id.lucky_monkey_go_member_list, "field 'luckyMonkeyGoMemberList'", AutoLinearLayout.class);
        target.luckyMonkeyGoMemberList2 = Utils.findRequiredViewAsType(source, R.id.lucky_monkey_go_member_list2, "field 'luckyMonkeyGoMemberList2'", AutoLinearLayout.class);
        // Binds four groups of five views each: avatar, user name, prize name, prize category and
        // prize unit. The first group has no suffix and the others end in 2, 3 and 4. Adding a
        // group means adding a line here and a matching null in unbind.
        target.luckyMonkeyGoRewardUserAvatar = Utils.findRequiredViewAsType(source, R.id.lucky_monkey_go_reward_user_avatar, "field 'luckyMonkeyGoRewardUserAvatar'", ImageView.class);
        target.luckyMonkeyGoRewardUserName = Utils.findRequiredViewAsType(source, R.id.lucky_monkey_go_reward_user_name, "field 'luckyMonkeyGoRewardUserName'", TextView.class);
        target.luckyMonkeyGoRewardPrizeName = Utils.findRequiredViewAsType(source, R.id.lucky_monkey_go_reward_prize_name, "field 'luckyMonkeyGoRewardPrizeName'", TextView.class);
        target.luckyMonkeyGoRewardPrizeCategory = Utils.findRequiredViewAsType(source, R.id.lucky_monkey_go_reward_prize_category, "field 'luckyMonkeyGoRewardPrizeCategory'", TextView.class);
        target.luckyMonkeyGoRewardPrizeUinit = Utils.findRequiredViewAsType(source, R.id.lucky_monkey_go_reward_prize_uinit, "field 'luckyMonkeyGoRewardPrizeUinit'", TextView.class);
        target.luckyMonkeyGoRewardUserAvatar2 = Utils.findRequiredViewAsType(source, R.id.lucky_monkey_go_reward_user_avatar2, "field 'luckyMonkeyGoRewardUserAvatar2'", ImageView.class);
        target.luckyMonkeyGoRewardUserName2 = Utils.findRequiredViewAsType(source, R.id.lucky_monkey_go_reward_user_name2, "field 'luckyMonkeyGoRewardUserName2'", TextView.class);
        target.luckyMonkeyGoRewardPrizeName2 = Utils.findRequiredViewAsType(source, R.id.lucky_monkey_go_reward_prize_name2, "field 'luckyMonkeyGoRewardPrizeName2'", TextView.class);
        target.luckyMonkeyGoRewardPrizeCategory2 = Utils.findRequiredViewAsType(source, R.id.lucky_monkey_go_reward_prize_category2, "field 'luckyMonkeyGoRewardPrizeCategory2'", TextView.class);
        target.luckyMonkeyGoRewardPrizeUinit2 = Utils.findRequiredViewAsType(source, R.id.lucky_monkey_go_reward_prize_uinit2, "field 'luckyMonkeyGoRewardPrizeUinit2'", TextView.class);
        target.luckyMonkeyGoRewardUserAvatar3 = Utils.findRequiredViewAsType(source, R.id.lucky_monkey_go_reward_user_avatar3, "field 'luckyMonkeyGoRewardUserAvatar3'", ImageView.class);
        target.luckyMonkeyGoRewardUserName3 = Utils.findRequiredViewAsType(source, R.id.lucky_monkey_go_reward_user_name3, "field 'luckyMonkeyGoRewardUserName3'", TextView.class);
        target.luckyMonkeyGoRewardPrizeName3 = Utils.findRequiredViewAsType(source, R.id.lucky_monkey_go_reward_prize_name3, "field 'luckyMonkeyGoRewardPrizeName3'", TextView.class);
        target.luckyMonkeyGoRewardPrizeCategory3 = Utils.findRequiredViewAsType(source, R.id.lucky_monkey_go_reward_prize_category3, "field 'luckyMonkeyGoRewardPrizeCategory3'", TextView.class);
        target.luckyMonkeyGoRewardPrizeUinit3 = Utils.findRequiredViewAsType(source, R.id.lucky_monkey_go_reward_prize_uinit3, "field 'luckyMonkeyGoRewardPrizeUinit3'", TextView.class);
        target.luckyMonkeyGoRewardUserAvatar4 = Utils.findRequiredViewAsType(source, R.id.lucky_monkey_go_reward_user_avatar4, "field 'luckyMonkeyGoRewardUserAvatar4'", ImageView.class);
        target.luckyMonkeyGoRewardUserName4 = Utils.findRequiredViewAsType(source, R.id.lucky_monkey_go_reward_user_name4, "field 'luckyMonkeyGoRewardUserName4'", TextView.class);
        target.luckyMonkeyGoRewardPrizeName4 = Utils.findRequiredViewAsType(source, R.id.lucky_monkey_go_reward_prize_name4, "field 'luckyMonkeyGoRewardPrizeName4'", TextView.class);
        target.luckyMonkeyGoRewardPrizeCategory4 = Utils.findRequiredViewAsType(source, R.id.lucky_monkey_go_reward_prize_category4, "field 'luckyMonkeyGoRewardPrizeCategory4'", TextView.class);
        target.luckyMonkeyGoRewardPrizeUinit4 = Utils.findRequiredViewAsType(source, R.id.lucky_monkey_go_reward_prize_uinit4, "field 'luckyMonkeyGoRewardPrizeUinit4'", TextView.class);
        // A single text view for the count, separate from the four groups.
        target.luckyMonkeyCount = Utils.findRequiredViewAsType(source, R.id.lucky_monkey_count, "field 'luckyMonkeyCount'", TextView.class);
        // Must be an AutoPollRecyclerView in the layout, not a plain RecyclerView, or the type
        // check fails.
        target.luckyMonkeyMemberRv = Utils.findRequiredViewAsType(source, R.id.lucky_monkey_member_rv, "field 'luckyMonkeyMemberRv'", AutoPollRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local and clears the field before touching the views. A second call
        // then finds null and throws IllegalStateException instead of nulling the fields again.
        LuckyPieLotteryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's view fields are null, so any callback that still touches
        // them throws NullPointerException. Every field bound in the constructor needs a matching
        // line here, or the activity keeps holding that view.
        target.luckyPanel = null;
        target.btnAction = null;
        target.luckyMonkeyGoMemberList = null;
        target.luckyMonkeyGoMemberList2 = null;
        target.luckyMonkeyGoRewardUserAvatar = null;
        target.luckyMonkeyGoRewardUserName = null;
        target.luckyMonkeyGoRewardPrizeName = null;
        target.luckyMonkeyGoRewardPrizeCategory = null;
        target.luckyMonkeyGoRewardPrizeUinit = null;
        target.luckyMonkeyGoRewardUserAvatar2 = null;
        target.luckyMonkeyGoRewardUserName2 = null;
        target.luckyMonkeyGoRewardPrizeName2 = null;
        target.luckyMonkeyGoRewardPrizeCategory2 = null;
        target.luckyMonkeyGoRewardPrizeUinit2 = null;
        target.luckyMonkeyGoRewardUserAvatar3 = null;
        target.luckyMonkeyGoRewardUserName3 = null;
        target.luckyMonkeyGoRewardPrizeName3 = null;
        target.luckyMonkeyGoRewardPrizeCategory3 = null;
        target.luckyMonkeyGoRewardPrizeUinit3 = null;
        target.luckyMonkeyGoRewardUserAvatar4 = null;
        target.luckyMonkeyGoRewardUserName4 = null;
        target.luckyMonkeyGoRewardPrizeName4 = null;
        target.luckyMonkeyGoRewardPrizeCategory4 = null;
        target.luckyMonkeyGoRewardPrizeUinit4 = null;
        target.luckyMonkeyCount = null;
        target.luckyMonkeyMemberRv = null;
    }
}
