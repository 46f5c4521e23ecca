/*
 * Produces the link for each cell in a list of indexes. A click on the table-name column leads to
 * the view page for that table's object type. The link carries the owner, the name, the type, a
 * view event and a cancel URL that leads back to the objects search. Rows whose column after the
 * name holds "LOB" get no link on the name column. All other cells defer to DBObjectDescriptor,
 * using the column positions given to the constructor.
 */
package oracle.sysman.emo.adm;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.util.ParamUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;

import org.apache.log4j.Category;

public class IndexDescriptor extends DBObjectDescriptor
{
  private static Category s_log = Category.getInstance("Console.DB");

  /**
   * Column positions of the indexed table's owner, name and type within each row; -1 until the
   * constructor sets them.
   */
  private int m_tableOwnerIndex = -1;
  private int m_tableNameIndex = -1;
  private int m_tableTypeIndex = -1;

  public IndexDescriptor(String objectType, String displayName, int typeCode, String url, String title, String[] columns, DBObjectCommandHandler commandHandler, DBObjectsMCWInfo mcwInfo, int firstIndex, int secondIndex, 
                         int tableOwnerIndex, int tableNameIndex, int tableTypeIndex) {
    super(objectType, displayName, typeCode, url, title, columns, commandHandler, mcwInfo, 
      firstIndex, secondIndex);

    this.m_tableOwnerIndex = tableOwnerIndex;
    this.m_tableNameIndex = tableNameIndex;
    this.m_tableTypeIndex = tableTypeIndex;
  }

  public String getUrlAt(int row, int column, DBObjectsTwoDUIDataSource dataSource)
  {
    DBObjectsDataSource objectsDataSource = (DBObjectsDataSource)dataSource.getTwoDDataSource();
    HttpServletRequest request = objectsDataSource.getPageInfo().getServletRequest();
    // Only the table-name column builds its own link; its owner and type come from the same row at
    // the stored positions.
    if (column == this.m_tableNameIndex) {
      HashMap params = new HashMap();

      String owner = (String)dataSource.getDataAt(row, this.m_tableOwnerIndex);
      String tableName = (String)dataSource.getDataAt(row, column);
      String tableType = (String)dataSource.getDataAt(row, this.m_tableTypeIndex);

      params.put("sname", owner);
      params.put("oname", tableName);
      params.put("otype", tableType);

      params.put("event", "view");

      String cancelUrl = null;

      // The cancel target is the search page with event=redisplay, under the em2go path when the
      // request belongs to that app and under the plain console path otherwise.
      cancelUrl = EMServletUtil.isEm2goApp(objectsDataSource.getPageInfo().getServletRequest()) ? request.getContextPath() + "/console/database/em2go/databaseObjectsSearch?event=redisplay" : 
        new StringBuilder().append(request.getContextPath()).append("/console/database/databaseObjectsSearch?event=redisplay").toString();

      // Carries the target, type, objectType and otype request parameters over to the cancel URL,
      // so returning restores the same search.
      cancelUrl = ParamUtil.appendParams(cancelUrl, "target,type,objectType,otype", request);
      params.put("cancelURL", cancelUrl);

      // A link is built only when a descriptor is registered for the table's type, using that
      // descriptor's URL; for an unknown type the cell gets no link (null).
      if (DBObjectDescriptors.getDescriptor(tableType) != null)
      {
        return URLUtil.getURL(DBObjectDescriptors.getDescriptor(tableType).getUrl(), params); } return null;
    }

    // The column right after the name column is compared with "LOB" ignoring case; for such rows
    // only the name cell loses its link, and other columns still use the parent's links.
    if (((String)dataSource.getDataAt(row, getNameColumnIndex() + 1)).equalsIgnoreCase("LOB")) {
      if (column == getNameColumnIndex()) {
        return null;
      }
    }
    return super.getUrlAt(row, column, dataSource);
  }
}
