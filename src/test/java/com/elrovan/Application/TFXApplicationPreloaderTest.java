/*
 * Checks the default preloader on a real stage: its window is transparent and sits one pixel
 * inside the primary screen's visual bounds, each launcher notification sets its own progress
 * text, and the global holder returns this same instance, whose calls set the labels and the stage
 * title and then hide the stage.
 */
package com.elrovan.Application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.elrovan.TFXTestThread;

import javafx.application.Preloader.StateChangeNotification;
import javafx.geometry.Rectangle2D;
import javafx.stage.Screen;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

class TFXApplicationPreloaderTest {

	@Test
	void ShowsOverTheScreenFollowsTheLauncherAndTheApplication() throws Exception {
		TFXApplicationPreloader preloader = new TFXApplicationPreloader();
		Stage stage = TFXTestThread.Start(preloader);
		assertTrue(stage.isShowing());
		assertEquals(StageStyle.TRANSPARENT, stage.getStyle());
		Rectangle2D bounds = TFXTestThread.Call(() -> Screen.getPrimary().getVisualBounds());
		// For visual bounds at (0, 0) sized 1920 by 1040, the stage must sit at (1, 1) and measure
		// 1918 by 1038.
		assertEquals(bounds.getMinX() + 1, stage.getX());
		assertEquals(bounds.getMinY() + 1, stage.getY());
		assertEquals(bounds.getWidth() - 2, stage.getWidth());
		assertEquals(bounds.getHeight() - 2, stage.getHeight());

		assertEquals("Loading...", Notify(preloader, StateChangeNotification.Type.BEFORE_LOAD));
		assertEquals("Initializing...", Notify(preloader, StateChangeNotification.Type.BEFORE_INIT));
		assertEquals("Opening...", Notify(preloader, StateChangeNotification.Type.BEFORE_START));

		IApplicationPreloader global = TGlobalApplicationPreloader.GetApplicationPreloader();
		// Starting the preloader is what puts it in the global holder.
		assertSame(preloader, global);
		global.SetTitle("Title");
		global.SetMessage("Working");
		// Reading through Call runs after whatever SetTitle and SetMessage queued on the JavaFX
		// thread; the message gains a trailing ellipsis.
		assertEquals("Title", TFXTestThread.Call(() -> preloader.mTitleLabel.getText()));
		assertEquals("Title", stage.getTitle());
		assertEquals("Working...", TFXTestThread.Call(() -> preloader.mProgressLabel.getText()));

		global.Hide();
		// Hide is asked from the test thread, so showing is read through Call to come after it.
		assertFalse(TFXTestThread.Call(stage::isShowing));
	}

	private static String Notify(final TFXApplicationPreloader preloader, final StateChangeNotification.Type type)
			throws Exception {
		// Handling and reading share one task, so the label reflects just this notification.
		return TFXTestThread.Call(() -> {
			preloader.handleStateChangeNotification(new StateChangeNotification(type));
			return preloader.mProgressLabel.getText();
		});
	}
}
