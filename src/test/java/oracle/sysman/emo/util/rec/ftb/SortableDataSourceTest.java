/*
 * Builds two admin host items, hands them to a sortable source through getAllItems, calls populate
 * and then sorts on column 1 ascending, and checks the first item afterwards. The assertion reads
 * the very list getAllItems returns, so it expects the sort to reorder that list.
 */
package oracle.sysman.emo.util.rec.ftb;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import oracle.sysman.emo.ob.AdminhostItem;

import org.junit.Test;

/**
 * The tape backup admin hosts (name, install path, user name, as AdminhostDS lays them out) sort
 * on the install path column.
 */
public class SortableDataSourceTest
{
  @Test
  public void adminHostsSortByInstallPath() throws Exception
  {
    final ArrayList hosts = new ArrayList();
    hosts.add(host("dbhost1", "/opt/osb32", "obadm"));
    hosts.add(host("dbhost2", "/opt/osb31", "root"));
    SortableDataSource ds = new SortableDataSource()
    {
      public String[] getColumnNames() { return new String[] {"Admin Host", "Install Path", "User Name"}; }
      public int getColumnCount() { return 3; }
      public int getRowCount() { return hosts.size(); }
      public Object getDataAt(int row, int column) { return null; }
      protected ArrayList getAllItems() { return hosts; }
    };
    ds.populate();
    // Column 1 is Install Path: ascending, /opt/osb31 (dbhost2) comes before /opt/osb32 (dbhost1),
    // the reverse of the order they were added in.
    ds.sort(1, true);

    assertEquals("/opt/osb31", ((AdminhostItem) hosts.get(0)).getInstallPath());
  }

  private static AdminhostItem host(String name, String path, String user)
  {
    AdminhostItem item = new AdminhostItem();
    item.setName(name);
    item.setInstallPath(path);
    item.setUsername(user);
    return item;
  }
}
