/*
 * Keeps the connection, locale, target name and type, and context path for the propagation list
 * view, and builds its data sources lazily. The first call to getPropagateUIDataSource creates the
 * backing data source, wraps it with the context path, passes in the database name and type, and
 * loads rows through the shared command handler. The connection, locale, name and type setters
 * must therefore run before that first call. getPropagateName and dropPropagation read the UI
 * wrapper's paging state, so they need that call first. The database version is fetched once and
 * cached.
 */
package oracle.sysman.emo.dist.streams.propagate;

import java.sql.SQLException;
import java.util.Locale;
import java.util.Vector;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

/**
 *  Model class for Propagate main view
**/
public class PropagateMainBean 
implements Cloneable
{

private static final Category s_log = Category.getInstance("eml.streams.propagate");
EMConnection con = null;
PropagateDataSource         propds    =   null;
PropagateUIDataSource       propuids   =   null;
PropagateCommandHandler    commandHandler    =   null;
String dbName = null;
String dbType = null ;
String path = null;
String dbVersion = null; 
Locale locale = null;

public PropagateMainBean ( String contextpath)
{
  path = contextpath;
  commandHandler  = PropagateCommandHandler.getInstance();
}

public void setEMConnection(EMConnection coni)
{
	con = coni;
}

public EMConnection getEMConnection() 
{
	return con;
}	  

/***
 * This method sets the locale.
 * @param locale
 */


public void setLocale(Locale locale) 
{
	this.locale = locale;
}

/***
 * This method returns the locale
 * @return Locale
 */
 public Locale getLocale() 
  {
	 return locale;
 }

public void setDbName(String name)
{
	dbName = name;
}
public String getDbName()
{
	return dbName ; 
}
public void setDbType(String type)
{
	dbType = type;
}

public String getDbType()
{
	return dbType ;
}


/* 
 * Refresh the data
 **/
public void refreshData () throws AdminObjectException
{
   try
   {    
	  // Rows come from the command handler over the bean's connection, are loaded into the data
	  // source and then sorted on column 0. Any failure along the way is rethrown as an
	  // AdminObjectException carrying only the original exception's text.
	  Vector vec = commandHandler.getStrmPropagateData(getEMConnection());
        if (s_log.isDebugEnabled())
          s_log.debug("PropagateMainBean : refreshData()  -> no of rows = "+vec.size());
        getPropagateDataSource().populateData(vec);
		getPropagateDataSource().sort(0,true);
   } catch(Exception err) 
   {throw new AdminObjectException(err.toString());}

} 

public PropagateUIDataSource getPropagateUIDataSource() throws AdminObjectException
{
	if ( propuids ==null)
	 {
	 // The data source is created here as a side effect, so its locale and connection are whatever
	 // the bean held at this moment.
	 propuids = new PropagateUIDataSource(getPropagateDataSource(), path );
	 propuids.setDbName( getDbName() );
	 propuids.setDbType(getDbType());

     // Loading happens only on first creation; later calls return the cached wrapper without
     // reloading, so callers must call refreshData themselves to see new rows.
     refreshData() ;
	 }
     return propuids;
}       

public PropagateDataSource getPropagateDataSource()
{
	if ( propds ==null)
	 {
	 // Created once; later calls to setLocale or setEMConnection do not replace the values handed
	 // to this instance.
	 propds = new PropagateDataSource(locale, getEMConnection()); 
	}
	return propds;
}

/* Get the propagation name at the given row of the visible page
 * @param index the row offset from the first visible row
 */

public String getPropagateName (int index)
{
   // The index is relative to the visible page: with the first visible row at 20, index 3 reads
   // row 23, column 0.
   return (String) getPropagateDataSource().getDataAt(propuids.getIndexOfFirstVisibleRow()+index, 0);
}
  
 public Vector getErrorDetails(String propName) throws AdminObjectException
 {
	 Vector vec =null;
    try 
    {
	   vec = commandHandler.getErrorDetails(getEMConnection(), propName, this.locale);   
    } catch(SQLException err) 
   {throw new AdminObjectException(err.toString());}
	
 return vec;
 }

/*
* Drops a Propagation Object
*/
 public void dropPropagation (String propName) throws AdminObjectException
 {
    try
    {
	  commandHandler.dropPropagation(getEMConnection(),propName );
	  // After a drop the list shrinks, so paging goes back to the first row rather than staying on
	  // an offset that may now be past the end.
	  propuids.setIndexOfFirstVisibleRow(0);

    } catch (Exception e) 
   {
	 throw new AdminObjectException(e.toString());
   }
 }

public String getDbVersion(OracleConnection conn) throws SQLException
{
 if ( dbVersion == null)
 {
	 if (s_log.isDebugEnabled())
		 s_log.debug( "PropagateMainBean.getDbVersion() target:"+dbName+",type:"+dbType);
	 // Cached after the first successful lookup, so later calls ignore the conn argument and the
	 // current name and type.
	 dbVersion = commandHandler.getDBVersion(conn, dbName, dbType);
 }
 return dbVersion;
}
}
