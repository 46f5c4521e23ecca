/*
 * Generates the DDL script for one baseline guid and version and streams it, deflate-compressed,
 * into a BLOB handed out by a repository procedure. process() first issues the start call and
 * fetches the LOB, then walks the type codes of s_genDDLTypes in array order. For each code,
 * genDDLForType selects the stored definitions valid at the version, inflates and parses each XML
 * document and runs a type-specific XSL stylesheet over it. Some codes also append grant, quota,
 * proxy or consumer group statements built directly from repository rows. All output goes through
 * one shared compressing stream that is closed and committed before the end call; any failure
 * issues the fail call instead.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.util;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.sql.Blob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.BLOB;
import oracle.sysman.dbTarget.db.changemgr.emo.comm.GenMdDDLBean;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XSLProcessor;
import oracle.xml.parser.v2.XSLStylesheet;

import org.apache.log4j.Category;

/**
*  Class          : CMGenDDLProcessor
*  Description    : Generates the DDL of a baseline version into a compressed BLOB.
**/
public class CMGenDDLProcessor
{
  // private variables

  private String     m_baselineGuid;           // GUID of the baseline                                  
  private int        m_version;               // Baseline Version                      
  private ServletContext m_context;
  private Connection m_repConn;
  /**
   * LOB locator returned by the init call, cached so that every write of the run goes to the same
   * LOB.
   */
  private BLOB m_theLob ;
  /**
   * Buffer size reported by that LOB, used by writeDDL as the chunk size when piping text into the
   * stream.
   */
  private int m_lobbufsize;
 
  /**
   * Lazily built compressing stream over the LOB. XSL output and hand-built statements both pass
   * through it, so the LOB holds one continuous deflate stream that process closes exactly once on
   * success.
   */
  private BufferedOutputStream m_dos = null;

  /**
  * XSL Root
  */
  protected String m_XSLRoot = null;
  
  /**
  * Sets the XSL root directory
  * @param newroot root in the filesystem of the XSL directory
  */
  public void setXSLRoot(String newroot) {
    // Only consulted when the servlet context is null; the stylesheet path is then this root
    // followed by the webapp XSL path.
    m_XSLRoot = newroot;
  }

  /**
   * The context may be null, in which case stylesheet paths are built from m_XSLRoot, so
   * setXSLRoot should be called before process.
   */
  public CMGenDDLProcessor (String guid , int ver , ServletContext context, Connection repConn)
  {
      m_baselineGuid = guid;
      m_version = ver;
      m_context = context;
      m_repConn = repConn;
  }

  // Public methods

  public void process () throws SQLException
  {
    // Order matters: start call (committed by issueCall), LOB fetch, per-type generation, stream
    // close and commit, end call. Failures after the start call switch to the fail call and return
    // normally instead of reaching the end call.
    System.out.println(" CMGenDDLProcessor process IN");

    try 
    {
      // If the start call or the LOB fetch throws, the SQLException propagates and no fail call is
      // made.
      startGenerateDDL();

      /**
       * Instantiate the BLOB once for the writes
       */
      getLob();
    }
    catch (SQLException e) 
    {
      if (s_log.isDebugEnabled()) {
        e.printStackTrace();
      }

      throw e;
    }

    // loop over object types

    int no_types = s_genDDLTypes.length;

    try
    {
      // Statements appear in the script in the order of s_genDDLTypes. A Throwable from any type
      // stops the loop and leaves the remaining types ungenerated.
      for (int i=0; i<no_types;i++)
      {
        int objtyp = s_genDDLTypes[i];
        genDDLForType(objtyp);
      }
    }
    catch (Throwable t)
    {
    	// Any Throwable, including runtime errors, is swallowed here after the fail call; only an
    	// SQLException raised by the fail call itself reaches the caller.
    	if (s_log.isDebugEnabled()) 
		{
			System.out.println("Non Recoverable Exception genDDLForType >>> ");
			t.printStackTrace();
		}
	
      try 
      {
        failGenerateDDL();
      }
      catch (SQLException e) 
      {
        if (s_log.isDebugEnabled()) {
          e.printStackTrace();
        }

        throw e;
      }

      return;
    }

    // Closing the buffered deflater writes the final compressed block into the LOB. It must come
    // before the length is read and before the commit, or the tail of the data would be lost.
    try
    {
      // close blob and commit.
      getDOS().close();
      
      if (s_log.isDebugEnabled())
    	  System.out.println("GENERATE DDL Total length: " + getLob().length());
      
      m_repConn.commit();
    }
    catch (Throwable t)
    {
    	if (s_log.isDebugEnabled()) 
		{
			System.out.println("Exception While Committing >>> ");
			t.printStackTrace();
		}
	
      try 
      {
        failGenerateDDL();
      }
      catch (SQLException e) 
      {
        if (s_log.isDebugEnabled()) {
          e.printStackTrace();
        }       
        throw e;
      }
      return;
    }

    try 
    {
      // Reached only after the LOB data was flushed and committed, so the end status never
      // describes a partial script.
      endGenerateDDL();
    }
    catch (SQLException e) {
      if (s_log.isDebugEnabled()) {
        e.printStackTrace();
      }

      throw e;
    }

    System.out.println(" CMGenDDLProcessor process OUT");

    return;
  }


