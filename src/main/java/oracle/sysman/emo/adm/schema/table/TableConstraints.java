package oracle.sysman.emo.adm.schema.table;

import java.util.Vector;

import oracle.sysman.emSDK.admObj.ComponentAttributes;
import oracle.sysman.emo.adm.ComponentDBObject;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.emo.adm.EMObjectXmlInitializer;

/**
 * The TableConstraints class is used by the Table class to manage the constraints of a table.
 * Its attributes (TableConstraintsAttributes) live inside the table's current and original
 * attributes.
 */
public class TableConstraints extends ComponentDBObject implements TableConst
{
  private TableConstraintsSQLGenerator m_SQLGenerator = null;
  private DBTableConstraintsInitializer m_constraintsInit = null;

  public String getDestination()
  {
    return (((Table)getParentAdminObject()).getDestination());
  }

  /**
   * Only initialization type 0 reads the constraints from the database.
   */
  public EMObjectInitializer getInitializer()
  {
    // Any other initialization type gets no initializer, so nothing is read from the database.
    if (((Table)getParentAdminObject()).getInitializationType() == 0)
    {
      // The initializer is created once and then reused for later calls.
      if (m_constraintsInit == null)
        m_constraintsInit = new DBTableConstraintsInitializer();
      return m_constraintsInit;
    }
    return null;
  }

  public EMObjectXmlInitializer getXmlInitializer()
  {
    return DBTableConstraintsXmlInitializer.instance();
  }

  public EMObjectSQLGenerator getSQLGenerator()
  {
    // The generator is created on first use and then reused.
    if (m_SQLGenerator == null)
      m_SQLGenerator = new TableConstraintsSQLGenerator();
    return m_SQLGenerator;
  }

  public ComponentAttributes getCurrentAttributes()
  {
    // There is no separate copy here. The constraint attributes are fields of the parent table's
    // current and original TableAttributes, so the setters replace the parent's fields.
    return ((TableAttributes)((Table)getParentAdminObject()).getCurrentAttributes()).getConstraintsAttr();
  }

  public void setCurrentAttributes(ComponentAttributes attrs)
  {
    ((TableAttributes)((Table)getParentAdminObject()).getCurrentAttributes()).setConstraintsAttr((TableConstraintsAttributes)attrs);
  }

  public ComponentAttributes getOriginalAttributes()
  {
    return ((TableAttributes)((Table)getParentAdminObject()).getOriginalAttributes()).getConstraintsAttr();
  }

  public void setOriginalAttributes(ComponentAttributes attrs)
  {
    ((TableAttributes)((Table)getParentAdminObject()).getOriginalAttributes()).setConstraintsAttr((TableConstraintsAttributes)attrs);
  }

  /**
   * Creates empty constraint lists in the current and original table attributes where missing.
   */
  protected void setCurrentAndOriginal()
  {
    // This must run before attrs() is used on a table without constraint lists. Otherwise
    // getCurrentAttributes returns null and getConstraintList fails.
    Table parent = (Table)getParentAdminObject();
    TableAttributes tattr = (TableAttributes)parent.getCurrentAttributes();
    if (tattr.getConstraintsAttr() == null)
      tattr.setConstraintsAttr(new TableConstraintsAttributes());
    // Lists that already exist are kept; only missing ones are created.
    tattr = (TableAttributes)parent.getOriginalAttributes();
    if (tattr.getConstraintsAttr() == null)
      tattr.setConstraintsAttr(new TableConstraintsAttributes());
  }

  private TableConstraintsAttributes attrs()
  {
    return (TableConstraintsAttributes)getCurrentAttributes();
  }

  public int getNumberConstraints()
  {
    return attrs().getConstraintList().size();
  }

  /**
   * The constraint list itself, so sorting it reorders the table's constraints.
   */
  public Vector getConstraintList()
  {
    return attrs().getConstraintList();
  }

  public OneTableConstraintAttributes getConstraintAt(int nth)
  {
    Vector list = getConstraintList();
    if (nth < 0 || nth >= list.size())
      return null;
    return (OneTableConstraintAttributes)list.elementAt(nth);
  }

