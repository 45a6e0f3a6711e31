/*
 * Checks on the JavaFX thread that the view prefers its image's size and fits and centres it in a
 * larger area.
 */
package com.elrovan.Controls;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.elrovan.TFXTestThread;

import javafx.geometry.Bounds;
import javafx.scene.image.WritableImage;

class ResizableImageViewTest {

	@Test
	void FitsAndCentresTheImageInTheGivenSize() throws Exception {
		TFXTestThread.Call(() -> {
			ResizableImageView view = new ResizableImageView();
			view.getImageView().setImage(new WritableImage(100, 50));
			view.setPreserveRatio(true);
			// With no insets, the preferred size is the image's own 100 by 50.
			assertEquals(100, view.prefWidth(-1));
			assertEquals(50, view.prefHeight(-1));

			// Preserving the 2:1 ratio in 200 by 200 fits the image to 200 by 100, leaving (200 -
			// 100) / 2 = 50 above it.
			view.resize(200, 200);
			view.layout();
			Bounds bounds = view.getImageView().getBoundsInParent();
			assertEquals(200, bounds.getWidth());
			assertEquals(100, bounds.getHeight());
			assertEquals(0, bounds.getMinX());
			assertEquals(50, bounds.getMinY());
			return null;
		});
	}
}
