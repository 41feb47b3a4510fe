/*
 * A singleton periodic task that collects the statistics of every registered ExecutionTimeLogger,
 * merges them by key and writes them as one fixed-width table to the info log.
 * ExecutionTimeLogger.start and stop call the static add and remove methods. The first
 * registration starts the task and the removal that empties the set stops it. Each run calls
 * getAndResetStatistics on every logger, so samples are drained and each one is reported once.
 * Rows are sorted by key, and an empty run logs a single quiet-mode notice instead of a table.
 */
package com.zallefen.lib.utilities;

import com.zallefen.lib.utilities.ExecutionTimeLogger.Statistics;
import com.zallefen.lib.utilities.logging.StringTableUtility;
import com.zallefen.lib.utilities.threading.Task;
import com.zallefen.lib.utilities.threading.TaskExecutionException;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Periodic task that logs the gathered statistics of all registered execution time loggers.
 */
public class ExecutionTimeLoggerTask extends Task
{
       /**
         *Whether the last run found no statistics to log.
         */
        private boolean wasEmpty = false;
	/**
	 * This must be declared before the singleton field further down, because the private
	 * constructor uses it while that field is being initialised; in the other order it would still
	 * be null.
	 */
	private static final Log log = LogFactory.getLog(ExecutionTimeLoggerTask.class.getName());
    /**
	 * Register a logger, starting the task if it is the first one.
	 * @param executionTimeLogger
     */
	public static synchronized void addExecutionTimeLogger(ExecutionTimeLogger executionTimeLogger)
	{
		// checkStart runs before the logger is added because it starts the task only while the set
		// is still empty. A logger that is already registered leaves the set non-empty, so the
		// task is not started a second time.
		executionTimeLoggerTask.checkStart();
		executionTimeLoggerTask.addLogger(executionTimeLogger);
    }

    /**
     * De-register a logger, stopping the task if no loggers are left.
     * @param executionTimeLogger
     */
    public static synchronized void removeExecutionTimeLogger(ExecutionTimeLogger executionTimeLogger)
	{
		// The removal happens before checkStop so that removing the last logger leaves the set
		// empty and stops the task.
		executionTimeLoggerTask.removeLogger(executionTimeLogger);
		executionTimeLoggerTask.checkStop();
    }
    
    /**
     * Log the current statistics immediately.
     */
    public static void printToLog()
	{
		// This drains every logger's statistics, so the next periodic run will not see the samples
		// already printed here.
		executionTimeLoggerTask.logExecutionTimes();
	}

