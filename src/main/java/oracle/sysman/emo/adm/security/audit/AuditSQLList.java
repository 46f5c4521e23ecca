/*
 * Holds the SQL and PL/SQL text for a page that reports and removes database auditing settings, as
 * static string constants with no logic of their own. The count queries (NumAuditObjects,
 * NumAuditPrivs, NumAuditStmts, GetNumDefObjAuditOptions) give summary totals. Each has a matching
 * detail query or option list that uses the same filters, so a total and its list agree as long as
 * both are changed together. Object-level option queries come in pairs, and the 10g variant adds a
 * flashback (FBK) column. The NOAUDIT patterns hold %s markers that must be filled with ready SQL
 * text before they run, and the detail queries take positional bind values in the order their ?
 * markers appear.
 */
package oracle.sysman.emo.adm.security.audit;

/**
 * Holds only static final strings and keeps no state, so every member can be read from any thread
 * without setup or call order.
 */
public class AuditSQLList
{
   /**
    * Reads the audit_trail setting as a single string value from v$parameter. The result has one
    * column, value, and no bind parameters.
    */
   public static final String AuditTrailInfo = "SELECT value from v$parameter WHERE name='audit_trail'";

   /**
    * Same shape as AuditTrailInfo, for the audit_sys_operations setting; the value comes back as
    * text, not as a boolean.
    */
   public static final String AuditSysOpInfo = "SELECT value from v$parameter WHERE name='audit_sys_operations'";

   /**
    * Same shape again, for the audit_file_dest setting, which is the one directory setting among
    * the three parameter reads.
    */
   public static final String  AuditFileDestInfo = "SELECT value from v$parameter WHERE name='audit_file_dest'";

   /**
    * Adds seven single-row counts into one total. The seven subqueries in FROM are cross-joined,
    * but each returns exactly one row, so the result is one row with one column, total. Each
    * subquery counts objects of one dictionary table whose audit$ string holds at least one 'S' or
    * 'A' anywhere. These are the same rows the seven UNION ALL branches of AuditObjectsDetail
    * list, except that no owner, name or type pattern is applied. If an object kind is added to or
    * removed from the detail query, it must also change here, or the total and the listed rows
    * will differ.
    */
   public static final String NumAuditObjects =  "select (tab.cnt + vw.cnt + seq.cnt + proc1.cnt + proc2.cnt + type.cnt + dict.cnt) total from " +
                                                  " (select count(*) cnt from sys.obj$ o, sys.user$ u, sys.tab$ t where o.type# = 2 and not (o.owner# = 0 and o.name = '_default_auditing_options_') " +
                                                  "and (instrb(t.audit$,'S') != 0  or instrb(t.audit$,'A') != 0) " +
                                                  "and o.owner# = u.user# and o.obj# = t.obj#) tab, " +
                                                  "(select count(*) cnt from sys.obj$ o, sys.user$ u, sys.view$ v where o.type# = 4 and o.owner# = u.user# " +
                                                  "and (instrb(v.audit$,'S') != 0  or instrb(v.audit$,'A') != 0) " +
                                                  "and o.obj# = v.obj#) vw, " +
                                                  "(select count(*) cnt from sys.obj$ o, sys.user$ u, sys.seq$ s where o.type# = 6 and o.owner# = u.user# " +
                                                  "and (instrb(s.audit$,'S') != 0  or instrb(s.audit$,'A') != 0) " +
                                                  "and o.obj# = s.obj#) seq, " +
                                                  "(select count(*) cnt from sys.obj$ o, sys.user$ u, sys.library$ p where o.type# = 22 and o.owner# = u.user# " +
                                                  "and (instrb(p.audit$,'S') != 0  or instrb(p.audit$,'A') != 0) " +
                                                  "and o.obj# = p.obj#) proc1, " +
                                                  "(select count(*) cnt from sys.obj$ o, sys.user$ u, sys.procedure$ p where o.type# >= 7 and o.type# <= 9 and o.owner# = u.user# " +
                                                  "and (instrb(p.audit$,'S') != 0  or instrb(p.audit$,'A') != 0) " +
                                                  "and o.obj# = p.obj#) proc2, " +
                                                  "(select count(*) cnt from sys.obj$ o, sys.user$ u, sys.type_misc$ t where o.type# = 13 and o.owner# = u.user# " +
                                                  "and (instrb(t.audit$,'S') != 0  or instrb(t.audit$,'A') != 0) " +
                                                  "and o.obj# = t.obj#) type, "+
                                                  "(select count(*) cnt from sys.obj$ o, sys.user$ u, sys.dir$ t where o.type# = 23 and o.owner# = u.user# " +
                                                  "and (instrb(t.audit$,'S') != 0  or instrb(t.audit$,'A') != 0) " +
                                                  "and o.obj# = t.obj#) dict";

   /**
    * Counts every row of dba_priv_audit_opts with no filter. This matches what AuditPrivsDetail
    * returns when all three of its patterns are '%'.
    */
   public static final String  NumAuditPrivs = "SELECT count(*) from sys.dba_priv_audit_opts";

   /**
    * Counts statement audit options but leaves out any option whose name is also in
    * system_privilege_map. AuditStmtsDetail and GetStmtAuditOptions apply the same NOT IN filter,
    * so this count equals the detail row count when the patterns are '%'.
    */
   public static final String  NumAuditStmts = "SELECT count(*) from sys.dba_stmt_audit_opts where audit_option not in "+
                                                " (select name from system_privilege_map)";

