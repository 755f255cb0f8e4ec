/*
 * Holds description, dictType and value strings, the same shape as DictBean.
 */
package com.belnevel.common.bean

data class ServiceDictDataBean(
    val description: String,
    val dictType: String,
    val value: String
)
