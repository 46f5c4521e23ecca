/*
 * Serves the rows of the partition editing table for range partitions with list subpartitions.
 * When m_currType is 0, every call goes to the range-composite parent, and data reads and writes
 * also go there while m_bInPMOP is set. Otherwise the rows are the subpartitions of the current
 * partition. Reads convert names for display and writes convert them back for SQL, except the
 * default tablespace marker, which passes through unchanged. validateOnePartSubs collects errors
 * for each row, keyed by a field label and a 1-based position.
 */
package oracle.sysman.emo.adm.schema.partitions;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.AdminObjectException;

/**
 * Data source for range/list composite partitions: the partition rows come from the range
 * parent; the subpartition rows are list subpartitions with a name, their values, a tablespace
 * and (for indexes being edited) a status.
 */
public class DataRLPartitionsDataSource extends DataRCPartitionsDataSource
{
	public DataRLPartitionsDataSource(DataPartitions partitions, String name, Locale locale)
	{
		super(partitions, name, locale);
		// Must run after super(). This class's field initializers run only after the parent
		// constructor returns, so labels loaded before that would be reset to null.
		loadNLSStrings();
	}

	//***********************************************************
	// Table model methods
	//
	public int getColumnCount()
	{
		int ret;
		// In subpartition mode, the fifth column (status) is shown only when editing an existing
		// index; creating, or working on a table, gives four columns.
		if (m_currType == 0)
			ret = super.getColumnCount();
		else if (isCreating() || getIsTableType())
			ret = 4;
		else
			ret = 5;
		return ret;
	}

	public int getColumnType(int columnIndex)
	{
		// Columns not matched below, such as tablespace and status, keep 106; the selection column
		// gets 101, and name and values get 0.
		int ret = 106;
		if (m_currType == 0)
			ret = super.getColumnType(columnIndex);
		else if (columnIndex == getFlaggedSelectionColIndex())
			ret = 101;
		else if (columnIndex == 1 || columnIndex == 2)
			ret = 0;
		return ret;
	}

	public String[] getColumnNames()
	{
		if (m_currType == 0)
			return super.getColumnNames();
		return m_RLSubColumnNames;
	}

	// subpartition columns: 1 = name, 2 = values, 3 = tablespace, 4 = status
	public Object getDataAt(int rowIndex, int columnIndex)
	{
		if (m_currType == 0 || m_bInPMOP)
			return super.getDataAt(rowIndex, columnIndex);

		// The table row is first mapped to a subpartition index of the current partition; a row
		// with no subpartition shows as null.
		OneDataPartitionAttributes subPart = getSubpartitionAt(getSubPartitionRowIndex(rowIndex));
		Object ret = null;
		if (subPart == null)
			return null;
		if (columnIndex == 1)
			ret = BeanUtils.prepForDisplay(subPart.getPartitionName());
		else if (columnIndex == IDX_VALUES_COL)
		{
			// Values exist only on list subpartitions; for any other subpartition kind the cell
			// stays null.
			if (subPart instanceof OneDataLPartitionAttributes)
				ret = ((OneDataLPartitionAttributes)subPart).getValuesStr(m_dateFormatter, m_locale);
		}
		else if (columnIndex == IDX_TS_COL)
		{
			ret = subPart.getTablespace();
			// The default tablespace marker is shown as is; only real names are converted.
			if (ret != null && !m_defaultTS.equals(ret))
				ret = BeanUtils.prepForDisplay((String)ret);
		}
		else if (columnIndex == IDX_STATUS_COL)
			ret = subPart.getStatus();
		return ret;
	}

	public void setDataAt(int rowIndex, int columnIndex, Object value)
	{
		if (m_currType == 0 || m_bInPMOP)
		{
			super.setDataAt(rowIndex, columnIndex, value);
			return;
		}
		OneDataPartitionAttributes sub = getSubpartitionAt(getSubPartitionRowIndex(rowIndex));
		if (sub == null)
			return;
		// Names are stored in SQL form, the inverse of the prepForDisplay used when column 1 is
		// read.
		if (columnIndex == 1)
			sub.setPartitionName(BeanUtils.prepForSQL((String)value));
		else if (columnIndex == IDX_VALUES_COL)
		{
			if (sub instanceof OneDataLPartitionAttributes)
				((OneDataLPartitionAttributes)sub).setValues((String)value);
		}
		else if (columnIndex == IDX_TS_COL)
		{
			String ts = (String)value;
			// The default tablespace marker is stored as entered; only real names go through
			// prepForSQL.
			if (ts != null && !m_defaultTS.equals(ts))
				ts = BeanUtils.prepForSQL(ts);
			sub.setTablespace(ts);
		}
		else if (columnIndex == IDX_STATUS_COL)
			sub.setStatus((String)value);
	}

