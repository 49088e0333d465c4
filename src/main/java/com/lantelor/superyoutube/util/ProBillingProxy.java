/*
 * Wraps an optional billing class found by name at runtime, keeping its instance and its check and
 * destroy methods from the constructor. Each public method does nothing while no instance was
 * made, and an error during a forwarded call is printed rather than thrown.
 */
package com.lantelor.superyoutube.util;

import android.app.Activity;

import com.lantelor.superad.AdLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class ProBillingProxy {
	
	Object loader;
	Method checkMethod;
	Method destroyMethod;
	public ProBillingProxy(Activity activity){
		// billing module is optional; it is left unset when the class is not present
		try{
			Class<?> cl = Class.forName("com.lantelor.billing.ProBillingLoader");
			Constructor<?> construct = cl.getConstructor(Activity.class);
			loader = construct.newInstance(activity);
			checkMethod = loader.getClass().getMethod("check", AdLoader.class);
			destroyMethod = loader.getClass().getMethod("destroy");
		}catch(Exception e){
		}
	}
	
	public void destroy(){
		if(loader != null){
			try {
				destroyMethod.invoke(loader);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void check(final AdLoader adLoader) {
		if(loader != null){
			try {
				checkMethod.invoke(loader, adLoader);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
