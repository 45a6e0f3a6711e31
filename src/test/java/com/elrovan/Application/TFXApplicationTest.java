/*
 * Runs the application's init and start against a started default preloader, as the launcher
 * would, and checks that the preloader shows the title and last message, then hides once the main
 * window shows.
 */
package com.elrovan.Application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.elrovan.TFXTestThread;

import javafx.stage.Stage;

class TFXApplicationTest {

	@Test
	void ReportsToThePreloaderAndHidesItOnceTheMainWindowShows() throws Exception {
		TFXApplicationPreloader preloader = new TFXApplicationPreloader();
		Stage preloaderStage = TFXTestThread.Start(preloader);
		TFXApplication application = new TFXApplication();
		// Called on the test thread, standing in for the launcher's thread; its pauses take about
		// two seconds.
		application.init();
		assertEquals(TFXApplication.TITLE, TFXTestThread.Call(() -> preloader.mTitleLabel.getText()));
		assertEquals("Preparing the main window...", TFXTestThread.Call(() -> preloader.mProgressLabel.getText()));

		Stage mainStage = TFXTestThread.Start(application);
		assertTrue(mainStage.isShowing());
		assertFalse(TFXTestThread.Call(preloaderStage::isShowing));
		// Hides the main window so it does not stay open while later tests run.
		TFXTestThread.Call(() -> {
			mainStage.hide();
			return null;
		});
	}
}
