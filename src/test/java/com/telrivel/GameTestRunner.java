/*
 * Extends Robolectric's runner so that each test's sandbox class loader also acquires
 * javax.microedition classes. The default instrumentation configuration is wrapped, and every
 * other decision is delegated to it.
 */
package com.telrivel;

import java.util.Collections;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.ClassDetails;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric never loads javax.* classes in its sandbox, but the J2ME runtime stand-in
 * (javax.microedition) extends Android's classes, so it must be loaded there with them.
 */
public class GameTestRunner extends RobolectricTestRunner {
	public GameTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new Configuration(super.createClassLoaderConfig(method));
	}

	private static class Configuration extends InstrumentationConfiguration {
		private final InstrumentationConfiguration base;

		Configuration(InstrumentationConfiguration base) {
			// Only the class-name translations and the intercepted methods are passed on as data.
			// The acquire and instrument decisions come from the overrides below.
			super(base.classNameTranslations(), base.methodsToIntercept(), Collections.emptyList(),
					Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
					Collections.emptyList(), Collections.emptyList(), "");
			this.base = base;
		}

		@Override
		public boolean shouldAcquire(String name) {
			// Acquires javax.microedition classes first; any other name is left to the base
			// configuration.
			return name.startsWith("javax.microedition.") || base.shouldAcquire(name);
		}

		@Override
		public boolean shouldAcquireResource(String name) {
			return base.shouldAcquireResource(name);
		}

		@Override
		public boolean shouldInstrument(ClassDetails classDetails) {
			return base.shouldInstrument(classDetails);
		}

		@Override
		public boolean equals(Object o) {
			// Equality and hash follow the base, so two wrappers built on equal bases compare
			// equal; the + 1 keeps the hash apart from the base's own.
			return o instanceof Configuration && base.equals(((Configuration) o).base);
		}

		@Override
		public int hashCode() {
			return base.hashCode() + 1;
		}
	}
}
