package com.valvira.yimei.ui.mall.bean;

/**
 * 产业带的机构（URL_LIST_INSTITUTION_SIMPLE），与项目下的机构同样的字段
 */
public class TradeInstitutionListBean extends AllProjectInstitutionBean {
}
