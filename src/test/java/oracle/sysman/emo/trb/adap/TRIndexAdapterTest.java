/*
 * Checks that TRIndexAdapter.setOuterJoinTableName rewrites the table part of every index column
 * name for the given schema and table. The index gets two columns, SCOTT.DEPT.DEPTNO and
 * SCOTT.DEPT.LOC, through its current attributes, and the adapter is pointed at that index.
 * Renaming DEPT to DEPT2 must yield SCOTT.DEPT2.DEPTNO and SCOTT.DEPT2.LOC.
 */
package oracle.sysman.emo.trb.adap;

import static org.junit.Assert.assertEquals;

import oracle.sysman.emo.adm.schema.index.Index;
import oracle.sysman.emo.adm.schema.index.IndexAttributes;
import oracle.sysman.emo.adm.schema.index.IndexColumnsAttributes;
import oracle.sysman.emo.adm.schema.index.OneIndexColumnAttributes;

import org.junit.Test;

/**
 * Renaming the table of an index renames every index column of that table, not only the first.
 */
public class TRIndexAdapterTest
{
  @Test
  public void renamesEveryColumnOfTheOldTable()
  {
    Index index = new Index();
    IndexColumnsAttributes cols = new IndexColumnsAttributes();
    cols.addColumn(column("SCOTT.DEPT.DEPTNO"));
    cols.addColumn(column("SCOTT.DEPT.LOC"));
    ((IndexAttributes) index.getCurrentAttributes()).m_indColAttr = cols;
    TRIndexAdapter adapter = new TRIndexAdapter();
    // The adapter finds the columns through this index's current attributes, so they are set
    // before this call.
    adapter.setEmoObj(index);

    adapter.setOuterJoinTableName("SCOTT", "DEPT", "DEPT2");

    assertEquals("SCOTT.DEPT2.DEPTNO", ((OneIndexColumnAttributes) cols.m_columnList.elementAt(0)).m_name);
    // The second column guards against a rename that stops after the first match.
    assertEquals("SCOTT.DEPT2.LOC", ((OneIndexColumnAttributes) cols.m_columnList.elementAt(1)).m_name);
  }

  private static OneIndexColumnAttributes column(String name)
  {
    OneIndexColumnAttributes col = new OneIndexColumnAttributes();
    col.m_name = name;
    return col;
  }
}
