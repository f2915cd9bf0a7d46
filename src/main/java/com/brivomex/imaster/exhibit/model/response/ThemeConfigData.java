package com.brivomex.imaster.exhibit.model.response;

/**
 * The exhibition's theme: a colour gradient for the navigation, the header and the buttons.
 */
public class ThemeConfigData {
    private ColorBean navigation;
    private ColorBean header;
    private ColorBean button;

    public ColorBean getNavigation() {
        return navigation;
    }

    public ColorBean getHeader() {
        return header;
    }

    public ColorBean getButton() {
        return button;
    }

    public static class ColorBean {
        /**
         * Both ends of the gradient are colour strings as sent. Nothing here fills in a null
         * ColorBean or a null colour.
         */
        private String colorStart;
        private String colorEnd;

        public String getColorStart() {
            return colorStart;
        }

        public String getColorEnd() {
            return colorEnd;
        }
    }
}
