package oracle.sysman.db.util;

/**
 * This class encapsulates information about a particular
 * page (panel): its sequence and its index.
 */
public class DBJobPageInfo
{
	private int m_pageSeq;
	private int m_pageIndex;
	/**
	 * Holds a page's sequence and index as given; no range is checked.
	 */
	public DBJobPageInfo(int seq, int index)
	{
		this.m_pageSeq = seq;
		this.m_pageIndex = index;
	}
	public int getPageSeq()
	{
		return this.m_pageSeq;
	}
	public int getPageIndex()
	{
		return this.m_pageIndex;
	}
}
