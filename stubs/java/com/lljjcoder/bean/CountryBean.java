// Stands in for citypicker (com.lljjcoder), which is not served: a country in the picker's list.
package com.lljjcoder.bean;

public class CountryBean {

    private final String name;

    public CountryBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
