package com.zallefen.lib.utilities.collections;

import com.zallefen.lib.utilities.JavaDateTimeUtils;
import com.zallefen.lib.utilities.Utility;

import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.joda.time.DateTime;

/**
 * <p>
 * This is a collection decorator which tracks the access time of each element;
 * derived classes decide when an element has expired and evict it.
 * The time clock is reset whenever the element is added to or retrieved from the collection.
 * </p>
 * 
 */
public abstract class AbstractExpirationList<V> extends AbstractList<V>
{
	/** Wrapped/Decorated List */
	CopyOnWriteArrayList<V> decoratedList;
	/** Key Access Times */
	protected SortedSet<DatedKey> keyAccessTimes = Collections.synchronizedSortedSet(new TreeSet<DatedKey>());
	/** Key Element Map */
	protected ConcurrentHashMap<V, DatedKey> keyToDatedKeyElementMap = new ConcurrentHashMap<V, DatedKey>();

	//
	// Constructors
	//

	public AbstractExpirationList()
	{
		// Starts with an empty list, so nothing is tracked until the first add.
		this(new CopyOnWriteArrayList<V>());

	}

	/**
	 * The given list is held by reference. Elements already in it are all stamped with the current
	 * time, so they age from construction, not from when they were first inserted.
	 */
	public AbstractExpirationList(CopyOnWriteArrayList<V> listToDecorate)
	{
		decoratedList = listToDecorate;
		// Track Access Times For All Existing Elements
		for (V entry : decoratedList)
		{
			DatedKey newDatedKeyElement = new DatedKey(JavaDateTimeUtils.nowJoda(), entry);
			keyAccessTimes.add(newDatedKeyElement);
			keyToDatedKeyElementMap.put(entry, newDatedKeyElement);

		}
	}

	//
	// Public Methods
	//

	/** Add All The Elements Of The List To The List */
	public void addAll(List<? extends V> list)
	{
		for (V entry : list)
		{
			add(entry);
		}

	}

	@Override
	public void add(int location, V value)
	{
		// Nulls are refused because each value becomes a key in keyToDatedKeyElementMap, and a
		// ConcurrentHashMap cannot hold a null key.
		if (value == null)
		{
			throw new IllegalArgumentException("null values are not permitted");
		}
		// Purge List Of Expired Objects
		purgeExpiredEntries();
		// Remove If Previously Existed
		DatedKey datedKeyElement = keyToDatedKeyElementMap.get(value);
		// The old stamp is dropped before the new one is added, which keeps one access time per
		// value. A value added twice appears twice in the list but shares one access time.
		if (datedKeyElement != null)
		{
			keyAccessTimes.remove(datedKeyElement);
		}
		// Add To The List
		DatedKey newDatedKeyElement = new DatedKey(JavaDateTimeUtils.nowJoda(), value);
		keyAccessTimes.add(newDatedKeyElement);
		keyToDatedKeyElementMap.put(value, newDatedKeyElement);
		decoratedList.add(location, value);

	}

	@Override
	public boolean add(V value)
	{
		if (value == null)
		{
			throw new IllegalArgumentException("null values are not permitted");
		}
		// Purge List Of Expired Objects
		purgeExpiredEntries();
		// Remove If Previously Existed
		DatedKey datedKeyElement = keyToDatedKeyElementMap.get(value);
		if (datedKeyElement != null)
		{
			keyAccessTimes.remove(datedKeyElement);
		}
		// Add To The List
		DatedKey newDatedKeyElement = new DatedKey(JavaDateTimeUtils.nowJoda(), value);
		keyAccessTimes.add(newDatedKeyElement);
		keyToDatedKeyElementMap.put(value, newDatedKeyElement);
		return decoratedList.add(value);

	}

	@Override
	public boolean remove(Object k)
	{
		// Purge All Expired Objects
		purgeExpiredEntries();
		if (k == null)
		{
			return false;

		}
		// Remove From The Access Times
		DatedKey datedKeyElement = keyToDatedKeyElementMap.get(k);
		if (datedKeyElement != null)
		{
			keyAccessTimes.remove(datedKeyElement);
		}

		// Remove From The Map
		keyToDatedKeyElementMap.remove(k);

		return decoratedList.remove(k);

	}

