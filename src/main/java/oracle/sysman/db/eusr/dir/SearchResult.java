package oracle.sysman.db.eusr.dir;

import java.util.Vector;

import oracle.sysman.euser.AdminTRACE;

public class SearchResult implements Cloneable
{
private Vector m_results = null;
/**
 * The comparator is static and shared by every instance, so concurrent sorts with different
 * comparators interfere with each other.
 */
private static SearchResultComparitor m_comp = null;
	
	public SearchResult()
	{
		m_results = new Vector();
	}
	
	public Vector getResults()
	{
		return m_results;
	}
	
	public int size()
	{
		return m_results.size();
	}
	
	public Object elementAt(int index)
	{
		return m_results.elementAt(index);
	}
	
	public void copyInto(Object buf[])
	{
		m_results.copyInto(buf);
	}
	
	public void addElement(Object object)
	{
		m_results.addElement(object);
	}
	
	public void removeAllElements()
	{
		m_results.removeAllElements();
	}
	
	/**
	 * Sorts in place with the given comparator; an empty result is left as it is. The sort is not
	 * stable, so equal elements may be reordered.
	 */
	public void sort(SearchResultComparitor comp)
	{
		m_comp = comp;
		// get the buffer..
		if((m_results != null)&&(m_results.size() > 0))
		{
			int len = m_results.size();
			Object sourceBuf[] = new Object[len];
			m_results.copyInto(sourceBuf);
			Object targetBuf[] = getSortedBuffer(sourceBuf, len);
			m_results.removeAllElements();
			for (int i = 0;i < len; i++)
			m_results.addElement(targetBuf[i]);
		}
	}
	
	private Object[] getSortedBuffer(Object getbuf[], int len)
	{
		qsort(getbuf, 0, (len-1));
		return getbuf;
	}
	
	/**
	 * Hoare-style quicksort on a[p..r] inclusive, pivoting on the middle element.
	 */
	private void qsort(Object a[], int p, int r)
	{
		int i = p,j = r,x = (p+r)/2;
		Object w = null;
		Object q = a[x];
		while(true){
		//increase i until it's at an element not smaller than q
		while((m_comp.isLessThan(a[i],q)&&(i<r))) i++;
		//decrease j until it's at an element not greater than q
		while(m_comp.isLessThan(q, a[j])&&(j>p))  j--;
		if(i<=j){
		//swap elements i and j
		w=a[i];
		a[i]=a[j];
		a[j]=w;
		//the next two lines handle duplicate elements by forcing i and j
		//to continue
		i++;
		j--;
		}
		if(i>j)break;
		}
		if(p < j)qsort(a, p, j);
		if(i < r)qsort(a, i, r);
	}

	protected void debug(String msg)
	{
		AdminTRACE.out("SearchResult: "+msg);
	}
	
}
