/*
 * Models one database segment with its name parts, segment type and tablespace, and carries the
 * wasted-space and row-chaining problems plus recommendation text that the comparators read to
 * sort display rows. A dotted name string or separate parts both funnel through initSegment, which
 * also turns the segment type code into text via a table filled by the static block when the class
 * loads. A third constructor records only a tablespace. Equality goes by name, type code and
 * owner, while compareTo goes by name alone.
 */
package oracle.sysman.emo.util.stgAdv;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 *  A class representing a database object on which perf problems were detected.
 */
public class DBObject implements StgAdvConstants
{
	// Segment type codes
	public static final int S_SEG_TABLE		    = 1;
	public static final int S_SEG_INDEX		    = 2;
	public static final int S_SEG_TABLE_PART    = 3;
	public static final int S_SEG_INDEX_PART    = 4;
	public static final int S_SEG_IOT_OF	    = 5;
	public static final int S_SEG_LOBCOL_INDEX  = 6;
	public static final int S_SEG_LOBCOL 	    = 7;
	public static final int S_SEG_LOB_PART 	    = 8;
	public static final int S_SEG_TABLE_SUBPART = 9;
	public static final int S_SEG_INDEX_SUBPART = 10;
	public static final int S_SEG_LOB_SUBPART   = 11;
	public static final int S_SEG_CLUSTER 	    = 12;
	public static final int S_SEG_IOT_OF_PART   = 13;
	public static final int S_NUM_SEGTYPES      = 13;

	/**
	 * Sized one past the highest code so codes 1 to 13 index it directly; slot 0 and any code the
	 * static block skips stay null.
	 */
	public static final String S_SEG_CODE_TO_STRING[] = new String[S_NUM_SEGTYPES + 1];

	// Object name
	public String m_object = null;

	// Object type
	public String m_objectType = null;

	// Segment type code
	public int m_segTypeCode;

	// Segment type
	public String m_segmentType = null;

	// owner name
	public String m_owner = null;

	// tablespace name
	public String m_tablespace = null;

	// Partition name
	public String m_partition = null;

	// Lob column name
	public String m_lobCol = null;

	// segment name (can be a partition or subpartition)
	public String m_seg = null;

	// segment name (for lob partition)
	public String m_lobPart = null;

	// Selection status
	public boolean m_selected = false;

	// Used as a display row id.
	public int m_id;
	
	/**
	 * Stays null until set; the comparators then treat its figures as zero.
	 */
	private DetectedProblem m_wastedSpaceProblem = null;

	private DetectedProblem m_rowChainingProblem = null;

	private String m_recText = null;

	/**
	 *  Constructor.
	 */
	public DBObject (String objName,
					 int segTypeCode,
					 String tbsName)
	{
		String objectType = null;
		String owner = null;
		String object = null;
		String partition = null;
		String lobPart = null;
		String lobCol = null;
		String seg = null;

		// Returning the delimiters as tokens lets an empty part be seen: a "." where a name is
		// expected means that part is absent, and then no extra delimiter is skipped.
		StringTokenizer tokenizer = new StringTokenizer (objName, ".", true);

		// Worked case: "TABLE.OWN.EMP.P1.." gives type TABLE, owner OWN, object EMP and partition
		// P1, then seg is null, and running out of tokens ends parsing with lobCol and lobPart
		// still null.
		try {
			objectType = tokenizer.nextToken();
			tokenizer.nextToken();
			owner = tokenizer.nextToken();
			tokenizer.nextToken();
			object = tokenizer.nextToken();
			tokenizer.nextToken();

			partition = tokenizer.nextToken();
			if (partition.equals(".")) {
				partition = null;
			}
			else {
				tokenizer.nextToken();
			}

			seg = tokenizer.nextToken();
			if (seg.equals(".")) {
				seg = null;
			}
			else {
				tokenizer.nextToken();
			}

			lobCol = tokenizer.nextToken();
			if (lobCol.equals(".")) {
				lobCol = null;
			}
			else {
				tokenizer.nextToken();
			}

			lobPart = tokenizer.nextToken();
			if (lobPart.equals(".")) {
				lobPart = null;
			}
			else {
				tokenizer.nextToken();
			}
		}
		catch (NoSuchElementException e) {
		}
		
		// Any name parts not reached before the tokens ran out are passed on as null.
		initSegment(object, objectType, segTypeCode, owner, tbsName, partition, seg, lobCol, lobPart);
	}

	/**
	 *  Constructor.
	 */
	public DBObject (String object,
					String objectType,
					int segTypeCode,
					String owner,
					String tablespace,
					String partition,
					String seg,
					String lobCol,
					String lobPart)
	{
		initSegment(object, objectType, segTypeCode, owner, tablespace, partition, seg, lobCol, lobPart);
	}
	
