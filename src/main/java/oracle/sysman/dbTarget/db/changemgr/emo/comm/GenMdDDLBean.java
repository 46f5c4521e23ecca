/*
 * Produces DDL text for display, either from a stored baseline or from one object in a baseline
 * version. The constructor fixes the mode: OBJECT_MODE records the object's type code, name and
 * schema and builds a title, while BASELINE_MODE records a destination path. In baseline mode,
 * initializeForBaselineMode reads the compressed DDL blob from the repository, inflates it and
 * keeps at most MAX_DISPLAY_SIZE_IN_BYTES. In object mode, generateMdapiDDLs fetches the object
 * definition as XML and transforms it with a stylesheet chosen by type code. Either path leaves
 * the result in a Vector of strings that getGeneratedSQLs returns.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.comm;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.zip.InflaterInputStream;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sql.BLOB;
import oracle.sysman.db.rsc.cm.ChangeMgrCommonMsg;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMUIUtils;
import oracle.sysman.dbTarget.db.changemgr.emo.util.CMXMLUtils;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XSLProcessor;

import org.w3c.dom.Document;

/**
 * This class generates DDL for object in the baseline/comparison
 */
public class GenMdDDLBean
{

  /**
   * File paths are built with the platform's separator; the context path "/WEB-INF/xsls" always uses "/".
   */
  public static final String FILE_SEPARATER    = System
                                                 .getProperty("file.separator");

  /**
   * Context-relative folder of the stylesheets; the constructor resolves it once into m_root.
   */
  public static final String WEBAPPS_XSL_PATH = "/" + "WEB-INF"
                                                 + "/" + "xsls";

  public static final String ORACLE_HOME       = "ORACLE_HOME";

  public static final int OBJECT_MODE         = 0;

  public static final int BASELINE_MODE       = 1;

  private String m_guid;

  private int    m_version;

  private int    m_mode;

  private String m_blName;

  private int    m_typecode;

  private String m_objectName;

  private String m_objectSchema;

  private Connection m_repConn;

  private String m_titleString;

  private String m_dest;

  /**
   * Null until one of the two load paths runs; holds one DDL string when a load produces output.
   */
  private Vector m_ddls;

  private String m_root          = null;

  private ServletContext m_context;

  private HttpServletRequest m_request;

  private Locale           m_locale;

  /**
   * Upper bound on the inflated DDL bytes read in baseline mode.
   */
  private static final int MAX_DISPLAY_SIZE_IN_BYTES = 100000;

  /**
   * The locale comes from the request, and m_root comes from getRealPath, which is null when the
   * web application has no file-system path. The object fields and title are set only in
   * OBJECT_MODE, and m_dest only in BASELINE_MODE.
   */
  public GenMdDDLBean(ServletContext context, HttpServletRequest request,
                      Connection repConn, String guid,
                      int version, int mode, int typecode, String objectName,
                      String objectSchema)
  {
    m_repConn = repConn;
    m_context = context;
    m_request = request;

    m_locale = request.getLocale();

    m_guid = guid;
    m_version = version;
    m_mode = mode;

    m_root = m_context.getRealPath(WEBAPPS_XSL_PATH);


    ResourceBundle rb = ResourceBundle.getBundle(
      ChangeMgrCommonMsg.class.getName(), m_locale);

    if (m_mode == OBJECT_MODE)
    {
      m_typecode = typecode;
      m_objectName = objectName;
      m_objectSchema = objectSchema;
      m_titleString = MessageFormat.format(CMUIUtils.getDisplayString(rb,
          "GENERATE_OBJECT_DDL"), m_objectName);
    }
    else if (m_mode == BASELINE_MODE)
    {
      m_dest = EMServletUtil.getConsoleServletPath(m_context)
          + "/database/changemgr/specDef";
    }
  }