	private synchronized void logExecutionTimes()
	{
		StringBuilder stringBuilder = new StringBuilder();
	    stringBuilder.append("\n");
	    stringBuilder.append(stringTableUtility.getHeaderString());

		// A TreeMap makes the rows come out sorted by key.
		Map<String, EnumMap<Statistics, Double>> statisticsByKey = new TreeMap<String, EnumMap<Statistics, Double>>();

		for (ExecutionTimeLogger logger : loggers)
		{
			// A logger whose log is not at trace level returns an empty map but still clears its
			// counts, so its samples are dropped.
			Map<String, EnumMap<Statistics, Double>> statistics = logger.getAndResetStatistics();
			if (statistics != null && !statistics.isEmpty())
			{
				for (Entry<String, EnumMap<Statistics, Double>> entry : statistics.entrySet())
				{
					// A key reported by several loggers is combined entry by entry: the smallest
					// min, the largest max, and the sum of the others.
					if (statisticsByKey.containsKey(entry.getKey()))
					{
						EnumMap<Statistics, Double> statsByKeyInnerMap = statisticsByKey.get(entry.getKey());
						for (Entry<Statistics, Double> innerEntry : entry.getValue().entrySet())
							statsByKeyInnerMap.merge(innerEntry.getKey(), innerEntry.getValue(),
									innerEntry.getKey() == Statistics.MIN ? Math::min
											: innerEntry.getKey() == Statistics.MAX ? Math::max : Double::sum);
					}
					else
						statisticsByKey.put(entry.getKey(), entry.getValue());
				}
			}
		}

		if (statisticsByKey.isEmpty())
		{
			// The notice is logged only on the first empty run after a non-empty one (or the first
			// run ever). Later empty runs return silently.
			if (!wasEmpty)
			{
				log.info("No statistics to log, going in to quiet mode.");
				wasEmpty = true;
			}

			return;
		}
		else if (wasEmpty)
		{
			// Clearing the flag lets the next empty run log the notice again.
			wasEmpty = false;
		}

		

		for (Entry<String, EnumMap<Statistics, Double>> entry : statisticsByKey.entrySet())
		{
			String key = entry.getKey();
			EnumMap<Statistics, Double> map = entry.getValue();
			Double count = map.get(Statistics.COUNT);
			if(count == null)
				count = 0D;

			// Total, min and max are divided by 1000 for display. The average uses the scaled
			// total, for example a count of 4 and a total of 10000 give a total of 10 and an
			// average of 2.5.
			Double total = map.get(Statistics.TOTAL);
			if(total == null)
				total = 0D;
			else
				total = total / 1000D;

			Double average = count > 0D ? total/count : 0D;

			Double min = map.get(Statistics.MIN);
			if(min == null)
				min = 0D;
			else
				min = min / 1000D;

			Double max = map.get(Statistics.MAX);
			if(max == null)
				max = 0D;
			else
				max = max / 1000D;

			//Minor formatting of string values for display:
			String keyString = StringUtils.right(key, 120);

			// intValue truncates toward zero, for example 12.9 becomes "12". Each value is then
			// cut to 10 characters to fit its column width.
			String countString = String.valueOf(count.intValue());
			countString = countString.substring(0, Math.min(countString.length(), 10));

			//NumberFormat - to allow 3 decimal place of averages
			NumberFormat numberFormat = NumberFormat.getInstance();
			// Up to three decimals with the default locale, so 1234.5678 becomes "1,234.568" in an
			// English locale.
			numberFormat.setMinimumFractionDigits(0);
			numberFormat.setMaximumFractionDigits(3);

			String avgString = numberFormat.format(average);
			avgString = avgString.substring(0, Math.min(avgString.length(), 10));

			String totalString = String.valueOf(total.intValue());
			totalString = totalString.substring(0, Math.min(totalString.length(), 10));

			String minString = String.valueOf(min.intValue());
			minString = minString.substring(0, Math.min(minString.length(), 10));

			String maxString = String.valueOf(max.intValue());
			maxString = maxString.substring(0, Math.min(maxString.length(), 10));
			// end minor display string value formatting.

			Object[] values = {keyString, countString, avgString, totalString, minString, maxString};

			// Each row is followed by a splitter line, which gives the table its row separators.
			stringBuilder.append(stringTableUtility.getLineForValues(values));
	        stringBuilder.append("\n");
	        stringBuilder.append(stringTableUtility.getSplitterLine());
	        stringBuilder.append("\n");
		}
		log.info(stringBuilder.toString());
	}
	
	//Constructor and class based fields
	private static final ExecutionTimeLoggerTask executionTimeLoggerTask = new ExecutionTimeLoggerTask();
	
	private final Set<ExecutionTimeLogger> loggers = new HashSet<ExecutionTimeLogger>();
	
	/**
	 * These widths match the truncations above. StringUtils.right keeps the last 120 characters of
	 * a key, and every other value is cut to 10.
	 */
	private StringTableUtility stringTableUtility = new StringTableUtility(
				Arrays.asList("Metric", "Count", "Average", "Total", "Min", "Max"),
				Arrays.asList(120, 10, 10, 10, 10, 10));
	