   /**
    * Lists every audited object with its per-option settings, taking three bind values in order:
    * owner pattern, object-name pattern and object-type pattern. The inner UNION ALL builds one
    * row per object. Each two-letter column is two characters of audit$ joined by a slash. For
    * example, alt is characters 1 and 2, aud is 3 and 4, and so on up to wri at 31 and 32;
    * characters 23 and 24 are skipped in this query. The outer select then turns each column into
    * three output columns, so the result has 3 + 16 × 3 = 51 columns in a fixed position order.
    */
   public static final String AuditObjectsDetail  = "select owner, object_name, object_type, " +
            "decode(alt, '-/-', NULL, '/', NULL, 'ALTER'), " +
            "decode(substr(ALT, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(substr(ALT, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(AUD, '-/-', NULL, '/', NULL, 'AUDIT'), " +
            "decode(substr(AUD, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(substr(AUD, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(com, '-/-', NULL, '/', NULL, 'COMMENT'), " +
            "decode(substr(COM, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(substr(COM, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(del, '-/-', NULL, '/', NULL, 'DELETE'), " +
            "decode(substr(DEL, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(substr(DEL, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(gra, '-/-', NULL, '/', NULL, 'GRANT'), " +
            "decode(substr(GRA, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(substr(GRA, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(ind, '-/-', NULL, '/', NULL, 'INDEX'), " +
            "decode(substr(IND, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(substr(IND, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(ins, '-/-', NULL, '/', NULL, 'INSERT'), " +
            "decode(substr(INS, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(substr(INS, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(loc, '-/-', NULL, '/', NULL, 'LOCK'), " +
            "decode(substr(LOC, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(substr(LOC, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(ren, '-/-', NULL, '/', NULL, 'RENAME') , " +
            "decode(substr(REN, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(substr(REN, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(sel, '-/-', NULL, '/', NULL, 'SELECT'), " +
            "decode(substr(SEL, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(substr(SEL, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(upd, '-/-', NULL, '/', NULL, 'UPDATE'), " +
            "decode(substr(UPD, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(substr(UPD, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(ref, '-/-', NULL, '/', NULL, 'REFRERENCE') , " +
            "decode(substr(REF, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(substr(REF, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(exe, '-/-', NULL, '/', NULL, 'EXECUTE'), " +
            "decode(substr(EXE, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(substr(EXE, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(cre, '-/-', NULL, '/', NULL, 'CREATE'), " +
            "decode(substr(CRE, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(substr(CRE, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(rea, '-/-', NULL, '/', NULL, 'READ'), " +
            "decode(substr(REA, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(substr(REA, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(wri, '-/-', NULL, '/', NULL, 'WRITE'), " +
            "decode(substr(WRI, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
            "decode(substr(WRI, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET') " +
            "FROM ( " +
                                   "select u.name owner, o.name object_name, 'TABLE' object_type, " +
                                    "substr(t.audit$, 1, 1) || '/' || substr(t.audit$, 2, 1) alt, " +
                                    "substr(t.audit$, 3, 1) || '/' || substr(t.audit$, 4, 1) aud, " +
                                    "substr(t.audit$, 5, 1) || '/' || substr(t.audit$, 6, 1) com, " +
                                    "substr(t.audit$, 7, 1) || '/' || substr(t.audit$, 8, 1) del, " +
                                    "substr(t.audit$, 9, 1) || '/' || substr(t.audit$, 10, 1) gra, " +
                                    "substr(t.audit$, 11, 1) || '/' || substr(t.audit$, 12, 1) ind, " +
                                    "substr(t.audit$, 13, 1) || '/' || substr(t.audit$, 14, 1) ins, " +
                                    "substr(t.audit$, 15, 1) || '/' || substr(t.audit$, 16, 1) loc, " +
                                    "substr(t.audit$, 17, 1) || '/' || substr(t.audit$, 18, 1) ren, " +
                                    "substr(t.audit$, 19, 1) || '/' || substr(t.audit$, 20, 1) sel, " +
                                    "substr(t.audit$, 21, 1) || '/' || substr(t.audit$, 22, 1) upd, " +
                                    "'-/-' ref,                                            /* dummy REF column */ " +
                                    "substr(t.audit$, 25, 1) || '/' || substr(t.audit$, 26, 1) exe, " +
                                    "substr(t.audit$, 27, 1) || '/' || substr(t.audit$, 28, 1) cre, " +
                                    "substr(t.audit$, 29, 1) || '/' || substr(t.audit$, 30, 1) rea, " +
                                    "substr(t.audit$, 31, 1) || '/' || substr(t.audit$, 32, 1) wri " +
                                    "from sys.obj$ o, sys.user$ u, sys.tab$ t where o.type# = 2 " +
                                    "and not (o.owner# = 0 and o.name = '_default_auditing_options_') " +
                                    "and (instrb(t.audit$,'S') != 0  or instrb(t.audit$,'A') != 0) " +
                                    "and o.owner# = u.user# and o.obj# = t.obj# " +
                                    "union all  " +
                                    "select u.name owner, o.name object_name, 'VIEW' object_type, " +
                                    "substr(v.audit$, 1, 1) || '/' || substr(v.audit$, 2, 1) alt, " +
                                    "substr(v.audit$, 3, 1) || '/' || substr(v.audit$, 4, 1) aud, " +
                                    "substr(v.audit$, 5, 1) || '/' || substr(v.audit$, 6, 1) com, " +
                                    "substr(v.audit$, 7, 1) || '/' || substr(v.audit$, 8, 1) del, " +
                                    "substr(v.audit$, 9, 1) || '/' || substr(v.audit$, 10, 1) gra, " +
                                    "substr(v.audit$, 11, 1) || '/' || substr(v.audit$, 12, 1) ind, " +
                                    "substr(v.audit$, 13, 1) || '/' || substr(v.audit$, 14, 1) ins, " +
                                    "substr(v.audit$, 15, 1) || '/' || substr(v.audit$, 16, 1) loc, " +
                                    "substr(v.audit$, 17, 1) || '/' || substr(v.audit$, 18, 1) ren, " +
                                    "substr(v.audit$, 19, 1) || '/' || substr(v.audit$, 20, 1) sel, " +
                                    "substr(v.audit$, 21, 1) || '/' || substr(v.audit$, 22, 1) upd, " +
                                    "'-/-' ref,                                            /* dummy REF column */ " +
                                    "substr(v.audit$, 25, 1) || '/' || substr(v.audit$, 26, 1) exe, " +
                                    "substr(v.audit$, 27, 1) || '/' || substr(v.audit$, 28, 1) cre, " +
                                    "substr(v.audit$, 29, 1) || '/' || substr(v.audit$, 30, 1) rea, " +
                                    "substr(v.audit$, 31, 1) || '/' || substr(v.audit$, 32, 1) wri " +
                                    "from sys.obj$ o, sys.user$ u, sys.view$ v where o.type# = 4 and o.owner# = u.user# " +
                                    "and (instrb(v.audit$,'S') != 0  or instrb(v.audit$,'A') != 0) " +
                                    "and o.obj# = v.obj# " +
                                    "union all "+
                                    "select u.name owner, o.name object_name, 'SEQUENCE' object_type, " +
                                    "substr(s.audit$, 1, 1) || '/' || substr(s.audit$, 2, 1) alt, " +
                                    "substr(s.audit$, 3, 1) || '/' || substr(s.audit$, 4, 1) aud, " +
                                    "substr(s.audit$, 5, 1) || '/' || substr(s.audit$, 6, 1) com, " +
                                    "substr(s.audit$, 7, 1) || '/' || substr(s.audit$, 8, 1) del, " +
                                    "substr(s.audit$, 9, 1) || '/' || substr(s.audit$, 10, 1) gra, " +
                                    "substr(s.audit$, 11, 1) || '/' || substr(s.audit$, 12, 1) ind, " +
                                    "substr(s.audit$, 13, 1) || '/' || substr(s.audit$, 14, 1) ins, " +
                                    "substr(s.audit$, 15, 1) || '/' || substr(s.audit$, 16, 1) loc, " +
                                    "substr(s.audit$, 17, 1) || '/' || substr(s.audit$, 18, 1) ren, " +
                                    "substr(s.audit$, 19, 1) || '/' || substr(s.audit$, 20, 1) sel, " +
                                    "substr(s.audit$, 21, 1) || '/' || substr(s.audit$, 22, 1) upd, " +
                                    "'-/-' ref,                                            /* dummy REF column */ " +
                                    "substr(s.audit$, 25, 1) || '/' || substr(s.audit$, 26, 1) exe, " +
                                    "substr(s.audit$, 27, 1) || '/' || substr(s.audit$, 28, 1) cre, " +
                                    "substr(s.audit$, 29, 1) || '/' || substr(s.audit$, 30, 1) rea, " +
                                    "substr(s.audit$, 31, 1) || '/' || substr(s.audit$, 32, 1) wri " +
                                    "from sys.obj$ o, sys.user$ u, sys.seq$ s where o.type# = 6 and o.owner# = u.user# " +
                                    "and (instrb(s.audit$,'S') != 0  or instrb(s.audit$,'A') != 0) " +
                                    "and o.obj# = s.obj# " +
                                    "union all " +
                                    "select u.name owner, o.name object_name, 'PROCEDURE' object_type, " +
                                    "substr(p.audit$, 1, 1) || '/' || substr(p.audit$, 2, 1) alt, " +
                                    "substr(p.audit$, 3, 1) || '/' || substr(p.audit$, 4, 1) aud, " +
                                    "substr(p.audit$, 5, 1) || '/' || substr(p.audit$, 6, 1) com, " +
                                    "substr(p.audit$, 7, 1) || '/' || substr(p.audit$, 8, 1) del, " +
                                    "substr(p.audit$, 9, 1) || '/' || substr(p.audit$, 10, 1) gra, " +
                                    "substr(p.audit$, 11, 1) || '/' || substr(p.audit$, 12, 1) ind, " +
                                    "substr(p.audit$, 13, 1) || '/' || substr(p.audit$, 14, 1) ins, " +
                                    "substr(p.audit$, 15, 1) || '/' || substr(p.audit$, 16, 1) loc, " +
                                    "substr(p.audit$, 17, 1) || '/' || substr(p.audit$, 18, 1) ren, " +
                                    "substr(p.audit$, 19, 1) || '/' || substr(p.audit$, 20, 1) sel, " +
                                    "substr(p.audit$, 21, 1) || '/' || substr(p.audit$, 22, 1) upd, " +
                                    "'-/-' ref,                                            /* dummy REF column */ " +
                                    "substr(p.audit$, 25, 1) || '/' || substr(p.audit$, 26, 1) exe, " +
                                    "substr(p.audit$, 27, 1) || '/' || substr(p.audit$, 28, 1) cre, " +
                                    "substr(p.audit$, 29, 1) || '/' || substr(p.audit$, 30, 1) rea, " +
                                    "substr(p.audit$, 31, 1) || '/' || substr(p.audit$, 32, 1) wri " +
                                    "from sys.obj$ o, sys.user$ u, sys.library$ p where o.type# = 22 and o.owner# = u.user# " +
                                    "and (instrb(p.audit$,'S') != 0  or instrb(p.audit$,'A') != 0) " +
                                    "and o.obj# = p.obj# " +
                                    "union all " +
                                    "select u.name owner, o.name object_name, 'PROCEDURE' object_type, " +
                                    " substr(p.audit$, 1, 1) || '/' || substr(p.audit$, 2, 1) alt, " +
                                    "substr(p.audit$, 3, 1) || '/' || substr(p.audit$, 4, 1) aud, " +
                                    "substr(p.audit$, 5, 1) || '/' || substr(p.audit$, 6, 1) com, " +
                                    "substr(p.audit$, 7, 1) || '/' || substr(p.audit$, 8, 1) del, " +
                                    "substr(p.audit$, 9, 1) || '/' || substr(p.audit$, 10, 1) gra, " +
                                    "substr(p.audit$, 11, 1) || '/' || substr(p.audit$, 12, 1) ind, " +
                                    "substr(p.audit$, 13, 1) || '/' || substr(p.audit$, 14, 1) ins, " +
                                    "substr(p.audit$, 15, 1) || '/' || substr(p.audit$, 16, 1) loc, " +
                                    "substr(p.audit$, 17, 1) || '/' || substr(p.audit$, 18, 1) ren, " +
                                    "substr(p.audit$, 19, 1) || '/' || substr(p.audit$, 20, 1) sel, " +
                                    "substr(p.audit$, 21, 1) || '/' || substr(p.audit$, 22, 1) upd, " +
                                    "'-/-' ref,                                            /* dummy REF column */ " +
                                    "substr(p.audit$, 25, 1) || '/' || substr(p.audit$, 26, 1) exe, " +
                                    "substr(p.audit$, 27, 1) || '/' || substr(p.audit$, 28, 1) cre, " +
                                    "substr(p.audit$, 29, 1) || '/' || substr(p.audit$, 30, 1) rea, " +
                                    "substr(p.audit$, 31, 1) || '/' || substr(p.audit$, 32, 1) wri " +
                                    "from sys.obj$ o, sys.user$ u, sys.procedure$ p " +
                                    "where o.type# >= 7 and o.type# <= 9 and o.owner# = u.user# " +
                                    "and (instrb(p.audit$,'S') != 0  or instrb(p.audit$,'A') != 0) " +
                                    "and o.obj# = p.obj# " +
                                    "union all " +
                                    "select u.name owner, o.name object_name, 'TYPE' object_type, " +
                                    "substr(t.audit$, 1, 1) || '/' || substr(t.audit$, 2, 1) alt, " +
                                    "substr(t.audit$, 3, 1) || '/' || substr(t.audit$, 4, 1) aud, " +
                                    "substr(t.audit$, 5, 1) || '/' || substr(t.audit$, 6, 1) com, " +
                                    "substr(t.audit$, 7, 1) || '/' || substr(t.audit$, 8, 1) del, " +
                                    "substr(t.audit$, 9, 1) || '/' || substr(t.audit$, 10, 1) gra, " +
                                    "substr(t.audit$, 11, 1) || '/' || substr(t.audit$, 12, 1) ind, " +
                                    "substr(t.audit$, 13, 1) || '/' || substr(t.audit$, 14, 1) ins, " +
                                    "substr(t.audit$, 15, 1) || '/' || substr(t.audit$, 16, 1) loc, " +
                                    "substr(t.audit$, 17, 1) || '/' || substr(t.audit$, 18, 1) ren, " +
                                    "substr(t.audit$, 19, 1) || '/' || substr(t.audit$, 20, 1) sel, " +
                                    "substr(t.audit$, 21, 1) || '/' || substr(t.audit$, 22, 1) upd, " +
                                    "'-/-' ref,                                            /* dummy REF column */ " +
                                    "substr(t.audit$, 25, 1) || '/' || substr(t.audit$, 26, 1) exe, " +
                                    "substr(t.audit$, 27, 1) || '/' || substr(t.audit$, 28, 1) cre, " +
                                    "substr(t.audit$, 29, 1) || '/' || substr(t.audit$, 30, 1) rea, " +
                                    "substr(t.audit$, 31, 1) || '/' || substr(t.audit$, 32, 1) wri " +
                                    "from sys.obj$ o, sys.user$ u, sys.type_misc$ t where o.type# = 13 and o.owner# = u.user# " +
                                    "and (instrb(t.audit$,'S') != 0  or instrb(t.audit$,'A') != 0) " +
                                    "and o.obj# = t.obj# " +
                                    "union all "+
                                    "select u.name owner, o.name object_name, 'DIRECTORY' object_type, " +
                                    "substr(t.audit$, 1, 1) || '/' || substr(t.audit$, 2, 1) alt, " +
                                    "substr(t.audit$, 3, 1) || '/' || substr(t.audit$, 4, 1) aud, " +
                                    "substr(t.audit$, 5, 1) || '/' || substr(t.audit$, 6, 1) com, " +
                                    "substr(t.audit$, 7, 1) || '/' || substr(t.audit$, 8, 1) del, " +
                                    "substr(t.audit$, 9, 1) || '/' || substr(t.audit$, 10, 1) gra, " +
                                    "substr(t.audit$, 11, 1) || '/' || substr(t.audit$, 12, 1) ind, " +
                                    "substr(t.audit$, 13, 1) || '/' || substr(t.audit$, 14, 1) ins, " +
                                    "substr(t.audit$, 15, 1) || '/' || substr(t.audit$, 16, 1) loc, " +
                                    "substr(t.audit$, 17, 1) || '/' || substr(t.audit$, 18, 1) ren, " +
                                    "substr(t.audit$, 19, 1) || '/' || substr(t.audit$, 20, 1) sel, " +
                                    "substr(t.audit$, 21, 1) || '/' || substr(t.audit$, 22, 1) upd, " +
                                    "'-/-' ref,                                            /* dummy REF column */ " +
                                    "substr(t.audit$, 25, 1) || '/' || substr(t.audit$, 26, 1) exe, " +
                                    "substr(t.audit$, 27, 1) || '/' || substr(t.audit$, 28, 1) cre, " +
                                    "substr(t.audit$, 29, 1) || '/' || substr(t.audit$, 30, 1) rea, " +
                                    "substr(t.audit$, 31, 1) || '/' || substr(t.audit$, 32, 1) wri " +
                                    "from sys.obj$ o, sys.user$ u, sys.dir$ t where o.type# = 23 and o.owner# = u.user# " +
                                    "and (instrb(t.audit$,'S') != 0  or instrb(t.audit$,'A') != 0) " +
                                    "and o.obj# = t.obj#" +
                                    ") " +
                                    "where nvl(owner,'%') like ? " +
                                    "and nvl(object_name,'%') like ?" +
                                    "and nvl(object_type, '%') like ? " +
                                    "order by owner, object_name";