  // Private utility methods
  private OutputStream getDOS() throws SQLException
  {
    // The first write creates the stream; the getLob call here also creates the LOB if process has
    // not yet fetched it.
    if ( m_dos == null )
    {
      //We write out compressed data.
      m_dos = new BufferedOutputStream(new DeflaterOutputStream(getLob().setBinaryStream(0L)));
    }

    return m_dos;
  }

  private BLOB  getLob() throws SQLException 
  {  
    // Once fetched, the locator is reused, so the init procedure runs at most once per successful
    // fetch.
    if (m_theLob  != null)
        return m_theLob;
    
    OracleCallableStatement cs = null;

    try 
    {
      // The first placeholder is the function result (the BLOB); the guid is bound as hex text and
      // converted by hextoraw.
      cs = (OracleCallableStatement)m_repConn.prepareCall(s_initLobCall);                
      cs.registerOutParameter (1, Types.BLOB);
      cs.setString(2, m_baselineGuid);
      cs.setInt(3, m_version);
      cs.execute();
    
      m_theLob = (BLOB)cs.getBlob(1);
      m_lobbufsize = m_theLob.getBufferSize();
    }
    catch (SQLException e) 
    {
      if (s_log.isDebugEnabled()) {
        e.printStackTrace();
      }

      throw e;
    }
    finally 
    {
      JDBCUtil.close(cs);
    }

    return m_theLob ; 
  }

  /**
   * Selects the baseline objects of one type code whose version range covers m_version, transforms
   * them, then adds the extra statements tied to certain codes.
   */
  private void genDDLForType (int type) throws Throwable
  {
    ResultSet rset = null;
    PreparedStatement ppstmt = null;

    try 
    {
      ppstmt = m_repConn.prepareStatement(s_getObjsOnType);
      ppstmt.setString(1,m_baselineGuid);
      // The version is bound twice because it is tested against both first_version and
      // last_version.
      ppstmt.setInt(2,m_version);
      ppstmt.setInt(3,m_version);
      ppstmt.setInt(4,type);
      
      rset = ppstmt.executeQuery();

      if (rset != null) 
      {
        transformDefinitions (type,rset);
      
        JDBCUtil.close(rset);
        
        // For code 1, the same statement is rerun with code 0 twice: first with CONSTRAINTS=1 and
        // REF_CONSTRAINTS=0, then with the values swapped, so referential constraints follow all
        // other constraints.
        if(type == 1)
        {
            System.out.println(" ~~~ Transform table constr. ");
            // Rebinding only the fourth parameter keeps the guid and version binds from the first
            // execution.
            ppstmt.setInt(4,0);
            rset = ppstmt.executeQuery();
            
            if (rset != null) //Getting only constr.
              transformDefinitions (0,rset, false, false, true);  
              
            JDBCUtil.close(rset);
          
           // add ref constraint generation
          System.out.println(" ~~~ Transform table REF constr. ");
          rset = ppstmt.executeQuery();
            
          if (rset != null) //Getting only constr.
              transformDefinitions (0,rset, false, false, true, true); //Last `true' adds ref cons.  
              
          JDBCUtil.close(rset);
        }
      }
            
      JDBCUtil.close(ppstmt);

      // Quota and proxy statements are appended right after the code 16 objects.
      if (type==16)
      {
        generateQuotaGrantsSQLs();
        generateProxyGrantsSQLs();
      }

      // System privileges, role grants and consumer group blocks are appended right after the code
      // 17 objects.
      if (type==17)
      {
        generateSYSGrantsSQLs();
        generateRoleGrantsSQLs();
        generateConsGroupsSQLs();
      }

      // Code 12 is last in s_genDDLTypes, so dependent comments and then all object grants end the
      // script.
      if (type == 12)
      {
          //Comments of the dependents are generated here.
          ppstmt = m_repConn.prepareStatement(s_getDependentsOnType);
          ppstmt.setString(1,m_baselineGuid);
          ppstmt.setInt(2,m_version);
          ppstmt.setInt(3,m_version);
          // Dependents of dependent_type 1 are transformed as code 1 with the comments stylesheet.
          ppstmt.setInt(4,1); 
      
          rset = ppstmt.executeQuery();

          if (rset != null) 
          {              
              System.out.println(" ~~~ Transform Comments. ");
              transformDefinitions (1, rset, false, true);
          }
          
          JDBCUtil.close(ppstmt, rset);
          
          generateObjGrantsSQLs();
      }
    }
    catch (Throwable t)
    {
      throw t;
    }
    finally 
    {
      JDBCUtil.close(ppstmt, rset);
    }
  }

  private void transformDefinitions (int type, ResultSet rset) throws Throwable
  {
    // Plain mode: each definition's XSL output goes straight to the stream, except for code 0,
    // which goes through the ALTER TABLE filtering below.
    transformDefinitions (type, rset, false, false, false, false);
  }

    private void transformDefinitions (int type, ResultSet rset, 
                                      boolean checkNotBlankOnly, boolean forComments ) throws Throwable
  {
    transformDefinitions (type, rset, false, forComments, false, false);
  }

