/*
 * Generates the SQL text for ASM disk group operations on a DiskGroup admin object, through a
 * lazily created shared instance. Create yields a CREATE DISKGROUP statement, plus an ALTER SYSTEM
 * that adds the group to asm_diskgroups when the object is flagged for startup. Edit chooses one
 * statement from the object's show flags: drop, resize, check, alias or directory create and
 * rename, or by default adding disks. A rebalance power clause is appended only to the drop,
 * resize and add forms. Alias and directory paths read from the object's context are quoted with
 * single quotes doubled.
 */
package oracle.sysman.emo.adm.osm;

import java.sql.SQLException;
import java.util.List;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.admObj.AdminObjectContext;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.EMObjectSQLGenerator;
import oracle.sysman.util.jdbc.EMConnection;

import org.apache.log4j.Category;

public class DiskGroupSQLGenerator extends EMObjectSQLGenerator {
    private static DiskGroupSQLGenerator s_instance = null;
    private static Category s_log = Category.getInstance("osm.DiskGroupSQLGenerator");

    public static DiskGroupSQLGenerator getInstance() {
        if (s_instance == null) {
            s_instance = new DiskGroupSQLGenerator();
        }

        return s_instance;
    }

    /**
     * A null object, or one not flagged for startup, falls back to the superclass. Otherwise it
     * returns two statements in order, create then startup, and the startup entry may be an empty
     * string.
     */
    public Vector getCreateSQLs(BaseAdminObject obj) {
        DiskGroup o = (DiskGroup) obj;

        if ((o == null) || !o.isStartup()) {
            return super.getCreateSQLs(obj);
        }

        Vector commands = new Vector(2);
        commands.addElement(getCreateSQL(obj));
        commands.addElement(getStartupSQL(obj));
        return commands;
    }

    /**
     * Produces text such as "CREATE DISKGROUP DATA NORMAL REDUNDANCY " followed by the disk clause
     * from the select-disk data source.
     */
    public String getCreateSQL(BaseAdminObject obj) {
        StringBuffer bReturn = new StringBuffer();
        DiskGroup r = (DiskGroup) obj;
        DiskGroupAttributes attr = (DiskGroupAttributes) r.getCurrentAttributes();
        bReturn.append("CREATE DISKGROUP ");
        bReturn.append(r.getDiskGroupName());
        bReturn.append(" ");
        bReturn.append(r.getRedundancy());
        bReturn.append(" ");
        bReturn.append("REDUNDANCY ");
        bReturn.append(r.getSelectDiskDataSource().getSelectedDiskSql());
        return bReturn.toString();
    }

    /**
     * The flags are tested in a fixed order and the first true one decides the statement. When
     * none is set, the result is an ADD of the selected disks.
     */
    public String getEditSQL(BaseAdminObject obj) {
        StringBuffer bReturn = new StringBuffer();
        DiskGroup g = (DiskGroup) obj;

        if (g == null) {
            return bReturn.toString();
        }

        if ((g != null) && g.isShowSqlDiskRemove()) {
            bReturn.append(getSqlDropDisk(g));
        } else if ((g != null) && g.isShowSqlResize()) {
            bReturn.append(getSqlResize(g));
        } else if ((g != null) && g.isShowSqlCheck()) {
            bReturn.append(getSqlCheck(g));
        } else if ((g != null) && g.isShowSqlCreateAlias()) {
            bReturn.append(getSqlCreateAlias(obj));
        } else if ((g != null) && g.isShowSqlCreateDirectory()) {
            bReturn.append(getSqlCreateDirectory(obj));
        } else if ((g != null) && g.isShowSqlRenameDirectory()) {
            bReturn.append(getSqlRenameDirectory(obj));
        } else if ((g != null) && g.isShowSqlRenameAlias()) {
            bReturn.append(getSqlRenameAlias(obj));
        } else {
            DiskGroupAttributes attr = (DiskGroupAttributes) g.getCurrentAttributes();
            bReturn = new StringBuffer("ALTER DISKGROUP ");
            bReturn.append(g.getDiskGroupName());
            bReturn.append(" ADD ");
            bReturn.append((g.getSelectDiskDataSource().getSelectedDiskSql()).trim());
        }

        // The rebalance clause is appended only to the drop, resize and add-disk forms, because
        // the check, alias and directory forms are excluded here.
        if (!g.isShowSqlCheck() && !g.isShowSqlCreateAlias() && !g.isShowSqlCreateDirectory() && !g.isShowSqlRenameDirectory() &&
                !g.isShowSqlRenameAlias()) {
            String rebalPower = getRebalancePower(g);

            if (rebalPower.length() > 0) {
                bReturn.append(rebalPower);
            }
        }

        return bReturn.toString();
    }

