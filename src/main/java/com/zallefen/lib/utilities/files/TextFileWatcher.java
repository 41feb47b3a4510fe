/*
 * Watches one text file through a WatchService on its parent directory, and on each run of the
 * inherited task blocks until the directory reports events. Create or modify events naming the
 * watched file cause the whole file to be reread and its lines handed to the listener. init
 * registers the directory before starting the task; destroy stops the task, then closes the
 * service.
 */
package com.zallefen.lib.utilities.files;

import com.zallefen.lib.utilities.InitDestroyable;
import com.zallefen.lib.utilities.threading.Task;
import com.zallefen.lib.utilities.threading.TaskExecutionException;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TextFileWatcher extends Task implements InitDestroyable {

	private static final Log log = LogFactory.getLog(TextFileWatcher.class.getName());
	private static final Long TASK_DELAY_TIME_IN_MILLIS = TimeUnit.SECONDS.toMillis(5);

	@FunctionalInterface
	public interface TextFileListener {
		void fileUpdated(List<String> content);
	}

	private WatchService watchService;
	private final TextFileListener textFileListener;
	private final Path path;
	private final File directory;

	public TextFileWatcher(File filePath, TextFileListener textFileListener) {
		this(filePath, textFileListener,
				TASK_DELAY_TIME_IN_MILLIS);
	}

	public TextFileWatcher(File file, TextFileListener textFileListener,
			Long checkPeriodInMillis) {
		super(checkPeriodInMillis.longValue(), "TextFileWatcher Task");
		this.path = file.toPath();
		this.directory = file.getParentFile();
		this.textFileListener = textFileListener;
		// A failure here is only logged, leaving watchService null for the later register and take
		// calls.
		try {
			watchService = FileSystems.getDefault().newWatchService();
		} catch (IOException e) {
			log.error("Unable to create watch service", e);
		}
	}

	@Override
	public void init() {

		try {
			// A WatchService watches directories, not single files, so the parent is registered
			// and events are filtered below.
			path.getParent().register(watchService,
					StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_DELETE,
					StandardWatchEventKinds.ENTRY_MODIFY);
		} catch (IOException e) {
			log.error("Unable to watch file: " + path.toFile().getAbsolutePath(), e);
			// Nothing could ever be delivered, so the task is not started.
			return;
		}
		super.start();
	}

	@Override
	public void destroy() {
		super.stop();
		try {
			watchService.close();
		} catch (IOException e) {
			log.debug("Problem closing watch service, ignoring");
		}
	}

	@Override
	public void executeTask() throws TaskExecutionException {
		WatchKey key;
		try {
			// Blocks until a key is signalled, so each task run waits for the next batch of
			// events.
			key = watchService.take();
		} catch (InterruptedException e) {
			log.debug("interrupted");
			super.preStop();
			return;
		}

		for (WatchEvent<?> event : key.pollEvents()) {
			// Delete and overflow events match neither name and are ignored.
			if (StandardWatchEventKinds.ENTRY_CREATE.name()
					.equalsIgnoreCase(event.kind().name())
					|| StandardWatchEventKinds.ENTRY_MODIFY.name()
							.equalsIgnoreCase(event.kind().name())) {
				@SuppressWarnings("unchecked")
				Path path = ((WatchEvent<Path>) event).context();
				try {
					// Other files in the same directory also raise events; only the watched name
					// passes.
					if (path.getFileName().equals(this.path.getFileName())) {
						// Event contexts are names relative to the watched directory, so they are
						// resolved against it.
						List<String> lines = Files.readAllLines(
								new File(directory, path.toFile().getName()).toPath());
						// The listener receives the full current contents, not a diff, within this
						// task run.
						textFileListener.fileUpdated(lines);
					}
				} catch (IOException e) {
					// A read failure is logged and the remaining events are still processed.
					log.warn(
							"Unable to read content of file: " + path.toFile().getAbsolutePath() ,e);
				}
			}
		}
		// A key must be reset after its events are drained, or the service delivers no further
		// events for this directory.
		key.reset();

	}
}
