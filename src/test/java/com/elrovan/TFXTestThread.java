package com.elrovan;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.stage.Stage;

/**
 * Test helper: starts the JavaFX toolkit once for all tests and runs code on its thread.
 */
public final class TFXTestThread {

	/**
	 * Guarded by the class lock, since Call is synchronized.
	 */
	private static boolean mStarted = false;

	private TFXTestThread() {
	}

	/**
	 * Runs the call on the JavaFX thread and waits for its result; as Platform.runLater keeps order,
	 * this also waits for every update the calling thread queued before.
	 */
	public static synchronized <T> T Call(final Callable<T> call) throws Exception {
		if (!mStarted) {
			// Platform.startup throws if the toolkit is already running, so this must run only
			// once.
			Platform.startup(() -> {});
			// Hidden preloader stages must not shut the toolkit down between tests.
			Platform.setImplicitExit(false);
			mStarted = true;
		}
		FutureTask<T> task = new FutureTask<>(call);
		Platform.runLater(task);
		// A stuck JavaFX thread fails the test after ten seconds. Calling this from the JavaFX
		// thread itself always ends in that timeout.
		return task.get(10, TimeUnit.SECONDS);
	}

	/**
	 * Starts the application or preloader on a new Stage on the JavaFX thread, as the launcher does.
	 */
	public static Stage Start(final Application application) throws Exception {
		return Call(() -> {
			Stage stage = new Stage();
			application.start(stage);
			return stage;
		});
	}
}
