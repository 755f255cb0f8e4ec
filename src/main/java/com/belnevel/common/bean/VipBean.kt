/*
 * Holds one membership plan and makes it Parcelable by hand. writeToParcel and
 * CREATOR.createFromParcel must use the same nine-field order and types, or reading will mix up
 * values.
 */
package com.belnevel.common.bean

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class VipBean(
    val amount: BigDecimal,
    val content1: String,
    val content2: String,
    val days: Int,
    val id: Int,
    val recommend: String,
    val title: String,
    val type: Int,
    val renewalPrice: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<VipBean> {
        override fun createFromParcel(parcel: Parcel): VipBean {
            // Reads back in the order used by writeToParcel. The !! calls rely on each string
            // having been written non-null, which the non-null fields ensure.
            return VipBean(parcel.readSerializable() as BigDecimal,parcel.readString()!!,parcel.readString()!!,parcel.readInt(),parcel.readInt(),parcel.readString()!!,parcel.readString()!!,parcel.readInt(),parcel.readString()!!,)
        }

        override fun newArray(size: Int): Array<VipBean?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // BigDecimal has no Parcel write method of its own, so it goes through Java serialization.
        out.writeSerializable(amount)
        out.writeString(content1)
        out.writeString(content2)
        out.writeInt(days)
        out.writeInt(id)
        out.writeString(recommend)
        out.writeString(title)
        out.writeInt(type)
        out.writeString(renewalPrice)
    }
}
