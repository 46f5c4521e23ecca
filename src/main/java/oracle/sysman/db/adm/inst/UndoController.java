/*
 * Builds the undo line graph. It creates a data source for the locale, fills it from the given
 * connection, and wraps it in a LineGraph with fixed borders, grid spacing and size.
 */
package oracle.sysman.db.adm.inst;

import java.awt.Dimension;
import java.util.Locale;

import oracle.sysman.db.adm.util.LineGraph;
import oracle.sysman.util.jdbc.EMConnection;

/**
 * This is the "C" of the MVC Software model for the Undo page.
 */
public class UndoController
	extends oracle.sysman.db.adm.inst.undo.UndoController
{
  public static LineGraph createUndoGraph(EMConnection dbConn, Locale locale)
  {
    UndoDataSource dataSource = new UndoDataSource(locale);

    // The data source is filled before it is handed to the graph.
    dataSource.populate(dbConn);

    LineGraph lineGraph = new LineGraph(dataSource);
    lineGraph.setTopBorder(5);
    lineGraph.setLeftBorder(75);
    lineGraph.setRightBorder(20);
    lineGraph.setBottomBorder(85);
    lineGraph.setIdealGridSpacingX(40);
    lineGraph.setIdealGridSpacingY(30);
    lineGraph.setDrawMarkers(false);
    lineGraph.setDimension(new Dimension(400, 300));

    return lineGraph;
  }

}
