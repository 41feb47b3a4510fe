package com.zallefen.lib.utilities.cache;

/**
 * <p>
 * Cache Is The Root Interface That 
 * Shall Be Implemented By All Caches
 * </p>
 * 
 */
public interface Cache<K, T>
{
	/** Gets The Element From The Cache */
	public T get(K key);

	/** Inserts An Element In The Cache */
	public void put(K key, T element);

	/** Removes An Element From The Cache */
	public void remove(K key);

	/** Indicates Whether Key In The Cache */
	public boolean containsKey(K key);

	/** Indicates Whether Element In The Cache */
	public boolean containsElement(T element);

	/** Returns The Number Of Element In The Cache */
	public int size();

}
