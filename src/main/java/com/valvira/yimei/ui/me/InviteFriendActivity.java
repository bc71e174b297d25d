/*
 * Runs the invite-friends screen: it shows the signed-in user's invite code, lets it be copied,
 * shown as a QR code or shared, and lists the top inviters. initView reads the code and nickname
 * from App's user info and builds one UMWeb registration link that the WeChat and Moments buttons
 * reuse. It then wires every click handler and starts getNetData. getNetData fills arrayData and
 * hands it to the adapter, whose fillData draws each row and whose item clicks open
 * PersonalInterfaceActivity for that row's customer.
 */
package com.valvira.yimei.ui.me;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.me.bean.InviteTopRankBean;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.utils.SystemUtil;
import com.valvira.yimei.view.widget.AlertRemindDialog;
import com.valvira.yimei.view.widget.MyScrollView;
import com.valvira.yimei.view.widget.SignInDialog;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.qrcode.QRCodeEncoder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class InviteFriendActivity extends BaseHeaderActivity {


    @BindView(R.id.invite_friend_show_code)
    ImageView inviteFriendShowCode;
    @BindView(R.id.invite_friend_code_tv)
    TextView inviteFriendCodeTv;
    @BindView(R.id.invite_friend_code_copy)
    TextView inviteFriendCodeCopy;
    @BindView(R.id.layout_copy)
    AutoLinearLayout layoutCopy;
    @BindView(R.id.layout_invite_code)
    AutoLinearLayout layoutInviteCode;
    @BindView(R.id.invite_friend_shared_wechat)
    AutoLinearLayout inviteFriendSharedWechat;
    @BindView(R.id.invite_friend_shared_wxcircle)
    AutoLinearLayout inviteFriendSharedWxcircle;
    @BindView(R.id.invite_friend_shared_msg)
    AutoLinearLayout inviteFriendSharedMsg;
    @BindView(R.id.invite_friend_shared_friend)
    AutoLinearLayout inviteFriendSharedFriend;
    @BindView(R.id.invite_friend_top_list)
    RecyclerView inviteFriendTopList;
    @BindView(R.id.invite_friend_scroll_view)
    MyScrollView inviteFriendScrollView;

    /**
     * Created on the first QR request and reused for later ones.
     */
    SignInDialog mDialogSign;
    BGARecyclerViewAdapter<InviteTopRankBean> adapter;
    private AlertRemindDialog remindDialog;

    private List<InviteTopRankBean> arrayData = new ArrayList<>();
    /**
     * Medal images are indexed by row position in fillData and cover the first five rows.
     */
    private int[] rankImage = {R.mipmap.icon_top5_01, R.mipmap.icon_top5_02,
            R.mipmap.icon_top5_03, R.mipmap.icon_top5_04, R.mipmap.icon_top5_05};
    /**
     * Level icons are indexed by customer rank minus one, as in fillData.
     */
    private int[] imageVip = {R.mipmap.icon_vip1, R.mipmap.icon_vip2,
            R.mipmap.icon_vip3, R.mipmap.icon_vip4, R.mipmap.icon_vip5, R.mipmap.icon_vip6,
            R.mipmap.icon_vip6, R.mipmap.icon_vip7,
            R.mipmap.icon_vip8, R.mipmap.icon_vip9, R.mipmap.icon_vip10};

    /**
     * Logo bitmap, decoded once and drawn in the QR code's centre.
     */
    private Bitmap centerImage;
    /**
     * Shared link carrying InviteCode and the URL-encoded Nickname as query parameters; both share
     * buttons reuse it and reset its title before sharing.
     */
    private UMWeb web;

    @Override
    protected void initView() {
        setHeaderTitle("邀请好友");
        try {
            // The nickname is URL-encoded as UTF-8 so spaces or non-ASCII characters survive in
            // the query string; the invite code is added as is.
            web = new UMWeb(U.mUrlRegister + "?InviteCode=" + App.getInstance().getUserInfo()
                    .getCustomer().getUserInfo().getCustomerCode() + "&Nickname=" +
                    URLEncoder.encode(App.getInstance().getUserInfo().getCustomer().getUserInfo()
                            .getCustomerNickName(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        web.setTitle("微微汇美");
        web.setThumb(new UMImage(this, R.mipmap.logo_icon));
        web.setDescription("我正在使用一款很棒的美容整形APP，整形优惠多哒，整形安全感满哒，推荐福利美哒。你下载看看吧~");
        char[] cs = App.getInstance().getUserInfo().getCustomer().getUserInfo()
                .getCustomerCode().toCharArray();
        // show the invite code in groups of four characters
        String spacedCode = "";
        // "ABCDEFGHIJ" becomes "ABCD EFGH IJ", and an eight-character code ends with a trailing
        // space.
        for (int i = 0; i < cs.length; i++) {
            spacedCode = spacedCode + cs[i];
            if ((i + 1) % 4 == 0)
                spacedCode += " ";
        }
        inviteFriendCodeTv.setText(spacedCode);
        adapter = new BGARecyclerViewAdapter<InviteTopRankBean>(inviteFriendTopList,
                R.layout.layout_item_invite_top_rank) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, final int i, InviteTopRankBean bean) {
                helper.setText(R.id.item_invite_name, bean.getCustomerNickName());
                helper.setText(R.id.item_invite_num, bean.getInviteNum() + "");
                // The medal is chosen by row position i and the level icon by customer rank minus
                // one; a missing avatar or failed load shows the default head image.
                Glide.with(mContext).load(rankImage[i]).into(helper.getImageView(R.id.item_invite_rank));
                Glide.with(mContext).load(imageVip[bean.getCustomerRank() - 1]).into(helper.getImageView(R.id.item_invite_lv));
                Glide.with(mContext).load(bean.getImageUrl())
                        .transform(new GlideCircleTransform(mContext))
                        .error(R.drawable.head_default_girl)
                        .into(helper.getImageView(R.id.item_invite_avatar));
            }
        };
        // Vertical scrolling is turned off so the list lays out all rows and the surrounding
        // MyScrollView does the scrolling.
        LinearLayoutManager linearLayout = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The adapter is attached before any data arrives, so the list starts empty.
        inviteFriendTopList.setLayoutManager(linearLayout);
        inviteFriendTopList.setAdapter(adapter);
        // Tapping either the code text or the copy label copies the code.
        inviteFriendCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doCopy();
            }
        });
        inviteFriendCodeCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doCopy();
            }
        });
        inviteFriendShowCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showQrCode();
            }
        });
        inviteFriendSharedWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (web == null) {
                    return;
                }
                // The title is set again on every tap because the Moments button replaces it on
                // the same UMWeb object.
                web.setTitle("微微汇美");
                new ShareAction(InviteFriendActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
            }
        });
        inviteFriendSharedWxcircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (web == null) {
                    return;
                }
                // Moments gets the long description as its title; a later WeChat tap sets it back
                // to the app name.
                web.setTitle("我正在使用一款很棒的美容整形APP，整形优惠多哒，整形安全感满哒，推荐福利美哒。你下载看看吧~");
                new ShareAction(InviteFriendActivity.this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
            }
        });
        inviteFriendSharedMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Opens an SMS with an empty recipient and a body made of the pitch text plus
                    // the same registration link built above.
                    SystemUtil.doSendSMSToType("", "我正在使用一款很棒的美容整形APP，整形优惠多哒，整形安全感满哒，推荐福利美哒。你下载看看吧~APP注册地址:" +
                            U.mUrlRegister + "?InviteCode=" + App.getInstance().getUserInfo().getCustomer()
                            .getUserInfo().getCustomerCode() + "&Nickname=" + URLEncoder.encode(App.getInstance().getUserInfo().getCustomer()
                            .getUserInfo().getCustomerNickName(), "utf-8"), InviteFriendActivity.this);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
        inviteFriendSharedFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpToActivity(InviteListActivity.class);
            }
        });
        // The rank list is requested after the adapter exists, so the success callback can hand
        // data to it.
        getNetData();
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                if (arrayData.size() < position) {
                    return;
                }
                // The customer id is turned into a string for PersonalInterfaceActivity.start.
                PersonalInterfaceActivity.start(InviteFriendActivity.this, arrayData.get(position).getCustomerId() + "");
            }
        });
    }

    private void doCopy() {
        // Copies the bare code, without the spaces added for display.
        SystemUtil.copyToClipBoard(this, App.getInstance().getUserInfo().getCustomer().getUserInfo()
                .getCustomerCode());
    }

    private void showQrCode() {
        // The logo, the dialog and the 600 by 600 QR image are built only on the first call. Later
        // calls just show the same dialog, so the QR content is fixed for this activity instance.
        if (mDialogSign == null) {
            centerImage = BitmapFactory.decodeResource(getResources(),
                    R.mipmap.logo_icon);
            mDialogSign = new SignInDialog(this);
            // The encoded text is the prefix 邀请码： followed by the invite code, with the logo drawn
            // in the middle.
            Bitmap img = new QRCodeEncoder.Builder().width(600).height(600).paddingPx(0).
                    marginPt(1).centerImage(centerImage).build().encode("邀请码：" + App.getInstance().getUserInfo()
                    .getCustomer().getUserInfo().getCustomerCode());
            mDialogSign.setImageBitmap(img);
            mDialogSign.showDialog(0, 0);
        } else {
            mDialogSign.show();
        }
    }

    private void getNetData() {
        // The loading indicator is shown in onStart and hidden in onFinish.
        HttpPost.doGetWithTokenCache(this, U.URL_GET_INVITE_RANK_LIST, new JsonCallback<BaseResponse<List<InviteTopRankBean>>>() {
            @Override
            public void onStart(Request<BaseResponse<List<InviteTopRankBean>>, ? extends Request> request) {
                super.onStart(request);
                showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }

            @Override
            public void onSuccess(Response<BaseResponse<List<InviteTopRankBean>>> response) {
                // Only a non-empty list replaces arrayData; null or empty data leaves the earlier
                // rows on screen, and the response status is not checked.
                if (response.body().data != null && response.body().data.size() > 0) {
                    arrayData.clear();
                    arrayData.addAll(response.body().data);
                    // arrayData is the same list the item click handler reads, so clicked
                    // positions map to these beans.
                    adapter.setData(arrayData);
                }
            }
        });
    }

    /**
     * Every share outcome is ignored; the listener only fills ShareAction's callback slot.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }
}
