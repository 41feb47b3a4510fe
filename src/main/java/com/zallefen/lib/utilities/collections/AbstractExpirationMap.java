package com.zallefen.lib.utilities.collections;

import com.zallefen.lib.utilities.JavaDateTimeUtils;
import com.zallefen.lib.utilities.Utility;
import com.zallefen.lib.utilities.events.EvictionNotificationListener;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import org.joda.time.DateTime;

/**
 * <p>
 * This is a map decorator which tracks the access time of each key;
 * derived classes decide when an entry has expired and evict it.
 * The time clock is reset whenever the entry is added to or retrieved from the map.
 * </p>
 * 
 */
public abstract class AbstractExpirationMap<K, V> extends AbstractMap<K, V>
{
	/** Wrapped/Decorated Map */
	protected Map<K, V> decoratedMap;
	/** Key Access Times */
	protected SortedSet<DatedKey> keyAccessTimes = Collections.synchronizedSortedSet(new TreeSet<DatedKey>());
	/** Key Element Map */
	protected ConcurrentHashMap<K, DatedKey> keyToDatedKeyElementMap = new ConcurrentHashMap<K, DatedKey>();
	/** Eviction Notification Listener */
	protected EvictionNotificationListener<V> evictionNotificationListener = null;

	//
	// Constructors
	//

	/** Constructor */
	public AbstractExpirationMap()
	{
		// The default backing ConcurrentHashMap rejects null keys and values.
		this(new ConcurrentHashMap<K, V>());

	}

	/** Constructor */
	public AbstractExpirationMap(Map<K, V> mapToDecorate)
	{
		// The given map is held by reference, and its existing keys are all stamped with the
		// current time.
		decoratedMap = mapToDecorate;
		// Track Access Times For All Existing Keys
		for (Map.Entry<K, V> entry : decoratedMap.entrySet())
		{
			DatedKey newDatedKeyElement = new DatedKey(JavaDateTimeUtils.nowJoda(), entry.getKey());
			keyAccessTimes.add(newDatedKeyElement);
			keyToDatedKeyElementMap.put(entry.getKey(), newDatedKeyElement);

		}

	}

	//
	// Public Methods
	//

	@Override
	public void putAll(Map<? extends K, ? extends V> map)
	{
		for (Map.Entry<? extends K, ? extends V> entry : map.entrySet())
		{
			// Each entry goes through put, so each gets its own stamp and the purge runs once per
			// entry.
			put(entry.getKey(), entry.getValue());

		}
	}

	/**
	 * This is synchronized so the purge, the restamp and the write happen together with respect to
	 * the other synchronized methods. Replacing a value does not notify the eviction listener.
	 */
	@Override
	public synchronized V put(K key, V value)
	{
		// Purge Expired Objects
		purgeExpiredEntries();
		// Remove From The Key Access Map
		DatedKey datedKeyElement = keyToDatedKeyElementMap.get(key);
		if (datedKeyElement != null)
		{
			keyAccessTimes.remove(datedKeyElement);
		}
		// Add
		DatedKey newDatedKeyElement = new DatedKey(JavaDateTimeUtils.nowJoda(), key);
		keyAccessTimes.add(newDatedKeyElement);
		keyToDatedKeyElementMap.put(key, newDatedKeyElement);
		return decoratedMap.put(key, value);

	}

	@Override
	public synchronized V remove(Object key)
	{
		// Purge Expired Objects
		purgeExpiredEntries();
		// Remove From The Key Access Map
		DatedKey datedKeyElement = keyToDatedKeyElementMap.get(key);
		if (datedKeyElement != null)
		{
			keyAccessTimes.remove(datedKeyElement);
		}
		// Removing...
		keyToDatedKeyElementMap.remove(key);
		V value = decoratedMap.remove(key);
		// The listener is told of every non-null value removed through this method, explicit
		// removals included. An absent key notifies nobody.
		if (value != null && evictionNotificationListener != null)
		{
			evictionNotificationListener.elementEvicted(value);
		}
		return value;

	}

	@Override
	public synchronized V get(Object key)
	{
		return get(key, true);

	}

	public synchronized V get(Object key, boolean updateAccessTime)
	{
		// Purge Expired Objects
		purgeExpiredEntries();
		// Retrieve Key
		K k = null;
		try
		{
			k = (K) key;
		}
		catch (ClassCastException e)
		{
			return null;
		}
		// Access To Key...
		V value = decoratedMap.get(key);
		// Only a key that maps to a value is restamped, so a missing key never gains an access
		// time. With updateAccessTime false the purge still runs.
		if (value != null && updateAccessTime)
		{
			// Remove From The Key Access Map
			DatedKey datedKeyElement = keyToDatedKeyElementMap.get(key);
			if (datedKeyElement != null)
			{
				keyAccessTimes.remove(datedKeyElement);
			}
			// Add Access To The Key
			DatedKey newDatedKeyElement = new DatedKey(JavaDateTimeUtils.nowJoda(), k);
			keyAccessTimes.add(newDatedKeyElement);
			keyToDatedKeyElementMap.put(k, newDatedKeyElement);

		}
		return value;

	}

	/** Get Entry Set */
	@Override
	public Set<Map.Entry<K, V>> entrySet()
	{
		// Purge Expired Objects
		purgeExpiredEntries();
		// The view is backed by the decorated map, so later changes show in it, but the view
		// itself cannot be modified.
		return Collections.unmodifiableSet(decoratedMap.entrySet());

	}

