package com.elrovan.Application;

/**
 * What the application may ask of the running preloader; each call is safe from any thread.
 */
public interface IApplicationPreloader {

	/**
	 * The title also becomes the preloader stage's title.
	 */
	void SetTitle(String value);

	void SetMessage(String value);

	/**
	 * Called by the application once its main window is showing.
	 */
	void Hide();
}