  private void transformDefinitions (int type, ResultSet rset, 
      boolean checkNotBlankOnly, boolean forComments, 
      boolean setConstraintParams ) throws Throwable
  {
      transformDefinitions (type, rset, false, forComments, setConstraintParams, false);  
  }

  private void transformDefinitions (int type, ResultSet rset, 
                                      boolean checkNotBlankOnly, 
                                      boolean forComments,
                                      boolean setConstraintParams,
                                      boolean refConstraintsMode ) throws Throwable
  {
    // Writes the transformed output of every row in rset into the compressed stream. The
    // stylesheet file is chosen by type and forComments.
    System.out.println(" IN transformDefinitions. object type: " + type);
    
    String qualifiedxslFileName;
    URL baseURL = null;
    DOMParser p = null;
 
    // This advance puts the cursor on the first row, which the loop reads before calling next at
    // its end, so no row is skipped.
    if (!rset.next()) {
        System.out.println("No objects of this type in baseline.");
        return;
    }

    if( m_context != null )
      {
    	  // Under a servlet container the XSL directory is resolved to a real path; otherwise it
    	  // is prefixed with m_XSLRoot.
    	  qualifiedxslFileName = m_context.getRealPath(GenMdDDLBean.WEBAPPS_XSL_PATH) + GenMdDDLBean.FILE_SEPARATER +
    			  								GenMdDDLBean.getStyleSheetName(type,false,forComments);
      }
      else
      {
          qualifiedxslFileName = m_XSLRoot + GenMdDDLBean.WEBAPPS_XSL_PATH + 
										GenMdDDLBean.FILE_SEPARATER + 
										GenMdDDLBean.getStyleSheetName(type,false,forComments);
      }
    
      System.out.println(" xslfile name=" + qualifiedxslFileName);
     
      Blob blob = null; 

      InflaterInputStream ciis = null;
      XMLDocument xmlDoc =  null; 
    
      XSLStylesheet xslSS = null;
      XSLProcessor xslProc = null;

      int ddlCount = 0;

      try 
      {
        // check stylesheet against XSL parser
        p = new DOMParser();
        // Whitespace is preserved because the stylesheet's text nodes end up in the generated SQL.
        p.setPreserveWhitespace(true);
      
        baseURL = CMXMLUtils.createURL(qualifiedxslFileName);

        p.parse(baseURL);
        xslProc = new XSLProcessor();
        xslProc.setBaseURL(baseURL);
        xslProc.showWarnings(true);

        if (type == 0)
        {
           if (setConstraintParams)
           {
               // Example: the plain constraint pass gets CONSTRAINTS=1 and REF_CONSTRAINTS=0,
               // while the referential pass gets CONSTRAINTS=0 and REF_CONSTRAINTS=1.
               xslProc.setParam("", s_paramCons, refConstraintsMode ? s_paramOff : s_paramOn);
              xslProc.setParam("", s_paramRefCons, refConstraintsMode ? s_paramOn : s_paramOff);
           }
                
        }
        else if (type == 16 || type == 17)
        {
              xslProc.setParam("", "EMUSAGE", "2");
        }

        // The stylesheet is compiled once and reused for every row of this result set.
        xslSS = xslProc.newXSLStylesheet(p.getDocument());
     
        // Each definition column holds deflate-compressed XML. The loop stops on a null column, on
        // a failed advance, or on a row that cannot be parsed and is last.
        while ((blob = rset.getBlob("definition")) != null ) 
        { 
            ciis = new InflaterInputStream(blob.getBinaryStream());
            xmlDoc = (XMLDocument)CMXMLUtils.parseXMLDocument(ciis);
                      
            // A null parse result skips the row without writing output or counting it.
            if (xmlDoc == null) 
            {
                // skip to next object.
                if (s_log.isDebugEnabled())
                  s_log.debug("~~Known parsing error. Additional info: " + rset.getString(2) + ", " + rset.getString(3));

                if (rset.next())
                  continue; //with next ddl BLOB
                
                break;  // for loop over BLOBs
            }


            // Code 0 output is first rendered in memory so that its text can be cut around ALTER
            // TABLE.
            if (!checkNotBlankOnly && !forComments && type == 0)
            {
                ByteArrayOutputStream  baos = new ByteArrayOutputStream();
                xslProc.processXSL(xslSS, xmlDoc, baos); 

                String output = baos.toString();

                // Example: output "CREATE TABLE T (A NUMBER);ALTER TABLE T ADD ..." has needed=26
                // and end=25. Outside constraint mode it is cut to "CREATE TABLE T (A NUMBER);";
                // in constraint mode it keeps the part from "ALTER TABLE" onward. A match at
                // offset 0 counts as absent.
                int needed = output.indexOf(s_alterTable);
                if (needed > 0)
                {
                    int end = output.indexOf(s_sqlTerminator);
                    if (end > 0 && !setConstraintParams)
                        output = output.substring(0, end+1);
                    else
                        output = output.substring(needed);
                }

                /**
                  * Constraints treated differently now
                  */
                if (setConstraintParams && needed <= 0)
                {
                    // In constraint mode, definitions without such an ALTER TABLE contribute
                    // nothing.
                    output = "";
                }

                  // Empty results are neither written nor counted.
                  if (output != null && !output.equals("")) 
                  {
                      writeDDL(output);
                      ddlCount++;
                  }
            }
            else
            {
                // All other cases stream XSL output directly into the shared compressed stream.
                xslProc.processXSL(xslSS, xmlDoc, getDOS());  
                ddlCount++;
            }
          
         if (!rset.next()) // more blobs for this type/iteration ?
            break ;
        } 
      }
      catch (Throwable t)
      {
        throw t;
      }
    
      System.out.println(" ==> transform: total ddls generated: " + ddlCount);
    
    return;
  }


