package com.belnevel.common.bean

/**
 * Every ApiService reply: code and message come from BaseModel, data is null when the server sends
 * none.
 */
class GSBaseResponse<T>(val data: T?) : BaseModel()
