/*
 * Holds the same three string fields as DictBean, without Gson key annotations.
 */
package com.belnevel.common.bean

data class DictionaryEntry(
    val description: String,  // 字典的描述信息
    val dictType: String,     // 字典类型
    val value: String         // 字典的值
)
