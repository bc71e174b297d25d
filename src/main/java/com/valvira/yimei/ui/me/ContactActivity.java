package com.valvira.yimei.ui.me;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.me.adapter.ContactAdapter;
import com.valvira.yimei.ui.me.adapter.SearchAutoAdapter;
import com.valvira.yimei.ui.me.bean.CustomerTelBean;
import com.valvira.yimei.utils.LogUtils;
import com.valvira.yimei.utils.SPUtils;
import com.valvira.yimei.utils.SystemUtil;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.view.viewutil.singleOnClickListener;
import com.valvira.yimei.view.widget.ActionShareDialog;
import com.valvira.yimei.view.widget.ContainLoadViewLayout;
import com.valvira.yimei.view.widget.WordsNavigation;
import com.lzy.okgo.model.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.weyye.hipermission.HiPermission;

/**
 * Shows the device contacts merged with their registration status from the server. Registered
 * entries open a profile, and the others open an invite share sheet. A side letter bar jumps
 * through the list.
 */
public class ContactActivity extends BaseHeaderActivity implements WordsNavigation.onWordsChangeListener, AbsListView.OnScrollListener {
    @BindView(R.id.contact_tv_centre)
    TextView contactTvCentre;
    @BindView(R.id.contact_list)
    ListView contactList;
    @BindView(R.id.contact_list_search)
    ListView contactListSearch;
    @BindView(R.id.contact_words)
    WordsNavigation contactWords;
    @BindView(R.id.contact_btn_Add)
    TextView contactBtnAdd;
    @BindView(R.id.contact_edit_search)
    EditText contactEditSearch;
    @BindView(R.id.contact_Refresh)
    ContainLoadViewLayout contactRefresh;
    @BindView(R.id.contact_tv_text)
    TextView contactTvText;
    @BindView(R.id.contact_tv_add)
    TextView contactTvAdd;
    @BindView(R.id.contact_relative_list)
    AutoRelativeLayout contactRelativeList;
    @BindView(R.id.view_lin_no)
    AutoLinearLayout viewLinNo;

    private Handler handler;
    private boolean mDestroyed;
    ContactAdapter mContactAdapter;
    private SearchAutoAdapter mSearchAutoAdapter;
    Map<String, Object> objectMap = new HashMap<>();
    /**
     * 1 means a fresh read of the device contacts is in progress and will be uploaded. 2 means the
     * list is shown or being fetched from the server without an upload. The value is also sent to
     * the server as "type".
     */
    private int type = 2;
    List<CustomerTelBean> telUpBeans;
    /**
     * This same list instance backs mContactAdapter and the click handlers. It is refilled in
     * place with clear/addAll, so reassigning it would detach the adapter.
     */
    List<CustomerTelBean> telBeansData = new ArrayList<>();
    /**
     * Reused across uploads and cleared before each rebuild.
     */
    private List<Map<String, String>> listMap;


    /**
     * These three lists are parallel: the same index refers to one contact, so they must always be
     * added to and cleared together.
     */
    private ArrayList<String> mContactsName = new ArrayList<String>();
    private ArrayList<String> mContactsNumber = new ArrayList<String>();
    private ArrayList<Bitmap> mContactsImg = new ArrayList<Bitmap>();
    private UMWeb web;

    /**
     * The column order here must match the *_INDEX constants below.
     */
    private static final String[] PHONES_PROJECTION = new String[]{
            ContactsContract.Data.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract
            .CommonDataKinds.Photo.PHOTO_ID,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID};
    //名称
    private static final int PHONES_DISPLAY_NAME_INDEX = 0;
    //电话
    private static final int PHONES_NUMBER_INDEX = 1;
    //获得联系人头像id
    private static final int PHONES_PHOTO_ID_INDEX = 2;
    //获得联系人ID
    private static final int PHONES_CONTACT_ID_INDEX = 3;

