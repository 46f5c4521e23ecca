/*
 * Reads one object's metadata XML from a source database through a PL/SQL function call and prints
 * the attributes an XMLSynonymAccessor reads from it. The object arrives as a TYPE:SCHEMA:NAME
 * argument, which main splits into the three bind values of s_getXML. The connection comes from
 * CaptureTest.openConnection. Whatever type is named, the parsed document is read as a synonym.
 * After the connection opens, the finally block closes the statement and the connection on every
 * path.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.util.test;

import java.io.IOException;
import java.io.Reader;
import java.sql.Connection;
import java.sql.SQLException;

import javax.xml.parsers.ParserConfigurationException;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.CLOB;
import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLSynonymAccessor;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.xml.parser.v2.XMLDocument;

import org.xml.sax.SAXException;

/**
 * Gets the XML for an object out of the given source DB, and runs it through an accessor.
 */
public class AccessorTest
{
  public static void main(String[] args)
  {
    String connectStr = "dbhost.example:15091:slx";
    String object = "TABLE:SCOTT:EMP";
    // The first argument, if present, replaces the default host:port:sid connect string. The
    // second replaces the default object spec.
    if (args.length > 0)
    {
      connectStr = args[0];
    }
    else
    {
      System.out.println("Defaulting connect string to " + connectStr);
    }
    if (args.length > 1)
    {
      object = args[1];
    }
    else
    {
      System.out.println("Defaulting object to " + object);
    }
    
    Connection sourceConn = null;
    try
    {
      sourceConn = CaptureTest.openConnection(connectStr, "system", "manager", "normal");
    }
    catch (Exception e)
    {
      System.out.println("\n \n - Caught exception when opening connection to DB: {" + e + "}");
      // Every later step needs the connection, so the program ends here with exit status 0.
      System.exit(0);
    }
    System.out.println("Established connection on " + connectStr);
    
    // split it up
    int colon = object.indexOf(':');
    // The text before the first colon is the object type, e.g. TABLE from TABLE:SCOTT:EMP.
    String type = object.substring(0, colon).toUpperCase();
    String schemaName, objectName;
    // oldColon is where the schema starts. If the next colon sits right there, as in TABLE::EMP,
    // the schema is empty and schemaName becomes null.
    int oldColon = colon + 1;
    colon = object.indexOf(':', oldColon);
    if (colon == oldColon)
    {
      schemaName = null;
    }
    else
    {
      schemaName = object.substring(oldColon, colon).toUpperCase();
    }
    // Everything after the second colon is the object name, so TABLE:SCOTT:EMP gives EMP, and any
    // further colons stay inside the name.
    objectName = object.substring(colon + 1).toUpperCase();
    
    // pull object from DB and get XML
    OracleCallableStatement ocs = null;
    XMLDocument sourceXMLDoc = null;

    try
    {
      // Parameter 1 receives the function's CLOB result. Parameters 2, 3 and 4 are type, name and
      // schema, in the order of the placeholders in s_getXML.
      ocs = (OracleCallableStatement)sourceConn.prepareCall(s_getXML);
      ocs.registerOutParameter(1, oracle.jdbc.OracleTypes.CLOB);
      ocs.setString(2, type);
      ocs.setString(3, objectName);
      if (schemaName == null)
      {
        // An empty schema is bound as a typed SQL NULL rather than as an empty string.
        ocs.setNull(4, oracle.jdbc.OracleTypes.VARCHAR);
      }
      else
      {
        ocs.setString(4, schemaName);
      }
      
      ocs.execute();
      CLOB clob = ocs.getCLOB(1);
      Reader rdr = clob.getCharacterStream();
      
      // construct a dom parser and parse it
      Reader fileRdr = null;
      // The whole character stream of the CLOB is parsed into a DOM, and the result is cast to the
      // Oracle XMLDocument type the accessor takes.
      sourceXMLDoc = (XMLDocument)CMXMLUtils.parseXMLDocument(rdr);
      
      // push xml through the appropriate accessor
      if (sourceXMLDoc != null)
      {
        XMLSynonymAccessor acc = new XMLSynonymAccessor(sourceXMLDoc);
        System.out.println("Attributes for SYNONYM:");
        System.out.println(" Name: " +acc.getName());
        System.out.println(" Schema: " +acc.getSchema());
        System.out.println(" Dest name: " + acc.getDestObjectName());
        System.out.println(" Dest schema: " + acc.getDestSchemaName());
        System.out.println(" Dest DB link: " + acc.getDestDBLink());
      }
    }
    catch (SQLException sqle)
    {
      System.out.println("Caught SQLException while getting XML: ");
      sqle.printStackTrace();
      return;
    }
    catch (IOException ioe)
    {
      System.out.println("Caught IOException while getting XML: ");
      ioe.printStackTrace();
      return;
    }
    catch (SAXException saxe)
    {
      System.out.println("Caught SAXException while parsing XML: ");
      saxe.printStackTrace();
      return;
    }
    catch (ParserConfigurationException pce)
    {
      System.out.println("Caught ParserConfigurationException while parsing XML: ");
      pce.printStackTrace();
      return;
    }
    finally
    {
      // This runs after success and after each catch's return, so the statement and connection are
      // released either way.
      JDBCUtil.close(ocs);
      JDBCUtil.close(sourceConn);
    }
    
  }
  
  /**
   * The first placeholder receives the function result; the other three are its arguments.
   */
  private static String s_getXML = "begin ? := dbms_metadata.get_xml(?, ?, ?); end;";
  
}
