package com.elrovan.Controls;

import javafx.geometry.HPos;
import javafx.geometry.VPos;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.Region;

/**
 * An image view that takes the size its parent gives it: the inner ImageView is fitted to the
 * region's content area and centred in it, while the region prefers its image's own size.
 */
public class ResizableImageView extends Region {

	protected final ImageView mImageView = new ImageView();

	public ResizableImageView() {
		getChildren().add(mImageView);
	}

	public ImageView getImageView() {
		return mImageView;
	}

	public void setPreserveRatio(final boolean value) {
		mImageView.setPreserveRatio(value);
	}

	public void setSmooth(final boolean value) {
		mImageView.setSmooth(value);
	}

	@Override
	protected double computePrefWidth(final double height) {
		Image image = mImageView.getImage();
		// With no image the preferred size is just the insets.
		return snappedLeftInset() + (image == null ? 0 : image.getWidth()) + snappedRightInset();
	}

	@Override
	protected double computePrefHeight(final double width) {
		Image image = mImageView.getImage();
		return snappedTopInset() + (image == null ? 0 : image.getHeight()) + snappedBottomInset();
	}

	@Override
	protected void layoutChildren() {
		double x = snappedLeftInset();
		double y = snappedTopInset();
		// If the region is smaller than its insets this goes to zero or below, and the ImageView
		// then falls back to the image's own size.
		double width = getWidth() - x - snappedRightInset();
		double height = getHeight() - y - snappedBottomInset();
		// With preserve-ratio only one side fills: 100x50 in a 200x200 area becomes 200x100.
		mImageView.setFitWidth(width);
		mImageView.setFitHeight(height);
		// Layout bounds leave out the rotate property, so a rotating image view keeps its place.
		positionInArea(mImageView, x, y, width, height, 0, HPos.CENTER, VPos.CENTER);
	}
}