	@Override
	public synchronized void clear()
	{
		// Notify The Eviction Listener
		if (evictionNotificationListener != null)
		{
			// Every value is reported, including any that have expired but were not yet purged,
			// since clear does not purge first.
			for (V value : decoratedMap.values())
			{
				evictionNotificationListener.elementEvicted(value);

			}
		}
		decoratedMap.clear();
		keyAccessTimes.clear();
		keyToDatedKeyElementMap.clear();

	}

	@Override
	public Set<K> keySet()
	{
		// Purge Expired Objects
		purgeExpiredEntries();
		return decoratedMap.keySet();

	}

	@Override
	public boolean containsKey(Object key)
	{
		// Purge Expired Objects
		purgeExpiredEntries();
		return decoratedMap.containsKey(key);

	}

	@Override
	public boolean containsValue(Object value)
	{
		purgeExpiredEntries();
		if (value != null)
		{
			// A null argument gives false here instead of being passed to the decorated map.
			return decoratedMap.containsValue(value);

		}
		else
		{
			return false;

		}
	}

	@Override
	public boolean isEmpty()
	{
		purgeExpiredEntries();
		return decoratedMap.isEmpty();

	}

	@Override
	public int size()
	{
		purgeExpiredEntries();
		return decoratedMap.size();

	}

	@Override
	public Collection<V> values()
	{
		purgeExpiredEntries();
		return decoratedMap.values();

	}

	public void setEvictionNotificationListener(EvictionNotificationListener<V> evictionNotificationListener)
	{
		// Passing null turns notifications off.
		this.evictionNotificationListener = evictionNotificationListener;

	}

	//
	// Protected Abstract Methods
	//

	/** Derived Classes Must Implement This Function */
	protected abstract void purgeExpiredEntries();

	//
	// Protected Inner Classes
	//

	/** 
	 * <p>
	 * Associates each map key with a time value
	 * This can be used in a variety of ways to expire old objects
	 * Entries sort by time, then by the key's string form
	 * </p>
	 */
	protected class DatedKey implements Comparable<DatedKey>
	{
		/** The Time Of Entry */
		private DateTime dateTime;
		/** Map Key */
		private K element;

		//
		// Constructors
		//

		/** Constructor */
		public DatedKey(DateTime dateTime, K key)
		{
			this.dateTime = dateTime;
			this.element = key;

		}

		//
		// Public Methods
		//

		/** Get The DateTime */
		public DateTime getDateTime()
		{
			return this.dateTime;

		}

		/** Get The Element */
		public K getKey()
		{
			return this.element;

		}

		@Override
		public boolean equals(Object object)
		{
			// Check If Value And Class Is Correct
			if (object == null || !DatedKey.class.isAssignableFrom(object.getClass()))
			{
				return false;

			}
			DatedKey rhs = (DatedKey) object;
			// Check The Actual Values
			return (dateTime.isEqual(rhs.dateTime) && element.equals(rhs.element));

		}

		@Override
		public int hashCode()
		{
			return dateTime.hashCode();

		}

		@Override
		public int compareTo(DatedKey object)
		{
			// The oldest time sorts first, so keyAccessTimes.first() is the least recently touched
			// key.
			int dateCompare = dateTime.compareTo(object.dateTime);
			if (dateCompare != 0)
			{
				return dateCompare;

			}
			else
			{
				return Utility.compareByStringForm(element, object.element);

			}
		}

	}

	//
	// Synchronous Methods
	//

	/** Get Access Size */
	protected synchronized int getKeyAccessTimesSize()
	{
		return keyAccessTimes.size();

	}

	/** Get The Key Map */
	public synchronized int getKeyToDatedKeyElementMapSize()
	{
		return keyToDatedKeyElementMap.size();

	}

	//
	// Inner Classes
	//

	/**
	 * <p>
	 * This is a decorator for the primary map class whose only purpose is to prevent
	 * gets from causing the element access time to be reset. It can be retrieved
	 * by calling getNoRefreshView on the original class.
	 * </p>
	 */
	public static class NoRefreshExpirationMap<K, V> extends AbstractExpirationMap<K, V>
	{
		public NoRefreshExpirationMap(AbstractExpirationMap<K, V> mapToDecorate)
		{
			// The wrapped map becomes decoratedMap, so size, containsKey and the views go to it
			// and are purged by it.
			super(mapToDecorate);

		}

		@Override
		public V get(Object key)
		{
			// The cast holds because the only constructor takes an AbstractExpirationMap.
			return ((AbstractExpirationMap<K, V>) decoratedMap).get(key, false);

		}

		/**
		 * The wrapped map purges itself on each call, so this view has nothing of its own to
		 * purge.
		 */
		@Override
		protected void purgeExpiredEntries()
		{
			/* We Never Purge... */

		}

	}

	/**
	 * Returns a view of the map that does not reset the cache expiration time on get. The
	 * returned map is unmodifiable.
	 */
	public Map<K, V> getNoRefreshView()
	{
		// put, remove and clear on the result throw UnsupportedOperationException, while get still
		// reaches NoRefreshExpirationMap.get.
		return Collections.unmodifiableMap(new NoRefreshExpirationMap<K, V>(this));

	}

}
