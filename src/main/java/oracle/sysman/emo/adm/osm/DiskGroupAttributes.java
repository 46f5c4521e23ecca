package oracle.sysman.emo.adm.osm;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.admObj.Attributes;

/**
 * The state of one disk group as read from the storage instance (v$asm_diskgroup and friends),
 * and the values of the create and add disk pages.
 */
public class DiskGroupAttributes extends Attributes
{
	// From v$asm_diskgroup: state, redundancy type (EXTERN, NORMAL, HIGH), total and free GB
	public String		state				= "";
	/**
	 * Defaults before a disk group is read: NORMAL redundancy and zero sizes, all held as strings.
	 */
	public String		redundancy			= "NORMAL";
	public String		total_gb			= "0";
	public String		free_gb				= "0";
	// number of running operations (v$asm_operation)
	public String		operationCount		= "0";

	// usage by file type: String[] {type, GB}
	public List			m_dgUsage			= new ArrayList();
	// member disks: String[] of the eight disk columns
	public List			m_diskList			= new ArrayList();
	// templates: String[] of MemberTemplatesDataSource.columnIDs
	public List			m_templateList		= new ArrayList();

	// create page: mount on all instances, start up after create
	public boolean		startup				= true;
	public boolean		mountAllOnCreate	= true;

	// add disk page: resize option, size and unit
	public String		resizeOp			= "DEFAULT";
	public String		size				= "";
	public String		unit				= "M";

	/**
	 * Copies the lists too, so the original attributes do not change with the current ones.
	 */
	public Object clone()
	{
		DiskGroupAttributes copy = (DiskGroupAttributes) super.clone();
		// The copy constructors copy only the lists. The String[] rows are shared, so a row must
		// be replaced rather than edited to leave the original unchanged.
		copy.m_dgUsage = new ArrayList(m_dgUsage);
		copy.m_diskList = new ArrayList(m_diskList);
		copy.m_templateList = new ArrayList(m_templateList);
		return copy;
	}
}
