package com.belnevel.common.bean;

public class BaseModel {
    //请求成功返回的 code 为 "0",错误时返回 code 为其他

    public String code;
    public String message;

    public boolean isSuccess() {
        // Throws NullPointerException when code was never set; the literal is not used as the
        // receiver.
        return code.equals("0");
    }
}
