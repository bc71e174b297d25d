package com.valvira.yimei.libs.multitype;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 多类型列表的通用适配器：按数据的类注册 ItemViewBinder（register），再 setItems 后刷新。
 */
public class CommonAdapter extends MultiTypeAdapter {
}
