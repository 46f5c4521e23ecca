/*
 * Shows backup sections as a sortable six-column table: file, section, backup level, client host,
 * created and attributes. Each row is a SectionsItem taken from a SectionObject built on a
 * database connection. populate re-queries only when nothing is cached or a volume is given, then
 * calls the superclass populate, and getDataAt maps column indexes to item getters. getSectionsUI
 * lazily wraps this same instance in a SectionsUI for rendering.
 */
package oracle.sysman.db.ob;

import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.data.AbstractTwoDDataSource;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emo.ob.SectionObject;
import oracle.sysman.emo.ob.SectionsItem;
import oracle.sysman.emo.util.rec.ftb.SortableDataSource;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class SectionsDS extends SortableDataSource 
{
  private static final Category m_logger = Category.getInstance("em.ob");

  private String[] m_columnNames;
  private SectionObject m_obj;
  private ArrayList m_sections; 
  private ResourceBundle m_bundle;
  private SectionsUI m_sectionsUI;
  private HttpServletRequest m_request;

  /**
   * All six columns are strings, indexed by the *_IDX constants below.
   */
  private static final int    s_columnTypes[] =
                                         {AbstractTwoDDataSource.STRING,
                                          AbstractTwoDDataSource.STRING,
                                          AbstractTwoDDataSource.STRING,
                                          AbstractTwoDDataSource.STRING,
                                          AbstractTwoDDataSource.STRING,
                                          AbstractTwoDDataSource.STRING};

  /**
   * These positions index both m_columnNames and s_columnTypes and are the codes getDataAt
   * dispatches on.
   */
  public static final int FILE_IDX          = 0;
  public static final int SECTION_IDX       = 1;
  public static final int BACKUP_LEVEL_IDX  = 2;
  public static final int CLIENT_IDX        = 3;
  public static final int CREATED_IDX       = 4;
  public static final int ATT_IDX           = 5;

  public SectionsDS(SectionObject obj, ResourceBundle bundle, HttpServletRequest request)
  {
      m_obj = obj;
      m_request = request;
      m_bundle = bundle;
      
      // Headers come from bundle keys; ResourceBundle.getString throws MissingResourceException
      // for an absent key.
      m_columnNames = new String[6];
      m_columnNames[FILE_IDX] = m_bundle.getString("FILE");
      m_columnNames[SECTION_IDX] = m_bundle.getString("SECTION");
      m_columnNames[BACKUP_LEVEL_IDX] = m_bundle.getString("BACKUP_LEVEL");
      m_columnNames[CLIENT_IDX] = m_bundle.getString("CLIENT_HOST");
      m_columnNames[CREATED_IDX] = m_bundle.getString("CREATED");
      m_columnNames[ATT_IDX]  = m_bundle.getString("ATTRIBUTES");    
  }

  public int getColumnType(int i)
  {
      return s_columnTypes[i];
  }

  public SimpleTableUIDataSource getSectionsUI()
  {
         // Created once and reused, so the UI object's paging state persists between calls.
         if (m_sectionsUI == null) {
	      m_sectionsUI = new SectionsUI(this);

         }
	 return m_sectionsUI;
  }

  public String[] getColumnNames()
  {
       return m_columnNames;
  }

 public int getRowCount()
 {
    // Before populate has loaded anything, the table reports zero rows instead of failing.
    if (m_sections == null) {
      return 0;
    }
    return m_sections.size();
 }

 public int getColumnCount() 
 {
           return m_columnNames.length;
 }

 public ArrayList getAllItems()
 {
  return m_sections;
 }
 
 //this method fetches data from Db when nothing is loaded yet
 //or when a volume is given.
 public void populate(EMConnection conn, String uuid, String oid, String username, String setVolume, PageInfo pageInfo )
 throws Exception 
 {    
  // Reloads when there is no object, no cached list, or a non-empty volume; a null or empty volume
  // with cached rows keeps them, so choosing a volume always forces a new query.
  if(m_obj== null || m_sections==null || (setVolume != null && setVolume.length() > 0))
   {  
    m_obj = new SectionObject(conn, m_bundle, uuid, oid, username, pageInfo);
    if(setVolume != null && setVolume.length() > 0)
     {
        m_obj.setVolume(setVolume);
     }
     m_sections = m_obj.getSelectedSections();
     // Runs only on reload, after m_sections already holds the new rows.
     super.populate();
  }
 }

/**
 * Any column index other than 0 to 4 falls through to the attributes value, and the row must exist
 * in m_sections.
 */
public Object getDataAt(int row, int col)
{
  SectionsItem item = (SectionsItem) m_sections.get(row);

  if (col == FILE_IDX)
    {   
      return item.getFile();
    }
    else
      if (col == SECTION_IDX)
        {
	  return item.getSection();
        }
        else
          if (col == BACKUP_LEVEL_IDX)
	  {   
             return item.getBackupLevel();
	  }
          else
  	    if (col == CLIENT_IDX)
    	      {
	        return item.getClient();
              }
            else
              if (col == CREATED_IDX)
	      {   
                return item.getCreated();
	      }
	      else
              {
               return item.getAtt();
              }
}

}
