/*
 * Picks which child of a switcher node renders, based on the database version of a connection. At
 * render time it resolves the version attribute and the connection attribute, each either literal
 * or bound to the rendering context. If either is missing, or the connection is not an
 * EMConnection, it throws a RuntimeException. Otherwise it sets the child name to "true" or
 * "false" and then delegates to the superclass render.
 */
package oracle.sysman.db.tag;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * 
 * SwitcherBean selects the child named <code>true</code> if the EMConnection
 * version is equal to or newer than the version specified by the tag attribute,
 * otherwise the child named <code>false</code>.
 *
 * 
 */ 

public class SwitcherBean extends oracle.cabo.ui.beans.SwitcherBean
{
  public void render(RenderingContext context,UINode node)
         throws IOException
  {
    Object obj;

    Object versionAtLeast = null;

    obj = getAttributeValue(Constants.VERSION_AT_LEAST_ATTR);

    if (obj instanceof BoundValue)
      versionAtLeast = ((BoundValue)obj).getValue(context);
    else
      versionAtLeast = obj;

    if (versionAtLeast == null)
      throw new RuntimeException("versionAtLeast not set");

    Object connection = null;

    obj = getAttributeValue(Constants.CONNECTION_ATTR);

    if (obj instanceof BoundValue)
      connection = ((BoundValue)obj).getValue(context);
    else
      connection = obj;

    if (connection == null)
      throw new RuntimeException("connection not set");

    if (!(connection instanceof EMConnection))
      throw new RuntimeException("connection is not an instance of "+EMConnection.class.getName());
  
    // The version attribute is compared by its string form; the child name must be set before
    // super.render, which renders the child with that name.
    if (((EMConnection)connection).isVersionEqualOrHigher(versionAtLeast.toString()))
      setChildName("true");
    else
      setChildName("false");

    super.render(context,node);
  }
}
