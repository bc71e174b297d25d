/*
 * Loads the signed-in user's point records from the server, groups them by calendar day and shows
 * one row per day, each row holding its own nested list of records. initView installs the outer
 * adapter first and only then starts the request, so the adapter exists when the response arrives.
 * Each successful response is folded into the shared day map and the whole display list is rebuilt
 * from that map and handed to the adapter.
 */
package com.valvira.yimei.ui.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.valvira.yimei.R;
import com.valvira.yimei.base.BaseHeaderActivity;
import com.valvira.yimei.base.BaseResponse;
import com.valvira.yimei.http.HttpPost;
import com.valvira.yimei.http.MapHelper;
import com.valvira.yimei.http.U;
import com.valvira.yimei.http.callback.JsonCallback;
import com.valvira.yimei.ui.me.bean.PointDetailBean;
import com.valvira.yimei.ui.me.bean.PointItemBean;
import com.valvira.yimei.ui.me.bean.RealPointItemBean;
import com.valvira.yimei.utils.TimeUtils;
import com.lzy.okgo.model.Response;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Supplies two layouts: getLayoutId returns the header frame and getContentLayoutId returns the
 * list content.
 */
public class PointDetailActivity extends BaseHeaderActivity {
    @BindView(R.id.point_detail_mission_rv)
    RecyclerView pointDetailMissionRv;
    /**
     * Sent as request parameters; nothing in this class changes them, so only the first page of
     * five records is ever requested.
     */
    private int pageNo = 1;
    private int pageSize = 5;
    BGARecyclerViewAdapter adapter;
    /**
     * Day label to records of that day; LinkedHashMap keeps days in the order they were first
     * added, and the map is never cleared, so a later response would add to existing groups.
     */
    private Map<String, List<PointItemBean>> listMap = new LinkedHashMap<>();

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_point_detail;
    }

    @Override
    protected void initView() {
        pointDetailMissionRv.setLayoutManager(new LinearLayoutManager(this));
        // The outer adapter shows one row per day group.
        adapter = new BGARecyclerViewAdapter<RealPointItemBean>(pointDetailMissionRv,R.layout.item_point_time_line) {

            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, RealPointItemBean model) {
                helper.setText(R.id.item_point_time_line_date_label,model.label);
                // The nested list gets a new layout manager and a new adapter every time a row is
                // filled, including when a row is reused while scrolling.
                RecyclerView view = helper.getView(R.id.item_point_time_line_mission_rv);
                view.setLayoutManager(new LinearLayoutManager(mContext));
                BGARecyclerViewAdapter<RealPointItemBean.ItemBean> adapter=new BGARecyclerViewAdapter<RealPointItemBean.ItemBean>(view,R.layout.item_point_label_item) {

                    @Override
                    protected void fillData(BGAViewHolderHelper helper, int position, RealPointItemBean.ItemBean model) {
                        helper.setText(R.id.item_mission_label_tv,model.getName());
                        // The point value is shown with a plus sign, so "5" displays as "+5".
                        helper.setText(R.id.item_mission_point_tv,"+"+model.getPoint());
                    }
                };
                adapter.setData(model.getList());
                view.setAdapter(adapter);
            }
        };
        pointDetailMissionRv.setAdapter(adapter);
        initNetData();
    }



    private void initNetData(){
        // The request carries the user's token and the paging values as strings.
        HttpPost.doGetWithToken(this, U.URL_POINT_DETAIL, new MapHelper()
                .params("pageNo",pageNo+"")
                .param("pageSize",pageSize+"")
                .build(), new JsonCallback<BaseResponse<PointDetailBean>>() {
            @Override
            public void onSuccess(Response<BaseResponse<PointDetailBean>> response) {
                // Any status other than 1 is ignored with no message and leaves the list
                // unchanged.
                if(response.body().status==1){
                    // An absent record list ends the handling without touching the adapter.
                    if(response.body().data.getItemBean()==null){
                        return;
                    }
                    // group point records by day
                    for(PointItemBean pointItemBean:response.body().data.getItemBean()){
                        // If the date cannot be parsed the label keeps this initial value, so all
                        // such records share one group.
                        String label="";
                        try {
                            // The creation date string is parsed with this pattern, turned into
                            // milliseconds and then into the day text that serves as the group
                            // key.
                            label = TimeUtils.getDateDayStr(TimeUtils.stringToDate(pointItemBean.getCreateDate(), "yyyy-MM-dd hh:mm:ss").getTime());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        List<PointItemBean> list=new ArrayList<>();
                        // Copies the day's existing records, appends the new one and puts the new
                        // list back; two records on the same day give a list of 2 under one label.
                        if(listMap.containsKey(label)){
                            list.addAll(listMap.get(label));
                        }
                        list.add(pointItemBean);
                        listMap.put(label,list);
                    }
                    // Rebuilt from the whole map on each response, so it holds all groups seen so
                    // far, not only the ones in this response.
                    List<RealPointItemBean> infoList=new ArrayList<>();
                    // Groups appear in the order their first record arrived from the server.
                    for(Map.Entry<String, List<PointItemBean>> entry:listMap.entrySet()){
                        RealPointItemBean itemBean=new RealPointItemBean();
                        itemBean.setLabel(entry.getKey());
                        List<RealPointItemBean.ItemBean> list=new ArrayList<>();
                        for(PointItemBean pointItemBea:entry.getValue()){
                            RealPointItemBean.ItemBean item = new RealPointItemBean.ItemBean();
                            item.setName(pointItemBea.getPointContent());
                            // The numeric point amount is turned into text here; the plus sign is
                            // added when the row is drawn.
                            item.setPoint(pointItemBea.getPointNum()+"");
                            list.add(item);
                        }
                        itemBean.setList(list);
                        infoList.add(itemBean);
                    }
                    // Replaces the adapter's data with the rebuilt list.
                    adapter.setData(infoList);
                }

            }
        });
    }




    @Override
    protected int getLayoutId() {
        return R.layout.activity_header;
    }
}