	//Private Constructor, use static methods (singleton)
	private ExecutionTimeLoggerTask()
	{
		// Passes the run period and the task name to Task.
		super(JavaDateTimeUtils.MILLISECONDS_PER_MINUTE, "ExecutionTimeLogger");
		if(log.isDebugEnabled())
			log.debug("Created Execution Time Logger Task");
	}

	/**
	 * This method invoked implicitly based on the the Timer for a Task Object.
	 * @throws TaskExecutionException TaskExecutionException
	 */
	@Override
	public synchronized void executeTask() throws TaskExecutionException
	{
		// Both methods lock this instance; the lock is reentrant, so the nested call does not
		// block.
		logExecutionTimes();
	}
	
	/**
	 * This is called only from the static synchronized methods, so it runs under the class lock
	 * rather than the instance lock.
	 */
	private void checkStart()
	{
		//check and start if needed
		if(loggers.isEmpty())
		{
			start();
			if(log.isDebugEnabled())
				log.debug("Started Execution Time Logger Task");
		}
	}
	
	private void checkStop()
	{
		//check and stop if needed
		if(loggers.isEmpty())
		{
			stop();
			if(log.isDebugEnabled())
				log.debug("Stopped Execution Time Logger Task");
		}
	}
	
	private synchronized void addLogger(ExecutionTimeLogger executionTimeLogger)
	{
		// Because the loggers are held in a HashSet, registering the same logger twice keeps one
		// entry and pass is false.
		boolean pass = loggers.add(executionTimeLogger);
		if(log.isDebugEnabled())
			log.debug("Added execution time logger: " + executionTimeLogger.toString() + " ("+pass+")" + 
					", logger count: " + loggers.size());
	}
	
	private synchronized void removeLogger(ExecutionTimeLogger executionTimeLogger)
	{
		boolean pass = loggers.remove(executionTimeLogger);
        if(log.isDebugEnabled())
        	log.debug("Removed execution time logger: " + executionTimeLogger.toString() + " ("+pass+")" +
					", loggers left: " + loggers.size());
	}
	
	/**
     * Main method to run the basic logging class
     * @param args
     * @throws Exception
     */
    public static void main(String[] args) throws Exception	{
    	
    	//register a logger
    	ExecutionTimeLogger executionTimeLogger = new ExecutionTimeLogger(log,ExecutionTimeLoggerTask.class.getName());
		// Both loggers share one log, so rows appear only when that log is at trace level. Their
		// keys differ, so each key gets its own row.
		addExecutionTimeLogger(executionTimeLogger);

		ExecutionTimeLogger executionTimeLogger2 = new ExecutionTimeLogger(log,ExecutionTimeLoggerTask.class.getName());
		addExecutionTimeLogger(executionTimeLogger2);
    	
    	for(int i = 0; i < 100; i++) {
    		executionTimeLogger.addSample(
    				"Sample A with a very long string so that it takes only the right most characters as an 120 length string", 
    				(long) (Math.random()*100));
			executionTimeLogger2.addSample("Sample B.2", (long) (Math.random() * 100));
    	}
    	for(int i = 0; i < 100; i++) {
    		executionTimeLogger.addSample("Sample B", (long) (Math.random()*100));
			executionTimeLogger2.addSample("Sample C.2", (long) (Math.random() * 100));
    	}

		for(int i = 0; i < 100; i++) {
			executionTimeLogger.addSample("Sample C", (long) (Math.random() * 100));
			executionTimeLogger2.addSample(
			  "Sample A with a very long string so that it takes only the right most characters as an 120 length string.2", (long) (Math.random() * 100));
			
    	}
    	
    	// Prints the drained table at once rather than waiting for the periodic run.
    	printToLog();
    	
    	Thread.sleep(200);
    	
    	//de-register the logger
    	removeExecutionTimeLogger(executionTimeLogger);
    	// Removing the second logger empties the set and stops the task.
    	removeExecutionTimeLogger(executionTimeLogger2);
    }
}
