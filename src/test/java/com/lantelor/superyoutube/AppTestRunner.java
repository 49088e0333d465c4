/*
 * JUnit runner based on RobolectricTestRunner with two changes. Its helper runner wraps each test
 * so that Host.stop runs once the test and its @After methods are done, and its class loader
 * config keeps org.apache.http out of the sandbox's acquired packages. Test classes opt in with
 * @RunWith(AppTestRunner.class).
 */
package com.lantelor.superyoutube;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.junit.runners.model.Statement;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.SandboxTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric with org.apache.http left to the class path (httpclient 4.5, not android-all's
 * partial copy). Every Robolectric test uses it, since sandboxes are shared per JVM. After each
 * test it calls Host.stop, so the app's worker threads do not run on into the next test.
 */
public class AppTestRunner extends RobolectricTestRunner {

	public AppTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected SandboxTestRunner.HelperTestRunner getHelperTestRunner(Class<?> testClass) throws InitializationError {
		return new StoppingHelper(testClass);
	}

	static class StoppingHelper extends HelperTestRunner {

		StoppingHelper(Class<?> testClass) throws InitializationError {
			super(testClass);
		}

		@Override
		protected Statement withAfters(FrameworkMethod method, Object target, Statement statement) {
			// super.withAfters keeps the @After methods inside the statement, so Host.stop runs
			// after them and runs even when the test or an @After throws.
			Statement test = super.withAfters(method, target, statement);
			return new Statement() {
				@Override
				public void evaluate() throws Throwable {
					try {
						test.evaluate();
					} finally {
						// Host is loaded through the test instance's class loader, the sandbox
						// one, so stop acts on the sandbox's copy of Host and its static state
						// rather than on a copy from the runner's loader.
						target.getClass().getClassLoader().loadClass("com.lantelor.superyoutube.Host")
								.getMethod("stop").invoke(null);
					}
				}
			};
		}
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		// Built from the default config so that all its other settings are kept, with only the
		// package exclusion added.
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("org.apache.http.").build();
	}
}
