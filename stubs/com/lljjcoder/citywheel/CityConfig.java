// Part of the stand-in for lljjcoder's city picker (not served): the picker's options. The stand-in
// uses the title, the button texts, the item layout and the preselected names; the wheel's looks
// (colours, sizes, shadows, cycling) are kept but not drawn.
package com.lljjcoder.citywheel;

public class CityConfig {
    public enum WheelType { PRO, PRO_CITY, PRO_CITY_DIS }

    public String title = "";
    public String confirmText = "确定";
    public String cancelText = "取消";
    public WheelType wheelType = WheelType.PRO_CITY_DIS;
    public String defaultProvinceName = "";
    public String defaultCityName = "";
    public String defaultDistrict = "";
    public int customItemLayout;
    public int customItemTextViewId;

    public static class Builder {
        private final CityConfig config = new CityConfig();

        public Builder title(String title) { config.title = title; return this; }
        public Builder titleTextSize(int size) { return this; }
        public Builder titleTextColor(String color) { return this; }
        public Builder titleBackgroundColor(String color) { return this; }
        public Builder confirTextColor(String color) { return this; }
        public Builder confirmText(String text) { config.confirmText = text; return this; }
        public Builder confirmTextSize(int size) { return this; }
        public Builder cancelTextColor(String color) { return this; }
        public Builder cancelText(String text) { config.cancelText = text; return this; }
        public Builder cancelTextSize(int size) { return this; }
        /**
         * Stored, but CityPickerView here always shows all three lists, unlike the library, which
         * shows only provinces for PRO and provinces with cities for PRO_CITY.
         */
        public Builder setCityWheelType(WheelType type) { config.wheelType = type; return this; }
        public Builder showBackground(boolean show) { return this; }
        public Builder visibleItemsCount(int count) { return this; }
        public Builder province(String name) { config.defaultProvinceName = name; return this; }
        public Builder city(String name) { config.defaultCityName = name; return this; }
        public Builder district(String name) { config.defaultDistrict = name; return this; }
        public Builder provinceCyclic(boolean cyclic) { return this; }
        public Builder cityCyclic(boolean cyclic) { return this; }
        public Builder districtCyclic(boolean cyclic) { return this; }
        public Builder setCustomItemLayout(int layout) { config.customItemLayout = layout; return this; }
        public Builder setCustomItemTextViewId(int id) { config.customItemTextViewId = id; return this; }
        public Builder drawShadows(boolean draw) { return this; }
        public Builder setLineColor(String color) { return this; }
        public Builder setLineHeigh(int height) { return this; }
        /**
         * Ignored here; in the library this setting adds or leaves out Hong Kong, Macao and
         * Taiwan.
         */
        public Builder setShowGAT(boolean show) { return this; }
        public CityConfig build() { return config; }
    }
}