    /**
     * Same as AuditObjectsDetail, with the same three bind values in the same order, but every
     * branch also builds fbk from audit$ characters 23 and 24. The outer select adds three more
     * columns for it. The result has 54 columns: the first 51 match AuditObjectsDetail position
     * for position and the flashback triple comes last, so code reading by column number can share
     * the first 51 reads. Each inner branch lists fbk after wri even though its characters come
     * earlier in audit$; the outer select uses the name, not the position.
     */
    public static final String AuditObjectsDetail10g  = "select owner, object_name, object_type, " +
      "decode(alt, '-/-', NULL, '/', NULL, 'ALTER'), " +
      "decode(substr(ALT, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(substr(ALT, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(AUD, '-/-', NULL, '/', NULL, 'AUDIT'), " +
      "decode(substr(aud, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(substr(aud, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(com, '-/-', NULL, '/', NULL, 'COMMENT'), " +
      "decode(substr(COM, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(substr(COM, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(del, '-/-', NULL, '/', NULL, 'DELETE'), " +
      "decode(substr(DEL, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(substr(DEL, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(gra, '-/-', NULL, '/', NULL, 'GRANT'), " +
      "decode(substr(GRA, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(substr(GRA, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(ind, '-/-', NULL, '/', NULL, 'INDEX'), " +
      "decode(substr(IND, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(substr(IND, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(ins, '-/-', NULL, '/', NULL, 'INSERT'), " +
      "decode(substr(INS, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(substr(INS, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(loc, '-/-', NULL, '/', NULL, 'LOCK'), " +
      "decode(substr(LOC, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(substr(LOC, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(ren, '-/-', NULL, '/', NULL, 'RENAME'), " +
      "decode(substr(REN, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(substr(REN, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(sel, '-/-', NULL, '/', NULL, 'SELECT'), " +
      "decode(substr(SEL, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(substr(SEL, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(upd, '-/-', NULL, '/', NULL, 'UPDATE'), " +
      "decode(substr(UPD, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(substr(UPD, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(ref, '-/-', NULL, '/', NULL, 'REFRERENCE'), " +
      "decode(substr(REF, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(substr(REF, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(exe, '-/-', NULL, '/', NULL, 'EXECUTE'), " +
      "decode(substr(EXE, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(substr(EXE, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(cre, '-/-', NULL, '/', NULL, 'CREATE'), " +
      "decode(substr(CRE, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(substr(CRE, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(rea, '-/-', NULL, '/', NULL, 'READ'), " +
      "decode(substr(REA, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(substr(REA, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(wri, '-/-', NULL, '/', NULL, 'WRITE'), " +
      "decode(substr(WRI, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(substr(WRI, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(fbk, '-/-', NULL, '/', NULL, 'FLASHBACK'), " +
      "decode(substr(FBK, 1, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')," +
      "decode(substr(FBK, 3, 1), 'S', 'BY SESSION', 'A', 'BY ACCESS', 'NOT SET')" +
      "FROM ( " +
      "select u.name owner, o.name object_name, 'TABLE' object_type, " +
      "substr(t.audit$, 1, 1) || '/' || substr(t.audit$, 2, 1) alt, " +
      "substr(t.audit$, 3, 1) || '/' || substr(t.audit$, 4, 1) aud, " +
      "substr(t.audit$, 5, 1) || '/' || substr(t.audit$, 6, 1) com, " +
      "substr(t.audit$, 7, 1) || '/' || substr(t.audit$, 8, 1) del, " +
      "substr(t.audit$, 9, 1) || '/' || substr(t.audit$, 10, 1) gra, " +
      "substr(t.audit$, 11, 1) || '/' || substr(t.audit$, 12, 1) ind, " +
      "substr(t.audit$, 13, 1) || '/' || substr(t.audit$, 14, 1) ins, " +
      "substr(t.audit$, 15, 1) || '/' || substr(t.audit$, 16, 1) loc, " +
      "substr(t.audit$, 17, 1) || '/' || substr(t.audit$, 18, 1) ren, " +
      "substr(t.audit$, 19, 1) || '/' || substr(t.audit$, 20, 1) sel, " +
      "substr(t.audit$, 21, 1) || '/' || substr(t.audit$, 22, 1) upd, " +
      "'-/-' ref,                                            /* dummy REF column */ " +
      "substr(t.audit$, 25, 1) || '/' || substr(t.audit$, 26, 1) exe, " +
      "substr(t.audit$, 27, 1) || '/' || substr(t.audit$, 28, 1) cre, " +
      "substr(t.audit$, 29, 1) || '/' || substr(t.audit$, 30, 1) rea, " +
      "substr(t.audit$, 31, 1) || '/' || substr(t.audit$, 32, 1) wri, " +
      "substr(t.audit$, 23, 1) || '/' || substr(t.audit$, 24, 1) fbk " +

