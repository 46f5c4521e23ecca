/*
 * Serves a user's tablespace quotas as a four-column editable table of tablespace, quota kind,
 * value and units. The constructor loads the quota list from the User. In view mode it drops items
 * whose size is 0, makes every cell read-only and builds no snapshot or sort state. Cell edits
 * change the QuotaItem in place, and each edit is pushed back through changeUserQuota, while
 * values that fail to parse are collected and later reported by validate. apply and revert copy
 * cloned lists between the working and original fields, and setColumnNames fills the localized
 * labels that getEnumValues returns.
 */
package oracle.sysman.emo.adm.security.user;

import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import oracle.sysman.db.rsc.sec.UserMsg;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.data.AbstractTwoDDataSource;

public class QuotaTableDS extends AbstractTwoDDataSource {

	public static final int TABLESPACE_COLUMN_INDEX = 0;

	public static final int QUOTASIZE_COLUMN_INDEX = 1;

	public static final int VALUE_COLUMN_INDEX = 2;

	public static final int UNITS_COLUMN_INDEX = 3;

	/**
	 * Filled by setColumnNames in the order NONE, UNLIMITED, VALUE, in this instance's locale.
	 */
	private final String[] quotavalueTypes = new String[3];

	/**
	 * Set when a value-column edit fails to parse; validate reports it and clears it together with
	 * valsize.
	 */
	public boolean validate = false;

	/**
	 * Maps "col:row" keys to the rejected text, and is replaced by a fresh table whenever valsize
	 * is 0.
	 */
	public Hashtable invalidnames;

	public int valsize = 0;

	private final String[] quotasizeTypes = new String[2];

	private String[] m_columnNames = new String[4];

	private int[] m_columnTypes = { 0, 4, 1, 4 };

	private int[] m_viewColumnTypes = { 0, 4, 1, 4 };

	private User m_user;

	/**
	 * Snapshot taken by initQuota and apply and restored by revert; it is only built outside view
	 * mode.
	 */
	private QuotaItemList m_originalQuota;

	private QuotaItemList m_currentQuota;

	private QuotaTableUI m_quotaTableUI;

	protected int[] sortingStatus = null;

	protected BaseComparator[] columnComparator = null;

	protected int sortedColumnIndex = -1;

	protected boolean sortedColumnAscending = true;

	private boolean m_isView = false;

	/**
	 * Constructor
	 */
	public QuotaTableDS(User user, boolean isview) throws AdminObjectException {
		m_user = user;
		m_isView = isview;
		setDefault();
	}

	public boolean isView() {
		return m_isView;
	}

	/**
	 * @override
	 */
	public String[] getEnumValues(int in) {

		// Column 1 (quota kind) gets the NONE/UNLIMITED/VALUE labels; any other index gets the
		// unit labels.
		if (in == 1) {
			return quotavalueTypes;

		} else {
			return quotasizeTypes;
		}
	}

	/**
	 * @override
	 */
	public void setColumnNames() {
		ResourceBundle messagebundle = ResourceBundle.getBundle(
				UserMsg.class.getName(), getLocale());

		m_columnNames[0] = messagebundle.getString("TABLESPACE_COLUMN_INDEX");
		m_columnNames[1] = messagebundle.getString("QUOTASIZE_COLUMN_INDEX");
		m_columnNames[2] = messagebundle.getString("VALUE_COLUMN_INDEX");
		m_columnNames[3] = messagebundle.getString("UNITS_COLUMN_INDEX");

		quotavalueTypes[0] = messagebundle.getString("NONE");
		quotavalueTypes[1] = messagebundle.getString("UNLIMITED");
		quotavalueTypes[2] = messagebundle.getString("VALUE");

		quotasizeTypes[0] = messagebundle.getString("MBYTES");
		quotasizeTypes[1] = messagebundle.getString("KBYTES");

	}

