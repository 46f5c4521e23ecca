/*
 * Holds one consumer group privilege with flags for the grant option and the initial group, plus
 * isOld and isSelected, which both constructors clear. The natural order is a case-sensitive
 * comparison of groupName.
 */
package oracle.sysman.emo.adm.security;

public class ConsumerGroupPriv implements Comparable
{
	public String groupName;
	public boolean isOld;
	public boolean isSelected;
	public boolean isGrantable;
	public boolean isInitialGroup;

	public ConsumerGroupPriv()
	{
		this.isOld = false;
		this.isSelected = false;
	}

	public ConsumerGroupPriv( String groupName, boolean isGrantable, boolean isInitialGroup )
	{
		this.isOld = false;
		this.isSelected = false;
		this.groupName = groupName;
		this.isGrantable = isGrantable;
		this.isInitialGroup = isInitialGroup;
	}

	public int compareTo(Object o)
	{
		ConsumerGroupPriv newCGPriv = (ConsumerGroupPriv) o;
		return groupName.compareTo(newCGPriv.groupName);
	}
}
