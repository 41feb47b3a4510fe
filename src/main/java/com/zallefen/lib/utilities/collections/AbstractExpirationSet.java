package com.zallefen.lib.utilities.collections;

import com.zallefen.lib.utilities.JavaDateTimeUtils;
import com.zallefen.lib.utilities.Utility;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import org.joda.time.DateTime;

/**
 * <p>
 * This is a set decorator which tracks the access time of each element;
 * derived classes decide when an element has expired and evict it.
 * The time clock is reset whenever the element is added to the set.
 * </p>
 * 
 */
public abstract class AbstractExpirationSet<E> extends AbstractSet<E>
{
	/** Wrapped/Decorated Set */
	protected Set<E> decoratedSet;
	/** Access Times To Set Values */
	protected SortedSet<DatedEntry> accessTimes = new TreeSet<DatedEntry>();
	/** Key Element Map */
	protected ConcurrentHashMap<E, DatedEntry> keyToDatedEntryElementMap = new ConcurrentHashMap<E, DatedEntry>();

	//
	// Constructors
	//

	public AbstractExpirationSet()
	{
		// LinkedHashSet keeps insertion order but is not thread-safe on its own, so access goes
		// through the synchronized methods.
		this(new LinkedHashSet<E>());

	}

	/**
	 * The given set is held by reference, and its existing values are all stamped with the current
	 * time.
	 */
	public AbstractExpirationSet(Set<E> setToDecorate)
	{
		decoratedSet = setToDecorate;
		// Track Access Times For All Existing Values
		Iterator<E> iter = decoratedSet.iterator();
		while (iter.hasNext())
		{
			E value = iter.next();
			DatedEntry newDatedEntry = new DatedEntry(JavaDateTimeUtils.nowJoda(), value);
			accessTimes.add(newDatedEntry);
			keyToDatedEntryElementMap.put(value, newDatedEntry);

		}
	}

	//
	// Public Methods
	//

	@Override
	public synchronized boolean add(E value)
	{
		// Nulls are refused because each value becomes a key in a ConcurrentHashMap.
		if (value == null)
		{
			throw new IllegalArgumentException("null values are not permitted");
		}
		if (decoratedSet.contains(value))
		{
			// Remove If Previously Existed From Sorted Set
			DatedEntry datedEntryElement = keyToDatedEntryElementMap.get(value);
			if (datedEntryElement != null)
			{
				accessTimes.remove(datedEntryElement);
			}
		}
		// Add To The Set
		DatedEntry newDatedEntryElement = new DatedEntry(JavaDateTimeUtils.nowJoda(), value);
		accessTimes.add(newDatedEntryElement);
		keyToDatedEntryElementMap.put(value, newDatedEntryElement);
		boolean result = decoratedSet.add(value);
		// Here the purge runs after insertion, unlike in the list and map classes, so the new
		// value is the newest entry when expiry is decided.
		purgeExpiredEntries(); // Purge After The Value Has Been Added
		return result;

	}

	@Override
	public synchronized boolean addAll(Collection<? extends E> c)
	{
		boolean result = false;
		for (E item : c)
		{
			// add comes first so that it runs for every item; written the other way round, a true
			// result would skip the remaining adds. The result is true if any add changed the set.
			result = add(item) || result;
		}
		return result;

	}

	@Override
	public synchronized boolean remove(Object value)
	{
		// Purge Set Of Expired Objects
		purgeExpiredEntries();
		// Remove From The Access Times
		DatedEntry datedEntryElement = keyToDatedEntryElementMap.get(value);
		// A null argument reaches ConcurrentHashMap.get, which throws NullPointerException.
		if (datedEntryElement != null)
		{
			accessTimes.remove(datedEntryElement);
		}
		// Remove From The Key Element Map
		keyToDatedEntryElementMap.remove(value);
		return decoratedSet.remove(value);

	}

	@Override
	public synchronized void clear()
	{
		decoratedSet.clear();
		accessTimes.clear();
		keyToDatedEntryElementMap.clear();

	}

	@Override
	public synchronized boolean contains(Object value)
	{
		// Purge Expired Objects
		purgeExpiredEntries();
		return decoratedSet.contains(value);

	}

	@Override
	public synchronized boolean isEmpty()
	{
		// Purge Expired Objects
		purgeExpiredEntries();
		return decoratedSet.isEmpty();

	}

