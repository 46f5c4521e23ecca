package oracle.sysman.emo.adm;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The primary sorting column of an object list is the first position its query orders by, as the
 * list's header marks it sorted.
 */
public class DBObjectsMCWInfoTest
{
  private static int primary(String sql)
  {
    return new DBObjectsMCWInfo("TABLE", sql, new String[] {"A", "B", "C"}, new int[] {0, 0, 0}, "").getPrimarySortingColumn();
  }

  @Test
  public void firstPositionIsThePrimaryColumn()
  {
    assertEquals(1, primary("SELECT owner, table_name, tablespace_name FROM sys.dba_tables ORDER BY 2, 1"));
    assertEquals(2, primary("SELECT owner, table_name, tablespace_name FROM sys.dba_tables ORDER BY 3 DESC, 1"));
  }

  @Test
  public void positionsOfTwoDigitsAreRead()
  {
    assertEquals(9, primary("SELECT * FROM sys.dba_tables ORDER BY 10"));
    assertEquals(7, primary("SELECT * FROM sys.dba_tables ORDER BY 8"));
  }
}
