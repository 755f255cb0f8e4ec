/*
 * Holds the address LiveData; AddressActivity closes when it emits.
 */
package com.belnevel.addcard

import androidx.lifecycle.MutableLiveData
import com.belnevel.common.base.BaseViewModel

class OrderDetailsViewModel : BaseViewModel() {
    val onAddressLiveData = MutableLiveData<AddressBean>()
}