      "from sys.obj$ o, sys.user$ u, sys.tab$ t where o.type# = 2 " +
      "and not (o.owner# = 0 and o.name = '_default_auditing_options_') " +
      "and (instrb(t.audit$,'S') != 0  or instrb(t.audit$,'A') != 0) " +
      "and o.owner# = u.user# and o.obj# = t.obj# " +

      "union all  " +

      "select u.name owner, o.name object_name, 'VIEW' object_type, " +
      "substr(v.audit$, 1, 1) || '/' || substr(v.audit$, 2, 1) alt, " +
      "substr(v.audit$, 3, 1) || '/' || substr(v.audit$, 4, 1) aud, " +
      "substr(v.audit$, 5, 1) || '/' || substr(v.audit$, 6, 1) com, " +
      "substr(v.audit$, 7, 1) || '/' || substr(v.audit$, 8, 1) del, " +
      "substr(v.audit$, 9, 1) || '/' || substr(v.audit$, 10, 1) gra, " +
      "substr(v.audit$, 11, 1) || '/' || substr(v.audit$, 12, 1) ind, " +
      "substr(v.audit$, 13, 1) || '/' || substr(v.audit$, 14, 1) ins, " +
      "substr(v.audit$, 15, 1) || '/' || substr(v.audit$, 16, 1) loc, " +
      "substr(v.audit$, 17, 1) || '/' || substr(v.audit$, 18, 1) ren, " +
      "substr(v.audit$, 19, 1) || '/' || substr(v.audit$, 20, 1) sel, " +
      "substr(v.audit$, 21, 1) || '/' || substr(v.audit$, 22, 1) upd, " +
      "'-/-' ref,                                            /* dummy REF column */ " +
      "substr(v.audit$, 25, 1) || '/' || substr(v.audit$, 26, 1) exe, " +
      "substr(v.audit$, 27, 1) || '/' || substr(v.audit$, 28, 1) cre, " +
      "substr(v.audit$, 29, 1) || '/' || substr(v.audit$, 30, 1) rea, " +
      "substr(v.audit$, 31, 1) || '/' || substr(v.audit$, 32, 1) wri, " +
      "substr(v.audit$, 23, 1) || '/' || substr(v.audit$, 24, 1) fbk " +

