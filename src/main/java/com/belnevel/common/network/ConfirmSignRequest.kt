/*
 * Mutable request body whose fields start with fixed defaults, to be set before sending.
 */
package com.belnevel.common.network

class ConfirmSignRequest {
    var version: String = "4.0.0.0"
    var send_time: String = "2025-06-19 15:20:19"
    var txn_type: String = "80"
    var token: String = "YOUR_TOKEN"
}