	public boolean getDisableDelete()
	{
		boolean disableDel = false;
		if (m_currType == 0)
			disableDel = super.getDisableDelete();
		else if (isCreating())
		{
			// A partition keeps at least one subpartition.
			if (getNumberSubpartitions() <= 1)
				disableDel = true;
		}
		else if (!((OneDataRPartitionAttributes)m_currPart).getNewSubpartitions() && !m_currPart.getIsNew())
			disableDel = true;
		return disableDel;
	}

	public boolean allowDelete()
	{
		// For an existing object, only subpartitions flagged as new may be deleted.
		if (isCreating() || m_currType == 0)
			return true;
		return m_currSub.getIsNew();
	}

	/**
	 * Every subpartition needs a name of at most 32 characters, at least one value (except the
	 * DEFAULT one) and an existing tablespace.
	 */
	public void validateOnePartSubs(Hashtable errors, OneDataRPartitionAttributes onePart)
	{
		for (int j = 0, subTot = onePart.getNumberSubpartitions(); j < subTot; j++)
		{
			OneDataPartitionAttributes oneSub = onePart.getSubpartitionAt(j);
			if (oneSub == null)
				continue;
			String subName = oneSub.getPartitionName();
			String subTS = oneSub.getTablespace();
			// Positions are 1-based, so the third subpartition's keys end in "[3]" and one table
			// can hold errors for every row.
			String pos = "[" + (j + 1) + "]";

			if (subName == null || subName.length() == 0)
				errors.put(m_errKey6 + pos, m_errNoValue);
			else if (subName.length() > 32)
				errors.put(m_errKey6 + pos, MessageFormat.format(m_errLongSname, new Object[] {subName}));

			// An empty value list is flagged only for list subpartitions, under the values label.
			if (oneSub instanceof OneDataLPartitionAttributes &&
			    ((OneDataLPartitionAttributes)oneSub).getValues().size() == 0)
				errors.put(m_errKeyValues + pos, m_errNoValue);

			if (subTS == null || subTS.length() == 0)
				errors.put(m_errKey3 + pos, m_errNoValue);
			else if (!m_defaultTS.equals(subTS))
			{
				try
				{
					checkTablespaceExists(BeanUtils.prepForDisplay(subTS), m_errKey3 + pos, errors);
				}
				catch (AdminObjectException aoe)
				{
				}
			}
		}
	}

	//***********************************************************
	// Local data/methods
	//
	private String[] m_RLSubColumnNames = null;
	private String m_errKeyValues = null;

	protected static final byte IDX_VALUES_COL = 2;
	protected static final byte IDX_TS_COL = 3;
	protected static final byte IDX_STATUS_COL = 4;

	private static final String[] RLSUB_COLUMN_NAME_IDS =
	{"ACTION_PENDING", "SNAME", "VALUES", "TS", "STATUS"};

	private void loadNLSStrings()
	{
		m_RLSubColumnNames = new String[RLSUB_COLUMN_NAME_IDS.length];
		// Labels follow column order, so index 2 is VALUES, 3 is TS and 4 is STATUS, matching the
		// IDX_ constants.
		for (byte i = 0; i < RLSUB_COLUMN_NAME_IDS.length; i++)
			m_RLSubColumnNames[i] = m_partitionMsgs.getString(RLSUB_COLUMN_NAME_IDS[i]);
		// The values column label also serves as the error key for missing values.
		m_errKeyValues = m_partitionMsgs.getString("VALUES");
	}

	// a new list subpartition with no values yet
	protected OneDataPartitionAttributes getOneNewSub()
	{
		return new OneDataLPartitionAttributes();
	}

	protected OneDataPartitionAttributes getOneCopySub(OneDataPartitionAttributes oneNew)
	{
		// The copy is always a list subpartition; if the source is not one, the copy's values stay
		// empty.
		OneDataLPartitionAttributes newSub = new OneDataLPartitionAttributes();
		newSub.setPartitionName(oneNew.getPartitionName());
		newSub.setTablespace(oneNew.getTablespace());
		if (oneNew instanceof OneDataLPartitionAttributes)
			newSub.setValues(new java.util.ArrayList(((OneDataLPartitionAttributes)oneNew).getValues()));
		// Status is carried over only for indexes.
		if (!getIsTableType())
			newSub.setStatus(oneNew.getStatus());
		return newSub;
	}

	public boolean getIsSubHash()
	{
		// Subpartitions handled here are list subpartitions, never hash.
		return false;
	}
}// DataRLPartitionsDataSource