      "from sys.obj$ o, sys.user$ u, sys.view$ v where o.type# = 4 and o.owner# = u.user# " +
      "and (instrb(v.audit$,'S') != 0  or instrb(v.audit$,'A') != 0) " +
      "and o.obj# = v.obj# " +

      "union all "+

      "select u.name owner, o.name object_name, 'SEQUENCE' object_type, " +
      "substr(s.audit$, 1, 1) || '/' || substr(s.audit$, 2, 1) alt, " +
      "substr(s.audit$, 3, 1) || '/' || substr(s.audit$, 4, 1) aud, " +
      "substr(s.audit$, 5, 1) || '/' || substr(s.audit$, 6, 1) com, " +
      "substr(s.audit$, 7, 1) || '/' || substr(s.audit$, 8, 1) del, " +
      "substr(s.audit$, 9, 1) || '/' || substr(s.audit$, 10, 1) gra, " +
      "substr(s.audit$, 11, 1) || '/' || substr(s.audit$, 12, 1) ind, " +
      "substr(s.audit$, 13, 1) || '/' || substr(s.audit$, 14, 1) ins, " +
      "substr(s.audit$, 15, 1) || '/' || substr(s.audit$, 16, 1) loc, " +
      "substr(s.audit$, 17, 1) || '/' || substr(s.audit$, 18, 1) ren, " +
      "substr(s.audit$, 19, 1) || '/' || substr(s.audit$, 20, 1) sel, " +
      "substr(s.audit$, 21, 1) || '/' || substr(s.audit$, 22, 1) upd, " +
      "'-/-' ref,                                            /* dummy REF column */ " +
      "substr(s.audit$, 25, 1) || '/' || substr(s.audit$, 26, 1) exe, " +
      "substr(s.audit$, 27, 1) || '/' || substr(s.audit$, 28, 1) cre, " +
      "substr(s.audit$, 29, 1) || '/' || substr(s.audit$, 30, 1) rea, " +
      "substr(s.audit$, 31, 1) || '/' || substr(s.audit$, 32, 1) wri, " +
      "substr(s.audit$, 23, 1) || '/' || substr(s.audit$, 24, 1) fbk " +

