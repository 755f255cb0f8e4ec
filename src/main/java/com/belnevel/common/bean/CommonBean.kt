/*
 * Declares an empty class with no fields, members or behavior.
 */
package com.belnevel.common.bean

class CommonBean {
}