    /**
     * "mname" in the context is the existing file path and "newValue" is the alias.
     * validateParentPath places a relative alias in the file's directory, so a file "+DATA/db/f1"
     * with alias "a1" yields ADD ALIAS '+DATA/db/a1' FOR '+DATA/db/f1'.
     */
    private static String getSqlCreateAlias(BaseAdminObject obj) {
        StringBuffer bReturn = new StringBuffer();
        DiskGroup g = (DiskGroup) obj;
        AdminObjectContext ctx = g.getContext();
        String parent = (String) ctx.getContextAttribute("mname");
        String alias = (String) ctx.getContextAttribute("newValue");
        bReturn = new StringBuffer("ALTER DISKGROUP ");
        bReturn.append(g.getDiskGroupName());
        bReturn.append(" ADD ALIAS ");
        bReturn.append("'");
        bReturn.append(quoteLiteral(validateParentPath(alias, parent)));
        bReturn.append("'");
        bReturn.append(" FOR ");
        bReturn.append("'");
        bReturn.append(quoteLiteral(parent));
        bReturn.append("'");
        return bReturn.toString();
    }

    /**
     * The new directory is always appended to the parent with a slash and is not passed through
     * validateParentPath, so a name beginning with "+" still gets the parent prefix.
     */
    private static String getSqlCreateDirectory(BaseAdminObject obj) {
        StringBuffer bReturn = new StringBuffer();
        DiskGroup g = (DiskGroup) obj;
        AdminObjectContext ctx = g.getContext();
        String parent = (String) ctx.getContextAttribute("mname");
        String alias = (String) ctx.getContextAttribute("newValue");
        bReturn = new StringBuffer("ALTER DISKGROUP ");
        bReturn.append(g.getDiskGroupName());
        bReturn.append(" ADD DIRECTORY ");
        bReturn.append("'");
        bReturn.append(quoteLiteral(parent));
        bReturn.append("/");
        bReturn.append(quoteLiteral(alias));
        bReturn.append("'");
        return bReturn.toString();
    }

    /**
     * The new name is resolved against the old directory's parent path, so it renames in place
     * unless it begins with "+".
     */
    private static String getSqlRenameDirectory(BaseAdminObject obj) {
        StringBuffer bReturn = new StringBuffer();
        DiskGroup g = (DiskGroup) obj;
        AdminObjectContext ctx = g.getContext();
        String parent = (String) ctx.getContextAttribute("mname");
        String alias = (String) ctx.getContextAttribute("newValue");
        bReturn = new StringBuffer("ALTER DISKGROUP ");
        bReturn.append(g.getDiskGroupName());
        bReturn.append(" RENAME DIRECTORY ");
        bReturn.append("'");
        bReturn.append(quoteLiteral(parent));
        bReturn.append("'");
        bReturn.append(" TO ");
        bReturn.append("'");
        bReturn.append(quoteLiteral(validateParentPath(alias, parent)));
        bReturn.append("'");
        return bReturn.toString();
    }

    /**
     * Uses the same path resolution as the directory rename: "+DATA/db/a1" with new value "a2"
     * becomes "+DATA/db/a2".
     */
    private static String getSqlRenameAlias(BaseAdminObject obj) {
        StringBuffer bReturn = new StringBuffer();
        DiskGroup g = (DiskGroup) obj;
        AdminObjectContext ctx = g.getContext();
        String parent = (String) ctx.getContextAttribute("mname");
        String alias = (String) ctx.getContextAttribute("newValue");
        bReturn = new StringBuffer("ALTER DISKGROUP ");
        bReturn.append(g.getDiskGroupName());
        bReturn.append(" RENAME ALIAS ");
        bReturn.append("'");
        bReturn.append(quoteLiteral(parent));
        bReturn.append("'");
        bReturn.append(" TO ");
        bReturn.append("'");
        bReturn.append(quoteLiteral(validateParentPath(alias, parent)));
        bReturn.append("'");
        return bReturn.toString();
    }

    /**
     * Returns an empty string when there is no object, no connection, or the parameter query
     * fails. Otherwise the new group's quoted name is appended to the current asm_diskgroups
     * value.
     */
    private String getStartupSQL(BaseAdminObject obj) {
        String bReturn = "";
        DiskGroup dg = (DiskGroup) obj;
        EMConnection conn;

        if ((dg == null) || ((conn = dg.getEMConnection()) == null)) {
            return bReturn;
        }

        String paramStmt = "SELECT VALUE FROM V$PARAMETER WHERE NAME='asm_diskgroups'";
        String value = "";

        try {
            List temp = conn.executeQuery(paramStmt, 1);
            value = ((String[]) temp.get(0))[0];
        } catch (SQLException e) {
            s_log.error("GETSTARTUPSQL", e);
            return bReturn;
        }

        bReturn = "ALTER SYSTEM SET ASM_DISKGROUPS = ";

        // A blank value or the literal text "null" counts as no existing groups, so only the new
        // name is set.
        if ((value != null) && (value.trim().length() > 0) && !value.trim().equals("null") && !value.trim().equals("")) {
            bReturn += (OsmConfig.parseParameter(value) + ",");
        }

        bReturn += ("'" + quoteLiteral(dg.getName()) + "'");
        return bReturn;
    }