  /**
   * Converts the text with the platform default charset and copies it into the shared stream in
   * chunks of the LOB buffer size.
   */
  private  void writeDDL(String ddl) throws Exception
  {
    try {
      CMIOUtils.pipe(new ByteArrayInputStream(ddl.getBytes()), getDOS(),m_lobbufsize ); 
    }
    catch (Exception e) {
      throw e;
    }
  }

  private void startGenerateDDL() throws SQLException 
  {
    try 
    {
      // Marks the generation as started for this guid and version.
      issueCall(s_startGenerateCall);
    }
    catch (SQLException e) 
    {
      throw e;
    }

    return;
  }


  private void failGenerateDDL() throws SQLException 
  {
    try 
    {
      // Records a failed generation; called from process whenever type generation or the final
      // flush and commit fails.
      issueCall(s_failGenerateCall);
    }
    catch (SQLException e) 
    {
      throw e;
    }

    return;
  }


  private void endGenerateDDL() throws SQLException 
  {
    try 
    {
      // Records a completed generation once the LOB contents have been committed.
      issueCall(s_endGenerateCall);
    }
    catch (SQLException e) 
    {
      throw e;
    }

    return;
  }


  /**
   * Runs one status procedure with guid and version and commits immediately, so status changes are
   * committed independently of the LOB writes.
   */
  private void issueCall(String callstr) throws SQLException 
  {
    OracleCallableStatement cstmt = null;
    boolean doCommit = false;

    try 
    {        
      cstmt = (OracleCallableStatement)m_repConn.prepareCall(callstr);
      cstmt.setString(1, m_baselineGuid);
      cstmt.setInt(2, m_version);
      cstmt.execute();

      m_repConn.commit();
      // Set only after the commit succeeds; if execute or commit throws, the finally block rolls
      // the connection back.
      doCommit = true;
    }
    catch (SQLException e) 
    {
      if (s_log.isDebugEnabled()) 
        e.printStackTrace();

      throw e;
    }
    finally 
    {
      // commit should have been issued earlier after successful procedure.  
      // However, if rollback were to be required, ensure it gets done.
      if (!doCommit && m_repConn != null)
        JDBCUtil.forceTransactionRollback(m_repConn);

      JDBCUtil.close(cstmt);
    }

    return;
  }



  /**
   * One statement per row. Example: privilege "CREATE SESSION", grantee U1, flag 1 gives GRANT
   * CREATE SESSION TO "U1" WITH ADMIN OPTION; the privilege is left unquoted.
   */
  private void generateSYSGrantsSQLs() throws Throwable
  {
    PreparedStatement ppstmt = null;
    ResultSet rset = null;
    int ddlCount = 0;

    System.out.println(" ~~ SYS Grants ");

    try 
    {
      ppstmt = getGrantsStmt(s_getSysGrants);
      rset = ppstmt.executeQuery();

      String grantee = null;
      String priv = null;

      int flag = -1;
      StringBuffer sb = null;

      while (rset.next()) 
      {     
        grantee = rset.getString("grantee_name");
        priv = rset.getString("privilege");
        flag = rset.getInt("flag");
                 
        sb = new StringBuffer();
        addSysOrRoleGrantCommonSQLs(sb, grantee, priv, flag);
        
        writeDDL(sb.toString());

        ddlCount++;
      }
    }
    catch (Throwable t)
    {
      throw t;
    }
    finally 
    {
      JDBCUtil.close(ppstmt, rset);
    }

    System.out.println(" ==> total ddls generated: " + ddlCount);

    return;
  }