  public OneTableConstraintAttributes getConstraint(String name)
  {
    return attrs().getConstraint(name);
  }

  public OneTableConstraintAttributes getPrimaryKey()
  {
    return attrs().getPrimaryKey();
  }

  public void addConstraint(OneTableConstraintAttributes cons)
  {
    attrs().addConstraint(cons);
  }

  /**
   * Inserts the constraint at the row index; an index past the end appends.
   */
  public void addConstraintAt(OneTableConstraintAttributes cons, int index)
  {
    Vector list = getConstraintList();
    // A negative index also appends, as does an index equal to the size.
    if (index < 0 || index >= list.size())
      list.addElement(cons);
    else
      list.insertElementAt(cons, index);
  }

  /**
   * Removes the constraint at the row index.
   */
  public void removeConstraintAt(int nth)
  {
    Vector list = getConstraintList();
    if (nth >= 0 && nth < list.size())
      list.removeElementAt(nth);
  }

  /**
   * Removes the constraint with the given ordinal (its position in the table when loaded).
   */
  public void removeConstraintAt(short ordinal)
  {
    // This overload is taken only for a short argument; an int literal picks the row-index
    // version. Only the first constraint with the ordinal is removed.
    Vector list = getConstraintList();
    for (int i = 0; i < list.size(); i++)
    {
      if (((OneTableConstraintAttributes)list.elementAt(i)).getConstraintOrdinal() == ordinal)
      {
        list.removeElementAt(i);
        return;
      }
    }
  }

  public void removeAllConstraints()
  {
    attrs().removeAllConstraints();
  }

  /**
   * A check constraint needs a condition; the other kinds need at least one column, and a
   * foreign key also a referenced table.
   */
  public boolean isConstraintValid(OneTableConstraintAttributes cons)
  {
    if (cons == null || cons.getConstraintType() == null)
      return false;
    // Types are compared as exact strings. A condition made only of blanks counts as missing.
    if (cons.getConstraintType().equals("CHECK"))
      return cons.getCheckCondition() != null && cons.getCheckCondition().trim().length() > 0;
    Vector cols = cons.getColumnNames();
    if (cols == null || cols.size() == 0)
      return false;
    // A foreign key also needs a non-empty referenced table name.
    if (cons.getConstraintType().equals("FOREIGN"))
      return cons.getRefdTableName() != null && cons.getRefdTableName().length() > 0;
    // Any other type, such as PRIMARY or UNIQUE, needs only its columns.
    return true;
  }

  /**
   * Marks the table's columns that belong to a primary or unique key constraint.
   */
  public void setColumnFlags()
  {
    TableColumns columns = ((Table)getParentAdminObject()).getTableColumns();
    for (int c = 0; c < columns.getNumberColumns(); c++)
    {
      OneTableColumnAttributes col = columns.getColumnAt(c);
      // All flags are cleared first, so a column no longer in any key loses its flag.
      col.setPrimaryKeyCol(false);
      col.setUniqueKeyCol(false);
    }
    for (int i = 0; i < getNumberConstraints(); i++)
    {
      OneTableConstraintAttributes cons = getConstraintAt(i);
      String type = cons.getConstraintType();
      boolean pk = "PRIMARY".equals(type);
      boolean uk = "UNIQUE".equals(type);
      // Only PRIMARY and UNIQUE constraints set flags. Constraints with no column list are
      // skipped.
      if ((!pk && !uk) || cons.getColumnNames() == null)
        continue;
      for (int c = 0; c < columns.getNumberColumns(); c++)
      {
        OneTableColumnAttributes col = columns.getColumnAt(c);
        // Column names are matched exactly with equals. A column in both a primary and a unique
        // key gets both flags.
        if (col.getColumnName() != null && cons.getColumnNames().contains(col.getColumnName()))
        {
          if (pk)
            col.setPrimaryKeyCol(true);
          else
            col.setUniqueKeyCol(true);
        }
      }
    }
  }
}
