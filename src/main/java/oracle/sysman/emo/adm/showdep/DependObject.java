/*
 * Builds two browsable tables for one database object: the objects it depends on, and the objects
 * that depend on it. Each table is found by walking the dependency graph level by level. The
 * constructor picks the starting query source type from the object's type code.
 * initializeDependenciesTable then expands each discovered object through a per-type DependQuery,
 * drops duplicates, stops at 1000 entries and stores the result in a cached DependUIDS table. Each
 * row links, through getUrl and getObjectType, to that object's view page, whose cancel link from
 * getShowdepURL returns to the same tab; callers must build a direction's table before reading its
 * table or count.
 */
package oracle.sysman.emo.adm.showdep;

import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectDescriptor;
import oracle.sysman.emo.adm.DBObjectDescriptors;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * Holds the state for one dependency page: the selected object, its resolved names, and result
 * tables for each direction that are built on first request.
 */
public class DependObject
{
  /**
   * Supplies the name, the connection for every DependQuery and the context attributes;
   * getShowdepURL casts it to ShowdepBean, so it must be one.
   */
  private DBObject    m_dbObject = null;
  private Locale      m_locale = null;
  private String      m_type = null;
  private String      m_schema = null;
  private String      m_name = null;

  private DependQuery m_dependQuery = null;
  /**
   * Query source type of the selected object; it seeds the traversal and lets dependencyInList
   * keep the object itself out of the results.
   */
  private String      m_dependQueryType = null;
  /**
   * Holds the "schema.name" form, set only when a schema was given; otherwise it stays null and
   * the bare name is used instead.
   */
  private String      m_qualifiedName = null;
  private String[]    m_dependColumnNames = null;

  /**
   * Each table is built on the first initializeDependenciesTable call for its direction and reused
   * by later calls.
   */
  private DependUIDS  m_dependenciesTable = null;
  private DependUIDS  m_dependentsTable = null;
  /**
   * Set when a traversal stops at 1000 entries; it is reset only when a traversal actually runs.
   */
  private boolean     m_tableTruncated = false;

  static private final Category s_log =
    Category.getInstance("adm.showdep");
  /**
   * Column type codes passed to each DependUIDS constructor; both tables share this one array.
   */
  static private int[] m_columnTypes = new int[] {100, 0};
  /**
   * Resource bundle class, loaded on first use through loadClass and kept for later bundle
   * lookups.
   */
  static Class dbObjectMsgClass;

  /**
   * Creates a new DependObject object from the given parms.
   *
   * @param dbObject - the dbObject being initialized (ShowdepBean instance).
   * @param locale - the pages locale.
   * @param type - the object type of the currently selected object.
   * @param schema - the schema of the currently selected object.
	 */
  public DependObject(DBObject dbObject, Locale locale, String type, String schema)
  {
    // The fields are stored first because initializeStrings reads m_locale and setDependQuery
    // reads m_type and m_dbObject.
    m_dbObject = dbObject;
    m_locale = locale;
    m_type = type;
    m_schema = schema;

    initializeStrings();
    setDependQuery();

    // The name comes from the object itself; for example, schema SCOTT and name EMP give the
    // qualified name SCOTT.EMP.
    m_name = m_dbObject.getName();
    if (m_schema != null)
    {
      m_qualifiedName = m_schema + "." + m_name;
    }
  }