  /**
   * Rows are ordered by grantee. When the grantee changes, the previous grantee's default role
   * statement is placed in the same buffer ahead of the new grantee's first grant. Example: rows
   * (A,R1),(A,R2),(B,R3) give the grants for A, then A's ALTER USER, then B's grant, then B's
   * ALTER USER. ddlCount counts grants only.
   */
  private void generateRoleGrantsSQLs() throws Throwable
  {
    PreparedStatement ppstmt = null;
    ResultSet rset = null;
    int ddlCount = 0;

    System.out.println(" ~~ ROLE Grants ");

    try 
    {
      ppstmt = getGrantsStmt(s_getRoleGrants);
      rset = ppstmt.executeQuery();

      String grantee = null;
      String uInGrantee = null;
      String priv = null;
      int flag = -1;
      StringBuffer sb = null;

      while (rset.next()) 
      {     
        grantee = rset.getString("grantee_name");
        priv = rset.getString("rolepriv");
        flag = rset.getInt("flag");
          
        sb = new StringBuffer();

        if (grantee != null && uInGrantee != null && !grantee.equals(uInGrantee)) 
        {
          // add default role clause for the previous grantee.
          addDefaultClause(sb, uInGrantee);
        }

        uInGrantee = grantee;

        // Role names are quoted, unlike system privileges.
        addSysOrRoleGrantCommonSQLs(sb, grantee, quote(priv), flag);
        
        writeDDL(sb.toString());
        ddlCount++;
      }

      if (uInGrantee != null) 
      {
        // add default role clause for last grantee
        sb = new StringBuffer();
        addDefaultClause(sb, uInGrantee);
        writeDDL(sb.toString());
      }
    }
    catch (Throwable t)
    {
        throw t;
    }
    finally 
    {
      JDBCUtil.close(ppstmt, rset);
    }
        
    System.out.println(" ==> total ddls generated: " + ddlCount);

    return;
  }

  /**
   * One GRANT per row, e.g. GRANT SELECT ("C1") ON "O"."T" TO "U" WITH GRANT OPTION; the privilege
   * stays unquoted and the names are trimmed and quoted.
   */
  private void generateObjGrantsSQLs() throws Throwable
  {
    PreparedStatement ppstmt = null;
    ResultSet rset = null;
    int ddlCount = 0;

    
    System.out.println(" ~~ Object Grants ");
    
    try 
    {
      ppstmt = getGrantsStmt(s_getObjectGrants);
      rset = ppstmt.executeQuery();

      String grantee = null;
      String objOwner = null;
      String objName = null;
      String colName = null;
      String priv = null;
      StringBuffer cmd = null;
      int flag = -1;

      while (rset.next()) 
      {     
        grantee = rset.getString("grantee_name");
        priv = rset.getString("privilege");
        objOwner = rset.getString("obj_owner");
        objName = rset.getString("obj_name");
        colName = rset.getString("col_name");

        flag = rset.getInt("flag");

        //GRANT privilege [ (columns) ] ON object TO user [ WITH GRANT OPTION ];
        cmd = new StringBuffer(s_grant);
        cmd.append(" ").append(priv);
        addColNameClause(cmd, colName);
        cmd.append(" ").append(s_on).append(" ").append(quote(objOwner)) 
           .append(".").append(quote(objName)).append(" ").
        append(s_to).append(" ").append(quote(grantee));
        addGrantClause(cmd, flag);
        addHierarchyClause(cmd, flag);
        cmd.append(s_sqlTerminator).append("\n");

        // write line.
        writeDDL(cmd.toString());

        ddlCount++;
      }
    }
    catch (Throwable t)
      {
        throw t;
      }
    finally 
    {
      JDBCUtil.close(ppstmt, rset);
    }
        
    System.out.println(" ==> total ddls generated: " + ddlCount);

    return;
  }


  /**
   * Builds one ALTER USER statement per grantee with a QUOTA line per tablespace. This relies on
   * rows of one grantee being adjacent, which the order by grantee_name provides.
   */
  private void generateQuotaGrantsSQLs() throws Throwable
  {
    PreparedStatement ppstmt = null;
    ResultSet rset = null;
    int ddlCount = 0;

    System.out.println(" ~~ Quota Grants ");

    try 
    {
      ppstmt = getGrantsStmt(s_getQuotaGrants);
      rset = ppstmt.executeQuery();

      StringBuffer sb = null;
      String uInGrantee = null;
      String grantee = null;
      long maxBytes = -2;
      String tablespace = null;
      String maxBytesStr = null;

      while (rset.next()) 
      {         
        grantee = rset.getString(1);
        tablespace = rset.getString(2);
        maxBytes = rset.getLong(3);

        // Example: -1 gives UNLIMITED, and 1500000 bytes gives 1500000/1024 = 1464 K (integer
        // division truncates).
        maxBytesStr = (maxBytes == -1) ? "UNLIMITED" : (maxBytes/1024) + " K";

        if (uInGrantee == null || !uInGrantee.equals(grantee)) 
        {
          // we need to new grantee-set of quota stmts
          if (uInGrantee != null) 
          {
            sb.append(s_sqlTerminator).append("\n");
            
            writeDDL(sb.toString());
            
            ddlCount++;
          }

          uInGrantee = grantee;

          // Names here are wrapped in double quotes without the trimming that quote() applies.
          sb = new StringBuffer(s_alterUser).append(" \"").append(uInGrantee).append("\"");
        } // if uInGrantee != grantee

        // add to current alter stmt.
        sb.append("\n  QUOTA ").append(maxBytesStr).append(" ON \"").append(tablespace).append("\"");
      } // while rset.next()

      if (uInGrantee != null) 
      {
        // add last string to lob.
        sb.append(s_sqlTerminator).append("\n");
        
        writeDDL(sb.toString());

        ddlCount++;
      }
    }
    catch (Throwable t)
    {
      throw t;
    }
    finally {
      JDBCUtil.close(ppstmt, rset);
    }
        
    System.out.println(" ==> total ddls generated: " + ddlCount);

    return;
  }


