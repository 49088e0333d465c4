/*
 * Keeps one shared pool of four handlers, each bound to its own started HandlerThread looper.
 * getInstance builds the pool lazily, and nextHandler hands out one of the four at random.
 * shutdown quits every looper and drops the instance, so a later getInstance starts new threads.
 */
package com.lantelor.superyoutube.adapter;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class HandlerPool {
	private static HandlerPool instance;
	private Random random;
	private List handlers = new ArrayList();
	
	public static synchronized HandlerPool getInstance() {
		if (instance == null) {
			instance = new HandlerPool();
		}
		return instance;
	}
	
	public static synchronized void shutdown() {
		if (instance != null) {
			Iterator iter = instance.handlers.iterator();
			while (iter.hasNext()) {
				Handler handler = (Handler) iter.next();
				handler.getLooper().quit();
			}
			instance = null;
		}
	}
	
	private HandlerPool() {
		random = new Random();
		// Four background threads, each with its own looper
		for (int i = 0; i < 4; i++) {
			HandlerThread thread = new HandlerThread("HandlerThread_"+i);
			thread.start();
			Handler handler = new Handler(thread.getLooper());
			handlers.add(handler);
		}
	}
	
	public Handler nextHandler() {
		// The bound of 4 matches the four handlers built in the constructor, so both counts must
		// change together.
		int index = random.nextInt(4);
		return (Handler) this.handlers.get(index);
	}
}
