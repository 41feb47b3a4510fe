package com.zallefen.lib.utilities.cache;

/**
 * <p>
 * 
 * A Cache Whose Values Can Be Persisted, Deleted
 * And Loaded Back From Persisted Memory
 * 
 * </p>
 * 
 */
public interface PersistedCache<K, T> extends Cache<K, T>
{
	/**
	 * <p>
	 * Load Previously Saved Records
	 * </p>
	 */
	public void loadRecords();

	/** Persist The Cache Value */
	public void persist(K id);

	/** Delete The Cache Value */
	public void delete(K id);

}