    /**
     * Any message triggers getData unless the activity is destroyed, so msg.what is ignored. This runs on the thread that created
     * the activity, which keeps view access in getData on the UI thread.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mDestroyed) {
                return;
            }
            initHandler();
        }
    };
    /**
     * Runs off the UI thread: it reads the contacts, then hands the work back to mHandler.
     */
    public Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            initThread();
            mHandler.sendEmptyMessage(0x110);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    protected void initView() {
        setHeaderTitle("通讯录好友");
        try {
            // The nickname is URL-encoded so spaces, '&' or non-ASCII text cannot break the query
            // string. If encoding throws, web stays null.
            web=new UMWeb(U.mUrlRegister+"?InviteCode="+App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerCode()+"&Nickname="+URLEncoder.encode(App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerNickName(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        titleNavigatorBar.setRightButton(R.mipmap.contact_reload, new singleOnClickListener() {
            @Override
            public void singleOnClick(View v) {
                // Set type to 1 before clearing the search text, so the resulting onTextChanged
                // skips filtering the stale search adapter.
                type = 1;
                contactEditSearch.setText("");
                // Permission is checked on every refresh. When it is denied, the empty view is
                // shown and nothing is read.
                if (HiPermission.checkPermission(ContactActivity.this, Manifest.permission.READ_CONTACTS)) {
                    showLoading("玩命读取中");
                    new Thread(mRunnable).start();
                } else {
                    type = 2;
                    viewLinNo.setVisibility(View.VISIBLE);
                    ToastUtil.showToastError("由于您已拒绝通讯录权限, 请开启权限后再使用。设置路径: 应用管理->权限");
                }
            }
        });

        contactBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtil.toContacts(ContactActivity.this);
            }
        });

        mSearchAutoAdapter = new SearchAutoAdapter(this, -1);
        contactListSearch.setAdapter(mSearchAutoAdapter);
        contactEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering is skipped while a refresh is in progress (type 1).
                if (s == null || type != 2) {
                    return;
                }
                mSearchAutoAdapter.performFiltering(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text shows the full list; any text shows only the search results.
                if (s.length() == 0) {
                    contactListSearch.setVisibility(View.GONE);
                    contactRelativeList.setVisibility(View.VISIBLE);
                } else {
                    contactListSearch.setVisibility(View.VISIBLE);
                    contactRelativeList.setVisibility(View.GONE);
                }
            }
        });

        contactWords.setOnWordsChangeListener(this);
        handler = new Handler();

        //新号码首次进入自动读取通讯录列表,老号码除了第一次进入, 其余只有点击刷新按钮才刷新列表

