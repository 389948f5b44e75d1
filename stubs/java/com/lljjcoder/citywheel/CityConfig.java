// Stands in for citypicker (com.lljjcoder), which is not served: how the picker looks and how many
// levels it asks for.
package com.lljjcoder.citywheel;

public class CityConfig {

    /** PRO_CITY_DIS: three levels, here country, then province, then city. */
    public enum WheelType {
        PRO_CITY_DIS
    }

    private final String title;

    private CityConfig(Builder builder) {
        this.title = builder.title;
    }

    public String getTitle() {
        return title;
    }

    public static class Builder {
        private String title = "";

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /** PRO_CITY_DIS, the only type, is the three levels this picker always shows. */
        public Builder setCityWheelType(WheelType wheelType) {
            return this;
        }

        /** Sizes a scrolling wheel; the plain lists of this picker show every row, so it has no effect. */
        public Builder visibleItemsCount(int count) {
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
