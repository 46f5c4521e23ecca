package oracle.sysman.emo.adm.olap.measfldr;

import java.util.ArrayList;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.olap.util;

import org.apache.log4j.Category;

/**
 * Writes the catalog calls that create or change an OLAP measure folder: the folder itself
 * (name, description, parent folder) and the cube measures it holds. The statements are
 * PL/SQL blocks of the cwm_classify package, like the drop in MeasfldrSQLList; the generated
 * list is also kept on the bean so the page can show it.
 */
public class MeasureFolderSQLGenerator extends EMObjectSQLGenerator
{
  private static final Category s_log = Category.getInstance(MeasureFolderSQLGenerator.class.getName());

  /**
   * One instance serves every caller, so m_event holds the event of the most recent setEvent call.
   */
  private static MeasureFolderSQLGenerator s_instance = null;

  // the event of the request the statements are made for ("apply", "showSQL", ...)
  private String m_event = "";

  public static MeasureFolderSQLGenerator getInstance()
  {
    if (s_instance == null)
      s_instance = new MeasureFolderSQLGenerator();
    return s_instance;
  }

  private MeasureFolderSQLGenerator()
  {
  }

  public void setEvent(String event)
  {
    m_event = (event == null) ? "" : event;
  }

  public String getEvent()
  {
    return m_event;
  }

  /**
   * One block: the folder is added, then every selected measure is placed in it.
   */
  public Vector getCreateSQLs(BaseAdminObject obj)
  {
    MeasfldrBean bean = (MeasfldrBean)obj;
    Vector sqls = new Vector();
    MeasureFolder folder = bean.getGeneralProperty();
    if (folder != null)
    {
      // The id returned by add_catalog stays in the PL/SQL variable id, so the entity calls can
      // use it. Everything runs in one block with one commit.
      StringBuffer sb = new StringBuffer("declare\n  id number;\nbegin\n");
      sb.append("  id := cwm_classify.add_catalog(").append(quote(folder.getCatalogName()));
      sb.append(", ").append(quote(folder.getDescription()));
      sb.append(", ").append(idOrNull(folder.getParentCatalogID())).append(");\n");
      // For a new folder every listed measure is added, whatever its state.
      appendEntities(sb, "add_catalog_entity", "id", bean.getMeasureFolderData(), true);
      sb.append("  commit;\nend;");
      sqls.addElement(sb.toString());
    }
    // The list is stored on the bean even when it is empty, which happens when there is no folder.
    bean.setSQLList(sqls);
    if (s_log.isDebugEnabled())
      s_log.debug("create SQL for event " + m_event + ": " + sqls);
    return sqls;
  }

  public String getCreateSQL(BaseAdminObject obj)
  {
    return join(getCreateSQLs(obj));
  }

  /**
   * The changed properties of the folder, the measures added to it and the measures dropped
   * from it; an unchanged folder gives an empty list.
   */
  public Vector getEditSQLs(BaseAdminObject obj)
  {
    MeasfldrBean bean = (MeasfldrBean)obj;
    // A folder still being added takes the create path.
    if (bean.isAddMeasureFolder())
      return getCreateSQLs(obj);

    Vector sqls = new Vector();
    MeasureFolder curr = bean.getGeneralProperty();
    MeasureFolder orig = bean.getGeneralPropertyOriginal();
    if (curr != null)
    {
      String id = idOrNull(curr.getCatalogID());
      StringBuffer sb = new StringBuffer();
      // With no original, every property is written.
      if (orig == null || changed(orig.getCatalogName(), curr.getCatalogName()))
        sb.append("  cwm_classify.set_catalog_name(").append(id).append(", ")
          .append(quote(curr.getCatalogName())).append(");\n");
      if (orig == null || changed(orig.getDescription(), curr.getDescription()))
        sb.append("  cwm_classify.set_catalog_description(").append(id).append(", ")
          .append(quote(curr.getDescription())).append(");\n");
      if (orig == null || changed(orig.getParentCatalogID(), curr.getParentCatalogID()))
        sb.append("  cwm_classify.set_catalog_parent(").append(id).append(", ")
          .append(idOrNull(curr.getParentCatalogID())).append(");\n");
      // Only measures new in this session are added, while the drop list is taken whole.
      appendEntities(sb, "add_catalog_entity", id, bean.getMeasureFolderData(), false);
      appendEntities(sb, "remove_catalog_entity", id, bean.getMeasureDropList(), true);
      // With nothing changed, no block is made and the list stays empty.
      if (sb.length() > 0)
        sqls.addElement("begin\n" + sb.toString() + "  commit;\nend;");
    }
    bean.setSQLList(sqls);
    return sqls;
  }

  public String getEditSQL(BaseAdminObject obj)
  {
    return join(getEditSQLs(obj));
  }

  /**
   * One call per measure; unless all is set only the items new to the folder (state 3) are
   * taken.
   */
  private void appendEntities(StringBuffer sb, String proc, String id, ArrayList items, boolean all)
  {
    if (items == null)
      return;
    for (int i = 0; i < items.size(); i++)
    {
      MeasureFolderItem item = (MeasureFolderItem)items.get(i);
      if (!all && item.getState() != 3)
        continue;
      sb.append("  cwm_classify.").append(proc).append("(").append(id);
      sb.append(", ").append(quote(item.getOwner()));
      sb.append(", ").append(quote(item.getCubeName()));
      sb.append(", ").append(quote(item.getMeasureName())).append(");\n");
    }
  }

  private static boolean changed(String a, String b)
  {
    // Null and empty count as the same value.
    a = (a == null) ? "" : a;
    b = (b == null) ? "" : b;
    return !a.equals(b);
  }

  /** A string literal with embedded quotes doubled, or NULL. */
  private static String quote(String value)
  {
    if (value == null)
      return "NULL";
    return "'" + util.stringToSQLString(value) + "'";
  }

  /** A catalog id is a number; anything else (or nothing) is NULL. */
  private static String idOrNull(String id)
  {
    if (id == null || id.trim().length() == 0)
      return "NULL";
    try
    {
      // Parsing and printing again means only a plain number reaches the SQL. " 42 " becomes 42,
      // while "4a" or a value beyond the long range becomes NULL.
      return String.valueOf(Long.parseLong(id.trim()));
    }
    catch (NumberFormatException e)
    {
      return "NULL";
    }
  }

  private static String join(Vector sqls)
  {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < sqls.size(); i++)
    {
      // Statements are separated by a newline, with none before the first or after the last.
      if (i > 0)
        sb.append("\n");
      sb.append(sqls.elementAt(i));
    }
    return sb.toString();
  }
}
