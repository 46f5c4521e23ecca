/*
 * Reads database-wide audit settings and counts into an AuditAttributes holder, through a
 * singleton created on first use. Both initialize overloads run initializeGeneral; the
 * three-argument one then also calls the superclass initialize with the operation.
 * initializeGeneral runs its queries in a fixed order and reuses one statement and result-set
 * pair, closing each pair before the next query. Any SQLException, including the one raised for a
 * null connection, is rethrown as AdminObjectException carrying only its message.
 */
package oracle.sysman.emo.adm.security.audit;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

public class DBAuditInitializer extends EMObjectInitializer
{

  /**
   * The instance is created by the first getInstance call and shared by later calls.
   */
  private static DBAuditInitializer s_instance = null;
  
  public static DBAuditInitializer getInstance()
  {
    if (s_instance == null)
    {
      s_instance = new DBAuditInitializer();
    }
    return s_instance;
  }
  
  /**
   * The constructor is private, so getInstance is the only way to obtain an instance.
   */
  private DBAuditInitializer()
  {
  }
  
  public void initialize(Attributes attrs, EMConnection conn, int operation)
    throws AdminObjectException
  {
    // The audit fields are filled before the superclass initialization runs with the given
    // operation.
    initializeGeneral((AuditAttributes) attrs, conn);
    super.initialize(attrs, conn, operation);
  }
  
  public void initialize(Attributes attrs, EMConnection conn)
    throws AdminObjectException
  {
    initializeGeneral((AuditAttributes) attrs, conn);
  }
  
