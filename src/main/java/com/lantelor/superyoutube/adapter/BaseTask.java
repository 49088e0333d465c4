/*
 * Common base for list loaders: each subclass fills an ItemListener through load and refresh,
 * while errors and background work go through the shared PlayerService.
 */
package com.lantelor.superyoutube.adapter;

import com.lantelor.superyoutube.adapter2.ItemListener;
import com.lantelor.superyoutube.service.PlayerService;

public abstract class BaseTask {

  protected PlayerService service;

  public BaseTask(PlayerService service) {
    this.service = service;
  }

  public PlayerService getService() {
    return service;
  }

  public abstract void load(ItemListener callback);

  public void reportError(Exception e, ItemListener callback) {
    e.printStackTrace();
    // Errors are shown with code 3 and the exception's message, which may be null.
    callback.showError(3, e.getMessage(), this);
  }

  public void post(Runnable runnable) {
    service.runOnHandler(runnable);
  }

  public abstract void refresh(ItemListener itemListener);

}
