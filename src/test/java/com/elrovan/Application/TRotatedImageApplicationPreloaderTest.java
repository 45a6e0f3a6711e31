/*
 * Starts the rotated-image preloader and checks that the image its stylesheet supplies loads at 64
 * pixels wide, that its rotation is running, and that hiding the preloader stops the rotation.
 */
package com.elrovan.Application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import com.elrovan.TFXTestThread;

import javafx.animation.Animation;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.stage.Stage;

class TRotatedImageApplicationPreloaderTest {

	@Test
	void RotatesTheStylesheetImageUntilHidden() throws Exception {
		TRotatedImageApplicationPreloader preloader = new TRotatedImageApplicationPreloader();
		Stage stage = TFXTestThread.Start(preloader);
		Image image = TFXTestThread.Call(() -> {
			// Styles normally apply on the next pulse; applying them now ensures the image the
			// stylesheet sets is there before the lookup.
			stage.getScene().getRoot().applyCss();
			return ((ImageView) stage.getScene().lookup(".app-waiter-progress-img")).getImage();
		});
		assertNotNull(image);
		assertFalse(image.isError());
		assertEquals(64, image.getWidth());
		assertEquals(Animation.Status.RUNNING, preloader.mRotateTransition.getStatus());
		assertSame(preloader, TGlobalApplicationPreloader.GetApplicationPreloader());

		// Hide is called from the test thread; the Call that follows runs after the queued work,
		// so the stage and transition are checked afterwards.
		preloader.Hide();
		assertFalse(TFXTestThread.Call(stage::isShowing));
		assertEquals(Animation.Status.STOPPED, preloader.mRotateTransition.getStatus());
	}
}
