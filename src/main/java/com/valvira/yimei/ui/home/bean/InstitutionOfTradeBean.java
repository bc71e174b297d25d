/*
 * Holds one trade area's name and the institutions listed under it. Both the outer and the nested
 * class implement Serializable. An object graph can be written into an Intent only when every
 * element reached from it is serializable.
 */
package com.valvira.yimei.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 产业带及其机构（URL_INSTITUTION_TRADE）
 */
public class InstitutionOfTradeBean implements Serializable {
    private String tradeAreaName;
    /**
     * The List interface is not itself Serializable, so writing this object relies on the concrete
     * list instance being one, such as ArrayList; null is also accepted.
     */
    private List<InstitutionTradeNodeVolistBean> institutionTradeNodeVolist;

    public String getTradeAreaName() {
        return tradeAreaName;
    }

    public void setTradeAreaName(String tradeAreaName) {
        this.tradeAreaName = tradeAreaName;
    }

    public List<InstitutionTradeNodeVolistBean> getInstitutionTradeNodeVolist() {
        return institutionTradeNodeVolist;
    }

    public void setInstitutionTradeNodeVolist(List<InstitutionTradeNodeVolistBean> institutionTradeNodeVolist) {
        this.institutionTradeNodeVolist = institutionTradeNodeVolist;
    }

    /**
     * Static nested and serializable on its own, so a single institution entry can also be passed
     * separately.
     */
    public static class InstitutionTradeNodeVolistBean implements Serializable {
        private int institutionId;
        // 1 美业机构，其他为门店
        private int institutionType;
        private String institutionName;
        private String institutionImageUrl;

        public int getInstitutionId() {
            return institutionId;
        }

        public void setInstitutionId(int institutionId) {
            this.institutionId = institutionId;
        }

        public int getInstitutionType() {
            return institutionType;
        }

        public void setInstitutionType(int institutionType) {
            this.institutionType = institutionType;
        }

        public String getInstitutionName() {
            return institutionName;
        }

        public void setInstitutionName(String institutionName) {
            this.institutionName = institutionName;
        }

        public String getInstitutionImageUrl() {
            return institutionImageUrl;
        }

        public void setInstitutionImageUrl(String institutionImageUrl) {
            this.institutionImageUrl = institutionImageUrl;
        }
    }
}