  /**
   * Collects every proxy user of a grantee into one statement, e.g. ALTER USER "G" GRANT CONNECT
   * THROUGH "P1", "P2"; only rows with direction 1 are selected.
   */
  private void generateProxyGrantsSQLs() throws Throwable
  {
    PreparedStatement ppstmt = null;
    ResultSet rset = null;

    int ddlCount = 0; 

    System.out.println(" ~~ Proxy Grants ");

    try 
    {
      ppstmt = getGrantsStmt(s_getProxyGrants);
      rset = ppstmt.executeQuery();

      StringBuffer sb = null;
      String uInGrantee = null;
      String grantee = null;
      String proxyUser = null;
      boolean first = true;

      while (rset.next()) 
      {         
        grantee = rset.getString(1);
        proxyUser = rset.getString(2);

        if (uInGrantee == null || !uInGrantee.equals(grantee)) 
        { 
          // we need to new grantee-set of proxy stmts
          if (uInGrantee != null) 
          {
            sb.append(s_sqlTerminator).append("\n");
          
            writeDDL(sb.toString());

            ddlCount++; 
          }

          uInGrantee = grantee;      
          // Reset per grantee so that the first proxy user of each statement gets no leading
          // comma.
          first = true;

          sb = new StringBuffer(s_alterUser).append(" \"").append(uInGrantee).
          append("\" GRANT CONNECT THROUGH \"");
        } // if uInGrantee != grantee

        if (first == false) 
          sb.append(", \"");

        sb.append(proxyUser).append("\"");

        first = false;
      }

      if (uInGrantee != null) 
      {
        sb.append(s_sqlTerminator).append("\n");

        writeDDL(sb.toString());

        ddlCount++;
      }
    }
    catch (Throwable t)
    {
      throw t;
    }
    finally 
    {
      JDBCUtil.close(ppstmt, rset);
    }

    System.out.println(" ==> total ddls generated: " + ddlCount);

    return;
  }

  /**
   * Emits one PL/SQL block per row. Flag bit 1 sets grant_option TRUE, and bit 2 appends a
   * set_initial_consumer_group block; flag 3 gives both.
   */
  private void generateConsGroupsSQLs() throws Throwable
  {
    PreparedStatement ppstmt = null;
    ResultSet rset = null;

    int ddlCount = 0; 

    System.out.println(" ~~ Consumer Groups ");

    try 
    {
      ppstmt = getGrantsStmt(s_getConsGroups);
      rset = ppstmt.executeQuery();

      StringBuffer sb = null;
      String grantee = null;
      String consGroup = null;
      int flag = 0;
      boolean grantOption = false;
      boolean setInitial = false;

      while (rset.next()) 
      {         
        grantee = rset.getString(1);
        consGroup = rset.getString(2);
        flag = rset.getInt(3);

        grantOption = (flag & 1) > 0;
        setInitial = (flag & 2) > 0;

        // a grant_switch_consumer_group block, followed by a
        // set_initial_consumer_group block when flagged as initial group

        sb = new StringBuffer("BEGIN\n");
        sb.append("  dbms_resource_manager_privs.grant_switch_consumer_group(\n");
        sb.append("    grantee_name => '").append(grantee).append("',\n");
        sb.append("    consumer_group => '").append(consGroup).append("',\n");
        sb.append("    grant_option => ").append(grantOption ? "TRUE" : "FALSE").append("\n");
        sb.append("  );\n");
        sb.append("END;\n");

        if (setInitial) 
        {
          sb.append("BEGIN\n");
          sb.append("  dbms_resource_manager.set_initial_consumer_group(\n");
          sb.append("    user => '").append(grantee).append("',\n");
          sb.append("    consumer_group => '").append(consGroup).append("'\n");
          sb.append("  );\n");
          sb.append("END;\n");
        }

        writeDDL(sb.toString());

        ddlCount++; 
      }
    }
    catch (Throwable t)
    {
      throw t;
    }
    finally 
    {
      JDBCUtil.close(ppstmt, rset);
    }

    System.out.println(" ==> total ddls generated: " + ddlCount);

    return;
  }

  /**
   * If any argument is null nothing is appended, and the caller then writes an empty string for
   * that row.
   */
  private static void addSysOrRoleGrantCommonSQLs(StringBuffer cmd, String grantee, String priv, int flag) 
  {    
    if (cmd == null || grantee == null || priv == null) 
        return;

    //GRANT {system_privilege | role} [, {system_privilege | role } ]... TO {user | role |
    //PUBLIC } [, {user | role | PUBLIC } ]... [WITH ADMIN OPTION];
    addGrantToClause(cmd, grantee, priv);

    addAdminClause(cmd, flag);
        
    cmd.append(s_sqlTerminator).append("\n");
  }

  private static void addGrantToClause(StringBuffer cmd, String grantee, String priv) 
  {
    if (cmd == null || priv == null || grantee == null) 
        return;

    cmd.append(s_grant).append(" ").append(priv.trim()).append(" ").append(s_to).append(" ").append(quote(grantee));
  }

