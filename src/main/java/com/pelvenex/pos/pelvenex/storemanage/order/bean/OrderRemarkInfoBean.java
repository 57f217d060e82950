/*
 * Holds the service and booking details of one order: service time, the assigned mechanic, and the
 * reserved time, remark and mechanic. A nested object reads a JSON key that is a Java keyword.
 */
package com.pelvenex.pos.pelvenex.storemanage.order.bean;

import com.google.gson.annotations.SerializedName;
import com.pelvenex.pos.pelvenex.base.BaseBean;

public class OrderRemarkInfoBean extends BaseBean {

    public DataBean data;

    public static class DataBean {
        public String order_code;
        public String order_service_time;
        public String order_service_mechanic_name;
        public int order_service_mechanic_id;
        public String reserve_time;
        public String reserve_remark;
        public String reserve_mechanic_name;
        public int reserve_mechanic_id;

        public ReserveDetailBean reserve_detail;

        public static class ReserveDetailBean {
            /**
             * The key default is a Java keyword, so the annotation maps it onto defaultX. Without
             * the annotation the value would be left at 0.
             */
            @SerializedName("default")
            public int defaultX;
        }
    }
}