	/**
	 * copies data from the backend object
	 */
	private void initQuota() throws AdminObjectException {

		// View mode keeps only items with a nonzero size, so both unlimited (-1) and sized quotas
		// remain.
		if (isView()) {

			// to exclude if the size is none(0)

			m_currentQuota = m_user.getQuotas();

			QuotaItemList qil = new QuotaItemList();

			for (int i = 0; i < m_currentQuota.size(); i++)

			{
				if (((QuotaItem) (m_currentQuota.elementAt(i))).size == 0) {

				} else {
					qil.add((QuotaItem) (m_currentQuota.elementAt(i)));
				}
			}
			m_currentQuota = qil;
		} else {
			m_currentQuota = m_user.getQuotas();
			m_originalQuota = (QuotaItemList) m_currentQuota.clone();
		}

	}

	/**
	 * @override
	 */
	public void apply() {
		m_originalQuota = (QuotaItemList) m_currentQuota.clone();
	}

	/**
	 * @override
	 */
	public void revert() {
		m_currentQuota = (QuotaItemList) m_originalQuota.clone();
	}

	public boolean isUserObj() {
		return (m_user instanceof oracle.sysman.emo.adm.security.user.User);
	}

	/**
	 * @override
	 */
	public int getColumnType(int arg) {
		if (isView()) {
			return m_viewColumnTypes[arg];
		} else {

			return m_columnTypes[arg];
		}
	}

	/**
	 * @override
	 */
	public int getColumnCount() {
		return m_columnNames.length;
	}

	/**
	 * @override
	 */
	public int getRowCount() {
		return m_currentQuota.size();
	}

	/**
	 * @override
	 */
	public String[] getColumnNames() {
		return m_columnNames;
	}

	/**
	 * @override
	 */
	public boolean isReadOnly(int arg0, int argq) {

		// View mode locks every cell; otherwise only the tablespace column (0) is fixed.
		if (isView()) {
			return true;
		} else {
			return (argq == 0);
		}
	}

	/**
	 * @override
	 */
	public int getMaximumLength(int argq) {
		// The value column accepts up to 10 characters and every other column 25.
		if (argq == 2)
			return 10;
		else
			return 25;
	}

	/**
	 * @override
	 */
	public void grantQuotaPrivilege(QuotaItem arg) {
		m_user.changeUserQuota(arg);
	}

	/**
	 * @override
	 */
	public void revokePrivilegeFromBackend(Object value) {
	}

	/**
	 * @override
	 */
	public Object getDataAt(int row, int col) {

		ResourceBundle rscBundle = ResourceBundle.getBundle(
				UserMsg.class.getName(), getLocale());

		QuotaItem temp = (QuotaItem) m_currentQuota.elementAt(row);
		String defaultTS = m_user.markDefaultTablespace();

		String rtnval = null;
		switch (col) {
		// tablespace column
		case 0:
			// Matching ignores case; e.g. a tablespace USERS with default users shows as "USERS
			// (Default)".
			if (temp.tablespace.equalsIgnoreCase(defaultTS)) {
				rtnval = temp.tablespace.concat(" (Default)");
			} else {
				rtnval = temp.tablespace;
			}
			break;
		// quotasize column
		case 1:
			// -1 means unlimited and 0 means none; any other size shows the VALUE label.
			if (temp.size == (-1))
				rtnval = rscBundle.getString("UNLIMITED");
			else if (temp.size == 0)
				rtnval = rscBundle.getString("NONE");
			else
				rtnval = rscBundle.getString("VALUE");
			break;
		// size column
		case 2:
			rtnval = String.valueOf(temp.size);
			break;
		// units column (2 = KB, 3 = MB)
		case 3:
			// Unit codes other than 2 or 3 leave the cell null.
			if (temp.sizeUnit == 2) {
				rtnval = rscBundle.getString("KBYTES");
			} else if (temp.sizeUnit == 3) {
				rtnval = rscBundle.getString("MBYTES");
			}
			break;
		}
		return rtnval;
	}

