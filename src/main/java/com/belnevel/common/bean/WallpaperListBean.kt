/*
 * Carries one wallpaper list item through a Parcel. writeToParcel and createFromParcel must keep
 * the same six-field order.
 */
package com.belnevel.common.bean

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class WallpaperListBean(
    val classify: String,
    val id: Int,
    val type: Int,
    val url: String,
    val price: BigDecimal? = BigDecimal.ZERO,
    val sort: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WallpaperListBean> {
        override fun createFromParcel(parcel: Parcel): WallpaperListBean {
            return WallpaperListBean(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readSerializable() as BigDecimal?,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<WallpaperListBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(classify)
        out.writeInt(id)
        out.writeInt(type)
        out.writeString(url)
        out.writeSerializable(price)
        out.writeInt(sort)
    }
}