  /**
   * Loads the localized headers for the name and type columns, which both tables use later.
   */
  private void initializeStrings()
  {
    // The bundle class is resolved once and stored in dbObjectMsgClass; the same expression
    // appears again where the empty-result message is read.
    ResourceBundle bundle = 
      ResourceBundle.getBundle((dbObjectMsgClass != null) ? dbObjectMsgClass.getName() : (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")).getName(), m_locale);

    m_dependColumnNames = new String[2];
    m_dependColumnNames[0] = bundle.getString("OBJECT_NAME");
    m_dependColumnNames[1] = bundle.getString("OBJECT_TYPE");
  }

  /**
   * Maps the selected object's type code to a DependQuery and its source type. The type must be
   * non-null, and a code that matches no branch leaves both fields null.
   */
  private void setDependQuery()
  {
    if (m_type.equals("ARRAYTYPE"))
    {
      m_dependQuery = (DependQuery)(new ArrayTypeDependQuery(m_dbObject.getEMConnection()));
      m_dependQueryType = ArrayTypeDependQuery.getQuerySourceType();
    }
    else if (m_type.equals("CLUSTER"))
    {
      m_dependQuery = (DependQuery)(new ClusterDependQuery(m_dbObject.getEMConnection()));
      m_dependQueryType = ClusterDependQuery.getQuerySourceType();
    }
    else if (m_type.equals("DATABASE_LINK"))
    {
      m_dependQuery = (DependQuery)(new DBLinkDependQuery(m_dbObject.getEMConnection()));
      m_dependQueryType = DBLinkDependQuery.getQuerySourceType();
    }
    else if (m_type.equals("DATAFILE"))
    {
      m_dependQuery = (DependQuery)(new DatafileDependQuery(m_dbObject.getEMConnection()));
      m_dependQueryType = DatafileDependQuery.getQuerySourceType();
    }
    else if (m_type.equals("DIMENSION"))
    {
      m_dependQuery = (DependQuery)(new DimensionDependQuery(m_dbObject.getEMConnection()));
      m_dependQueryType = DimensionDependQuery.getQuerySourceType();
    }
    else if (m_type.equals("FUNCTION"))
    {
      m_dependQuery = (DependQuery)(new FunctionDependQuery(m_dbObject.getEMConnection()));
      m_dependQueryType = FunctionDependQuery.getQuerySourceType();
    }
    else if (m_type.equals("INDEX"))
    {
      m_dependQuery = (DependQuery) new IndexDependQuery(m_dbObject.getEMConnection());
      m_dependQueryType = IndexDependQuery.getQuerySourceType();
    }
    else if (m_type.equals("JAVACLASS"))
    {
      m_dependQuery = (DependQuery) new JavaClassDependQuery(m_dbObject.getEMConnection());
      m_dependQueryType = JavaClassDependQuery.getQuerySourceType();
    }
        else if (m_type.equals("JAVASOURCE"))
        {
            m_dependQuery = (DependQuery) new JavaSourceDependQuery(m_dbObject.getEMConnection());
            m_dependQueryType = JavaSourceDependQuery.getQuerySourceType();
        }
    else if (m_type.equals(".MATERIALIZED_VIEW_SNAPSHOT"))
    {
      // This code and MATERIALIZED_VIEW further down both map to the same snapshot query.
      m_dependQuery = (DependQuery) new SnapshotDependQuery(m_dbObject.getEMConnection());
      m_dependQueryType = SnapshotDependQuery.getQuerySourceType();
    }
    else if (m_type.equals("OBJECTTYPE"))
    {
      m_dependQuery = (DependQuery) new ObjectTypeDependQuery(m_dbObject.getEMConnection());
      m_dependQueryType = ObjectTypeDependQuery.getQuerySourceType();
    }
    else if (m_type.equals("PACKAGE"))
    {
      m_dependQuery = (DependQuery) new PackageDependQuery(m_dbObject.getEMConnection());
      m_dependQueryType = PackageDependQuery.getQuerySourceType();
    }
    else if (m_type.equals("PACKAGE_BODY"))
    {
      m_dependQuery = (DependQuery) new PackageBodyDependQuery(m_dbObject.getEMConnection());
      m_dependQueryType = PackageBodyDependQuery.getQuerySourceType();
    }
    else if (m_type.equals("PROCEDURE"))
    {
      m_dependQuery = (DependQuery) new ProcedureDependQuery(m_dbObject.getEMConnection());
      m_dependQueryType = ProcedureDependQuery.getQuerySourceType();
    }
    else if (m_type.equals("PROFILE"))
    {
      m_dependQuery = (DependQuery) new ProfileDependQuery(m_dbObject.getEMConnection());
      m_dependQueryType = ProfileDependQuery.getQuerySourceType();
    }
    else if (m_type.equals("TMPTBSGRP"))
    {
      m_dependQuery = (DependQuery) new TmptbsGroupDependQuery(m_dbObject.getEMConnection());
      m_dependQueryType = TmptbsGroupDependQuery.getQuerySourceType();
    }
    else if (m_type.equals("RB_SEGMENT"))
    {
      m_dependQuery = (DependQuery) new RollbackSgmtDependQuery(m_dbObject.getEMConnection());
      m_dependQueryType = RollbackSgmtDependQuery.getQuerySourceType();
    }
    else if (m_type.equals("SEQUENCE"))
    {
      m_dependQuery = (DependQuery) new SequenceDependQuery(m_dbObject.getEMConnection());
      m_dependQueryType = SequenceDependQuery.getQuerySourceType();
    }
    else if (m_type.equals("SYNONYM"))
    {
      m_dependQuery = (DependQuery) new SynonymDependQuery(m_dbObject.getEMConnection());
      m_dependQueryType = SynonymDependQuery.getQuerySourceType();
    }
    else if (m_type.equals("TABLE"))
    {
      m_dependQuery = (DependQuery) new TableDependQuery(m_dbObject.getEMConnection());
      m_dependQueryType = TableDependQuery.getQuerySourceType();
    }
    else if (m_type.equals("TABLESPACE"))
    {
      m_dependQuery = (DependQuery) new TablespaceDependQuery(m_dbObject.getEMConnection());
      m_dependQueryType = TablespaceDependQuery.getQuerySourceType();
    }
    else if (m_type.equals("TABLETYPE"))
    {
      m_dependQuery = (DependQuery) new TableTypeDependQuery(m_dbObject.getEMConnection());
      m_dependQueryType = TableTypeDependQuery.getQuerySourceType();
    }
    else if (m_type.equals("TRIGGER"))
    {
      m_dependQuery = (DependQuery) new TriggerDependQuery(m_dbObject.getEMConnection());
      m_dependQueryType = TriggerDependQuery.getQuerySourceType();
    }
    else if (m_type.equals("USER"))
    {
      m_dependQuery = (DependQuery) new UserDependQuery(m_dbObject.getEMConnection());
      m_dependQueryType = UserDependQuery.getQuerySourceType();
    }
    else if (m_type.equals("VIEW"))
    {
      m_dependQuery = (DependQuery) new ViewDependQuery(m_dbObject.getEMConnection());
      m_dependQueryType = ViewDependQuery.getQuerySourceType();
    }
    else if (m_type.equals("REFRESH_GROUP"))
    {
      m_dependQuery = (DependQuery) new RefreshGroupDependQuery(m_dbObject.getEMConnection());
      m_dependQueryType = RefreshGroupDependQuery.getQuerySourceType();
    }
    else if (m_type.equals("MATERIALIZED_VIEW_LOG"))
    {
      m_dependQuery = (DependQuery) new SnapshotLogDependQuery(m_dbObject.getEMConnection());
      m_dependQueryType = SnapshotLogDependQuery.getQuerySourceType();
    }
    else if (m_type.equals("MATERIALIZED_VIEW"))
    {
      m_dependQuery = (DependQuery) new SnapshotDependQuery(m_dbObject.getEMConnection());
      m_dependQueryType = SnapshotDependQuery.getQuerySourceType();
    }
    else if (m_type.equals("XMLSCHEMA"))
    {
      m_dependQuery = (DependQuery) new XMLSchemaDependQuery(m_dbObject.getEMConnection());
      m_dependQueryType = XMLSchemaDependQuery.getQuerySourceType();
    }
  }

  /**
   * Walks the graph breadth-first: each object taken from the front of the work list is queried
   * for its dependencies (true) or its dependents (false). Every new result is appended to the
   * work list and also recorded. Results from all levels end up in one flat table, so indirect
   * links appear alongside direct ones. A second call for the same direction returns at once and
   * keeps the cached table.
   */
  public void initializeDependenciesTable(boolean dependencies)
    throws AdminObjectException
  {
    if (dependencies == true)
    {
      if (m_dependenciesTable != null) return;
    }
    else
    {
      if (m_dependentsTable != null) return;
    }

    // Cleared here so the flag describes this traversal; an early return above keeps the earlier
    // value.
    m_tableTruncated = false;

    // Despite its name, this list is used first-in, first-out: items are removed from index 0 and
    // added at the end.
    Vector stack = new Vector();
    // Each entry is a 1x2 array: [0][0] is the name, qualified as schema.name when a schema is
    // known, and [0][1] is the query source type.
    String[][] startVector = new String[1][2];

    if (m_schema == null)
      startVector[0][0] = m_name;
    else
      startVector[0][0] = m_qualifiedName;

    startVector[0][1] = m_dependQueryType;
    stack.addElement(startVector);

    // Records every object found so far, in discovery order; it drives the duplicate checks and
    // later becomes the table rows.
    Vector listVector = new Vector();

    try
    {
      // The truncation flag ends this outer loop after the inner loop has broken off at the limit.
      while (!stack.isEmpty() && !m_tableTruncated)
      {
        String[][] curVector = (String[][]) stack.elementAt(0);
        stack.removeElementAt(0);

        // A fresh query object is created for each item, chosen by that item's source type.
        DependQuery dependQueryObject = getDependQueryObject(curVector[0][1]);

        if (dependQueryObject == null)
        {
          if (s_log.isEnabledFor(Priority.DEBUG))
            s_log.debug("No depend query available for object type: " + curVector[0][1]);
        }
        else
        {
          String curName = curVector[0][0];
          // Splits on the first dot: "SCOTT.EMP" gives schemaPos 5, schema "SCOTT" and name "EMP".
          int schemaPos = curName.indexOf(".");

          // Datafile names are passed whole with a null schema, because a dot in a file path does
          // not separate a schema.
          if ((schemaPos != -1) && isFileNameDependency(curVector[0][1]) == false)
          {
            if (dependencies == true)
              dependQueryObject.getDependencies(curName.substring(schemaPos + 1),
                                                curName.substring(0, schemaPos));
            else
              dependQueryObject.getDependents(curName.substring(schemaPos + 1),
                                              curName.substring(0, schemaPos));
          }
          else
          {
            // Names without a dot, and all datafile names, are queried with a null schema.
            if (dependencies == true)
              dependQueryObject.getDependencies(curName, null);
            else
              dependQueryObject.getDependents(curName, null);
          }

          // Rows with an empty type or a null name are skipped; a null or empty schema stores the
          // bare name.
          while (dependQueryObject.nextDependency())
          {
            String depType = dependQueryObject.getDepType();
            if (depType == null || depType.equals("")) continue;

            String[][] newVector = new String[1][2];
            String depSchema = dependQueryObject.getDepSchema();
            String depName = dependQueryObject.getDepName();
            if (depName == null) continue;

            if (depSchema == null || depSchema.equals(""))
              newVector[0][0] = depName;
            else
              newVector[0][0] = depSchema + "." + depName;
            newVector[0][1] = depType;

            // Only unseen name/type pairs are queued, so a cycle in the graph cannot make the walk
            // loop forever.
            if (dependencyInList(newVector, listVector) == false)
            {
              stack.addElement(newVector);
              listVector.addElement(newVector);

              // The walk stops at exactly 1000 recorded objects; objects still waiting in the work
              // list are not expanded.
              if (listVector.size() == 1000)
              {
                m_tableTruncated = true; 
                break;
              }
            }
          }
        }
      }
    }
    catch (AdminObjectException e)
    {
      // A failing query ends the whole walk, but the objects collected before the failure are
      // still turned into table rows below.
      if (s_log.isEnabledFor(Priority.DEBUG))
        s_log.debug("Depend query failed: " + e.getMessage());
    }

    // Both branches build the same table shape; only the field that receives it differs.
    if (dependencies == true)
    {
      m_dependenciesTable = new DependUIDS(m_columnTypes);
      m_dependenciesTable.setIndexOfFirstVisibleRow(0);
      m_dependenciesTable.setColumnName(0, m_dependColumnNames[0]);
      m_dependenciesTable.setColumnName(1, m_dependColumnNames[1]);

      // Each recorded object becomes one row, in discovery order, until the user sorts.
      if (listVector.size() > 0)
      {
        m_dependenciesTable.addRows(listVector.size());

        for (int i = 0; i < listVector.size(); i++)
        {
          String[][] curVector = (String[][]) listVector.elementAt(i);
          m_dependenciesTable.setDataAt(i, 0, curVector[0][0]);
          m_dependenciesTable.setDataAt(i, 1, curVector[0][1]);
          // Column 0 links to the object's page; getUrl returns null for types that have no page.
          m_dependenciesTable.setUrlAt(getUrl(curVector[0][0], curVector[0][1], dependencies), i, 0);
        }

        // Enables sorting on both columns, each with a string comparator bound to its column
        // index.
        m_dependenciesTable.setColumnSortingStatus(0, 1);
        m_dependenciesTable.setColumnSortingStatus(1, 1);
        m_dependenciesTable.setComparator(0, new DependUIDSComparatorString(0));
        m_dependenciesTable.setComparator(1, new DependUIDSComparatorString(1));
      }
      else
      {
        // With nothing found, the table holds one message row, so getRowCount later reports 1
        // rather than 0.
        m_dependenciesTable.addRows(1);
        ResourceBundle bundle = 
          ResourceBundle.getBundle((dbObjectMsgClass != null) ? dbObjectMsgClass.getName() : (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")).getName(), m_locale);
        m_dependenciesTable.setDataAt(0, 0, bundle.getString("NO_ITEMS_FOUND"));
        m_dependenciesTable.setDataAt(0, 1, "");
      }
    }
    else
    {
      // Same construction as above, for the dependents direction.
      m_dependentsTable = new DependUIDS(m_columnTypes);
      m_dependentsTable.setIndexOfFirstVisibleRow(0);
      m_dependentsTable.setColumnName(0, m_dependColumnNames[0]);
      m_dependentsTable.setColumnName(1, m_dependColumnNames[1]);

      if (listVector.size() > 0)
      {
        m_dependentsTable.addRows(listVector.size());

        for (int i = 0; i < listVector.size(); i++)
        {
          String[][] curVector = (String[][]) listVector.elementAt(i);
          m_dependentsTable.setDataAt(i, 0, curVector[0][0]);
          m_dependentsTable.setDataAt(i, 1, curVector[0][1]);
          m_dependentsTable.setUrlAt(getUrl(curVector[0][0], curVector[0][1], dependencies), i, 0);
        }

        m_dependentsTable.setColumnSortingStatus(0, 1);
        m_dependentsTable.setColumnSortingStatus(1, 1);
        m_dependentsTable.setComparator(0, new DependUIDSComparatorString(0));
        m_dependentsTable.setComparator(1, new DependUIDSComparatorString(1));
      }
      else
      {
        m_dependentsTable.addRows(1);
        ResourceBundle bundle = 
          ResourceBundle.getBundle((dbObjectMsgClass != null) ? dbObjectMsgClass.getName() : (dbObjectMsgClass = loadClass("oracle.sysman.db.rsc.DBObjectMsg")).getName(), m_locale);
        m_dependentsTable.setDataAt(0, 0, bundle.getString("NO_ITEMS_FOUND"));
        m_dependentsTable.setDataAt(0, 1, "");
      }
    }
  }

  /**
   * Builds a new DependQuery for a source type reported by an earlier query. It covers more source
   * types than setDependQuery, such as those of ColumnDependQuery, RoleDependQuery and
   * UniqueDependQuery, from which no selected object starts. Unknown types return null, and the
   * caller only logs them.
   */
  private DependQuery getDependQueryObject(String type)
  {
    // The type must be non-null; branches are tried in order and the first match wins.
    if (type.equals(ArrayTypeDependQuery.getQuerySourceType()))
      return (DependQuery) new ArrayTypeDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(ColumnDependQuery.getQuerySourceType()))
      return (DependQuery) new ColumnDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(ClusterDependQuery.getQuerySourceType()))
      return (DependQuery) new ClusterDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(DatafileDependQuery.getQuerySourceType()))
      return (DependQuery) new DatafileDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(DBLinkDependQuery.getQuerySourceType()))
      return (DependQuery) new DBLinkDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(DimensionDependQuery.getQuerySourceType()))
      return (DependQuery) new DimensionDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(FunctionDependQuery.getQuerySourceType()))
      return (DependQuery) new FunctionDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(IndexDependQuery.getQuerySourceType()))
      return (DependQuery) new IndexDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(JavaClassDependQuery.getQuerySourceType()))
      return (DependQuery) new JavaClassDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(JavaSourceDependQuery.getQuerySourceType()))
      return (DependQuery) new JavaSourceDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(ObjectTypeDependQuery.getQuerySourceType()))
      return (DependQuery) new ObjectTypeDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(PackageDependQuery.getQuerySourceType()))
      return (DependQuery) new PackageDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(PackageBodyDependQuery.getQuerySourceType()))
      return (DependQuery) new PackageBodyDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(ProcedureDependQuery.getQuerySourceType()))
      return (DependQuery) new ProcedureDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(PrimaryDependQuery.getQuerySourceType()))
      return (DependQuery) new PrimaryDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(ProfileDependQuery.getQuerySourceType()))
      return (DependQuery) new ProfileDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(TmptbsGroupDependQuery.getQuerySourceType()))
      return (DependQuery) new TmptbsGroupDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(RefreshGroupDependQuery.getQuerySourceType()))
      return (DependQuery) new RefreshGroupDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(RoleDependQuery.getQuerySourceType()))
      return (DependQuery) new RoleDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(RollbackSgmtDependQuery.getQuerySourceType()))
      return (DependQuery) new RollbackSgmtDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(SequenceDependQuery.getQuerySourceType()))
      return (DependQuery) new SequenceDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(SnapshotDependQuery.getQuerySourceType()))
      return (DependQuery) new SnapshotDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(SnapshotLogDependQuery.getQuerySourceType()))
      return (DependQuery) new SnapshotLogDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(SynonymDependQuery.getQuerySourceType()))
      return (DependQuery) new SynonymDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(TableColDependQuery.getQuerySourceType()))
      return (DependQuery) new TableColDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(TableDependQuery.getQuerySourceType()))
      return (DependQuery) new TableDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(TablespaceDependQuery.getQuerySourceType()))
      return (DependQuery) new TablespaceDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(TableTypeDependQuery.getQuerySourceType()))
      return (DependQuery) new TableTypeDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(TriggerDependQuery.getQuerySourceType()))
      return (DependQuery) new TriggerDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(UniqueDependQuery.getQuerySourceType()))
      return (DependQuery) new UniqueDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(UserDependQuery.getQuerySourceType()))
      return (DependQuery) new UserDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(ViewDependQuery.getQuerySourceType()))
      return (DependQuery) new ViewDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(XMLSchemaDependQuery.getQuerySourceType()))
      return (DependQuery) new XMLSchemaDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(SnapshotLogDependQuery.getQuerySourceType()))
      return (DependQuery) new SnapshotLogDependQuery(m_dbObject.getEMConnection());
    else if (type.equals(RefreshGroupDependQuery.getQuerySourceType()))
      return (DependQuery) new RefreshGroupDependQuery(m_dbObject.getEMConnection());
    else
      return null;
  }

  /**
   * Returns true when newDep is already recorded or is the selected object itself. The scan is
   * linear, so a full 1000-entry walk costs about 1000 × 999 / 2, roughly half a million
   * comparisons.
   */
  private boolean dependencyInList(String[][] newDep, Vector list)
  {
    for (int i = 0; i < list.size(); i++)
    {
      String[][] curVector = (String[][]) list.elementAt(i);

      // A match needs both name and type, so objects of different types with the same name are all
      // kept.
      if (newDep[0][0].equals(curVector[0][0]) &&
          newDep[0][1].equals(curVector[0][1]))
      {
        return true;
      }
    }

    // The selected object is never in the list, so it is matched here against its own source type
    // and its qualified or bare name.
    if (newDep[0][1].equals(m_dependQueryType))
    {
      if (m_schema == null)
      {
        if (newDep[0][0].equals(m_name))
          return true;
      }
      else if (newDep[0][0].equals(m_qualifiedName))
        return true;
    }

    return false;
  }

  /**
	 * Returns a SimpleTableUIDataSource object filled with all the objects which
   * the selected object is dependent upon.
   *
	 * @return DependUIDS
	 */
  public SimpleTableUIDataSource getDependenciesTable()
  {
    // Stays null until initializeDependenciesTable(true) has run.
    return m_dependenciesTable;
  }

  /**
   * Returns a SimpleTableUIDataSource object filled with all the objects which
   * are dependent upon the selected object.
   *
	 * @return DependUIDS
	 */
  public SimpleTableUIDataSource getDependentsTable()
  {
    // Stays null until initializeDependenciesTable(false) has run.
    return m_dependentsTable;
  }

  /**
   * Returns the boolean flag indicating if the table has been truncated.  The
   * table is truncated once it reaches 1000 rows.
   *
	 * @return boolean
	 */
  public boolean getTableTruncated()
  {
    // After truncation the table holds exactly 1000 rows.
    return m_tableTruncated;
  }

  /**
	 * Returns the title for the Dependencies tabs layer.
   *
	 * @return String
	 */
  public String getDependenciesTitle()
  {
    // The title text is fixed English, unlike the column headers, which come from the bundle.
    return "Dependencies for: " + getDependObjectName();
  }

  /**
	 * Returns the title for the Dependents tabs layer.
   *
	 * @return String
	 */
  public String getDependentsTitle()
  {
    return "Dependents for: " + getDependObjectName();
  }

  /**
   * Returns the number of dependencies found statement.
   *
	 * @return String
	 */
  public String getNumDependencies()
  {
    // Requires the dependencies table to exist; because of the placeholder row, an empty result
    // reads "Dependencies found: 1".
    return "Dependencies found: " + m_dependenciesTable.getRowCount();
  }

  /**
   * Returns the number of dependents found statement.
   *
	 * @return String
	 */
  public String getNumDependents()
  {
    // Requires the dependents table to exist, and shows the same placeholder count when nothing
    // was found.
    return "Dependents found: " + m_dependentsTable.getRowCount();
  }

  /**
   * Prefers the qualified name, which exists only when a schema was given.
   */
  private String getDependObjectName()
  {
    if (m_qualifiedName != null)
      return m_qualifiedName;
    else
      return m_name;
  }

  /**
   * Returns a URI for the properties or general page for the given object
   * name and type.
   *
   * @param objectName - the name of the object to to create a url for.
   * @param typeName - the type of the object to to create a url for.
   * @param dependencies - true if the given object belongs to depenencies,
   *                       false if it belongs to dependents.
	 * @return String
	 */
  public String getUrl(String objectName,
                       String typeName,
                       boolean dependencies)
  {
    // Source types for which getObjectType returns null get no link.
    String type = getObjectType(typeName);
    if (type == null) return null;

    // A type code with no registered descriptor also yields no link.
    DBObjectDescriptor descriptor = DBObjectDescriptors.getDescriptor(type);
    if (descriptor == null)
    {
      if (s_log.isEnabledFor(Priority.DEBUG))
        s_log.debug("No descriptor available for object type: " + type);

      return null;
    }

    String url = descriptor.getUrl();
    Hashtable params = new Hashtable();
    // Sets the parameters for the target page. The name split mirrors the traversal, so
    // "SCOTT.EMP" becomes sname SCOTT and oname EMP, while a datafile path goes whole into oname.
    params.put("event", "view");

    int schemaPos = objectName.indexOf(".");

    if ((schemaPos != -1)  && isFileNameDependency(typeName) == false)
    {
      params.put("sname", objectName.substring(0, schemaPos));
      params.put("oname", objectName.substring(schemaPos + 1));
    }
    else
    {
      params.put("oname", objectName);
    }

    params.put("otype", type);
    // The current target and type are copied from the page context, so the linked page opens for
    // the same target.
    String targetGuid = (String)
      m_dbObject.getContext().getContextAttribute("target");

    String objectType = (String)
      m_dbObject.getContext().getContextAttribute("type");

    params.put("target", targetGuid);
    params.put("type", objectType);
    // The cancelURL leads back to this page, on the tab the link came from.
    params.put("cancelURL", getShowdepURL(dependencies));

    return PageUtil.getDestination(url, null, params);
  }

  /**
   * Rebuilds the showdep page URL from the current request. It copies otype, target, type, sname,
   * oname and cancelURL, each only when present and not blank, so the original cancel destination
   * survives the round trip.
   */
  private String getShowdepURL(boolean dependencies)
  {
    HttpServletRequest request =
      ((ShowdepBean)m_dbObject).getPageInfo().getServletRequest();

    Hashtable params = new Hashtable();

    // The event chooses the tab shown on return: "go" for dependencies, "dependentsTab" for
    // dependents.
    if (dependencies == true)
      params.put("event", "go");
    else
      params.put("event", "dependentsTab");

    params.put("pageName", "/database/showdep/showDependencies");

    String parm = request.getParameter("otype");
    if (parm != null && parm.trim().equals("") == false)
      params.put("otype", parm);

    parm = request.getParameter("target");
    if (parm != null && parm.trim().equals("") == false)
      params.put("target", parm);

    parm = request.getParameter("type");
    if (parm != null && parm.trim().equals("") == false)
      params.put("type", parm);

    parm = request.getParameter("sname");
    if (parm != null && parm.trim().equals("") == false)
      params.put("sname", parm);

    parm = request.getParameter("oname");
    if (parm != null && parm.trim().equals("") == false)
      params.put("oname", parm);

    parm = request.getParameter("cancelURL");
    if (parm != null && parm.trim().equals("") == false)
      params.put("cancelURL", parm);

    // The path is the console servlet path followed by "/database/showdep/showdep".
    return URLUtil.getURL(EMServletUtil.getConsoleServletPath(((ShowdepBean)m_dbObject).getPageInfo().getServletContext())
                          + "/database/showdep/showdep",
                          params);
  }

  /**
   * Maps a query source type back to the type code used for descriptors and by setDependQuery;
   * source types with no viewable page return null.
   */
  private String getObjectType(String type)
  {
    if (type.equals(ArrayTypeDependQuery.getQuerySourceType()))
      return "ARRAYTYPE";
    else if (type.equals(ColumnDependQuery.getQuerySourceType()))
      return null;
    else if (type.equals(ClusterDependQuery.getQuerySourceType()))
      return "CLUSTER";
    else if (type.equals(DatafileDependQuery.getQuerySourceType()))
      return "DATAFILE";
    else if (type.equals(DBLinkDependQuery.getQuerySourceType()))
      return "DATABASE_LINK";
    else if (type.equals(DimensionDependQuery.getQuerySourceType()))
      return "DIMENSION";
    else if (type.equals(FunctionDependQuery.getQuerySourceType()))
      return "FUNCTION";
    else if (type.equals(IndexDependQuery.getQuerySourceType()))
      return "INDEX";
    else if (type.equals(JavaClassDependQuery.getQuerySourceType()))
      return "JAVACLASS";
    else if (type.equals(JavaSourceDependQuery.getQuerySourceType()))
      return "JAVASOURCE";
    else if (type.equals(ObjectTypeDependQuery.getQuerySourceType()))
      return "OBJECTTYPE";
    else if (type.equals(PackageDependQuery.getQuerySourceType()))
      return "PACKAGE";
    else if (type.equals(PackageBodyDependQuery.getQuerySourceType()))
      return "PACKAGE_BODY";
    else if (type.equals(ProcedureDependQuery.getQuerySourceType()))
      return "PROCEDURE";
    else if (type.equals(PrimaryDependQuery.getQuerySourceType()))
      return null;
    else if (type.equals(ProfileDependQuery.getQuerySourceType()))
      return "PROFILE";
    else if (type.equals(TmptbsGroupDependQuery.getQuerySourceType()))
      return "TMPTBSGRP";
    else if (type.equals(RefreshGroupDependQuery.getQuerySourceType()))
      return "REFRESH_GROUP";
    else if (type.equals(RoleDependQuery.getQuerySourceType()))
      return null;
    else if (type.equals(RollbackSgmtDependQuery.getQuerySourceType()))
      return "RB_SEGMENT";
    else if (type.equals(SequenceDependQuery.getQuerySourceType()))
      return "SEQUENCE";
    else if (type.equals(SnapshotDependQuery.getQuerySourceType()))
      return ".MATERIALIZED_VIEW_SNAPSHOT";
    else if (type.equals(SnapshotLogDependQuery.getQuerySourceType()))
      return "MATERIALIZED_VIEW_LOG";
    else if (type.equals(SynonymDependQuery.getQuerySourceType()))
      return "SYNONYM";
    else if (type.equals(TableColDependQuery.getQuerySourceType()))
      return null;
    else if (type.equals(TableDependQuery.getQuerySourceType()))
      return "TABLE";
    else if (type.equals(TablespaceDependQuery.getQuerySourceType()))
      return "TABLESPACE";
    else if (type.equals(TableTypeDependQuery.getQuerySourceType()))
      return "TABLETYPE";
    else if (type.equals(TriggerDependQuery.getQuerySourceType()))
      return "TRIGGER";
    else if (type.equals(UniqueDependQuery.getQuerySourceType()))
      return null;
    else if (type.equals(UserDependQuery.getQuerySourceType()))
      return "USER";
    else if (type.equals(ViewDependQuery.getQuerySourceType()))
      return "VIEW";
    else if (type.equals(XMLSchemaDependQuery.getQuerySourceType()))
      return null;
    else
      return null;
  }

  /**
   * Only datafile names are treated as plain file names rather than schema-qualified names.
   */
  private boolean isFileNameDependency(String type)
  {
    if (type.equals(DatafileDependQuery.getQuerySourceType()))
      return true;
    else
      return false;
  }

    
    /**
     * Resolves a class by name, turning ClassNotFoundException into NoClassDefFoundError so
     * callers need no checked handling.
     */
    static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