	/**
	 * @override
	 */
	public void setDataAt(int row, int col, Object value) {
		String val = (String) value;
		QuotaItem temp = (QuotaItem) m_currentQuota.elementAt(row);
		ResourceBundle rscBundle = ResourceBundle.getBundle(
				UserMsg.class.getName(), getLocale());
		switch (col) {
		// quotasize column
		case 1:
			String tal = (String) value;
			// The chosen label is matched against this locale's bundle text, so it must come from
			// getEnumValues for the same locale.
			if (tal.equals(rscBundle.getString("UNLIMITED"))) {
				temp.size = -1;
				temp.unlimitedSet = true;
				temp.sizeUnit = 2;

			} else if (tal.equals(rscBundle.getString("NONE"))) {
				// settozero marks only a change from a nonzero quota to none; an item already at 0
				// keeps its flag as it was.
				if (temp.size != 0)
					temp.settozero = true;
				temp.size = 0;
				temp.unlimitedSet = false;
				temp.sizeUnit = 2;

			} else {
				// Choosing VALUE keeps the current size and unit, and the value column then
				// supplies the number.
				temp.unlimitedSet = false;
				temp.settozero = false;

			}

			// Every branch pushes the changed item to the User at once, whether or not apply is
			// called.
			grantQuotaPrivilege(temp);
			break;
		// size column
		case 2:
			try {
				// Example: with size 50 and input "0", settozero is set and the item ends at size
				// 0.
				if (temp.size != 0 && Integer.parseInt(val) == 0) {
					temp.settozero = true;
				}

				// Unlimited items ignore typed numbers and stay at -1.
				if (!temp.unlimitedSet) {
					temp.size = Integer.parseInt(val);

				}

				// Once settozero is set, size is forced back to 0 here until choosing VALUE in the
				// quota-kind column clears the flag.
				if (!temp.unlimitedSet && temp.settozero) {
					temp.size = 0;

				}

			} catch (NumberFormatException e) {
				e.printStackTrace();
				// Example: "abc" typed in row 3 stores the key "2:3" with the value "abc"; the
				// table is recreated only on the first failure after validate has reset valsize.
				if (valsize == 0) {
					invalidnames = new Hashtable();

				}
				validate = true;

				invalidnames.put((col + ":" + row), val);
				valsize++;

			}

			// The item is still pushed after a parse failure, with its size unchanged.
			grantQuotaPrivilege(temp);

			break;
		// units column (2 = KB, 3 = MB)
		case 3:

			// Any label other than the MBYTES text, including KBYTES, stores unit 2.
			if (val.equals(rscBundle.getString("MBYTES"))) {
				temp.sizeUnit = 3;
			} else {
				temp.sizeUnit = 2;
			}

			grantQuotaPrivilege(temp);

		}
	}

	/**
	 * @override
	 */
	public void validate(Hashtable hash) {

		String keystr = null;

		// Each stored failure becomes an entry such as "quotaTableUI:2:3" mapped to "abc is not a
		// valid value", and the reset makes the next failure start a new table.
		if (validate) {

			Enumeration e = invalidnames.keys();
			// iterate through Hashtable keys Enumeration
			while (e.hasMoreElements()) {

				Object key = e.nextElement();
				if (key != null)
					hash.put("quotaTableUI:" + key, invalidnames.get(key)
							+ " is not a valid value");
			}

			validate = false;
			valsize = 0;
		}

	}

	public QuotaTableUI getQuotaTableUI() {
		// Created once and reused, so every caller shares the same UI wrapper.
		if (m_quotaTableUI == null) {
			m_quotaTableUI = new QuotaTableUI(this);
		}
		return m_quotaTableUI;
	}

	private void setDefault() throws AdminObjectException {

		// Quotas load before the sort state, and view mode skips the sort arrays entirely.
		initQuota();

		if (!isView()) {

			initializeColumnSortStatus();
			setColumnComparators();
		}
	}

	protected void initializeColumnSortStatus() {

		sortingStatus = new int[m_columnNames.length];

		for (int i = 0; i < m_columnNames.length; i++) {
			// Every column starts at status 1, the same value sort later gives the columns it does
			// not choose.
			sortingStatus[i] = 1;
		}

	}

	// -------------------------------------------------------------------------

	/**
	 * getColumnSortingStatus. This gets the current sorting status for the
	 * column. The valid values are : Assumption : that we have max of one
	 * column sorted at a time. emf.NON_SORTABLE emf.SORTABLE
	 * emf.SORTING_ASCENDING emf.SORTING_DESCENDING
	 * 
	 * @param int -
	 *            the column index
	 * @returns int - the sort status.
	 */