    /**
     * The disk group name is trimmed, and the check form depends on the object type. Any other
     * type keeps " ALL ", and the selection is still appended after it.
     */
    public static String getSqlCheck(DiskGroup g) {
        StringBuffer buf = new StringBuffer("ALTER DISKGROUP ");

        if (g != null) {
            String toke = " ALL ";

            if (g.isEqualOType("DISK")) {
                toke = " CHECK DISK ";
            } else if (g.isEqualOType("DISKGROUP") || g.isEqualOType("FAILGROUP")) {
                toke = " CHECK DISKS IN FAILGROUP ";
            }

            buf.append(stringToString(g.getDiskGroupName()));
            buf.append(toke);
            buf.append(getSelectedList(g, ""));
        }

        return buf.toString();
    }

    public static String getSqlResize(DiskGroup g) {
        StringBuffer buf = new StringBuffer("ALTER DISKGROUP ");

        if (g != null) {
            // the size and unit go into the DDL unquoted: a whole number and K, M, G or T, as OsmObjectCommandHandler takes them
            if (g.isResizeSpecifiedOption() && !(stringToString(g.getSize()).matches(OsmObjectCommandHandler.SIZE_VALUE) && stringToString(g.getUnit()).matches(OsmObjectCommandHandler.SIZE_UNITS))) {
                throw new IllegalArgumentException(ResourceBundle.getBundle(oracle.sysman.db.rsc.DBObjectCommandMsg.class.getName(), g.getLocale()).getString("PARAMETER_NOT_AVAILABLE"));
            }
            // When specified, the size is appended as, for example, " SIZE 100 G".
            String sizeToken = g.isResizeSpecifiedOption() ? (" SIZE " + g.getSize() + " " + g.getUnit()) : "";
            String toke = null;

            if (g.isEqualOType("DISK")) {
                toke = " RESIZE DISK ";
            } else if (g.isEqualOType("FAILGROUP")) {
                toke = " RESIZE DISKS IN FAILGROUP ";
            }

            // For DISK and FAILGROUP the size clause follows each selected name, giving "D1 SIZE
            // 100 G,D2 SIZE 100 G". For any other type the selection itself follows ALTER
            // DISKGROUP and is resized with RESIZE ALL.
            if (toke != null) {
                buf.append(stringToString(g.getDiskGroupName()));
                buf.append(toke);
                buf.append(getSelectedList(g, sizeToken));
            } else {
                buf.append(getSelectedList(g, ""));
                buf.append(" RESIZE ALL");
                buf.append(sizeToken);
            }
        }

        return buf.toString();
    }

    public static String getSqlDropDisk(DiskGroup g) {
        StringBuffer buf = new StringBuffer("ALTER DISKGROUP ");

        if (g != null) {
            buf.append(stringToString(g.getDiskGroupName()));
            // A DISKGROUP or FAILGROUP type drops whole failgroups. Any other type drops
            // individual disks, with FORCE added after each name when requested.
            buf.append(((g.isEqualOType("DISKGROUP")) || g.isEqualOType("FAILGROUP"))
                ? " DROP DISKS IN FAILGROUP "
                : " DROP DISK ");
            buf.append(getSelectedList(g, g.isDropDiskForce() ? " FORCE" : ""));
        }

        return buf.toString();
    }

    /**
     * A null or blank token returns the selection untouched. Otherwise it is split on commas, and
     * each part is trimmed and suffixed, so "D1, D2" with " FORCE" becomes "D1 FORCE,D2 FORCE".
     */
    public static String getSelectedList(DiskGroup g, String forceToken) {
        StringBuffer buf = new StringBuffer();

        if (g != null) {
            String selected = g.getSelectedItem();

            if ((forceToken == null) || (forceToken.trim().length() < 1)) {
                buf.append(selected);
            } else {
                String separator = "";
                StringTokenizer token = new StringTokenizer(stringToString(selected), ",");

                while (token.hasMoreTokens()) {
                    buf.append((separator + stringToString(token.nextToken()) + forceToken));
                    separator = ",";
                }
            }
        }

        return buf.toString();
    }

    /**
     * Returns an empty string for a null group or one using the default power, so callers can
     * append the result unconditionally.
     */
    public static String getRebalancePower(DiskGroup g) {
        return ((g != null) && !g.isUsingDefaultRebalancePower())
        ? (" REBALANCE POWER " + g.getRebalancePower()) : "";
    }

    public static String stringToString(String str) {
        return (str != null) ? str.trim() : "";
    }

    /**
     * Doubles each single quote so the value fits inside a quoted SQL literal, turning "it's" into
     * "it''s"; a null input stays null.
     */
    private static String quoteLiteral(String str) {
        return (str != null) ? str.replaceAll("'", "''") : null;
    }

    /**
     * A null or empty argument returns the alias unchanged, and an alias starting with "+" is kept
     * as a full path. Any other alias replaces the last path segment of the parent.
     */
    private static String validateParentPath(String alias, String parent) {
        if ((alias == null) || (parent == null) || (alias.length() == 0) || (parent.length() == 0)) {
            return alias;
        }

        if (alias.startsWith("+")) {
            return alias;
        } else {
            return parent.substring(0, parent.lastIndexOf("/") + 1) + alias;
        }
    }
}
