// Stands in for citypicker (com.lljjcoder), which is not served: a province in the picker's list.
package com.lljjcoder.bean;

public class ProvinceBean {

    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
