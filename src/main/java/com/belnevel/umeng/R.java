package com.belnevel.umeng;

public final class R {
  private R() {
  }
}