  /**
   * Selects the baseline name and DDL blob for m_guid, which is converted from hex with hextoraw,
   * and for m_version, only where ddl_status is -5. With no matching row, m_blName, the title and
   * m_ddls keep their earlier values.
   */
  public void initializeForBaselineMode() throws SQLException, IOException
  {
    PreparedStatement stmt = null;
    ResultSet rs = null;
    BLOB ddl = null;
    try
    {
      String query = "select baseline_name, ddl from mgmt_cm_baselines bl, "
          + "mgmt_cm_baseline_versions bv where "
          + "bl.baseline_guid = bv.baseline_guid and "
          + "bv.baseline_guid = hextoraw(?) and "
          + "bv.baseline_version = ? and "
          + "bv.ddl_status = -5 ";
      stmt = m_repConn.prepareStatement(query);
      stmt.setString(1, m_guid);
      stmt.setInt(2, m_version);
      rs = stmt.executeQuery();
      if (rs.next())
      {
        m_blName = rs.getString("baseline_name");
        ddl = (BLOB) rs.getBlob("ddl");
      }

      if (m_blName != null)
        m_titleString = MessageFormat.format(CMUIUtils.getDisplayString(
            ResourceBundle.getBundle(ChangeMgrCommonMsg.class.getName(), m_locale),
            "GENERATE_OBJECT_DDL"), CMUIUtils
            .getNameWithVersion(m_blName, m_version));

      if (ddl != null)
      {
        StringBuffer buffOutput = new StringBuffer();

        // The blob is read through an InflaterInputStream, so it must hold zlib-compressed data.
        // The read buffer takes the blob's own buffer size.
        InflaterInputStream in = new InflaterInputStream(ddl
            .getBinaryStream());

        byte[] bytes = new byte[ddl.getBufferSize()];
        int total = 0;
        int numBytesRead = 0;
        while ( (numBytesRead = in.read(bytes)) != -1)
        {
          total += numBytesRead;
          // limit the max size of ddl displayed in bytes
          if (total > MAX_DISPLAY_SIZE_IN_BYTES) break;
          buffOutput.append(new String(bytes, 0, numBytesRead));
        }

        System.out.println(" >>> Total bytes read = min(" + total + ","
            + MAX_DISPLAY_SIZE_IN_BYTES + ")");

        m_ddls = new Vector(1);
        m_ddls.add(buffOutput.toString());
      }

    }
    catch (SQLException ex)
    {
      throw ex;
    }
    catch (IOException ioex)
    {
      throw ioex;
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
  }

  public boolean getBaselineMode()
  {
    return (BASELINE_MODE == m_mode);
  }

  /**
   * Replaces m_ddls with an empty Vector and fills it in OBJECT_MODE. Any other mode throws, so
   * baseline mode has to use initializeForBaselineMode instead.
   */
  public void generateMdapiDDLs() throws Throwable
  {
    m_ddls = new Vector();
    if (m_mode == OBJECT_MODE)
    {
      generateForObject();
    }
    else
    {
      throw new Throwable("generateForObject only supported for OBJECT_MODE");
    }
  }

  /**
   * Fetches the object's definition document through CMCommandHandler using the guid, version,
   * schema, name and type code, then transforms it with that type's stylesheet. A null document or
   * a null transform result adds nothing to m_ddls.
   */
  private void generateForObject() throws Throwable
  {
    if (m_mode != OBJECT_MODE)
    {
      throw new Throwable("Invalid mode for generate object DDL.");
    }

    String ddl = null;
    Document resultDoc = null;
    try
    {
      CMCommandHandler.instance();
      resultDoc = CMCommandHandler.getBaselineObjectDefinition(m_repConn,
       							m_guid,
       							m_version,
       							m_objectSchema,
       							m_objectName,
       							m_typecode);
    }
    catch (Throwable ex)
    {
      throw ex;
    }

    if (resultDoc != null)
    {
      try
      {
        ddl = processMDXML((XMLDocument) resultDoc, getXSLFilePath());
      }
      catch (Throwable e)
      {
        System.out.println("generateForObject xslfile:" + getXSLFilePath());
        throw e;
      }
    }

    if (ddl != null)
    {
      if (m_ddls == null)
      {
        m_ddls = new Vector(1);
      }
      m_ddls.add(ddl);
    }
  }

  /**
   * Parses the stylesheet from a URL built from the file path, keeping whitespace, then runs it
   * over the definition document with parameter EMUSAGE set to "2". The output bytes are returned
   * as a string decoded with the platform default charset.
   */
  private static String processMDXML(XMLDocument xmlDoc, String xslPath)
      throws Throwable
  {
    XMLDocument xslDoc;
    URL url;
    XSLProcessor processor;
    DOMParser parser;

    // return DDL sql string
    ByteArrayOutputStream out = new ByteArrayOutputStream();

    try
    {
      parser = new DOMParser();
      parser.setPreserveWhitespace(true);
      url = CMXMLUtils.createURL(xslPath);
      parser.parse(url);
      xslDoc = parser.getDocument();

      processor = new XSLProcessor();
      // The base URL lets the stylesheet resolve relative references against its own location.
      processor.setBaseURL(url);
      processor.showWarnings(true);
      processor.setParam("", "EMUSAGE", "2");
      processor.processXSL(processor.newXSLStylesheet(xslDoc), xmlDoc, out);
    }
    catch (Exception ex)
    {
      throw ex;
    }

    return out.toString();
  }

  /**
   * Joins m_root and the stylesheet name for m_typecode with the platform separator, and returns
   * null when m_root is null. A type code with no stylesheet leaves the text "null" at the end of
   * the path.
   */
  private String getXSLFilePath()
  {
    String xslFile = null;

    if (m_root != null)
      xslFile = m_root + FILE_SEPARATER
          + getStyleSheetName(m_typecode);

    return xslFile;
  }

  public String getTitleString()
  {
    return m_titleString;
  }

  public String getGenerateDDLDest()
  {
    return m_dest;
  }

  public Vector getGeneratedSQLs()
  {
    return m_ddls;
  }

  public static final String getStyleSheetName(int typecode)
  {
    return getStyleSheetName(typecode, false, false);
  }

  public static final String getStyleSheetName(int typecode, boolean grant)
  {
    return getStyleSheetName(typecode, grant, false);
  }

  /**
   * The grant flag is checked before comments, and comments before the plain lookup; each branch
   * returns null for codes it doesn't list. For example, (1, true, true) gives kugrant.xsl, (1,
   * false, true) gives kucoment.xsl, and (1, false, false) gives kuindex.xsl.
   */
  public static final String getStyleSheetName(int typecode, boolean grant,
                                               boolean comments)
  {
    if (grant) {
      if (0 == typecode || 1 == typecode) {
        return "kugrant.xsl";
      }
      else if (2 == typecode) {
        return "kurolegr.xsl";
      }
      return null;
    }

    if (comments) {
      if (1 == typecode)
      {
        return "kucoment.xsl";
      }
      return null;
    }

    // The plain lookup covers every code from 0 through 18, with 5, 7 and 8 sharing kuproc.xsl;
    // any other code, such as 19 or a negative one, returns null.
    if (0 == typecode)
      return "kutable.xsl";
    else if (1 == typecode)
      return "kuindex.xsl";
    else if (2 == typecode)
      return "kuview.xsl";
    else if (3 == typecode)
      return "kutrig.xsl";
    else if (4 == typecode)
      return "kusyn.xsl";
    else if (6 == typecode)
      return "kubody.xsl";
    else if (7 == typecode
        || 8 == typecode
        || 5 == typecode)
      return "kuproc.xsl";
    else if (9 == typecode)
      return "kuseq.xsl";
    else if (10 == typecode)
      return "kudblink.xsl";
    else if (11 == typecode)
      return "kumview.xsl";
    else if (12 == typecode)
      return "kumviewl.xsl";
    else if (13 == typecode)
      return "kuclus.xsl";
    else if (14 == typecode)
      return "kutblspc.xsl";
    else if (15 == typecode)
      return "kurollbk.xsl";
    else if (16 == typecode)
      return "kuuser.xsl";
    else if (17 == typecode)
      return "kurole.xsl";
    else if (18 == typecode)
      return "kuprofil.xsl";
    else
      return null;
  }

}
