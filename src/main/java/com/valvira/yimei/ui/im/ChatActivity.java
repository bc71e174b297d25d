/*
 * Runs a one-to-one chat screen. initView reads the peer id from the launching intent, titles the
 * header with that id or a known nickname, and adds an EaseChatFragment that has this activity as
 * its helper. Through that helper role, taps on message bubbles are sent by message type and
 * attributes to profile, goods, flash sale, agent order or ticket screens. Outgoing messages get
 * avatar, nickname and account type attributes from UserCacheManager. The third extend-menu item
 * opens a user picker whose choice is sent as a card message, and image taps preview the thumbnail
 * through PictureSelector using the shared selectList.
 */
package com.valvira.yimei.ui.im;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.utils.EaseHelper;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.utils.ImageExpandListener;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.base.BaseActivity;
import com.valvira.yimei.cache.UserCacheManager;
import com.valvira.yimei.ui.flashsale.FlashSaleDetailActivity;
import com.valvira.yimei.ui.mall.MallAgentOrderDetailsActivity;
import com.valvira.yimei.ui.mall.MallDetailActivity;
import com.valvira.yimei.ui.mall.UserSelectActivity;
import com.valvira.yimei.ui.mall.callback.SelectUserCallback;
import com.valvira.yimei.ui.me.PersonalInterfaceActivity;
import com.valvira.yimei.ui.me.proxy.ProxyTicketDetailActivity;
import com.valvira.yimei.utils.LogUtils;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends BaseActivity implements EaseChatFragment.EaseChatFragmentHelper {

    /**
     * The header views are injected by ChatActivity_ViewBinding, which assigns these fields
     * directly, so they must stay non-private; after unbind they are null again.
     */
    @BindView(R.id.left_bar)
    ImageView leftBar;
    @BindView(R.id.title_bar)
    TextView titleBar;
    @BindView(R.id.right_bar)
    TextView rightBar;


    /**
     * The peer id is read once in initView. It titles the header, is passed to the chat fragment
     * and is the recipient of every card sent by sendUserCard; it is null if the intent lacks the
     * extra or if initView quits at the login check.
     */
    private String toUserId;
    /**
     * One key serves four places: the intent extra written by start, the fragment argument, the
     * card attribute written by sendUserCard and the attribute read back in onMessageBubbleClick.
     * Changing it changes all four together.
     */
    private static final String EXTRA_USER_ID = "userId";


    /**
     * The steps run in a fixed order: login check, id read, title, bottom sheet, empty-id exit,
     * nickname title, then the chat fragment. Any return before the fragment is added leaves the
     * screen showing only the header.
     */
    @Override
    protected void initView() {

        // Later callbacks read the customer id and flag from this user info, so without it the
        // screen closes at once; the return is needed because finish() does not stop this method
        // from running on.
        if (App.getInstance().getUserInfo() == null) {
            ToastUtil.showToastError("初始化失败，请重新登录APP");
            finish();
            return;
        }
        // The header first shows the raw id, and the nickname replaces it below when user info
        // exists. For example, id "1005" with no known user stays as the title.
        toUserId = getIntent().getStringExtra(EXTRA_USER_ID);
        setHeaderTitle(toUserId);
        // Built before the empty-id return, so bottomSheetDialog is non-null even when no chat is
        // shown for a missing id.
        bottomSheetDialog = new BottomSheetDialog(this);
        View rootView = getLayoutInflater().inflate(R.layout.dialog_chat_action_bottom_sheet, null);
        bottomSheetDialog.setContentView(rootView);
        // TextUtils.isEmpty treats a null id and an empty id alike, so a missing extra also stops
        // here, before any fragment is created.
        if (TextUtils.isEmpty(toUserId)) {
            return;
        }

        if (EaseUserUtils.getUserInfo(toUserId)!=null){
            EaseUser easeUser = EaseUserUtils.getUserInfo(toUserId);
            if (easeUser != null) {
                setHeaderTitle(easeUser.getNickname());
            }
        }
        UserCacheManager.get(toUserId);


        // The fragment is given this activity as its helper, and that link is how every override
        // below gets called.
        EaseChatFragment easeChatFragment = new EaseChatFragment();
        easeChatFragment.setChatFragmentHelper(this);
        // 单聊
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString(EXTRA_USER_ID, toUserId);
        easeChatFragment.setArguments(bundle);
        // 点击聊天图片时预览大图
        easeChatFragment.setImageExpandListener(new ImageExpandListener() {

            // Clearing the list first keeps it at exactly one entry, so preview index 0 is always
            // the tapped image; the thumbnail URL, not a full-size one, is what gets previewed.
            @Override
            public void goToImageDetail(EMImageMessageBody imgUrl) {
                Log.i("itemLog","i am click");

                if (selectList.size() > 0) {
                    selectList.clear();
                }

                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(imgUrl.getThumbnailUrl());
                localMedia.setMimeType(1);
                selectList.add(localMedia);
                PictureSelector.create(ChatActivity.this)
                        .externalPicturePreview(0, selectList);

            }
        });

        // The fragment is added without a back stack entry, so Back leaves the activity instead of
        // removing the fragment.
        getSupportFragmentManager().beginTransaction().add(R.id.container_chat_fragment, easeChatFragment, null).commit();
    }

    /**
     * Callers should enter through this method so the id lands under EXTRA_USER_ID, which initView
     * requires; it also sets a slide transition right after starting the activity.
     */
    public static void start(AppCompatActivity activity, String toUserId) {
        Intent intent = new Intent(activity, ChatActivity.class);
        intent.putExtra(EXTRA_USER_ID, toUserId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    @Override
    public void onEnterToChatDetails() {

    }

    /**
     * Compares against the IM user name saved in SPUtils. A match opens the user's own profile; if
     * no name is stored, any non-empty username opens the other-user profile.
     */
    @Override
    public void onAvatarClick(String username) {
        if (username.equals(
                SPUtils.getString("EXTRA_IM_USER_NAME", ""))) {
            PersonalInterfaceActivity.start(this);
        } else {
            PersonalInterfaceActivity.start(this, username);
        }
    }

    @Override
    public void onAvatarLongClick(String username) {
    }

    /**
     * Each type check is a separate if, not an else-if, so a message that matches several checks
     * runs each branch in turn. Every branch parses attributes with Integer.parseInt, so the
     * attributes it reads must hold decimal integers.
     */
    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        //消息框点击事件，返回false，不覆盖默认处理
        if ((EaseHelper.getInstance().isUserCardMessage(message))) {   //用户
            String userId = message.getStringAttribute(EXTRA_USER_ID, "");
            // A card that points at the current customer opens the user's own profile; any other
            // id opens that user's profile, passing the id as the original string.
            if (App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId() == Integer.parseInt(userId)
                    ) {
                PersonalInterfaceActivity.start(this);
            } else {
                PersonalInterfaceActivity.start(this, userId);
            }
        }
        if ((EaseHelper.getInstance().isGoodsMessage(message))) {   //商品
            String goodsRobId = message.getStringAttribute("goodsRobId","0");
            String limitType = message.getStringAttribute("limit_type","0");
            // Both values must be 0 for the normal goods page. For example, goodsRobId "0" and
            // limit_type "0" opens MallDetailActivity, while goodsRobId "15" and limit_type "0"
            // opens FlashSaleDetailActivity with 15 and 0.
            if (Integer.parseInt(goodsRobId) == 0&& Integer.parseInt(limitType) == 0){
                MallDetailActivity.start(this, Integer.parseInt(message.getStringAttribute("goodsId", "")));
            }else {
                FlashSaleDetailActivity.start(this, Integer.parseInt(message.getStringAttribute("goodsId", "0")),
                        Integer.parseInt(goodsRobId), Integer.parseInt(limitType));
            }
        }


        // Goods hint messages follow the same routing rule as goods messages, reading the same
        // three attributes.
        if ((EaseHelper.getInstance().isGoodsHintMessage(message))) { // 商品提示，跳转

            String goodsRobId = message.getStringAttribute("goodsRobId","0");
            String limitType = message.getStringAttribute("limit_type","0");
            if (Integer.parseInt(goodsRobId) == 0&& Integer.parseInt(limitType) == 0){
                MallDetailActivity.start(this, Integer.parseInt(message.getStringAttribute("goodsId", "")));
            }else {
                FlashSaleDetailActivity.start(this, Integer.parseInt(message.getStringAttribute("goodsId", "0")),
                        Integer.parseInt(goodsRobId), Integer.parseInt(limitType));
            }
        }

        if ((EaseHelper.getInstance().isOrderHintMessage(message))) { // 跳转到代理商订单详情
            String orderId = message.getStringAttribute("orderId","0");
            // The sender check compares getFrom with the customer id turned into a string
            // (customer 42 against "42"), so it relies on IM names being decimal customer ids;
            // getFrom is also parsed as the second argument below. Messages the user sent
            // themself, or with orderId 0, open nothing.
            if (Integer.parseInt(orderId) != 0 && !message.getFrom().equals("" + App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId())) {
                // For a customer whose flag is not 2, the tap opens no order screen.
                if (App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerFlag() == 2){  // 2 代理商  其余为客户
                    MallAgentOrderDetailsActivity.start(this,
                            Integer.parseInt(orderId),Integer.parseInt(message.getFrom()) );
                }
            }
        }
        if ((EaseHelper.getInstance().isTicketHintMessage(message))) { // 跳转到电子券详情
            String ticketCustomerId = message.getStringAttribute("ticketCustomerId","0");
            String ticketRgcId = message.getStringAttribute("ticketRgcId","0");
            // Both ticket ids must be non-zero and the user must be an agent; otherwise the tap
            // opens nothing here.
            if (Integer.parseInt(ticketCustomerId) != 0 && Integer.parseInt(ticketRgcId) != 0 ) {
                if (App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerFlag() == 2){  // 2 代理商  其余为客户
                    ProxyTicketDetailActivity.start(this,
                            Integer.parseInt(ticketCustomerId),Integer.parseInt(ticketRgcId) );
                }
            }
        }



        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {

    }



    /**
     * Item 3 is the only one with custom work: it opens a user picker, and the chosen user is sent
     * as a card to toUserId. The other listed items do nothing here.
     */
    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        switch (itemId) {
            case ITEM_TAKE_PICTURE:
                return false;
            case ITEM_PICTURE:

                break;
            case ITEM_LOCATION:
                //点击用户名片
                LogUtils.i("imLogs", "click card!");
                UserSelectActivity.start(this, new SelectUserCallback() {
                    @Override
                    public void onUserSelected(int userId, String userName, String avatar) {
                        // userId is turned into a String because the card stores it as a string
                        // attribute, which onMessageBubbleClick later parses back with
                        // Integer.parseInt.
                        sendUserCard(userName, userId + "", avatar);
                    }
                });
                break;
            default:
                break;
        }
        //return false时直接使用sdk中的点击事件
        return false;
    }


    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        return null;
    }

    /**
     * Fills six attributes on each message from the UserCacheManager entries for the sender and
     * the receiver. When an entry is missing, avatar and nickname fall back to empty strings and
     * account type falls back to 1. Each ternary calls get twice, once to test and once to read.
     */
    @Override
    public void onSetMessageAttributes(EMMessage message) {

        message.setAttribute("fromAvatar", UserCacheManager.get(message.getFrom()) != null ? UserCacheManager.get(message.getFrom()).getAvatarUrl() : "");
        message.setAttribute("toAvatar", UserCacheManager.get(message.getTo()) != null ? UserCacheManager.get(message.getTo()).getAvatarUrl() : "");
        message.setAttribute("toNickName", UserCacheManager.get(message.getTo()) != null ? UserCacheManager.get(message.getTo()).getNickName() : "");
        message.setAttribute("fromNickName", UserCacheManager.get(message.getFrom()) != null ? UserCacheManager.get(message.getFrom()).getNickName() : "");
        message.setAttribute("fromAccountType", UserCacheManager.get(message.getFrom()) != null ? UserCacheManager.get(message.getFrom()).getAccountType() : 1);
        message.setAttribute("toAccountType", UserCacheManager.get(message.getTo()) != null ? UserCacheManager.get(message.getTo()).getAccountType() : 1);



    }


    /**
     * 发送名片消息
     *
     * @param nick
     * @param username
     * @param userImageUrl
     */
    protected void sendUserCard(String nick, String username, String userImageUrl) {
        // Builds a text message whose body is the nickname and marks it as a card through
        // EXTRA_MY_MSG_TYPE; the id under EXTRA_USER_ID is what a tap on the card later opens. It
        // sends through EMClient itself, so it sets the same six cache attributes as
        // onSetMessageAttributes.
        EMMessage message = EMMessage.createTxtSendMessage(nick, toUserId);
        // 增加自己特定的属性 就是一个名片
        message.setAttribute("NAME", nick);
        message.setAttribute("EXTRA_MY_MSG_TYPE", "USER_CARD_MSG");
        message.setAttribute("avatar", userImageUrl);
        message.setAttribute(EXTRA_USER_ID, username);
        message.setAttribute("fromAvatar", UserCacheManager.get(message.getFrom()) != null ? UserCacheManager.get(message.getFrom()).getAvatarUrl() : "");
        message.setAttribute("toAvatar", UserCacheManager.get(message.getTo()) != null ? UserCacheManager.get(message.getTo()).getAvatarUrl() : "");
        message.setAttribute("toNickName", UserCacheManager.get(message.getTo()) != null ? UserCacheManager.get(message.getTo()).getNickName() : "");
        message.setAttribute("fromNickName", UserCacheManager.get(message.getFrom()) != null ? UserCacheManager.get(message.getFrom()).getNickName() : "");
        message.setAttribute("fromAccountType", UserCacheManager.get(message.getFrom()) != null ? UserCacheManager.get(message.getFrom()).getAccountType() : 1);
        message.setAttribute("toAccountType", UserCacheManager.get(message.getTo()) != null ? UserCacheManager.get(message.getTo()).getAccountType() : 1);
        EMClient.getInstance().chatManager().sendMessage(message);
    }



    /**
     * Shared by all image previews and cleared before each one, so it holds at most the last
     * tapped image.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private BottomSheetDialog bottomSheetDialog;

    private void setHeaderTitle(String title) {
        titleBar.setText(title);
    }

    /**
     * 聊天扩展菜单项
     */
    static final int ITEM_TAKE_PICTURE = 1;//自带
    static final int ITEM_PICTURE = 2;//自带
    /**
     * Value 3 is the item that onExtendMenuItemClick turns into the user card picker.
     */
    static final int ITEM_LOCATION = 3;//自己定义的

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noheader;
    }


}
