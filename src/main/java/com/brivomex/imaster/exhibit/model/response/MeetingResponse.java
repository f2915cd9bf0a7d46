/*
 * Holds a list of meetings, each with a name, an address and a list of days. All three levels
 * implement Serializable, so the whole tree can be put in a Bundle or an Intent as one object; a
 * nested type that did not implement it would make that serialization fail.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.io.Serializable;
import java.util.List;

/**
 * The exhibition's meetings, each with its days.
 */
public class MeetingResponse implements Serializable {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean implements Serializable {
        private String name;
        private String address;
        private List<ListDayBean> listDay;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public List<ListDayBean> getListDay() {
            return listDay;
        }

        public static class ListDayBean implements Serializable {
            private String day;
            private String content;
            /**
             * The only mutable state: an open or closed flag per day that starts false unless the
             * data sets it, and reverseExpend flips it on each call.
             */
            private boolean expend;

            public String getDay() {
                return day;
            }

            public String getContent() {
                return content;
            }

            public boolean isExpend() {
                return expend;
            }

            public void reverseExpend() {
                expend = !expend;
            }
        }
    }
}