  private static void addAdminClause(StringBuffer cmd, int flag) 
  {
    if (cmd == null) 
        return;

    // Only the lowest bit of flag is tested; the same bit drives the grant option in
    // addGrantClause.
    int priv = flag & 1;

    if (priv == 1) 
        cmd.append(" ").append(s_adminOption);
  }

  private static void addGrantClause(StringBuffer cmd, int flag) 
  {
    if (cmd == null) 
        return;

    int priv = flag & 1;

    if (priv == 1) 
        cmd.append(" ").append(s_grantOption);
  }

  private static void addHierarchyClause(StringBuffer cmd, int flag) 
  {
    if (cmd == null) 
        return;

    int priv = flag & 1;

    if (priv == 3) // HIERARCHY 
        cmd.append(" ").append(s_hierarchyOption);
  }

  /**
   * Looks up every role grant of the user valid at the version, joined to baseline objects of code
   * 16 named after the user. If any row exists, it appends ALTER USER "U" DEFAULT ROLE ALL,
   * followed by EXCEPT and the roles whose flag bit 2 is clear. Example: R1 (flag 2), R2 (0), R3
   * (0) gives ... DEFAULT ROLE ALL EXCEPT R2, R3; with the role names unquoted.
   */
  private void addDefaultClause(StringBuffer cmd, String uInGrantee) throws SQLException 
  {
    if (cmd == null || uInGrantee == null) 
        return;

    // see if all roles are default roles - default role. 
    PreparedStatement ppstmt = null;
    ResultSet rset = null;
    String priv = null;
    boolean added = false;
    int flag = -1;
    boolean except = false;

    try 
    {                
        ppstmt = m_repConn.prepareStatement(s_getUserRolePrivs);
        ppstmt.setString(1, m_baselineGuid);
        ppstmt.setInt(2, m_version);
        // The version is bound four times, once per range bound of each joined table.
        ppstmt.setInt(3, m_version);
        ppstmt.setInt(4, m_version);
        ppstmt.setInt(5, m_version);
        ppstmt.setString(6, uInGrantee);
        rset = ppstmt.executeQuery();

        while (rset.next()) 
        {
            if (!added) 
            {
                // create alter default clause if there is atleast one role
                //alter user user default role all except role1, role2;
                cmd.append(s_alterUser).append(" ").append(quote(uInGrantee)).append(" ").append(s_default);
                
                added = true;
            }

            priv = rset.getString("rolepriv");
            flag = rset.getInt("flag");

            if ((flag & 2) == 0) 
            {
                if (!except) 
                {
                    cmd.append(" ").append(s_except).append(" ").append(priv);
                    except = true;
                  }

                else 
                    cmd.append(", ").append(priv);
            }
        } // while rset.next()
    }
    catch (SQLException e) 
    {
        throw e;
    }
    finally 
    {
        JDBCUtil.close(ppstmt, rset);
    }

    // The terminator is added only when a statement was started, so users without roles contribute
    // nothing.
    if (added) 
        cmd.append(s_sqlTerminator).append("\n");

    return;
  }


  /**
  * Utility method to add col_name clause to create object grant stmt
  */
  private static void addColNameClause(StringBuffer cmd, String colName) 
  {
    // Blank column names and the literal text "null" both mean a grant on the whole object.
    if (cmd == null || colName == null || colName.trim().equals("") || colName.trim().equals("null")) 
        return;

    cmd.append(" ").append(parenth(colName));
  }

  /**
  * Utility method to wrap double quotes to a string; 
  */

  private static String quote(String str) 
  {
    if (str == null) 
        return str;

    // The name is trimmed before quoting; null passes through unchanged.
    return ("\"" + str.trim() + "\"");
  }

  private static String parenth(String str) 
  {
    if (str == null) 
        return str;

    return ("(" + str.trim() + ")");
  }


  // other private methods 


  /**
  *  Utility method to create PreparedStatement to use on m_repConn;
  */
  private PreparedStatement getGrantsStmt(String tableName) throws SQLException 
  {
    PreparedStatement ppstmt = null;

    try 
    {
      // The argument is a whole query text, not a table name. The caller executes the statement
      // and is responsible for closing it.
      ppstmt = m_repConn.prepareStatement(tableName);
      ppstmt.setString(1, m_baselineGuid);
      ppstmt.setInt(2, m_version);
      ppstmt.setInt(3, m_version);
    }
    catch (SQLException e) 
    {
      throw e;
    }
        
    return ppstmt;
  }


  // Private constants

  private static final Category s_log = Category.getInstance(CMGenDDLProcessor.class);

  /**
   * Ordered by schema, so objects of one type are grouped by schema in the script.
   */
  private static final String s_getObjsOnType = 
    "select definition, object_name, object_schema from mgmt_cm_baseline_objects " +
    "where baseline_guid  = hextoraw(?) " +
    "and first_version <= (?) "  +
    "and last_version  >= (?) " +
    "and object_type    = (?) " +
    "order by object_schema";

  
  private static final String s_startGenerateCall = "begin mgmt_cm.start_generate_ddl(hextoraw(?),?); end;";
  private static final String s_endGenerateCall = "begin mgmt_cm.end_generate_ddl(hextoraw(?),?); end;";
  private static final String s_failGenerateCall = "begin mgmt_cm.fail_generate_ddl(hextoraw(?),?); end;";
  /**
   * The function result is bound as output parameter 1 and read back as the BLOB to fill.
   */
  private static final String s_initLobCall = "begin ? := mgmt_cm.get_ddl_for_generate(hextoraw(?),?); end;";

