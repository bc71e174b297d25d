/*
 * Shows the signed-in customer's profile (avatar, nickname, gender, region, introduction,
 * birthday) and lets the user edit each row. On start the customer record is fetched. Only after
 * that fetch succeeds does initRefreshView fill the views and attach the row click listeners, so
 * no row reacts before data exists. Nickname, gender and introduction are edited on separate
 * screens opened with request code 2, and any OK result reloads the whole record. Birthday and
 * region are picked in place and sent at once as a partial PUT. The avatar is picked and cropped
 * under request code 188, then uploaded, and the returned path is sent to the server and written
 * to the user cache.
 */
package com.valvira.yimei.ui.me;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valvira.yimei.R;
import com.valvira.yimei.app.App;
import com.valvira.yimei.app.OSSHelper;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.cache.UserCacheManager;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.libs.timeselector.TimeSelector;
import com.valvira.yimei.libs.timeselector.Utils.DateUtil;
import com.valvira.yimei.ui.me.bean.AreaNodeBean;
import com.valvira.yimei.ui.me.bean.CustomerBean;
import com.valvira.yimei.utils.GlideCircleTransform;
import com.valvira.yimei.utils.StringUtils;
import com.valvira.yimei.utils.SystemUtil;
import com.valvira.yimei.utils.ToastUtil;
import com.valvira.yimei.utils.UiUtils;
import com.valvira.yimei.view.viewutil.singleOnClickListener;
import com.valvira.yimei.view.widget.AlertDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import me.weyye.hipermission.HiPermission;

