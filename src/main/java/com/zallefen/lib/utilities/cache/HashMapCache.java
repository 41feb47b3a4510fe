package com.zallefen.lib.utilities.cache;

import java.util.Enumeration;
import java.util.concurrent.ConcurrentHashMap;

/**
 * <p>
 * 
 * A Cache Backed By A ConcurrentHashMap.
 * 
 * </p>
 * 
 */
public abstract class HashMapCache<K, T> implements Cache<K, T>
{
	/**
	 * ConcurrentHashMap rejects null keys and values, so get, put, remove and containsKey throw
	 * NullPointerException on null.
	 */
	private ConcurrentHashMap<K, T> cache;

	//
	// Constructor
	//

	public HashMapCache()
	{
		super();
		cache = new ConcurrentHashMap<K, T>();

	}

	/**
	 * The given map is held by reference, so changes made through either reference show in both.
	 */
	public HashMapCache(ConcurrentHashMap<K, T> cache)
	{
		super();
		this.cache = cache;
	}

	//
	// Public Methods
	//

	/** Gets All The Keys Of The Cache */
	public Enumeration<K> getAllKeys()
	{
		return cache.keys();

	}

	/** Gets The Element From The Cache */
	@Override
	public T get(K key)
	{
		return cache.get(key);

	}

	/** Removes An Element From The Cache */
	@Override
	public void remove(K key)
	{
		cache.remove(key);

	}

	/** Inserts An Element In The Cache */
	@Override
	public void put(K key, T element)
	{
		cache.put(key, element);

	}

	/** Indicates Whether The Key Exists In The Cache */
	@Override
	public boolean containsKey(K key)
	{
		return cache.containsKey(key);

	}

	/** Indicates Whether The Element Exists In The Cache */
	@Override
	public boolean containsElement(T element)
	{
		// containsValue scans every entry, so this costs time linear in size.
		return cache.containsValue(element);

	}

	/** Returns The Number Of Element In The Cache */
	@Override
	public int size()
	{
		return cache.size();

	}

}
