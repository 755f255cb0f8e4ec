// Stand-in for AndroidPicker's ProvinceEntity (com.github.gzuliyujiang.wheelpicker), which isn't
// served here: a province and its cities.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Collections;
import java.util.List;

public class ProvinceEntity {
    private final String name;
    private final List<CityEntity> cityList;

    public ProvinceEntity(String name, List<CityEntity> cityList) {
        this.name = name;
        this.cityList = Collections.unmodifiableList(cityList);
    }

    public String getName() {
        return name;
    }

    public List<CityEntity> getCityList() {
        return cityList;
    }

    /** The wheel shows this. */
    @Override
    public String toString() {
        return name;
    }
}