  /**
   * The cast below means that attributes which are not AuditAttributes cause a ClassCastException,
   * which the SQLException handler does not catch.
   */
  private static void initializeGeneral(Attributes attrs, EMConnection conn)
    throws AdminObjectException
  {
    // Initialize database audit attributes.
    AuditAttributes auditAttrs = (AuditAttributes)attrs;

    // Initialize SQL statement and resultset.
    ResultSet rs = null;
    // These are declared before the try block so the finally block can reach whichever statement
    // was opened last.
    PreparedStatement ps = null;
    OracleCallableStatement ocs = null;
    try
    {
      // A null connection becomes a message-less SQLException, so it takes the same wrapping path
      // as database errors.
      if (conn == null)
      {
        throw new SQLException();
      }
      // Get the value of audit_trail.
      String sSQL ="SELECT value from v$parameter WHERE name='audit_trail'";
      ps = conn.prepareStatement(sSQL);
      rs = ps.executeQuery();
      // If no row comes back, the field keeps whatever value it already held.
      if (rs.next())
      { 
        auditAttrs.m_auditTrail = rs.getString(1);
      }
      // Each pair is closed before ps and rs are reassigned; otherwise the earlier statement would
      // no longer be reachable to close.
      JDBCUtil.close(ps,rs);

      // Get the value of audit_sys_operations.
      sSQL ="SELECT value from v$parameter WHERE name='audit_sys_operations'";
      ps = conn.prepareStatement(sSQL);
      rs = ps.executeQuery();
      if (rs.next())
      { 
        auditAttrs.m_auditSysOp = rs.getString(1);
      }
      JDBCUtil.close(ps,rs);

      // Get the value of audit_file_dest.
      sSQL ="SELECT value from v$parameter WHERE name='audit_file_dest'";
      ps = conn.prepareStatement(sSQL);
      rs = ps.executeQuery();
      if (rs.next())
      { 
        auditAttrs.m_auditFileDest = rs.getString(1);
      }
      JDBCUtil.close(ps,rs);

      // Get the value of default auditing options.
      sSQL = "declare "+
        "  alt number; "+
        "  aud number; "+
        "  com number; "+
        "  del number; "+
        "  gra number; "+
        "  ind number; "+
        "  ins number; "+
        "  loc number; "+
        "  ren number; "+
        "  sel number; "+
        "  upd number; "+
        "  exe number; "+
        "  fbk number; "+
        "  str_version varchar2(32); "+
        "  version number; "+
        "  gt10g BOOLEAN; "+
        "begin "+
        "  select version into str_version from v$instance; "+
        "  version := substr(str_version, 1,2); "+
        "  if(version >= 10) then "+
        "    gt10g := TRUE; "+
        "  else "+
        "    gt10g := FALSE; "+
        "  end if; "+
        "  fbk := 0; "+
        "  select count(*) into alt from "+
        "     (select alt from all_def_audit_opts where alt != '-/-'); "+
        "  select count(*) into aud from "+
        "     (select aud from all_def_audit_opts where aud != '-/-'); "+
        "  select count(*) into com from "+
        "     (select com from all_def_audit_opts where com != '-/-'); "+
        "  select count(*) into del from "+
        "     (select del from all_def_audit_opts where del != '-/-'); "+
        "  select count(*) into gra from "+
        "     (select gra from all_def_audit_opts where gra != '-/-'); "+
        "  select count(*) into ind from "+
        "     (select ind from all_def_audit_opts where ind != '-/-'); "+
        "  select count(*) into ins from "+
        "     (select ins from all_def_audit_opts where ins != '-/-'); "+
        "  select count(*) into loc from "+
        "     (select loc from all_def_audit_opts where loc != '-/-'); "+
        "  select count(*) into ren from "+
        "     (select ren from all_def_audit_opts where ren != '-/-'); "+
        "  select count(*) into sel from "+
        "     (select sel from all_def_audit_opts where sel != '-/-'); "+
        "  select count(*) into upd from "+
        "     (select upd from all_def_audit_opts where upd != '-/-'); "+
        "  select count(*) into exe from "+
        "     (select exe from all_def_audit_opts where exe != '-/-'); "+
        "  if( gt10g = TRUE ) then "+
        "    select count(*) into fbk from "+
        "       (select fbk from all_def_audit_opts where fbk != '-/-'); "+
      "  end if; "+  
      "  ? := alt+aud+com+del+gra+ind+ins+loc+ren+sel+upd+exe+fbk; "+
        "end;";  

      // The block counts, for each default-audit column, the rows whose value is not '-/-' and
      // returns the sum through the single placeholder. fbk is counted only when the first two
      // characters of the instance version are at least 10; for example, "11.2.0.1.0" gives 11.
      // The connection's prepareCall must return an OracleCallableStatement for this cast to
      // succeed.
      ocs = (OracleCallableStatement )conn.prepareCall(sSQL); 
      ocs.clearParameters();
      // The output parameter must be registered before execute so that getInt(1) can read the sum
      // afterward.
      ocs.registerOutParameter(1, Types.NUMERIC);
      ocs.execute();
      auditAttrs.m_numDefAudOpts = ocs.getInt(1);
      // It is closed here as soon as the value is read; the finally block closes it again.
      JDBCUtil.close(ocs);    


      // Get object number to be audited from data dictionary.
      sSQL = "select (tab.cnt + vw.cnt + seq.cnt + proc1.cnt " +
        "+ proc2.cnt + type.cnt + dict.cnt) total " +
        "from " +
        " (select count(*) cnt from sys.obj$ o, sys.user$ u, sys.tab$ t " +
        "where o.type# = 2 " +
        "and not (o.owner# = 0 and o.name = '_default_auditing_options_') " +
        "and (instrb(t.audit$,'S') != 0  or instrb(t.audit$,'A') != 0) " +
        "and o.owner# = u.user# " +
        "and o.obj# = t.obj#) tab, " +
        "(select count(*) cnt from sys.obj$ o, sys.user$ u, sys.view$ v " +
        "where o.type# = 4 " +
        "and o.owner# = u.user# " +
        "and (instrb(v.audit$,'S') != 0  or instrb(v.audit$,'A') != 0) " +
        "and o.obj# = v.obj#) vw, " +
        "(select count(*) cnt from sys.obj$ o, sys.user$ u, sys.seq$ s " +
        "where o.type# = 6 " +
        "and o.owner# = u.user# " +
        "and (instrb(s.audit$,'S') != 0  or instrb(s.audit$,'A') != 0) " +
        "and o.obj# = s.obj#) seq, " +
        "(select count(*) cnt from sys.obj$ o, sys.user$ u, sys.library$ p " +
        "where o.type# = 22 " +
        "and o.owner# = u.user# " +
        "and (instrb(p.audit$,'S') != 0  or instrb(p.audit$,'A') != 0) " +
        "and o.obj# = p.obj#) proc1, " +
        "(select count(*) cnt from sys.obj$ o, sys.user$ u, sys.procedure$ p " +
        "where o.type# >= 7 and o.type# <= 9 " +
        "and o.owner# = u.user# " +
        "and (instrb(p.audit$,'S') != 0  or instrb(p.audit$,'A') != 0) " +
        "and o.obj# = p.obj#) proc2, " +
        "(select count(*) cnt from sys.obj$ o, sys.user$ u, sys.type_misc$ t " +
        "where o.type# = 13 " +
        "and o.owner# = u.user# " +
        "and (instrb(t.audit$,'S') != 0  or instrb(t.audit$,'A') != 0) " +
        "and o.obj# = t.obj#) type, " +
        "(select count(*) cnt from sys.obj$ o, sys.user$ u, sys.dir$ t " +
        "where o.type# = 23 " +
        "and o.owner# = u.user# " +
        "and (instrb(t.audit$,'S') != 0  or instrb(t.audit$,'A') != 0) " +
        "and o.obj# = t.obj#) dict"; 

      // For each of seven dictionary tables, the query counts objects whose audit$ string contains
      // S or A, joined to their owners, and adds the seven counts into one total. The table count
      // skips owner 0's _default_auditing_options_ entry.
      ps = conn.prepareStatement(sSQL);
      rs = ps.executeQuery();
      if (rs.next())
      { 
        auditAttrs.m_iNumAuditObjs = rs.getInt(1);   
      }
      JDBCUtil.close(ps,rs);

      // Get privilege number to be audited.
      sSQL = "SELECT count(*) from sys.dba_priv_audit_opts";
      // This counts every row of the privilege audit view, with no filter.
      ps = conn.prepareStatement(sSQL);
      rs = ps.executeQuery();
      if (rs.next())
      { 
        auditAttrs.m_iNumAuditPrivs = rs.getInt(1);   
      }  
      JDBCUtil.close(ps,rs);

      // Get statement number to be audited.
      sSQL = "SELECT count(*) from sys.dba_stmt_audit_opts where audit_option not in " +  
        " (select name from system_privilege_map)" ;
      // The statement count uses the same system_privilege_map exclusion as the
      // AuditStmtsDataSource query, so it matches that list when no search keys narrow it.
      ps = conn.prepareStatement(sSQL);
      rs = ps.executeQuery();
      if (rs.next())
      { 
        auditAttrs.m_iNumAuditStmts = rs.getInt(1);   
      }  
      JDBCUtil.close(ps,rs);
    } 
    catch (SQLException e) 
    {
      // Only the message is carried over; the original SQLException is not attached as the cause.
      throw new AdminObjectException(e.getMessage());
    }
    finally 
    {
        // Closing again here covers a failure partway through the sequence, when the most recently
        // opened statement is still open.
        JDBCUtil.close(ocs); 
        JDBCUtil.close(ps,rs);
    }
  }
  
}
