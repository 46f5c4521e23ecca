/*
 * Keeps ConsumerGroupPriv entries in a SortedList keyed by group name, with linear lookups by name
 * and for the initial group, and a clone that copies every entry. The mask passed to the
 * superclass selects only the name, so the grant option does not affect the default order.
 */
package oracle.sysman.emo.adm.security;

import oracle.sysman.util.jdk.SortedList;

public class ConsumerGroupPrivList extends SortedList implements Cloneable
{	
	public static final int NAME_MASK =		1 << 0;
	public static final int GRANT_MASK =	1 << 1;
	public static final int INITIAL_MASK = 	1 << 2;

	public ConsumerGroupPrivList()
	{
		super(NAME_MASK);
	}

	/**
	 * Checks the name first and the grant option only when the names are equal; a
	 * non-ConsumerGroupPriv argument makes the cast fail, and the pair then counts as equal.
	 */
	public int compareWithMask( Object o1, Object o2, int mask ) 
 	{
		ConsumerGroupPriv p1, p2;
		int result = 0;

        try 
        {
		    p1 = (ConsumerGroupPriv) o1;
		    p2 = (ConsumerGroupPriv) o2;

			if (result == 0 && (mask & NAME_MASK)>0 )
				result = p1.groupName.compareTo(p2.groupName);
			if (result == 0 && (mask & GRANT_MASK)>0 )
				result = compareBool(p1.isGrantable, p2.isGrantable);
        } 
        catch(ClassCastException e) 
        {
            return 0;
        }

		return result;			
	}

	/************************************************************************
		Make sure the passed object is a ConsumerGroupPriv.
	************************************************************************/
	public void checkInstanceOf(Object o) throws ClassCastException
	{
		ConsumerGroupPriv tmpO = (ConsumerGroupPriv) o;
	}

	/**
	 * Scans the whole list matching names without regard to case, unlike the case-sensitive sort
	 * key, so "Group_A" finds an entry named "GROUP_A"; returns the first match or null.
	 */
	public ConsumerGroupPriv findByName(String consumerGroupPrivName)
	{
		ConsumerGroupPriv findPriv = new ConsumerGroupPriv();
		findPriv.groupName = consumerGroupPrivName;

		for (int i=0; i< size(); i++)
		{
			ConsumerGroupPriv element = (ConsumerGroupPriv) elementAt(i);
			if(element.groupName.equalsIgnoreCase(findPriv.groupName))
				return element;
		}

		return null;
	}

	/**
	 * Returns the first entry flagged as the initial group in list order, or null when none is
	 * flagged.
	 */
	public ConsumerGroupPriv findInitialConsumerGroup()
	{
		for (int i=0, size=size(); i<size; i++)
		{
			ConsumerGroupPriv element = (ConsumerGroupPriv) elementAt(i);
			if(element.isInitialGroup==true)
				return element;
		}

		return null;
	}

	/**
	 * Each new entry receives all five fields, so toggling isGrantable on the copy leaves the
	 * source entry unchanged.
	 */
	public Object clone()
	{
		ConsumerGroupPrivList newList = new ConsumerGroupPrivList();
		
		for (int i=0; i< size(); i++)
		{			
			ConsumerGroupPriv newConsumerGroupPriv = new ConsumerGroupPriv();
			ConsumerGroupPriv prevConsumerGroupPriv = (ConsumerGroupPriv) elementAt(i);

			newConsumerGroupPriv.isOld			= prevConsumerGroupPriv.isOld;
			newConsumerGroupPriv.isSelected		= prevConsumerGroupPriv.isSelected;
			newConsumerGroupPriv.groupName		= prevConsumerGroupPriv.groupName;
			newConsumerGroupPriv.isGrantable	= prevConsumerGroupPriv.isGrantable;
			newConsumerGroupPriv.isInitialGroup	= prevConsumerGroupPriv.isInitialGroup;
			newList.addElement(newConsumerGroupPriv);
		}
		
		return newList;
	}

	public void print() 
	{
		ConsumerGroupPriv tmpObj;
		for (int i=0; i<elementCount; i++) 
		{
			try 
			{
				tmpObj = (ConsumerGroupPriv) elementData[i];
			} 
			catch (ClassCastException e) 
			{
			}
		}
	}
}
