/*
 * Supplies a sortable table of volume records: column headings come from the resource bundle, rows
 * are VolumesItem entries fetched through a VolumeObject, and each cell is read by column index.
 * Rows exist only after populate has run with a search or filter, so call it before reading cells.
 * getSelectedElements maps a checked row on the shown page back to an index in the full list,
 * using the first visible row of the shared table view from getVolumesUI.
 */
package oracle.sysman.db.ob;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.ob.VolumeObject;
import oracle.sysman.emo.ob.VolumesItem;
import oracle.sysman.emo.util.rec.ftb.SortableDataSource;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class VolumesDS extends SortableDataSource
{
	private static final Category m_logger = Category.getInstance("em.ob");

	private String[] m_columnNames;
	private VolumesUI m_volumesUI;
	private ArrayList m_volumes;
	private VolumeObject m_obj;
	private HttpServletRequest m_request;
	private ResourceBundle m_bundle;
	/**
	 * Index in m_volumes of the row last picked by getSelectedElements; it stays 0 until a
	 * selection inside the list arrives.
	 */
	private int m_selectedVIndex = 0;

	/*
	 * Column Types
	 */
	private static final int s_columnTypes[] =
	{
		0,  // Volume ID
		0,  // Sequence
		0,  // Attribute
		0,  // MF
		0,  // Created
		0,  // Close
		0,  // Expires
		0,  // Space Remaining
		0,  // Barcode
	};

	/* Column Definitions */
	public static final int VID_IDX 					= 0;
	public static final int SEQ_IDX 					= 1;
	public static final int ATTR_IDX 					= 2;
	public static final int MF_IDX 						= 3;
	public static final int CREATE_IDX 					= 4;
	public static final int CLOSE_IDX 					= 5;
	public static final int EXPIRE_IDX 					= 6;
	public static final int SPACE_REMAINING_IDX 		= 7;
	public static final int BARCODE_IDX 				= 8;
	
	/**
	 * Headings are looked up once here, keyed by the *_IDX constants, so the bundle must hold all
	 * nine keys; a missing key makes getString throw and construction fails.
	 */
	public VolumesDS(VolumeObject obj, ResourceBundle bundle, HttpServletRequest request)
	{
		m_obj = obj;
		m_request = request;
		m_bundle = bundle;

		m_columnNames = new String[9];
		m_columnNames[VID_IDX] 					= m_bundle.getString("VID");
		m_columnNames[SEQ_IDX] 					= m_bundle.getString("SEQ");         
		m_columnNames[ATTR_IDX] 				= m_bundle.getString("ATTRIBUTE");
		m_columnNames[MF_IDX] 					= m_bundle.getString("MF");         
		m_columnNames[CREATE_IDX] 				= m_bundle.getString("CREATED");    
		m_columnNames[CLOSE_IDX] 				= m_bundle.getString("CLOSE");       
		m_columnNames[EXPIRE_IDX] 				= m_bundle.getString("EXPIRE");    
		m_columnNames[SPACE_REMAINING_IDX] 		= m_bundle.getString("SPACE_REMAINING");
		m_columnNames[BARCODE_IDX] 				= m_bundle.getString("BARCODE");      
	}

	public int getColumnType(int i)
	{
		return s_columnTypes[i];
	}

	public SimpleTableUIDataSource getVolumesUI()
	{
		// Built on first request and then reused, so its first-visible-row position carries over
		// between calls.
		if(m_volumesUI == null)
			m_volumesUI = new VolumesUI(this);

		return m_volumesUI;
	}
		
	public String[] getColumnNames()
	{
		return m_columnNames;
	}

	public int getRowCount()
	{
		// Before any rows are loaded the list is null, so the table reports zero rows instead of
		// failing.
		return m_volumes == null ? 0 : m_volumes.size();
	}

	public int getSelectedV()
	{
		return m_selectedVIndex;
	}
	
	public int getColumnCount()
	{
		return m_columnNames.length;
	}
	
	public ArrayList getAllItems()
	{
		return m_volumes;
	}
	
	/**
	 * A non-empty search or filter replaces m_obj with a fresh VolumeObject whose selected volumes
	 * become the rows. When both are empty, an existing list is kept as it is, so the last results
	 * stay shown. super.populate runs either way.
	 */
	public VolumeObject populate(EMConnection connection, String target, String type, String dbPageNum, String filter, String search, PageInfo pageInfo) throws 
		Exception
	{
		// With no volumes yet and both search and filter empty, start with an empty list rather
		// than querying.
		if(m_volumes == null && ((search == null || search.length() == 0) && (filter == null || filter.length() == 0)))
			m_volumes = new ArrayList();
		else if(((search != null && search.length() != 0) || (filter != null && filter.length() != 0)))
		{
			m_obj = new VolumeObject(connection, m_bundle, target, type, dbPageNum, pageInfo);

			m_obj.setFilter(filter);
			m_obj.setSearch(search);
			m_volumes = m_obj.getSelectedVolumes();
		}

		super.populate();
		
		return m_obj;
	}
	
	public Object getDataAt(int row, int col)
	{
		// row indexes m_volumes directly, so it must be below getRowCount. Column 7 and any index
		// not matched below fall through to space remaining.
		VolumesItem item = (VolumesItem)m_volumes.get(row);
		
		if(col == VID_IDX)
			return item.getVolumeID();
		else if(col == BARCODE_IDX)
			return item.getBarcode();
		else if(col == SEQ_IDX)
	    	return item.getSeq();
	    else if(col == CREATE_IDX)
	    	return item.getCreate();
	    else if(col == CLOSE_IDX)
	    	return item.getClose();
	    else if(col == EXPIRE_IDX)
	    	return item.getExpire();
	    else if(col == ATTR_IDX)
	    	return item.getAttr();
	    else if(col == MF_IDX)
	    	return item.getMF();
	    else
	    	return item.getSpaceRemaining();
	}

	/**
	 * Scans request parameters named src:selected, whose value is a row offset within the shown
	 * page. Example: value 2 with first visible row 10 gives index 12, which becomes the selection
	 * if the list is longer than that. When several match, the last one enumerated wins. With
	 * none, an empty string is returned and the earlier selection stays.
	 */
	public String getSelectedElements(PageInfo page, String src)
	{   
	    int m_first = 
	    	getVolumesUI().getIndexOfFirstVisibleRow();
	    
	    String selected = "";
		
	    HttpServletRequest request = page.getServletRequest();
	    String m_length = request.getParameter(src + ":length");
	    
		int length = 0;
		
		if(m_length != null)
			length = Integer.parseInt(m_length);
		
	    Enumeration e = null;
	    e = request.getParameterNames();
	    String name = null;
	    
	    while(e.hasMoreElements())
	    {
	    	name = (String)e.nextElement();
	    	StringTokenizer st = new StringTokenizer(name, ":");
	    	
	    	// Only the first two colon-separated tokens are compared, so extra tokens after
	    	// selected still match.
	    	if(src.equals(st.nextToken()) && "selected".equals(st.nextToken()))
	    	{
	    		String cb_s = request.getParameter(name);
	        	int cb = Integer.parseInt(cb_s);
	    		
	    		int vIndex = cb + m_first;
	            
	            // Offsets past the end of the list are skipped rather than selected.
	            if(vIndex < m_volumes.size())
	            {
	            	m_selectedVIndex = vIndex;
	            	selected = ((VolumesItem)m_volumes.get(vIndex)).getVolumeID();
	            }
	    	}
	    }
	    
	    return selected;
	}
}
