package com.lantelor.superyoutube.service;

import android.os.Binder;

public class PlayerBinder extends Binder {
    final PlayerService service;

    public PlayerBinder(PlayerService service) {
        this.service = service;
    }

    /**
     * Posts the "bind" broadcast for the tag before handing out the service.
     */
    public PlayerService connect(String tag) {
        service.postBind(tag);
        return service;
    }
}
