package com.belnevel.addcard

import com.belnevel.common.base.BaseViewModel

/*
* 订单页面
* */
class OrderViewModel : BaseViewModel() {
}
