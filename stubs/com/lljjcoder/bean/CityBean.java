// Part of the stand-in for lljjcoder's city picker (not served): one city of the picker's data.
package com.lljjcoder.bean;

public class CityBean {
    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