	@Override
	public V remove(int idx)
	{
		// get refreshes the access time and gives null for an out-of-range index, so an invalid
		// index returns null instead of throwing.
		V v = get(idx);
		if (v != null)
		{
			// The time record goes as in remove(Object), but the element taken out is the one at
			// idx, which need not be the first equal one.
			DatedKey datedKeyElement = keyToDatedKeyElementMap.remove(v);
			if (datedKeyElement != null)
			{
				keyAccessTimes.remove(datedKeyElement);
			}
			decoratedList.remove(idx);
			purgeExpiredEntries();
		}
		return v;

	}

	@Override
	public V get(int idx)
	{
		purgeExpiredEntries();
		return get(idx, true);

	}

	public V updateTime(int idx)
	{
		// The refresh runs before the purge, so the element at idx carries the current time when
		// the purge decides what has expired.
		V v = get(idx, true);
		purgeExpiredEntries();
		return v;

	}

	@Override
	public int indexOf(Object obj)
	{
		// There is no purge here, so the index can name an element that the next purging call
		// removes.
		if (obj != null)
			return decoratedList.indexOf(obj);
		else
			return -1;

	}

	public V get(int idx, boolean updateAccessTime)
	{
		// An index outside 0 to size minus 1 gives null. Since add refuses nulls, null means no
		// element.
		if (idx >= 0 && idx < decoratedList.size())
		{
			V value = decoratedList.get(idx);

			if (value != null && updateAccessTime)
			{
				// Remove If Previously Existed
				DatedKey datedKeyElement = keyToDatedKeyElementMap.get(value);
				if (datedKeyElement != null)
				{
					keyAccessTimes.remove(datedKeyElement);
				}
				// Add 
				DatedKey newDatedKeyElement = new DatedKey(JavaDateTimeUtils.nowJoda(), value);
				keyAccessTimes.add(newDatedKeyElement);
				keyToDatedKeyElementMap.put(value, newDatedKeyElement);

			}
			return value;
		}
		else
		{
			return null;

		}
	}

	@Override
	public void clear()
	{
		decoratedList.clear();
		keyAccessTimes.clear();
		keyToDatedKeyElementMap.clear();

	}

	@Override
	public boolean contains(Object value)
	{
		purgeExpiredEntries();
		if (value != null)
		{
			return decoratedList.contains(value);
		}
		else
			return false;

	}

	@Override
	public boolean isEmpty()
	{
		purgeExpiredEntries();
		return decoratedList.isEmpty();

	}

	@Override
	public int size()
	{
		purgeExpiredEntries();
		return decoratedList.size();

	}

	/** How Frequently Does The Element Occur However Limit To maxElement */
	public int elementCount(V elementOfInterest, int maxElements)
	{
		int numElements = 0;
		purgeExpiredEntries();
		if (indexOf(elementOfInterest) < 0)
			return 0;
		// Counting stops at maxElements. A value present 5 times with maxElements 3 gives 3, and a
		// maxElements of 0 or less gives 0.
		for (int i = 0; i < decoratedList.size() && numElements < maxElements; i++)
		{
			V element = decoratedList.get(i);
			if (element.equals(elementOfInterest))
			{
				numElements++;
			}
		}
		return numElements;

	}

	/** Derived Classes Must Implement This Function */
	protected abstract void purgeExpiredEntries();

	/** 
	 * <p>
	 * Associates each list element with a time value
	 * This can be used in a variety of ways to expire old objects
	 * Entries sort by time, then by the element's string form
	 * </p>
	 */
	protected class DatedKey implements Comparable<DatedKey>
	{
		/** The Time Of Entry */
		private DateTime dateTime;
		/** List Element */
		private V element;

		//
		// Constructors
		//

		/** Constructor */
		public DatedKey(DateTime dateTime, V key)
		{
			this.dateTime = dateTime;
			this.element = key;

		}

		//
		// Public Methods
		//

		public DateTime getDateTime()
		{
			return this.dateTime;

		}

		/** Get The Element */
		public V getKey()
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
			return (dateTime.isEqual(rhs.dateTime)) && element.equals(rhs.element);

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
			// element.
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

}
