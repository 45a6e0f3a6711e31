package com.elrovan.Application;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.layout.StackPane;
import javafx.stage.Stage;

/**
 * Short start that shows a preloader while it loads, then its main window. JavaFX's launcher takes
 * the preloader from the javafx.preloader system property, TFXApplicationPreloader by default.
 */
public class TFXApplication extends Application {

	public static final String TITLE = "Elrovan";

	public static void main(final String[] args) {
		// A javafx.preloader given on the command line wins; only a missing one is filled in.
		if (System.getProperty("javafx.preloader") == null) {
			System.setProperty("javafx.preloader", TFXApplicationPreloader.class.getName());
		}
		launch(args);
	}

	/**
	 * Runs on the launcher's thread while the preloader shows; the pauses let a person read each step.
	 */
	@Override
	public void init() throws Exception {
		// Null unless a preloader registered itself in the holder before init runs.
		IApplicationPreloader preloader = TGlobalApplicationPreloader.GetApplicationPreloader();
		preloader.SetTitle(TITLE);
		preloader.SetMessage("Reading the settings");
		Thread.sleep(1000);
		preloader.SetMessage("Preparing the main window");
		Thread.sleep(1000);
	}

	@Override
	public void start(final Stage primaryStage) throws Exception {
		primaryStage.setTitle(TITLE);
		primaryStage.setScene(new Scene(new StackPane(new Label("The application has started.")), 640, 400));
		primaryStage.show();
		// Hiding only after the main window shows keeps the screen from going empty between the
		// two.
		TGlobalApplicationPreloader.GetApplicationPreloader().Hide();
	}
}
