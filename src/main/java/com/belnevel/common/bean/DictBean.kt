/*
 * Holds three strings whose JSON keys for Gson come from the SerializedName annotations, which
 * match the property names.
 */
package com.belnevel.common.bean

import com.google.gson.annotations.SerializedName

data class DictBean(
    @SerializedName("description")
    val description: String,  // 描述
    @SerializedName("dictType")
    val dictType: String,     // 字典类型
    @SerializedName("value")
    val value: String         // 字典的值
)
