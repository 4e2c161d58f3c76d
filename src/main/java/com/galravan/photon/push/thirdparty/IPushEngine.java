package com.galravan.photon.push.thirdparty;

/**
 * One vendor push channel, as the push core drives it.
 */
public interface IPushEngine {

  void register();

  void unregister();

  void clearNotify();
}