      "from sys.obj$ o, sys.user$ u, sys.seq$ s where o.type# = 6 and o.owner# = u.user# " +
      "and (instrb(s.audit$,'S') != 0  or instrb(s.audit$,'A') != 0) " +
      "and o.obj# = s.obj# " +

      "union all " +

      "select u.name owner, o.name object_name, 'PROCEDURE' object_type, " +
      "substr(p.audit$, 1, 1) || '/' || substr(p.audit$, 2, 1) alt, " +
      "substr(p.audit$, 3, 1) || '/' || substr(p.audit$, 4, 1) aud, " +
      "substr(p.audit$, 5, 1) || '/' || substr(p.audit$, 6, 1) com, " +
      "substr(p.audit$, 7, 1) || '/' || substr(p.audit$, 8, 1) del, " +
      "substr(p.audit$, 9, 1) || '/' || substr(p.audit$, 10, 1) gra, " +
      "substr(p.audit$, 11, 1) || '/' || substr(p.audit$, 12, 1) ind, " +
      "substr(p.audit$, 13, 1) || '/' || substr(p.audit$, 14, 1) ins, " +
      "substr(p.audit$, 15, 1) || '/' || substr(p.audit$, 16, 1) loc, " +
      "substr(p.audit$, 17, 1) || '/' || substr(p.audit$, 18, 1) ren, " +
      "substr(p.audit$, 19, 1) || '/' || substr(p.audit$, 20, 1) sel, " +
      "substr(p.audit$, 21, 1) || '/' || substr(p.audit$, 22, 1) upd, " +
      "'-/-' ref,                                            /* dummy REF column */ " +
      "substr(p.audit$, 25, 1) || '/' || substr(p.audit$, 26, 1) exe, " +
      "substr(p.audit$, 27, 1) || '/' || substr(p.audit$, 28, 1) cre, " +
      "substr(p.audit$, 29, 1) || '/' || substr(p.audit$, 30, 1) rea, " +
      "substr(p.audit$, 31, 1) || '/' || substr(p.audit$, 32, 1) wri, " +
      "substr(p.audit$, 23, 1) || '/' || substr(p.audit$, 24, 1) fbk " +

      "from sys.obj$ o, sys.user$ u, sys.library$ p where o.type# = 22 and o.owner# = u.user# " +
      "and (instrb(p.audit$,'S') != 0  or instrb(p.audit$,'A') != 0) " +
      "and o.obj# = p.obj# " +

      "union all " +

