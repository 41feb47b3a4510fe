package com.zallefen.lib.utilities;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;

/**
 * Defines the ExecutionTimeLogger class.
 */
public class ExecutionTimeLogger
{
    /**
     * Define the types of statistics to be logged.
     */
    public enum Statistics
    {
        /**
         *Count.
         */
        COUNT,

        /**
         *Total.
         */
        TOTAL,

        /**
         *Min.
         */
        MIN,

        /**
         *Max.
         */
        MAX
    }

    /**
     * All four maps always hold the same keys, since addSample writes to every map for each
     * sample.
     */
    private final Map<String, Double> stringToCountMap = new HashMap<String, Double>();
    private final Map<String, Double> stringToTotalTimeMap = new HashMap<String, Double>();
    private final Map<String, Double> stringToMinMap = new HashMap<String, Double>();
    private final Map<String, Double> stringToMaxMap = new HashMap<String, Double>();

    private final Log log;
    private final String logPath;

    /**
     * Only reflects start and stop; addSample records samples whether or not the logger is
     * started.
     */
    private boolean started = false;

    /**
     * Create execution time logger that is enabled when the given log is at trace level,
     * identified by the given path.
     * @param log
     * @param logPath
     */
    public ExecutionTimeLogger(Log log, String logPath)
    {
        this.log = log;
        this.logPath = logPath;
    }

    /**
     * Get status of logger.
     * @return The started status of the logger.
     */
    public boolean isStarted()
    {
        return started;
    }

    /**
     * Start the logger, registering it for periodic output.
     */
    public void start()
    {
        started = true;
        // The shared task starts running when the first logger registers.
        ExecutionTimeLoggerTask.addExecutionTimeLogger(this);
    }

    /**
     * Stop the logger, removing it from periodic output.
     */
    public void stop()
    {
        // Deregistered before the flag is cleared; the task stops once the last logger is removed.
        ExecutionTimeLoggerTask.removeExecutionTimeLogger(this);
        started = false;
    }

    /**
     * Add an execution time sample to the logger (this will record min,
     * max, count and cumulative sum of time value for a given string)
     * @param string
     * @param time
     */
    public synchronized void addSample(String string, long time)
    {
        //increment counter for given string
        if(!stringToCountMap.containsKey(string))
            stringToCountMap.put(string, 0D);
        stringToCountMap.put(string, stringToCountMap.get(string) + 1);

        //add time to time map
        if(!stringToTotalTimeMap.containsKey(string))
            stringToTotalTimeMap.put(string, 0D);
        // Example: samples 5 and 7 give count 2, total 12, min 5 and max 7, in the caller's time
        // units.
        stringToTotalTimeMap.put(string, stringToTotalTimeMap.get(string) + time);

        //check for max
        if(!stringToMaxMap.containsKey(string))
            stringToMaxMap.put(string, (double) time);
        double max = stringToMaxMap.get(string);
        if(time > max)
            stringToMaxMap.put(string, (double) time);

        //check for min
        if(!stringToMinMap.containsKey(string))
            stringToMinMap.put(string, (double) time);
        double min = stringToMinMap.get(string);
        if(time < min)
            stringToMinMap.put(string, (double) time);
    }

    /**
     * Reset the counts for the collected data
     */
    public synchronized void resetCounts()
    {
        stringToCountMap.clear();
        stringToTotalTimeMap.clear();
        stringToMaxMap.clear();
        stringToMinMap.clear();
    }

    /**
     * Returns the stats and resets the counts for the active data.
     * @return The entire stats map.
     */
    public synchronized Map<String, EnumMap<Statistics, Double>> getAndResetStatistics()
    {
        Map<String, EnumMap<Statistics, Double>> map = new HashMap<String, EnumMap<Statistics, Double>>();

        // When trace is off an empty map is returned and the counts are still cleared below, so
        // samples gathered while disabled are discarded.
        if(isEnabled())
        {

            for(String key : stringToCountMap.keySet())
            {
                EnumMap<Statistics, Double> enumMap = new EnumMap<Statistics, Double>(Statistics.class);
                enumMap.put(Statistics.COUNT, stringToCountMap.get(key));
                enumMap.put(Statistics.TOTAL, stringToTotalTimeMap.get(key));
                enumMap.put(Statistics.MIN, stringToMinMap.get(key));
                enumMap.put(Statistics.MAX, stringToMaxMap.get(key));

                map.put(key, enumMap);
            }
        }

        // Clearing in the same synchronized call means no sample can land between the read and the
        // reset.
        resetCounts();


        return map;
    }

    /**
     * returns if the execution time logger has been enabled
     * (if log level is trace)
     * @return boolean Enabled status
     */
    public boolean isEnabled()
    {
        // Checked on each call, so changing the log level at runtime turns reporting on or off.
        return log.isTraceEnabled();
    }

    /**
     * Overridden toString method.
     * @return String
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("ExecutionTimeLogger [");
        builder.append(logPath);
        builder.append("]");
        return builder.toString();
    }
}
