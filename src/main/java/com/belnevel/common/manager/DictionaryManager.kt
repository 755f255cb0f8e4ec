package com.belnevel.common.manager

import com.belnevel.common.bean.DictionaryEntry

/**
 * 字典管理器
 * 负责字典项的按类型存储、查询和删除
 * */
object DictionaryManager {

    const val DICTIONARY_PAYMENT_AGREEMENT = "payment_agreement"

    //客服热线描述字符串常量
    const val CUSTOMER_SERVICE_HOTLINE = "customer_service_hotline"

    const val DICTIONARY_PAYMENT_AGREEMENT_AUTO = "payment_agreement_auto"

    private val dictionaryMap: MutableMap<String, MutableList<DictionaryEntry>> = mutableMapOf()

    // 添加字典项
    fun addEntry(entry: DictionaryEntry) {
        if (dictionaryMap[entry.dictType]?.contains(entry) == true) return
        if (dictionaryMap.containsKey(entry.dictType)) {
            dictionaryMap[entry.dictType]?.add(entry)
        } else {
            dictionaryMap[entry.dictType] = mutableListOf(entry)
        }
    }

    // 根据类型查询最后添加的字典项
    fun findEntryByDescription(dictType: String): DictionaryEntry? =
        dictionaryMap[dictType]?.lastOrNull()

    // 根据类型查询全部字典项
    fun findEntryByDescriptionList(dictType: String): MutableList<DictionaryEntry>? =
        dictionaryMap[dictType]

    // 根据类型删除该类型的全部字典项
    fun removeEntryByDescription(description: String): Boolean {
        return dictionaryMap.remove(description) != null
    }

    // 获取所有字典项
    fun getAllEntries(): List<DictionaryEntry> {
        return dictionaryMap.values.toList().flatten()
    }
}
