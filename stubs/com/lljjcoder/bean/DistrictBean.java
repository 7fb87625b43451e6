// Part of the stand-in for lljjcoder's city picker (not served): one district of the picker's data.
package com.lljjcoder.bean;

public class DistrictBean {
    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
