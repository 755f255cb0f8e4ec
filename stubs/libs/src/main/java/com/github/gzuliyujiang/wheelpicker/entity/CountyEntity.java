// Stand-in for AndroidPicker's CountyEntity (com.github.gzuliyujiang.wheelpicker), which isn't
// served here: a county (district).
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity {
    private final String name;

    public CountyEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The wheel shows this. */
    @Override
    public String toString() {
        return name;
    }
}
