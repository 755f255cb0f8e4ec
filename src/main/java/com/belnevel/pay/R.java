package com.belnevel.pay;

public final class R {
  private R() {
  }
}
