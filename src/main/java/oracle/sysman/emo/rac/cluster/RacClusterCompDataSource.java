/*
 * Member table data source for the nodes of a cluster; its component type is host and its links go
 * to each node's host overview page.
 */
package oracle.sysman.emo.rac.cluster;

import java.util.ArrayList;

import oracle.sysman.emo.rac.RacCompDataSource;

public class RacClusterCompDataSource extends RacCompDataSource
{
  public RacClusterCompDataSource(ArrayList array)
  {
    super(array);
  }

  /**
   * Example: context path /em and target node1 give
   * /em/console/monitoring/hostOverview$target=node1$type=host.
   */
  protected String getDestUrl(String targetName, String nodesType)
  {
		// link to the host overview page of the node
		String bodyUrlPart = new StringBuffer().append(this.getContextPath()).append("/console/").
											   append("monitoring/hostOverview").
											   append("$target=").append(targetName).
											   append("$type=host").toString();
		return bodyUrlPart;
  }

  protected String getCompType()
  {
    return "host";
  }
}
