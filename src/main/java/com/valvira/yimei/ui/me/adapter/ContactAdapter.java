/*
 * Renders contact rows from a CustomerTelBean list, showing a header word only where it changes
 * from the previous row. Contacts with getIsRegister() of 0 show their phone number, a default
 * portrait and a share button that opens a share sheet. Other contacts show their avatar and
 * nickname, with a button that opens PersonalInterfaceActivity for them. Every share item carries
 * a registration link built from U.mUrlRegister plus the current user's customer code and
 * URL-encoded nickname. The constructor reads that user from App, so user info with these fields
 * must already be loaded before the adapter is built.
 */
package com.valvira.yimei.ui.me.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.http.U;
import com.valvira.yimei.ui.me.PersonalInterfaceActivity;
import com.valvira.yimei.ui.me.bean.CustomerTelBean;
import com.valvira.yimei.utils.SystemUtil;
import com.valvira.yimei.view.base.CommonAdapter;
import com.valvira.yimei.view.base.ViewHolder;
import com.valvira.yimei.view.widget.ActionShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * 通讯录
 */

public class ContactAdapter extends CommonAdapter<CustomerTelBean> {
    /**
     * Web media shared by the five platform items of the share sheet; built once in the
     * constructor and left null if encoding throws.
     */
    private UMWeb web;

    public ContactAdapter(Context context, List<CustomerTelBean> data,int layoutId) {
        super(context, data, layoutId);
        try {
            // The nickname is URL-encoded as UTF-8 so spaces, ampersands or Chinese characters
            // cannot break the query string; the customer code is appended unencoded.
            web = new UMWeb(U.mUrlRegister+"?InviteCode="+ App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerCode()+"&Nickname="+                 java.net.URLEncoder.encode(App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerNickName(), "utf-8")
            );
        } catch (UnsupportedEncodingException e) {
            // Java requires every platform to support UTF-8, so this branch is not expected to
            // run.
            e.printStackTrace();
        }
    }

    /**
     * Binds row i of data; the header check below reads data.get(i - 1), so the order of data
     * decides which header words appear.
     */
    @Override
    public void convert(ViewHolder holder, final CustomerTelBean item, int i) {
        String headerWord=item.getHeaderWord();
        holder.setText(R.id.item_contact_tv_word,headerWord);
        holder.setText(R.id.item_contact_tv_name,item.getContact());
        // A value of 0 takes the invite branch with the share button; every other value takes the
        // registered branch with the profile button.
        if (item.getIsRegister()==0){
            holder.setText(R.id.item_contact_tv_nick,"手机号："+item.getTel());
            Glide.with(context)
                    .load(R.mipmap.contacts_portrait)
                    .into(holder.getImageView(R.id.item_contact_img_word));
            // Both buttons get their visibility set in each branch, so a reused row view never
            // keeps the other branch's button.
            holder.getViewById(R.id.item_contact_tv_share).setVisibility(View.VISIBLE);
            holder.getViewById(R.id.item_contact_tv_existence).setVisibility(View.GONE);
            holder.getViewById(R.id.item_contact_tv_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The contact's number is passed along so the SMS item can address it; the
                    // other items do not use it.
                    initSharePop(item.getTel());
                }
            });
        }else {
            Glide.with(context)
                    .load(item.getImageUrl())
                    .error(R.mipmap.contacts_portrait)
                    .into(holder.getImageView(R.id.item_contact_img_word));
            holder.setText(R.id.item_contact_tv_nick,"昵称："+item.getContactNickName());
            holder.getViewById(R.id.item_contact_tv_share).setVisibility(View.GONE);
            holder.getViewById(R.id.item_contact_tv_existence).setVisibility(View.VISIBLE);
            holder.getViewById(R.id.item_contact_tv_existence).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast requires the adapter's context to be an AppCompatActivity; the id
                    // is turned into a string by concatenation.
                    PersonalInterfaceActivity.start((AppCompatActivity) context,item.getContactCustomerId()+"");
                }
            });
        }
        // Example: header words A, A, B show the header on rows 0 and 2 only, since row 1 matches
        // the row before it.
        if (i==0){
            holder.getViewById(R.id.item_contact_tv_word).setVisibility(View.VISIBLE);
        }else{
            String timeLast=data.get(i-1).getHeaderWord();
            if (headerWord.equals(timeLast)){
                holder.getViewById(R.id.item_contact_tv_word).setVisibility(View.GONE);
            }else{
                holder.getViewById(R.id.item_contact_tv_word).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a share sheet that cannot be dismissed by back or outside touch, so the user leaves
     * it through an item or the dialog's own controls. The five platform items share the prebuilt
     * web link; SMS, copy and the generic send rebuild the link text when tapped.
     */
    private void initSharePop(final String tel){
        new ActionShareDialog(context).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle("分享到")
                .addSheetItem("QQ", R.mipmap.icon_socialize_qq,
                        new ActionShareDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // ShareAction is built from an Activity, so the adapter's context
                                // must be one or this cast throws.
                                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QQ)
                                        .withMedia(web)
                                        .share();
                            }
                        })
                .addSheetItem("QQ空间", R.mipmap.icon_socialize_qzone,
                        new ActionShareDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.QZONE)
                                        .withMedia(web)
                                        .share();
                            }
                        })
                .addSheetItem("微信", R.mipmap.icon_socialize_wechat,
                        new ActionShareDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN)
                                        .withMedia(web)
                                        .share();
                            }
                        })
                .addSheetItem("朋友圈", R.mipmap.icon_socialize_wxcircle,
                        new ActionShareDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .withMedia(web)
                                        .share();
                            }
                        })
                .addSheetItem("微博", R.mipmap.icon_socialize_sina,
                        new ActionShareDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.SINA)
                                        .withMedia(web)
                                        .share();
                            }
                        })
                .addSheetItem("短信", R.mipmap.icon_socialize_sms,
                        new ActionShareDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                try {
                                    // Opens an SMS to the contact's number with the invite text
                                    // and a freshly built registration link.
                                    SystemUtil.doSendSMSTo(tel,"我正在使用一款很棒的美容整形APP，整形优惠多哒，整形安全感满哒，推荐福利美哒。你下载看看吧~APP注册地址:"
                                            +U.mUrlRegister+"?InviteCode="+ App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerCode()+"&Nickname="+
                                            java.net.URLEncoder.encode(App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerNickName(), "utf-8"), context);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                .addSheetItem("复制链接", R.mipmap.icon_socialize_copyurl,
                        new ActionShareDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                try {
                                    // Copies only the registration link, without the invite text.
                                    SystemUtil.copyToClipBoard(context,U.mUrlRegister+"?InviteCode="+
                                                                               App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerCode()+
                                                                               "&Nickname="+
                                                                               java.net.URLEncoder.encode(App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerNickName(), "utf-8"));
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                .addSheetItem("其他", R.drawable.umeng_socialize_more,
                        new ActionShareDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                try {
                                    // Sends the same invite text as the SMS item through
                                    // SystemUtil.sendTextApp, with no recipient chosen in advance.
                                    SystemUtil.sendTextApp(context,
                                            "我正在使用一款很棒的美容整形APP，整形优惠多哒，整形安全感满哒，" +
                                                    "推荐福利美哒。你下载看看吧~" +
                                                    "APP注册地址:"+U.mUrlRegister+"?InviteCode="+
                                                                App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerCode()+
                                                                "&Nickname="+
                                                            java.net.URLEncoder.encode(App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerNickName(), "utf-8"));
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).show();
    }

}
