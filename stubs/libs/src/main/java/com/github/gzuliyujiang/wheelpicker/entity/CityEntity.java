// Stand-in for AndroidPicker's CityEntity (com.github.gzuliyujiang.wheelpicker), which isn't
// served here: a city and its counties.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Collections;
import java.util.List;

public class CityEntity {
    private final String name;
    private final List<CountyEntity> countyList;

    public CityEntity(String name, List<CountyEntity> countyList) {
        this.name = name;
        this.countyList = Collections.unmodifiableList(countyList);
    }

    public String getName() {
        return name;
    }

    public List<CountyEntity> getCountyList() {
        return countyList;
    }

    /** The wheel shows this. */
    @Override
    public String toString() {
        return name;
    }
}