public class ModifyInformationActivity extends BaseHeaderActivity implements View.OnClickListener {
    @BindView(R.id.information_image_head)
    ImageView informationImageHead;
    @BindView(R.id.information_li_head)
    AutoLinearLayout informationLiHead;
    @BindView(R.id.information_tv_nickname)
    TextView informationTvNickname;
    @BindView(R.id.information_li_nickname)
    AutoLinearLayout informationLiNickname;
    @BindView(R.id.information_tv_Gender)
    TextView informationTvGender;
    @BindView(R.id.information_li_Gender)
    AutoLinearLayout informationLiGender;
    @BindView(R.id.information_tv_region)
    TextView informationTvRegion;
    @BindView(R.id.information_li_region)
    AutoLinearLayout informationLiRegion;
    @BindView(R.id.information_tv_profiles)
    TextView informationTvProfiles;
    @BindView(R.id.information_li_profiles)
    AutoLinearLayout informationLiProfiles;
    @BindView(R.id.information_tv_Birthday)
    TextView informationTvBirthday;
    @BindView(R.id.information_li_Birthday)
    AutoLinearLayout informationLiBirthday;
    @BindView(R.id.information_li_top)
    AutoLinearLayout informationLiTop;
    /**
     * Customer record from the last successful fetch; null until then. onClick dereferences it,
     * which holds only because listeners are attached after it is set.
     */
    private CustomerBean bean;
    /**
     * Area tree, downloaded on the first region click and kept. Only the children of element 0 are
     * used, as the province list.
     */
    private List<AreaNodeBean> areaArray;
    /**
     * Date pattern used to format today's date as the birthday selector's upper bound.
     */
    private final String FORMAT_STR = "yyyy-MM-dd";
    /**
     * City lists indexed like the province list, so options2Items.get(i) holds the cities of
     * province i. Filled once and never cleared.
     */
    private ArrayList<ArrayList<AreaNodeBean>> options2Items = new ArrayList<>();
    /**
     * Region picker, built on first use and then reused.
     */
    OptionsPickerView pvOptions;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_modify_information;
    }

    @Override
    protected void initView() {
        setHeaderTitle("修改个人资料");
        // The right button sends no request, because each field is saved as soon as it is edited.
        // It only shows a toast and closes the screen.
        titleNavigatorBar.setRightButton("完成", new singleOnClickListener() {
            @Override
            public void singleOnClick(View v) {
                ToastUtil.showToastSuccess("保存成功");
                toFinish();
            }
        });
        // Fetches the data that initRefreshView needs before any row becomes clickable.
        initDoGetUser();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.information_li_head:
                // Both camera and storage permission must already be granted. If either is
                // missing, the dialog's button opens this app's system settings page rather than
                // asking for the permission.
                if (HiPermission.checkPermission(ModifyInformationActivity.this, Manifest.permission.CAMERA) &&
                        HiPermission.checkPermission(ModifyInformationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    toAlbum();
                } else {
                    new AlertDialog(this).builder().setTitle("提示").setMsg("由于您已拒绝相机使用权限和磁盘写入权限, 将无法相册功能，请开启权限后再使用。" + "设置路径: 应用管理->权限")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SystemUtil.toSelfSetting(ModifyInformationActivity.this);
                                }
                            }).show();
                }
                break;
            case R.id.information_li_nickname:
                // Request code 2 is shared by the nickname, gender and introduction screens.
                // onActivityResult does not read their returned data and refetches the record
                // instead.
                jumpToActivityForResult(ModifyNicknameActivity.class, ModifyNicknameActivity.class.getSimpleName(), bean.getUserInfo().getCustomerNickName(),2);
                break;
            case R.id.information_li_Gender:
                jumpToActivityForResult(ModifyGenderActivity.class, ModifyGenderActivity.class.getSimpleName(), bean.getUserInfo().getSex(),2);
                break;
            case R.id.information_li_region:
                // The area list is fetched only on the first region click. Later clicks open the
                // picker directly from the cached list.
                if (isSize(areaArray)) {
                    showPickerView();
                } else {
                    initDoGetArea();
                }
                break;
            case R.id.information_li_profiles:
                // ModifyIntroduceActivity reads its prefill from the extra keyed by its own simple
                // name, which is the key passed here.
                jumpToActivityForResult(ModifyIntroduceActivity.class, ModifyIntroduceActivity.class.getSimpleName(), bean.getUserInfo().getUserIntroduce(),2);

                break;
            case R.id.information_li_Birthday:
                initBirthday();
                break;
        }
    }

    /**
     * Limits the choice to dates from 1900-01-01 to today, formatted yyyy-MM-dd. A picked date is
     * shown at once and sent as "birthday". The selector is then preset to the date currently
     * displayed.
     */
    private void initBirthday() {
        TimeSelector timeSelector = new TimeSelector(this, new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                informationTvBirthday.setText(time);
                initDoPutUser(new MapHelper().params("birthday",time).build());
            }
        }, TimeSelector.MODE.YMD, "1900-01-01", DateUtil.format(new Date(System.currentTimeMillis()), FORMAT_STR));
        timeSelector.show();
        timeSelector.setSelected(informationTvBirthday.getText().toString());
    }

    /**
     * Called only from a successful fetch, so bean is non-null here. It is called again after each
     * return from an edit screen, re-attaching the same listeners.
     */
    private void initRefreshView() {
        informationLiHead.setOnClickListener(this);
        informationLiNickname.setOnClickListener(this);
        informationLiGender.setOnClickListener(this);
        informationLiBirthday.setOnClickListener(this);
        informationLiRegion.setOnClickListener(this);
        informationLiProfiles.setOnClickListener(this);

        // Loads the avatar circle-cropped and falls back to the default drawable on failure.
        // DiskCacheStrategy.RESULT caches the transformed image rather than the source.
        Glide.with(this).load(bean.getUserInfo().getImageUrl())
                .transform(new GlideCircleTransform(this))
                .error(R.drawable.head_default_girl)
                .diskCacheStrategy(DiskCacheStrategy.RESULT).into(informationImageHead);
        informationTvNickname.setText(bean.getUserInfo().getCustomerNickName());
        // A sex value of 1 shows 男, and every other value shows 女.
        informationTvGender.setText(bean.getUserInfo().getSex() == 1 ? "男" : "女");
        // The displayed names also drive the picker's preselection in showPickerView. For example,
        // province "A" and city "B" display as "A B".
        mProvinceName = bean.getUserInfo().getProvinceName();
        mCityName = bean.getUserInfo().getCityName();
        informationTvRegion.setText(mProvinceName + " " + mCityName);
        informationTvProfiles.setText(bean.getUserInfo().getUserIntroduce());
        informationTvBirthday.setText(bean.getUserInfo().getBirthday());
    }

    /**
     * A status of 1 counts as success. The record is then stored both here and in App before the
     * views are refreshed. Any other status shows the server message and closes the screen. Status
     * 1 with null data changes nothing.
     */
    private void initDoGetUser() {
        HttpPost.doGetWithTokenCache(this, U.URL_CUSTOMER, new JsonCallback<BaseResponse<CustomerBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<CustomerBean>> response) {
                if (response.body().status == 1) {
                    bean = response.body().data;
                    if (bean != null) {
                        App.getInstance().setCustomerBean(bean);
                        initRefreshView();
                    }
                } else {
                    ToastUtil.showToastError(response.body().getMsg());
                    toFinish();
                }
            }

            @Override
            public void onError(Response response) {
                super.onError(response);
            }
        });
    }

    /**
     * Sends only the keys in the map. The views have already been updated by the caller and are
     * not changed back if the request fails; the outcome is only shown as a toast.
     */
    private void initDoPutUser(Map<String, String> map) {
        HttpPost.doPutWithToken(this, U.URL_CUSTOMER, map, new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                if (response.body().status == 1) {
                    ToastUtil.showToastSuccess("修改成功");
                } else {
                    ToastUtil.showToastError(response.body().getMsg());
                }

            }
        });
    }

    /**
     * Names currently shown for the region. They start empty, so the picker's name search finds no
     * match until a record has been loaded.
     */
    String mProvinceName="",mCityName="";
    private void initDoGetArea() {
        // The loading indicator is hidden in onFinish, which runs after both success and failure.
        showLoading();
        HttpPost.doGetWithTokenCache(this, U.URL_AREA, new JsonCallback<BaseResponse<List<AreaNodeBean>>>() {
            @Override
            public void onSuccess(Response<BaseResponse<List<AreaNodeBean>>> response) {
                if (response.body().status == 1) {
                    areaArray = response.body().data;
                    // A status of 1 with an empty or null list is treated like a failure and shows
                    // the server's message.
                    if (isSize(areaArray)) {
                        showPickerView();
                    } else {
                        ToastUtil.showToastError(response.body().getMsg());
                    }
                } else {
                    ToastUtil.showToastError(response.body().getMsg());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoading();
            }
        });
    }
    /**
     * Picker indexes of the current province and city. They default to 0 and keep their last
     * matched value when a name is not found.
     */
    int province,city;
    /**
     * The city lists are built on the first call only, one per province in the same order. The
     * later searches and the picker all rely on that shared index order.
     */
    private void showPickerView() {if (options2Items.size() == 0) {
        for (int i = 0; i < areaArray.get(0).getChildren().size(); i++) {
            options2Items.add(areaArray.get(0).getChildren().get(i).getChildren());
        }
        }
        // Linear search for the displayed province name. If the third province matches, province
        // becomes 2, and the city is then searched only within options2Items.get(2).
        for (int i = 0; i < areaArray.get(0).getChildren().size(); i++) {
            if (mProvinceName.equals(areaArray.get(0).getChildren().get(i).getAreaName())) {
                province = i;
            }
        }

        for (int i = 0; i < options2Items.get(province).size(); i++) {
            if (mCityName.equals(options2Items.get(province).get(i).getAreaName())) {
                city = i;
            }
        }

        // The data is set only when the picker is first built. Later opens just move the
        // selection, since options2Items is never rebuilt.
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(ModifyInformationActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    mProvinceName = areaArray.get(0).getChildren().get(options1).getAreaName();
                    mCityName = options2Items.get(options1).get(option2).getAreaName();
                    informationTvRegion.setText(mProvinceName + " " + mCityName);
                    // The names and the displayed text change first, and then the province and
                    // city ids are sent together in one update.
                    initDoPutUser(new MapHelper().params("provinceId", areaArray.get(0).getChildren().get(options1).getAreaId())
                            .param("cityId", options2Items.get(options1).get(option2).getAreaId()).build());
                }
            }).setTitleText("城市选择")
                    .setDividerColor(UiUtils.getColor(R.color.line_color))
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(20)
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setSelectOptions(province, city)
                    .build();
            pvOptions.setPicker(areaArray.get(0).getChildren(), options2Items);
            pvOptions.show();
        } else {
            pvOptions.setSelectOptions(province, city);
            pvOptions.show();
        }

    }

    /**
     * Opens the gallery for exactly one image, with camera capture allowed. The image is cropped
     * at 1:1 with a freely adjustable frame, then compressed. The result comes back through
     * onActivityResult with request code 188.
     */
    private void toAlbum() {
        PictureSelector.create(ModifyInformationActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .setOutputCameraPath("/CustomPath")
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(false)
                .showCropFrame(true)
                .showCropGrid(false)
                .openClickSound(false)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK){
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // The local compressed file is shown immediately, before the upload.
                Glide.with(this).load(selectList.get(0).getCompressPath())
                        .transform(new GlideCircleTransform(this))
                        .error(R.drawable.head_default_girl)
                        .into(informationImageHead);

                // putImage returns the remote path directly. An empty path means nothing is sent,
                // cached or deleted.
                String path = OSSHelper.getInstance(ModifyInformationActivity.this).putImage(selectList.get(0).getCompressPath(),"head_image");
                if (StringUtils.isNotEmpty(path)){
                    initDoPutUser(new MapHelper().params("imageUrl",path).build());
                    // The cache entry combines the id, nickname and flag held by App's user info
                    // with the new image path. The id is turned into a String by appending "".
                    UserCacheManager.save(App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerId()+"",
                            App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerNickName(),
                            path,
                            App.getInstance().getUserInfo().getCustomer().getUserInfo().getCustomerFlag());
                    // Clears the picture selector's cache only after a successful upload.
                    PictureFileUtils.deleteCacheDirFile(this);
                }

            }
            if (requestCode == 2) {
                // Any OK return from the nickname, gender or introduction screens refetches the
                // record and refreshes every view.
                initDoGetUser();
            }
        }
    }
}
