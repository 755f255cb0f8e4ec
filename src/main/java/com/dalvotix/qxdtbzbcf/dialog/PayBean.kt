/*
 * Holds one payment option row: label, channel id, type code and selection flag.
 */
package com.dalvotix.qxdtbzbcf.dialog

data class PayBean(var name:String,var id:Int,var type:Int,var select:Boolean)