	@Override
	public synchronized Iterator<E> iterator()
	{
		// Purge Expired Objects
		purgeExpiredEntries();
		// The iterator is used outside the lock, so changing the set meanwhile makes a
		// LinkedHashSet iterator throw ConcurrentModificationException. Its remove, which
		// removeAll, retainAll and removeIf use, also drops the value's access time.
		final Iterator<E> iterator = decoratedSet.iterator();
		return new Iterator<E>()
		{
			private E last;

			@Override
			public boolean hasNext()
			{
				return iterator.hasNext();
			}

			@Override
			public E next()
			{
				return last = iterator.next();
			}

			@Override
			public void remove()
			{
				synchronized (AbstractExpirationSet.this)
				{
					iterator.remove();
					DatedEntry datedEntryElement = keyToDatedEntryElementMap.remove(last);
					if (datedEntryElement != null)
					{
						accessTimes.remove(datedEntryElement);
					}
				}
			}
		};

	}

	@Override
	public synchronized int size()
	{
		// Purge Expired Objects
		purgeExpiredEntries();
		return decoratedSet.size();

	}

	//
	// Synchronous Methods
	//

	/** Get Access Size */
	protected synchronized int getAccessTimesSize()
	{
		return accessTimes.size();

	}

	/** Get The Key Map */
	public synchronized int getKeyToDatedEntryElementMapSize()
	{
		return keyToDatedEntryElementMap.size();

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
	 * This Class Holds Date/Value Entries For Set Abstract Classes
	 * </p>
	 */
	protected class DatedEntry implements Comparable<DatedEntry>
	{
		/** The Time Of Entry */
		private DateTime dateTime;
		/** Set Value */
		private E value;

		//
		// Constructors
		//

		/** Constructor */
		public DatedEntry(DateTime dateTime, E value)
		{
			this.dateTime = dateTime;
			this.value = value;

		}

		//
		// Public Methods
		//

		/** Get The DateTime */
		public DateTime getDateTime()
		{
			return this.dateTime;

		}

		/** Get The Value */
		public E getValue()
		{
			return this.value;

		}

		@Override
		public boolean equals(Object obj)
		{
			if (this == obj)
			{
				return true;

			}
			if (obj == null)
			{
				return false;

			}
			if (getClass() != obj.getClass())
			{
				return false;

			}
			@SuppressWarnings("unchecked")
			AbstractExpirationSet<E>.DatedEntry other = (DatedEntry) obj;
			// Entries from different sets never compare equal, even with the same time and value.
			if (getEnclosingInstance() != other.getEnclosingInstance())
			{
				return false;

			}
			if (dateTime == null)
			{
				if (other.dateTime != null)
				{
					return false;

				}
			}
			else if (!dateTime.equals(other.dateTime))
			{
				return false;

			}
			if (value == null)
			{
				if (other.value != null)
				{
					return false;

				}
			}
			else if (!value.equals(other.value))
			{
				return false;

			}
			return true;
		}

		@Override
		public int hashCode()
		{
			final int prime = 31;
			int result = 1;
			// This hashes the same three fields that equals compares.
			result = prime * result + System.identityHashCode(getEnclosingInstance());
			result = prime * result + ((dateTime == null) ? 0 : dateTime.hashCode());
			result = prime * result + ((value == null) ? 0 : value.hashCode());
			return result;

		}

		@Override
		public int compareTo(DatedEntry object)
		{
			// The oldest time sorts first, with ties broken by the value's string form.
			int dateCompare = dateTime.compareTo(object.dateTime);
			if (dateCompare != 0)
			{
				return dateCompare;

			}
			else
			{
				return Utility.compareByStringForm(value, object.value);

			}
		}

		@Override
		public String toString()
		{
			StringBuilder builder = new StringBuilder();
			builder.append("DatedEntry [");
			if (dateTime != null)
			{
				builder.append("dateTime=");
				builder.append(dateTime);
				builder.append(", ");

			}
			if (value != null)
			{
				builder.append("value=");
				builder.append(value);

			}
			builder.append("]");
			return builder.toString();

		}

		private AbstractExpirationSet getEnclosingInstance()
		{
			return AbstractExpirationSet.this;

		}

	}
}