      "select u.name owner, o.name object_name, 'PROCEDURE' object_type, " +
      " substr(p.audit$, 1, 1) || '/' || substr(p.audit$, 2, 1) alt, " +
      "substr(p.audit$, 3, 1) || '/' || substr(p.audit$, 4, 1) aud, " +
      "substr(p.audit$, 5, 1) || '/' || substr(p.audit$, 6, 1) com, " +
      "substr(p.audit$, 7, 1) || '/' || substr(p.audit$, 8, 1) del, " +
      "substr(p.audit$, 9, 1) || '/' || substr(p.audit$, 10, 1) gra, " +
      "substr(p.audit$, 11, 1) || '/' || substr(p.audit$, 12, 1) ind, " +
      "substr(p.audit$, 13, 1) || '/' || substr(p.audit$, 14, 1) ins, " +
      "substr(p.audit$, 15, 1) || '/' || substr(p.audit$, 16, 1) loc, " +
      "substr(p.audit$, 17, 1) || '/' || substr(p.audit$, 18, 1) ren, " +
      "substr(p.audit$, 19, 1) || '/' || substr(p.audit$, 20, 1) sel, " +
      "substr(p.audit$, 21, 1) || '/' || substr(p.audit$, 22, 1) upd, " +
      "'-/-' ref,                                            /* dummy REF column */ " +
      "substr(p.audit$, 25, 1) || '/' || substr(p.audit$, 26, 1) exe, " +
      "substr(p.audit$, 27, 1) || '/' || substr(p.audit$, 28, 1) cre, " +
      "substr(p.audit$, 29, 1) || '/' || substr(p.audit$, 30, 1) rea, " +
      "substr(p.audit$, 31, 1) || '/' || substr(p.audit$, 32, 1) wri, " +
      "substr(p.audit$, 23, 1) || '/' || substr(p.audit$, 24, 1) fbk " +

      "from sys.obj$ o, sys.user$ u, sys.procedure$ p " +
      "where o.type# >= 7 and o.type# <= 9 and o.owner# = u.user# " +
      "and (instrb(p.audit$,'S') != 0  or instrb(p.audit$,'A') != 0) " +
      "and o.obj# = p.obj# " +

      "union all " +

      "select u.name owner, o.name object_name, 'TYPE' object_type, " +
      "substr(t.audit$, 1, 1) || '/' || substr(t.audit$, 2, 1) alt, " +
      "substr(t.audit$, 3, 1) || '/' || substr(t.audit$, 4, 1) aud, " +
      "substr(t.audit$, 5, 1) || '/' || substr(t.audit$, 6, 1) com, " +
      "substr(t.audit$, 7, 1) || '/' || substr(t.audit$, 8, 1) del, " +
      "substr(t.audit$, 9, 1) || '/' || substr(t.audit$, 10, 1) gra, " +
      "substr(t.audit$, 11, 1) || '/' || substr(t.audit$, 12, 1) ind, " +
      "substr(t.audit$, 13, 1) || '/' || substr(t.audit$, 14, 1) ins, " +
      "substr(t.audit$, 15, 1) || '/' || substr(t.audit$, 16, 1) loc, " +
      "substr(t.audit$, 17, 1) || '/' || substr(t.audit$, 18, 1) ren, " +
      "substr(t.audit$, 19, 1) || '/' || substr(t.audit$, 20, 1) sel, " +
      "substr(t.audit$, 21, 1) || '/' || substr(t.audit$, 22, 1) upd, " +
      "'-/-' ref,                                            /* dummy REF column */ " +
      "substr(t.audit$, 25, 1) || '/' || substr(t.audit$, 26, 1) exe, " +
      "substr(t.audit$, 27, 1) || '/' || substr(t.audit$, 28, 1) cre, " +
      "substr(t.audit$, 29, 1) || '/' || substr(t.audit$, 30, 1) rea, " +
      "substr(t.audit$, 31, 1) || '/' || substr(t.audit$, 32, 1) wri, " +
      "substr(t.audit$, 23, 1) || '/' || substr(t.audit$, 24, 1) fbk " +

      "from sys.obj$ o, sys.user$ u, sys.type_misc$ t where o.type# = 13 and o.owner# = u.user# " +
      "and (instrb(t.audit$,'S') != 0  or instrb(t.audit$,'A') != 0) " +
      "and o.obj# = t.obj# " +

      "union all "+

      "select u.name owner, o.name object_name, 'DIRECTORY' object_type, " +
      "substr(t.audit$, 1, 1) || '/' || substr(t.audit$, 2, 1) alt, " +
      "substr(t.audit$, 3, 1) || '/' || substr(t.audit$, 4, 1) aud, " +
      "substr(t.audit$, 5, 1) || '/' || substr(t.audit$, 6, 1) com, " +
      "substr(t.audit$, 7, 1) || '/' || substr(t.audit$, 8, 1) del, " +
      "substr(t.audit$, 9, 1) || '/' || substr(t.audit$, 10, 1) gra, " +
      "substr(t.audit$, 11, 1) || '/' || substr(t.audit$, 12, 1) ind, " +
      "substr(t.audit$, 13, 1) || '/' || substr(t.audit$, 14, 1) ins, " +
      "substr(t.audit$, 15, 1) || '/' || substr(t.audit$, 16, 1) loc, " +
      "substr(t.audit$, 17, 1) || '/' || substr(t.audit$, 18, 1) ren, " +
      "substr(t.audit$, 19, 1) || '/' || substr(t.audit$, 20, 1) sel, " +
      "substr(t.audit$, 21, 1) || '/' || substr(t.audit$, 22, 1) upd, " +
      "'-/-' ref,                                            /* dummy REF column */ " +
      "substr(t.audit$, 25, 1) || '/' || substr(t.audit$, 26, 1) exe, " +
      "substr(t.audit$, 27, 1) || '/' || substr(t.audit$, 28, 1) cre, " +
      "substr(t.audit$, 29, 1) || '/' || substr(t.audit$, 30, 1) rea, " +
      "substr(t.audit$, 31, 1) || '/' || substr(t.audit$, 32, 1) wri, " +
      "substr(t.audit$, 23, 1) || '/' || substr(t.audit$, 24, 1) fbk " +

      "from sys.obj$ o, sys.user$ u, sys.dir$ t where o.type# = 23 and o.owner# = u.user# " +
      "and (instrb(t.audit$,'S') != 0  or instrb(t.audit$,'A') != 0) " +
      "and o.obj# = t.obj#" +
      ") " +
      "where nvl(owner,'%') like ? " +
      "and nvl(object_name,'%') like ?" +
      "and nvl(object_type, '%') like ? " +
      "order by owner, object_name";

