/*
 * Holds the home tab configuration as a tree of nested beans read through getters only: a pop-up
 * list, a banner map with two lists and a menu map with two button lists. Both banner lists share
 * one item type, and both button lists share one field set, because the outer-button type adds
 * nothing to the inner-button one.
 */
package com.brivomex.imaster.exhibit.model.response;

import java.util.List;

/**
 * The home tab's configuration: pop-up ads, banners and the function buttons.
 */
public class HomeConfigData {
    /**
     * Kept as a long; nothing in this class converts or checks it.
     */
    private long refreshTime;
    private List<PopUpListBean> popUpList;
    private BannerMapBean bannerMap;
    private ExhibitionMenuMapBean exhibitionMenuMap;

    public long getRefreshTime() {
        return refreshTime;
    }

    public List<PopUpListBean> getPopUpList() {
        return popUpList;
    }

    public BannerMapBean getBannerMap() {
        return bannerMap;
    }

    public ExhibitionMenuMapBean getExhibitionMenuMap() {
        return exhibitionMenuMap;
    }

    /**
     * A pop-up entry carries an int type and a url; this class attaches no meaning to the type
     * values.
     */
    public static class PopUpListBean {
        private int type;
        private String url;

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class BannerMapBean {
        /**
         * Under a name-based mapper such as Gson, these upper-case field names are the keys the
         * lists are filled from, so renaming them changes which keys are read.
         */
        private List<HOMEBean> HOME;
        private List<HOMEBean> ADV;

        public List<HOMEBean> getHOME() {
            return HOME;
        }

        public List<HOMEBean> getADV() {
            return ADV;
        }

        public static class HOMEBean {
            private String id;
            private String coverIcon;
            private String title;
            /**
             * Carried as given; any ordering by sequence happens outside this class.
             */
            private int sequence;
            private String url;
            private String urlType;

            public String getId() {
                return id;
            }

            public String getCoverIcon() {
                return coverIcon;
            }

            public String getTitle() {
                return title;
            }

            public int getSequence() {
                return sequence;
            }

            public String getUrl() {
                return url;
            }

            public String getUrlType() {
                return urlType;
            }
        }
    }

    public static class ExhibitionMenuMapBean {
        private List<INBUTTONSBean> INBUTTONS;
        private List<OUTBUTTONSBean> OUTBUTTONS;

        public List<INBUTTONSBean> getINBUTTONS() {
            return INBUTTONS;
        }

        public List<OUTBUTTONSBean> getOUTBUTTONS() {
            return OUTBUTTONS;
        }

        public static class INBUTTONSBean {
            private String id;
            private String exhibitionId;
            private String type;
            private String inClass;
            private String url;
            private String iconUrl;
            private String snName;
            private int sequence;

            public String getId() {
                return id;
            }

            public String getExhibitionId() {
                return exhibitionId;
            }

            public String getType() {
                return type;
            }

            public String getInClass() {
                return inClass;
            }

            public String getUrl() {
                return url;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getSnName() {
                return snName;
            }

            public int getSequence() {
                return sequence;
            }
        }

        /**
         * Adds no members, so an OUTBUTTONS entry has exactly the fields and getters of an
         * INBUTTONS entry.
         */
        public static class OUTBUTTONSBean extends INBUTTONSBean {
        }
    }
}