	/**
	 * Leaves every other field null and m_segTypeCode at 0.
	 */
	public DBObject(String tbsName)
	{
		m_tablespace = tbsName;
	}

	private void initSegment(String object,
							String objectType,
							int segTypeCode,
							String owner,
							String tablespace,
							String partition,
							String seg,
							String lobCol,
							String lobPart)
	{
		m_object = object;
		m_objectType = objectType;
		m_segTypeCode = segTypeCode;
		m_owner = owner;
		m_tablespace = tablespace;

		m_partition = partition;
		m_lobCol = lobCol;
		m_seg = seg;

		// A code outside 0 to 13 throws ArrayIndexOutOfBoundsException here.
		m_segmentType = S_SEG_CODE_TO_STRING[m_segTypeCode];

		m_lobPart = lobPart;
	}
	
	/**
	 *  Predicate to determine if this object has the same name as
	 *  other.
	 */
	public boolean equals (Object obj)
	{
		// Two objects with null names count as equal whatever their other fields hold; otherwise
		// name, segment type code and owner must all match.
		DBObject other = (DBObject) obj;

		if (m_object == null && other.m_object != null || other.m_object == null && m_object != null)
			return false;

		// Both names are null here.
		if (m_object == null)
			return true;
		else if (m_object.equals (other.m_object) &&
				 m_segTypeCode == other.m_segTypeCode &&
				 m_owner.equals (other.m_owner))
			return true;
		else
			return false;
	}

	/**
	 *  to string.
	 */
	public String toString ()
	{
		String tbsName = null;

		tbsName = new StringBuffer ().append (m_tablespace).append ("(TABLESPACE)").toString ();

		// For example object EMP of code 1 owned by OWN in USERS prints as "EMP(1 segment)
		// owner=OWN, tablespace=USERS".
		return (new StringBuffer ().append (m_object).append ("(" + m_segTypeCode + " segment) owner=").append (m_owner).append (", tablespace=").append (m_tablespace).toString ());
	}

	public int getId () { return (m_id); }

	public void setId (int id) { m_id = id; }
 
	public DetectedProblem getWastedSpaceProblem() { return (m_wastedSpaceProblem); }

	public void setWastedSpaceProblem (DetectedProblem problem) { m_wastedSpaceProblem = problem; }

	public DetectedProblem getRowChainingProblem() { return (m_rowChainingProblem); }

	public void setRowChainingProblem (DetectedProblem problem) { m_rowChainingProblem = problem; }

	public String getRecText() { return (m_recText); }

	public void setRecText (String str) { m_recText = str; }

	/**
	 *  get the number of problems for this object.
	 */
	public int getNumProblems ()
	{
		// Counts how many of the two problem references are set, giving 2, 1 or 0.
		int numProblems = 2;

		if (m_wastedSpaceProblem != null && m_rowChainingProblem != null)
			numProblems = 2;
		else if (m_wastedSpaceProblem != null || m_rowChainingProblem != null)
			numProblems = 1;
		else if (m_wastedSpaceProblem == null && m_rowChainingProblem == null)
			numProblems = 0;

		return (numProblems);
	}

	public int compareTo (DBObject obj)
	{
		// Null names compare as the empty string, so they sort before any named object;
		// ComparatorRec relies on this for its ordering.
		return ((m_object == null ? "" : m_object).compareTo (obj.m_object == null ? "" : obj.m_object));
	}

	/**
	 * Runs once at class load, so the table is filled before any constructor looks a code up.
	 */
	static
	{
		S_SEG_CODE_TO_STRING[S_SEG_TABLE] = "TABLE";
		S_SEG_CODE_TO_STRING[S_SEG_INDEX] = "INDEX";
		S_SEG_CODE_TO_STRING[S_SEG_TABLE_PART] = "TABLE PARTITION";
		S_SEG_CODE_TO_STRING[S_SEG_INDEX_PART] = "INDEX PARTITION";
		S_SEG_CODE_TO_STRING[S_SEG_IOT_OF] = "IOT_OVERFLOW";
		S_SEG_CODE_TO_STRING[S_SEG_LOBCOL_INDEX] = "LOBINDEX";
		S_SEG_CODE_TO_STRING[S_SEG_LOBCOL] = "LOB";
		S_SEG_CODE_TO_STRING[S_SEG_LOB_PART] = "LOB PARTITION";
		S_SEG_CODE_TO_STRING[S_SEG_TABLE_SUBPART] = "TABLE SUBPARTITION";
		S_SEG_CODE_TO_STRING[S_SEG_INDEX_SUBPART] = "INDEX SUBPARTITION";
		S_SEG_CODE_TO_STRING[S_SEG_LOB_SUBPART] = "LOB SUBPARTITION";
		S_SEG_CODE_TO_STRING[S_SEG_IOT_OF_PART] = "IOT_OVERFLOW_PART";
	}
}