	public int getColumnSortingStatus(int index) {
		// In view mode, return as non-sortable

		if (isView()) {
			return 0;
		}
		return sortingStatus[index];
	}

	// -------------------------------------------------------------------------

	protected void setColumnComparators() {

		columnComparator = new BaseComparator[m_columnNames.length];

		// each column gets its own comparator
		for (int i = 0; i < m_columnNames.length; i++) {

			// Every column uses StringComparator, though only column 0 compares text.
			columnComparator[i] = new StringComparator(i);
		}
	}

	public String getHeader() {
		ResourceBundle messageBundle = ResourceBundle.getBundle(
				UserMsg.class.getName(), getLocale());

		return messageBundle.getString("QUOTA_HEADER");

	}

	public String getTitle() {
		ResourceBundle messageBundle = ResourceBundle.getBundle(
				UserMsg.class.getName(), getLocale());

		return messageBundle.getString("QUOTA_TITLE");
	}

	public String getDestination() {
		return m_user.resolveURLPrefix("/database/security/user");
	}

	// -------------------------------------------------------------------------

	public void sort(int columnIndex, boolean ascending) {

		// if we're already sorted, then just reverse
		if (columnIndex == sortedColumnIndex) {
			// The same column in the same direction is a no-op; the same column in the other
			// direction reverses the list instead of sorting it again.
			if (sortedColumnAscending == ascending) {
				return; // already sorted;
			}
			Collections.reverse(m_currentQuota);
		}
		// else do the full sort.
		else {
			// The column's shared comparator is switched to the requested direction before
			// sorting.
			columnComparator[columnIndex].setAscending(ascending);
			Collections.sort(m_currentQuota, columnComparator[columnIndex]);
		}

		// Mark all columns as SORTABLE except this one, which is SORTED
		for (int i = 0; i < sortingStatus.length; i++) {
			sortingStatus[i] = 1;
		}

		// The sorted column is marked 2 when ascending and 3 when descending.
		sortingStatus[columnIndex] = ascending ? 2 : 3;

	}

	class StringComparator extends BaseComparator {

		public StringComparator(int columnIndex, boolean ascending) {
			super(columnIndex, ascending);
		}

		public StringComparator(int columnIndex) {
			super(columnIndex);
		}

		/** sorts by the given column */
		public int compare(Object a, Object b) {
			QuotaItem obj_a = (QuotaItem) a;
			QuotaItem obj_b = (QuotaItem) b;

			String str_a = null;
			String str_b = null;
			// Tablespace names compare with String.compareTo, so case matters and uppercase
			// letters sort before lowercase.
			if (columnIndex == 0) {
				str_a = obj_a.tablespace;
				str_b = obj_b.tablespace;
				if (ascending) {
					return str_a.compareTo(str_b);
				} else {
					return str_b.compareTo(str_a);
				}
			} else {
				// Every other column, units included, orders by numeric size; e.g. ascending puts
				// unlimited (-1) before none (0) before 100.
				if (ascending) {
					// Equal sizes return 0 in both directions.
					if (obj_a.size < obj_b.size) {
						return -1;
					} else if (obj_a.size == obj_b.size) {
						return 0;
					} else {
						return 1;
					}
				} else {
					if (obj_b.size < obj_a.size) {
						return -1;
					} else if (obj_b.size == obj_a.size) {
						return 0;
					} else {
						return 1;
					}

				}
			}
		}
	}

	/**
	 * Holds the column index and a changeable direction, and the one-argument constructor defaults
	 * to ascending.
	 */
	abstract class BaseComparator implements Comparator {

		protected int columnIndex;

		protected boolean ascending;

		public BaseComparator(int columnIndex, boolean ascending) {
			this.columnIndex = columnIndex;
			this.ascending = ascending;
		}

		public BaseComparator(int columnIndex) {
			this(columnIndex, true);
		}

		public void setAscending(boolean ascending) {
			this.ascending = ascending;
		}

		public abstract int compare(Object a, Object b);

	}

}