      /**
       * Lists system privilege audit settings, with three bind values in the order user pattern,
       * proxy pattern and privilege pattern. NULL user or proxy names become '%' before LIKE, so
       * they still match when the caller passes '%'.
       */
      public static final String AuditPrivsDetail = "SELECT privilege, user_name, proxy_name, success, failure from sys.dba_priv_audit_opts WHERE "+
                                            "nvl(user_name, '%') like ? and nvl(proxy_name, '%') like ? and nvl(privilege, '%') like ? order by nvl(user_name, ' ')";


   /**
    * Lists statement audit settings with the same bind order as AuditPrivsDetail: user, proxy,
    * then option pattern. It leaves out any option whose name is in system_privilege_map, which
    * keeps its rows matched to NumAuditStmts.
    */
   public static final String  AuditStmtsDetail = "SELECT audit_option, user_name, proxy_name, success, failure from sys.dba_stmt_audit_opts WHERE "+
                                                  "nvl(user_name, '%') like ? and nvl(proxy_name, '%') like ? and nvl(audit_option, '%') "+
                                                  " like ? and audit_option not in (select name from system_privilege_map) order by nvl(user_name, ' ')";

   /**
    * Format pattern with one %s for the option text. The text is placed straight into the
    * statement, so it must already be valid SQL, since no bind variables are used in any of the
    * NOAUDIT patterns.
    */
   public static final String  NoAuditSQL = "NOAUDIT %s";
   /**
    * Two %s markers in order: the option text, then the object reference after ON, which must
    * already be in the form the statement accepts, for example owner.name.
    */
   public static final String  NoAuditOnSQL = "NOAUDIT %s ON %s";
   /**
    * Same as NoAuditOnSQL but inserts the DIRECTORY keyword. It covers rows that
    * AuditObjectsDetail labels 'DIRECTORY', which need that keyword after ON.
    */
   public static final String  NoAuditOnDirSQL = "NOAUDIT %s ON DIRECTORY %s";
   /**
    * Two %s markers in order: the option text, then the name after BY.
    */
   public static final String  NoAuditByUserSQL = "NOAUDIT %s BY %s";
   /**
    * Three %s markers in order: the option text, the name after BY, and the name after ON BEHALF
    * OF. Swapping the second and third values changes which account the statement names in each
    * role.
    */
   public static final String  NoAuditByUserProxySQL = "NOAUDIT %s BY %s ON BEHALF OF %s";

   /**
    * Reads the 16 raw option columns for one object, with exact-match binds in the order owner,
    * object_name and object_type. The column order matches the inner columns of
    * AuditObjectsDetail, so code reading by position can treat them alike. If no object matches,
    * no row comes back.
    */
   public static final String  InitAuditObjectOptions = "SELECT ALT, AUD, COM, DEL, GRA, IND, INS, LOC, REN, SEL, UPD, REF, EXE, CRE, REA, WRI"+
                                                           "  FROM sys.dba_obj_audit_opts  WHERE owner = ? AND object_name = ? and object_type = ?";

   /**
    * Same as InitAuditObjectOptions with FBK added as a 17th column, last. The first 16 positions
    * do not move.
    */
   public static final String  InitAuditObjectOptions10g = "SELECT ALT, AUD, COM, DEL, GRA, IND, INS, LOC, REN, SEL, UPD, REF, EXE, CRE, REA, WRI, FBK"+
                                                              "  FROM sys.dba_obj_audit_opts  WHERE owner = ? AND object_name = ? and object_type = ?";

   /**
    * Reads 12 default option columns. Unlike the object queries it has no REF, CRE, REA or WRI, so
    * EXE is the 12th column here, not the 13th. It takes no bind values.
    */
   public static final String  GetDefaultAuditOptions = "SELECT ALT, AUD, COM, DEL, GRA, IND, INS, LOC, REN, SEL, UPD, EXE "+
                                                 " FROM all_def_audit_opts";

   /**
    * Same as GetDefaultAuditOptions with FBK added as the 13th and last column.
    */
   public static final String  GetDefaultAuditOptions10g =  "SELECT ALT, AUD, COM, DEL, GRA, IND, INS, LOC, REN, SEL, UPD, EXE, FBK "+
                                                 " FROM all_def_audit_opts";

    /**
     * Anonymous PL/SQL block with one bind value, the ? near the end. The caller must register it
     * as an output parameter. It receives the number of default object audit options that are set:
     * for each option it counts rows of all_def_audit_opts whose value is not '-/-', and adds
     * those counts.
     */
    public static final String GetNumDefObjAuditOptions =
             "declare "+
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
               "    execute immediate 'select count(*) from "+
               "       (select fbk from all_def_audit_opts where fbk != ''-/-'')' into fbk; "+
               "  end if; "+
               "  ? := alt+aud+com+del+gra+ind+ins+loc+ren+sel+upd+exe+fbk; "+
               "end;";

    /**
     * Lists system privilege names with property 0, leaving out the fixed names inside NOT IN,
     * sorted by name. Adding or removing a name there changes which privileges are offered without
     * any Java change, since the list lives only in this SQL text.
     */
    public static final String  GetAvailableAuditSystemPrivileges = "SELECT name FROM system_privilege_map WHERE property=0 AND name not in "+
                                                                    "('SYSDBA','SYSOPER','READUP', 'READUP DBHIGH', 'WRITEDOWN', 'WRITEDOWN DBLOW',"+
                                                                    "'WRITEUP', 'WRITEUP DBHIGH', 'DEBUG CONNECT ANY',"+
                                                                    "'DEBUG CONNECT USER', 'ADMINISTER SECURITY', 'CREATE SECURITY PROFILE', "+
                                                                    "'CREATE ANY SECURITY PROFILE', 'DROP ANY SECURITY PROFILE', 'ALTER ANY SECURITY PROFILE', "+
                                                                    "'ALTER OPERATOR', 'EXTENDS TYPE') ORDER BY name";

    /**
     * Lists statement audit option names that are not also system privileges, sorted by name. It
     * uses the same NOT IN filter as NumAuditStmts and AuditStmtsDetail, so the options offered
     * match those that are counted and listed.
     */
    public static final String GetStmtAuditOptions = "SELECT name from stmt_audit_option_map where name not in (select name from   system_privilege_map) order by name";

}