        if (SPUtils.getInt(App.getInstance().getUserInfo().getLoginName(), 0) == 0) {
            titleNavigatorBar.performClickRight();
        } else {
            type = 2;
            showLoading("玩命读取中");
            objectMap.put("customerTels", null);
            objectMap.put("type", type);
            doPostShowContact();
        }

    }

    @Override
    public void initListener() {
        super.initListener();
        contactList.setOnScrollListener(this);
        contactList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes telBeansData because contactList's adapter wraps that list.
                if (telBeansData.get(position).getIsRegister() == 1) {
                    LogUtils.i("contactLog", "customerId is " + telBeansData.get(position).getCustomerId());
                    PersonalInterfaceActivity.start(ContactActivity.this, telBeansData.get(position).getContactCustomerId() + "");
                } else {
                    initSharePop(telBeansData.get(position).getTel());
                }
            }
        });

        contactListSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (((CustomerTelBean) mSearchAutoAdapter.getData().get(position)).getIsRegister() == 1) {
                    PersonalInterfaceActivity.start(ContactActivity.this, ((CustomerTelBean) mSearchAutoAdapter.getData().get(position)).getContactCustomerId() + "");
                } else {
                    initSharePop(((CustomerTelBean) mSearchAutoAdapter.getData().get(position)).getTel());
                }
            }
        });
    }

    private void initListView() {
        // Order: letter groups by pinyin, then "#", then entries with a null header. Example:
        // headers A, #, null, B give A, B, #, null. Equal headers compare as 0, and
        // Collections.sort is stable, so entries inside a group keep the server's order.
        Collections.sort(telBeansData, new Comparator<CustomerTelBean>() {
            @Override
            public int compare(CustomerTelBean lhs, CustomerTelBean rhs) {
                if (lhs.getHeaderWord() == null && rhs.getHeaderWord() == null) {
                    return 0;
                }
                if (lhs.getHeaderWord() == null) {
                    return 1;
                }
                if (rhs.getHeaderWord() == null) {
                    return -1;
                }
                if (lhs.getHeaderWord().equals(rhs.getHeaderWord())) {
                    return 0;
                }
                if (lhs.getHeaderWord().equals("#")) {
                    return 1;
                }
                if (rhs.getHeaderWord().equals("#")) {
                    return -1;
                }
                return lhs.getPinyin().compareTo(rhs.getPinyin());
            }
        });

        // Marks this account as loaded, so the next entry skips the device read.
        SPUtils.putInt(App.getInstance().getUserInfo().getLoginName(), 1);
        // Back to type 2 so search filtering works again on the new data.
        type = 2;
        viewLinNo.setVisibility(View.GONE);
        contactEditSearch.setHint("搜索|共"+telBeansData.size()+"个联系人");
        // Create the adapter once. Later loads mutate telBeansData in place, so notifying is
        // enough.
        if (mContactAdapter == null) {
            mContactAdapter = new ContactAdapter(this, telBeansData, R.layout.item_contact);
            contactList.setAdapter(mContactAdapter);
        } else {
            mContactAdapter.notifyDataSetChanged();
        }
        // The search adapter gets the same sorted list, so search positions match its own getData.
        mSearchAutoAdapter.setData(telBeansData);
    }

    private void toUpCall(String name, String phoneNumber, String iconPhoto, String phoneId) {
        showLoading();

    }

    @Override
    public void wordsChange(String word) {
        updateWord(word);
        updateListView(word);
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Guards against scroll callbacks before data arrives or while the list is shorter than
        // firstVisibleItem.
        if (telBeansData != null && telBeansData.size() > firstVisibleItem) {
            contactWords.setTouchIndex(telBeansData.get(firstVisibleItem).getHeaderWord());
        }
    }

    private void updateWord(String word) {
        contactTvCentre.setText(word);
        contactTvCentre.setVisibility(View.VISIBLE);

        // Cancels the earlier hide, so the letter stays visible until 500 ms after the last
        // change.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                contactTvCentre.setVisibility(View.GONE);
            }
        }, 500);
    }

    private void updateListView(String word) {
        // Scrolls to the first entry whose header equals word. If nothing matches, the list does
        // not move.
        for (int i = 0; i < telBeansData.size(); i++) {
            if (word.equals(telBeansData.get(i).getHeaderWord())) {
                contactList.setSelection(i);
                return;
            }
        }
    }

    /**
     * 得到手机通讯录联系人信息
     *
     */
    private void getPhoneContacts() {
        ContentResolver resolver = getContentResolver();
        // 获取手机联系人
        Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PHONES_PROJECTION, null, null, null);
        if (phoneCursor != null) {
            // Skips empty numbers, numbers longer than 20 characters and exact duplicates of a
            // number already collected.
            while (phoneCursor.moveToNext()) {
                //得到手机号码
                String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);
                //当手机号码为空或者过长时，跳过
                if (TextUtils.isEmpty(phoneNumber)) {
                    continue;
                }
                if (phoneNumber.length() > 20) {
                    continue;
                }
                //重复的不加入数据集中
                if (mContactsNumber.contains(phoneNumber.replaceAll(" ", ""))) {
                    continue;
                }
                //得到联系人名称
                String contactName = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);

                //得到联系人ID
                Long contactid = phoneCursor.getLong(PHONES_CONTACT_ID_INDEX);

                //得到联系人头像ID
                Long photoid = phoneCursor.getLong(PHONES_PHOTO_ID_INDEX);

                //得到联系人头像Bitamp
                Bitmap contactPhoto = null;

                //photoid 大于0 表示联系人有头像 如果没有给此人设置头像则给他一个默认的
                if (photoid > 0) {
                    // The photo is opened by contact id. photoid only decides whether to try this
                    // or use the default image.
                    Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactid);
                    InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(resolver, uri);
                    contactPhoto = BitmapFactory.decodeStream(input);
                    if (input != null) {
                        try {
                            input.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    contactPhoto = BitmapFactory.decodeResource(getResources(), R.mipmap.consumption_top);
                }
                mContactsName.add(contactName);
                // Spaces are removed from the stored number.
                mContactsNumber.add(phoneNumber.replaceAll(" ", ""));
                mContactsImg.add(contactPhoto);
            }
            phoneCursor.close();
        }
    }


    /**
     * 得到手机SIM卡联系人人信息
     */
    private void getSIMContacts() {
        ContentResolver resolver = getContentResolver();
        // 获取Sims卡联系人
        Uri uri = Uri.parse("content://icc/adn");
        Cursor phoneCursor = resolver.query(uri, PHONES_PROJECTION, null, null, null);
        if (phoneCursor != null) {
            while (phoneCursor.moveToNext()) {
                // 得到手机号码
                String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);
                // 当手机号码为空或者过长时，跳过当前循环
                if (TextUtils.isEmpty(phoneNumber)) {
                    continue;
                }
                if (phoneNumber.length() > 20) {
                    continue;
                }
                //重复的不加入数据集中
                if (mContactsNumber.contains(phoneNumber.replaceAll(" ", ""))) {
                    continue;
                }
                // 得到联系人名称
                String contactName = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);

                // SIM entries are deduplicated against the phone entries collected first, so a
                // number on both keeps the phone copy.
                mContactsName.add(contactName);
                mContactsNumber.add(phoneNumber.replaceAll(" ", ""));
                Bitmap contactPhoto = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                mContactsImg.add(contactPhoto);
            }
            phoneCursor.close();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initHandler() {
        getData();
    }

    @Override
    public void initThread() {
        // Clear before reading, so repeated refreshes do not accumulate. Phone contacts are read
        // before SIM contacts, so the phone copy wins duplicates.
        mContactsName.clear();
        mContactsNumber.clear();
        mContactsImg.clear();
        getPhoneContacts();
        getSIMContacts();
    }

    private void initSharePop(String tel) {

        // Every share target except SMS uses the invite page held in web. SMS, copy link and
        // "other" rebuild the same invite URL.
        new ActionShareDialog(this).builder().setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle("分享到")
                .addSheetItem("QQ", R.mipmap.icon_socialize_qq, new ActionShareDialog
                        .OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        new ShareAction(ContactActivity.this).setPlatform(SHARE_MEDIA.QQ).withMedia
                                (web).share();
                    }
                })
                .addSheetItem("QQ空间", R.mipmap.icon_socialize_qzone, new ActionShareDialog
                        .OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        new ShareAction(ContactActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                    }
                })
                .addSheetItem("微信", R.mipmap.icon_socialize_wechat, new ActionShareDialog
                        .OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        new ShareAction(ContactActivity.this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
                    }
                })
                .addSheetItem("朋友圈", R.mipmap.icon_socialize_wxcircle, new ActionShareDialog
                        .OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        new ShareAction(ContactActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).share();
                    }
                })
                .addSheetItem("微博", R.mipmap.icon_socialize_sina, new ActionShareDialog
                        .OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        new ShareAction(ContactActivity.this).setPlatform(SHARE_MEDIA.SINA).withMedia(web).share();
                    }
                })
                .addSheetItem("短信", R.mipmap.icon_socialize_sms, new ActionShareDialog
                        .OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        try {
                            // The SMS goes to the tapped contact's number with the invite text and
                            // link.
                            SystemUtil.doSendSMSTo(tel, "我正在使用一款很棒的美容整形APP，" +
                                    "整形优惠多哒，整形安全感满哒，推荐福利美哒。你下载看看吧~APP注册地址:" + U
                                    .mUrlRegister + "?InviteCode=" + App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerCode() + "&Nickname=" + URLEncoder.encode(App.getInstance().getUserInfo().getCustomer()
                                    .getUserInfo().getCustomerNickName(), "utf-8"), ContactActivity.this);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    }
                })
                .addSheetItem("复制链接", R.mipmap.icon_socialize_copyurl, new ActionShareDialog
                        .OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        try {
                            SystemUtil.copyToClipBoard(ContactActivity.this, U.mUrlRegister +
                                    "?InviteCode=" + App.getInstance().getUserInfo()
                                    .getCustomer().getUserInfo().getCustomerCode() + "&Nickname=" + URLEncoder.encode
                                    (App.getInstance().getUserInfo().getCustomer()
                                            .getUserInfo().getCustomerNickName(), "utf-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .addSheetItem("其他", R.drawable.umeng_socialize_more, new ActionShareDialog
                        .OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        try {
                            SystemUtil.sendTextApp(ContactActivity.this, "我正在使用一款很棒的美容整形APP，" +
                                    "整形优惠多哒，整形安全感满哒，推荐福利美哒。你下载看看吧~APP注册地址:" +
                                    U.mUrlRegister + "?InviteCode=" + App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerCode() + "&Nickname=" + URLEncoder.encode(App.getInstance().getUserInfo().getCustomer()
                                    .getUserInfo().getCustomerNickName(), "utf-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .show();

    }

    /**
     * Runs on the UI thread after the background read. It turns the parallel lists into beans and
     * uploads them along with the current type.
     */
    private void getData() {

        List<CustomerTelBean> telBeans = new ArrayList<>();
        for (int i = 0; i < mContactsNumber.size(); i++) {
            telBeans.add(new CustomerTelBean(mContactsName.get(i), mContactsNumber.get(i), 0, "手机号：" + mContactsNumber.get(i), 0));
        }
        // With no contacts, show the empty view and stop loading without any request.
        if (telBeans.size() == 0) {
            contactEditSearch.setHint("搜索|共"+telBeans.size()+"个联系人");
            ToastUtil.showToastError("暂无联系人");
            viewLinNo.setVisibility(View.VISIBLE);
            type = 2;
            hideLoading();
            return;
        }
        //上传所有的通讯录的电话号码，和名字，之后等的到返回值监听在的放入到ListView中
        if (listMap == null) {
            listMap = new ArrayList<>();
        } else {
            listMap.clear();
        }
        // Each uploaded entry is a map of contact name, tel and the current user's customerId.
        for (CustomerTelBean b : telBeans) {
            MapHelper mapHelper = new MapHelper();
            MapHelper contact = mapHelper.params("contact", b.getContact());
            MapHelper tel = contact.param("tel", b.getTel());
            MapHelper customerId = tel.param("customerId", App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId() + "");
            Map<String, String> build = customerId.build();
            listMap.add(build);
        }
        objectMap.put("customerTels", listMap);
        objectMap.put("type", type);
        //查询联系人是否注册了我们的app
        doPostShowContact();
    }

    /**
     * Posts objectMap (customerTels and type) to the server. hideLoading runs on every path.
     */
    private void doPostShowContact() {
        HttpPost.doPostWithTokenNoSign(this, U.mShowContact,
                objectMap, new JsonCallback<BaseResponse<List<CustomerTelBean>>>() {

                    @Override
                    public void onSuccess(Response<BaseResponse<List<CustomerTelBean>>> response) {
                        // The current list is replaced only when status is 1 and isSize accepts
                        // the data. Otherwise the previous list stays on screen.
                        if (response.body().status == 1) {
                            telUpBeans = response.body().data;
                            if (isSize(telUpBeans)) {
                                telBeansData.clear();
                                telBeansData.addAll(telUpBeans);
                                initListView();
                            } else {
                                // The empty view is shown only for type 2.
                                if (type == 2) {
                                    viewLinNo.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            if (type == 2) {
                                viewLinNo.setVisibility(View.VISIBLE);
                            }
                        }
                        type = 2;
                        hideLoading();
                    }

                    @Override
                    public void onError(Response response) {
                        if (type == 2) {
                            viewLinNo.setVisibility(View.VISIBLE);
                        }
                        super.onError(response);
                        type = 2;
                        hideLoading();
                    }
                });


    }
}
