/*
 * Prints an object's metadata XML from a source database, then the CM XML made by applying that
 * type's stylesheet, then the attributes the matching accessor reads from the result. The
 * TYPE:SCHEMA:NAME argument is split and bound into s_getXML the same way as in AccessorTest. The
 * CLOB text is buffered into a string so it can be printed and parsed more than once. An integer
 * code derived from the type string picks both the stylesheet file and the accessor.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.util.test;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.CLOB;
import oracle.sysman.dbTarget.db.changemgr.emo.docaccess.XMLAccessor;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMProcessor;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.xdiffer.CMStylesheetCache;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.xml.parser.v2.XMLDocument;

import org.xml.sax.SAXException;

public class PPXml
{
  public static void main(String[] args)
  {
    String connectStr = "dbhost.example:15091:slx";
    String object = "TABLE:SCOTT:EMP";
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
      System.exit(0);
    }
    System.out.println("Established connection on " + connectStr);
    
    // split it up
    int colon = object.indexOf(':');
    // The type comes before the first colon. An empty middle part, as in TABLE::EMP, leaves the
    // schema null, and the rest after the second colon is the name.
    String type = object.substring(0, colon).toUpperCase();
    String schemaName, objectName;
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
    objectName = object.substring(colon + 1).toUpperCase();
    
    // pull object from DB and get XML
    OracleCallableStatement ocs = null;
    
    try
    {
      ocs = (OracleCallableStatement)sourceConn.prepareCall(s_getXML);
      ocs.registerOutParameter(1, oracle.jdbc.OracleTypes.CLOB);
      ocs.setString(2, type);
      ocs.setString(3, objectName);
      if (schemaName == null)
      {
        // An empty schema is bound as a typed SQL NULL.
        ocs.setNull(4, oracle.jdbc.OracleTypes.VARCHAR);
      }
      else
      {
        ocs.setString(4, schemaName);
      }
      
      ocs.execute();
      CLOB clob = ocs.getCLOB(1);
      Reader rdr = clob.getCharacterStream();
      
      // read into string buffer
      String mdXml;
      // The CLOB is copied one character at a time until read returns -1, so the same text can be
      // printed and then reparsed twice.
      StringBuffer strBuff = new StringBuffer();
      int ch;
      while ((ch = rdr.read()) != -1)
      {
        strBuff.append((char)ch);
      }
      mdXml = new String(strBuff);
      
      // print to stdout
      System.out.println(mdXml);
      
      // get stylesheet location
      int objtypeInt = CMProcessor.MDAPITypeToIntType(type);
      // The integer type code selects the stylesheet file, which is resolved under the xsls/cmxsl
      // directory below the ORACLE_HOME property.
      String fileName = CMStylesheetCache.getCMStylesheetName(objtypeInt);
      String sheetFullName = System.getProperty("ORACLE_HOME") + "/emdb/sysman/webapps/em/WEB-INF/xsls/cmxsl/" + fileName;
      
      // process!
      String cmXml = CMXMLUtils.processMDXML((XMLDocument)CMXMLUtils.parseXMLDocument(new StringReader(mdXml)), sheetFullName);
      // The metadata XML is parsed again from the buffered string and transformed with that
      // stylesheet into the CM XML printed here.
      System.out.println("CMXML version: ");
      System.out.println(cmXml);
      
      // run the result through the accessor for this type
      XMLAccessor acc =  XMLAccessor.getXMLAccessorForType(objtypeInt, null);
      // When no accessor exists for the type, this step is skipped. Otherwise the CM XML is parsed
      // a third time into the accessor's document.
      if (acc != null)
      {
        acc.setXmlDoc((XMLDocument)CMXMLUtils.parseXMLDocument(new StringReader(cmXml)));
        System.out.println("Attributes from accessor:");
        System.out.println(acc.toString());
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
      System.out.println("Caught SAXException while getting XML: ");
      saxe.printStackTrace();
      return;
    }
    catch (Throwable t)
    {
      // Catching Throwable also covers parser configuration errors and any runtime failure in the
      // stylesheet or accessor steps. Each case returns through the finally block.
      System.out.println("Caught Throwable while getting XML: ");
      t.printStackTrace();
      return;
    }
    
    finally
    {
      // This runs on success and after every catch, so the statement and connection are always
      // released once the connection is open.
      JDBCUtil.close(ocs);
      JDBCUtil.close(sourceConn);
    }
  }
  
  /**
   * The first placeholder receives the CLOB result; the others are type, name and schema.
   */
  private static String s_getXML = "begin ? := dbms_metadata.get_xml(?, ?, ?); end;";
  
}
