/*
 * Shows a transparent, near-full-screen splash whose progress cue is a rotating image, with a
 * title above and a status message below, while a JavaFX application launches. start builds the
 * scene, starts the rotation, registers the instance with TGlobalApplicationPreloader and shows
 * the stage, and launcher notifications then update the message. SetTitle, SetMessage and Hide
 * queue their work on the FX application thread and rely on start having run first. Hide both
 * hides the stage and stops the animation.
 */
package com.elrovan.Application;

import com.elrovan.Controls.ResizableImageView;

import javafx.animation.Interpolator;
import javafx.animation.RotateTransition;
import javafx.animation.Transition;
import javafx.application.Platform;
import javafx.application.Preloader;
import javafx.geometry.Pos;
import javafx.geometry.Rectangle2D;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.Region;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.stage.Screen;
import javafx.stage.Stage;
import javafx.stage.StageStyle;
import javafx.util.Duration;

public class TRotatedImageApplicationPreloader extends Preloader implements IApplicationPreloader {

	protected Stage mPreloaderStage;
	protected Label mProgressLabel = null;
	protected Label mTitleLabel = null;
	/**
	 * Created and started in start, then stopped by destroy so the endless animation does not keep
	 * running once the splash is hidden.
	 */
	protected RotateTransition mRotateTransition = null;

	@Override
	public void start(final Stage primaryStage) throws Exception {
		mPreloaderStage = primaryStage;
		
		mPreloaderStage.initStyle(StageStyle.TRANSPARENT);
		
		// Sets 20 pixels of spacing between the title, the image and the message.
		VBox loading = new VBox(20);
		loading.getStyleClass().add("app-waiter-main-div");
		// Keep the box from shrinking back once it has grown wider
		loading.widthProperty().addListener((observable, oldValue, newValue) -> {
       		if (newValue.doubleValue() > oldValue.doubleValue())
       		{
       			loading.setMinWidth(newValue.doubleValue());
       		}
       	});
		loading.setAlignment(Pos.CENTER);
		// Capped at its preferred size, the box stays centred
		// in the BorderPane instead of stretching to fill the screen.
		loading.setMaxWidth(Region.USE_PREF_SIZE);
		loading.setMaxHeight(Region.USE_PREF_SIZE);
		
		mTitleLabel = new Label();
		mTitleLabel.getStyleClass().add("app-waiter-title");
		mTitleLabel.setFont(Font.font("Verdana", FontWeight.BOLD, 16));
		loading.getChildren().add(mTitleLabel);
		
		ResizableImageView imgView = new ResizableImageView();
		loading.getChildren().add(imgView);
		imgView.getImageView().getStyleClass().add("app-waiter-progress-img");
		imgView.getStyleClass().add("app-waiter-progress-img-wrapper");
		imgView.setPreserveRatio(true);
		imgView.setSmooth(true);
		
		// Only the inner image view is rotated, so the wrapper's layout box stays still. Each
		// cycle turns 5 × 360 = 1800 degrees over 12 s, easing at both ends. Auto-reverse then
		// turns it back by the same amount, so the image spins five turns forward and five back,
		// forever, averaging 150 degrees per second.
		mRotateTransition = new RotateTransition(Duration.millis(12000), imgView.getImageView());
		mRotateTransition.setCycleCount(Transition.INDEFINITE);
		mRotateTransition.setInterpolator(Interpolator.EASE_BOTH);
		mRotateTransition.setByAngle(5 * 360);
		mRotateTransition.setAutoReverse(true);
		mRotateTransition.play();
		
		mProgressLabel = new Label("Starting...");
		mProgressLabel.getStyleClass().add("app-waiter-message");
		loading.getChildren().add(mProgressLabel);
		
		BorderPane root = new BorderPane(loading);
		root.setStyle("-fx-background-color: transparent;");
        
        Scene scene = new Scene(root);
        scene.setFill(Color.TRANSPARENT);
        
        // A relative file URL is resolved against the process working directory. It is the same
        // stylesheet, with the same class names, that the plain preloader uses.
        scene.getStylesheets().add("file:./resources/css/appPreloader.css");
        
        // The stage fills the primary screen's visual bounds inset by one pixel per edge, so
        // 1920x1040 at 0,0 gives 1918x1038 at 1,1.
        Rectangle2D bounds = Screen.getPrimary().getVisualBounds();
        primaryStage.setX(bounds.getMinX() + 1);
        primaryStage.setY(bounds.getMinY() + 1);
        primaryStage.setWidth(bounds.getWidth() - 2);
        primaryStage.setHeight(bounds.getHeight() - 2);
        primaryStage.setScene(scene);
        
        TGlobalApplicationPreloader.SetApplicationPreloader(this);

        primaryStage.show();
	}
	
	public void SetTitle(final String value) {
		Platform.runLater(() -> {
			mTitleLabel.setText(value);
			mPreloaderStage.setTitle(value);
        });
	}
	
	public void SetMessage(final String value) {
		Platform.runLater(() -> {
        	// An ellipsis is appended, so "Loading fonts" shows as "Loading fonts...".
        	mProgressLabel.setText(value + "...");
        });
	}
	
	public void Hide() {
		Platform.runLater(() -> {
			destroy();
		});
	}
	
    @Override
    public void handleStateChangeNotification(
            final StateChangeNotification stateChangeNotification) {
        // This runs on the FX application thread, so the label is set directly. No case hides the
        // stage, so it waits for Hide.
        switch (stateChangeNotification.getType()) {
            case BEFORE_LOAD:
                mProgressLabel.setText("Loading...");
                break;
            case BEFORE_INIT:
                mProgressLabel.setText("Initializing...");
                break;
            case BEFORE_START:
            	mProgressLabel.setText("Opening...");
                break;
            default:
                break;
        }
    }

    protected void destroy() {
		mPreloaderStage.hide();
		
		// The stage is hidden first, and the transition is stopped only if one was assigned.
		if (mRotateTransition != null) {
			mRotateTransition.stop();
		}
	}
}
