package standin.db;

import java.sql.SQLException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import oracle.sysman.util.jdbc.ConnectionFactory;
import oracle.sysman.util.jdbc.EMConnection;

/** The stand-in database: sign-in, queries, (+) outer joins and the statement log. */
public class DatabaseStandInTest
{
  private EMConnection signIn(String user, String password, String role) throws SQLException
  {
    return (EMConnection)new ConnectionFactory().createConnection("DB1", user, password, role);
  }

  @Test
  public void testSignIn() throws Exception
  {
    EMConnection conn = signIn("system", "manager", "NORMAL");
    assertEquals("SYSTEM", conn.getUsername());
    assertTrue(conn.isVersionEqualOrHigher("10.1"));
    conn.close();
    signIn("SYS", "change_on_install", "SYSDBA").close();
    try
    {
      signIn("system", "wrong", "NORMAL");
      fail("wrong password accepted");
    }
    catch (SQLException e)
    {
      assertTrue(e.getMessage(), e.getMessage().startsWith("ORA-01017: invalid username/password; logon denied"));
    }
  }

  @Test
  public void testQueryAndOuterJoin() throws Exception
  {
    EMConnection conn = signIn("SCOTT", "tiger", null);
    List rows = conn.executeQuery("select username, account_status from dba_users where username = ?",
                                  new String[] {"SCOTT"}, 2);
    assertEquals(1, rows.size());
    assertEquals("OPEN", ((String[])rows.get(0))[1]);
    rows = conn.executeQuery("select u.username, r.granted_role from dba_users u, dba_role_privs r "
                             + "where u.username = r.grantee(+) and r.granted_role(+) = 'DBA' order by u.username", 2);
    assertEquals(5, rows.size());
    assertEquals("DBSNMP", ((String[])rows.get(0))[0]);
    assertNull(((String[])rows.get(0))[1]);
    assertEquals("DBA", ((String[])rows.get(3))[1]);
    conn.close();
  }

  @Test
  public void testDdlIsLogged() throws Exception
  {
    EMConnection conn = signIn("SYSTEM", "manager", "NORMAL");
    StatementLog.begin();
    String ddl = "CREATE TABLESPACE TS1 DATAFILE '/u01/ts1.dbf' SIZE 10M";
    conn.executeDDL(ddl);
    assertTrue(StatementLog.entries().contains(ddl));
    assertEquals(0, conn.executeQuery("select tablespace_name from dba_tablespaces where tablespace_name = 'TS1'", 1).size());
    conn.close();
  }

  @Test
  public void testConnectBy() throws Exception
  {
    EMConnection conn = signIn("SYSTEM", "manager", "NORMAL");
    conn.executeDDL("CREATE TABLE STANDIN_TEST_TREE (ID NUMBER, PARENT_ID NUMBER)");
    conn.executeDDL("INSERT INTO STANDIN_TEST_TREE VALUES (1, NULL), (2, 1), (3, 2)");
    List rows = conn.executeQuery("select id, level from standin_test_tree start with parent_id is null "
                                  + "connect by prior id = parent_id order by level", 2);
    assertEquals(3, rows.size());
    assertEquals("3", ((String[])rows.get(2))[0]);
    assertEquals("3", ((String[])rows.get(2))[1]);
    conn.executeDDL("DROP TABLE STANDIN_TEST_TREE");
    conn.close();
  }
}