  private static final String s_getObjectGrants = 
    "select grantee_name, obj_owner, obj_name, col_name, grantor_name, " +
    "privilege, flag from mgmt_cm_baseline_objgrants " +
    "where baseline_guid  = hextoraw(?) " +
    "and first_version <= (?) " +
    "and last_version  >= (?) " +
    "order by grantee_name";

  private static final String s_getRoleGrants = 
    "select grantee_name, rolepriv, flag from mgmt_cm_baseline_rolegrants " +
    "where baseline_guid  = hextoraw(?) " +
    "and first_version <= (?) " +
    "and last_version  >= (?) " +
    "order by grantee_name";

  private static final String s_getSysGrants = 
    "select grantee_name, privilege, flag from mgmt_cm_baseline_sysgrants " +
    "where baseline_guid  = hextoraw(?) " +
    "and first_version <= (?) " +
    "and last_version  >= (?) " +
    "order by grantee_name";

  private static final String s_getQuotaGrants = 
    "select grantee_name, tablespace, maxbytes " +
    "from mgmt_cm_baseline_quotagrants " +
    "where baseline_guid  = hextoraw(?) " +
    "and first_version <= (?) " +
    "and last_version  >= (?) " + 
    "order by grantee_name";

  /**
   * Only proxy rows with direction 1 are read, so the constant third column is always 1.
   */
  private static final String s_getProxyGrants = 
      "select grantee_name, proxy_user, 1 " + // 3rd col is to get direction, which is going to be 1.
      "from mgmt_cm_baseline_proxygrants " +
      "where baseline_guid  = hextoraw(?) " +
      "and first_version <= (?) " +
      "and last_version  >= (?) " +
      "and direction = 1 " +
      "order by grantee_name";

  private static final String s_getConsGroups = 
      "select grantee_name, cons_group, flag " +
      "from mgmt_cm_baseline_cons_groups " +
      "where baseline_guid  = hextoraw(?) " +
      "and first_version <= (?) " +
      "and last_version  >= (?) " +
      "order by grantee_name";

   

  private static final String s_getUserRolePrivs = 
      "select rg.rolepriv as rolepriv, rg.flag as flag " +
      "from mgmt_cm_baseline_rolegrants rg, " +
      "mgmt_cm_baseline_objects bo " +
      "where rg.baseline_guid = hextoraw(?) " +
      "and rg.baseline_guid = bo.baseline_guid " +
      "and rg.grantee_name  = bo.object_name " +
      "and rg.first_version <= (?) " +
      "and rg.last_version  >= (?) " +
      "and bo.first_version <= (?) " +
      "and bo.last_version  >= (?) " +
      "and bo.object_type = "+ 16 + " and grantee_name = ?";

  /**
   * Ordered by base object type, so comments are grouped by the type of the object they belong to.
   */
  private static final String s_getDependentsOnType = 
      "select definition, base_object_name, base_object_schema from mgmt_cm_baseline_dependents " +
      "where baseline_guid  = hextoraw(?) " +
      "and first_version <= (?) " +
      "and last_version  >= (?) " +
      "and dependent_type = (?) " +
      "order by base_object_type";

  private static final String s_grant = "GRANT";
  private static final String s_on = "ON";
  private static final String s_to = "TO";
  private static final String s_adminOption = "WITH ADMIN OPTION";
  private static final String s_grantOption = "WITH GRANT OPTION";
  private static final String s_hierarchyOption = "WITH HIERARCHY OPTION";
  private static final String s_default = "DEFAULT ROLE ALL";
  private static final String s_except = "EXCEPT";
  private static final String s_alterUser = "ALTER USER";
  /**
   * Used both to end built statements and to find the end of the first statement in code 0 XSL
   * output.
   */
  private static final String s_sqlTerminator = ";";
  private static final String s_alterTable = "ALTER TABLE";
  private static final String s_paramCons = "CONSTRAINTS";
  private static final String s_paramRefCons = "REF_CONSTRAINTS";
  /**
   * The XSL parameter values are passed as the strings "1" and "0".
   */
  private static final String s_paramOn = "1";
  private static final String s_paramOff = "0";

  // Public constants

  public static final int S_OBJECT_GRANT_CODE = 0;
  public static final int S_SYSTEM_GRANT_CODE = 1;
  public static final int S_ROLE_GRANT_CODE = 2;
  public static final int S_COMMENT_CODE = 1;

  public static final int S_DDL_STATUS_OK = -5;
  public static final int S_DDL_STATUS_RUNNING = -2;
  public static final int S_DDL_STATUS_NEVERRUN = -999;

  // Types of objects for which DDLs are generated, in generation order
  private static final int[] s_genDDLTypes = {
        14, 18, 16, 17, 15, 10, 9, 4, 13, 0, 1, 5, 8, 7, 2, 3, 11, 12 };

}
