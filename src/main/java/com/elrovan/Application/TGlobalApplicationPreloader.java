package com.elrovan.Application;

/**
 * Global holder through which the application reaches the preloader that JavaFX's launcher started.
 */
public final class TGlobalApplicationPreloader {

	// Set on the JavaFX thread by the preloader, read on the launcher's thread by the application.
	private static volatile IApplicationPreloader mApplicationPreloader = null;

	private TGlobalApplicationPreloader() {
	}

	/**
	 * Passing null clears the holder, so later gets return null.
	 */
	public static void SetApplicationPreloader(final IApplicationPreloader value) {
		mApplicationPreloader = value;
	}

	/**
	 * Null until a preloader has registered.
	 */
	public static IApplicationPreloader GetApplicationPreloader() {
		return mApplicationPreloader;
	}
}
