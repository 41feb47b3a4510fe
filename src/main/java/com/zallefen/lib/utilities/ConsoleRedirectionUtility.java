package com.zallefen.lib.utilities;

import java.io.OutputStream;
import java.io.PrintStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Utility class to handle console redirection
 *
 */
public final class ConsoleRedirectionUtility {
	private static final Log log = LogFactory.getLog(ConsoleRedirectionUtility.class);
	
	private ConsoleRedirectionUtility() {
		//empty private constructor
	}
	
	public static void setupLogRedirection() {
		// One buffer is shared, so out and err text is batched into the same delayed log entry.
		LogStreamBuffer buffer = new LogStreamBuffer();
		
		// The current streams are wrapped, so text still reaches the console as well as the log.
		System.setErr(new PrintToLogStream(System.err, buffer));
		System.setOut(new PrintToLogStream(System.out, buffer));
	}
	
	/**
	 * Print stream that writes to the parent stream and also queues
	 * the printed text in the log buffer.
	 *
	 */
	public static class PrintToLogStream extends PrintStream {
		private final LogStreamBuffer buffer;
		
		
		/**
		 * Added to println text, which is then printed once, so the console and the queued copy
		 * get the same line break.
		 */
		private static final String newline = System.getProperty("line.separator");
		
		
		public PrintToLogStream(OutputStream parentStream, LogStreamBuffer buffer) {
			super(parentStream);
			
			this.buffer = buffer;
		}
		
		@Override
		public void print(final Object obj) {
			super.print(obj);
			buffer.queueLogging(String.valueOf(obj));
		}
		
		@Override
		public void print(final String s) {
			super.print(s);
			buffer.queueLogging(s);
		}
		
		@Override
		public void println(final Object x) {
			print(String.valueOf(x) + newline);
		}
		
		@Override
		public void println(final String x) {
			print(x + newline);
		}
	}
	
	/**
	 * Class to buffer any console output information.  System.out/err output will
	 * be written to this buffer after a 2 second sleep and be output as error messages
	 * to the log.
	 *
	 */
	public static class LogStreamBuffer {
		private StringBuffer buffer = new StringBuffer();	
		
		private final Object bufferLock = new Object();
		private boolean publishing = false;
		
		
		public void queueLogging(String logString) {
			synchronized(bufferLock) { //Want to sync additions to buffer, buffer swap and publishing flag
				
				buffer.append(logString);
				
				/*
				 * If not already publishing - start a new buffer publishing thread
				 * to allow accumulation of log messages before publishing.
				 */
				if(!publishing) {
					//set publishing flag to true so another thread is not started Prior to execution
					publishing = true; 
					// Only the first text queued after a publish starts a thread; text arriving
					// during its two second sleep joins the same batch.
					new Thread() {
						@Override
						public void run() {
							try {
								Thread.sleep(2000); //2 second accumulation delay
							} catch (InterruptedException e) {
								// An interrupt cuts the wait short, but the buffer is still
								// published.
								log.error("InterruptedException: ", e);
							}
							
							publishBuffer();
						}
					}.start();
				}
			}
		}
		
		public void publishBuffer() {
			synchronized(bufferLock) { //Want to sync additions to buffer, buffer swap and publishing flag
				// Everything is logged at error level, whichever stream it came from. Appends wait
				// on the lock until the buffer is replaced and the flag cleared, so the next text
				// starts a new batch.
				log.error(buffer);
				
				//Initialise new buffer for any freshly populated messages
				buffer = new StringBuffer(); 
				publishing = false; //set time thread publishing flag to false
			}
		}
	}
}
