package oracle.sysman.emo.perf.bean.sql;

import java.sql.SQLException;
import java.sql.Timestamp;

import oracle.sysman.util.jdbc.EMConnection;

/**
 * A row in the SQL profiles and outlines table. Implementations back the display columns and the
 * enable, drop and category actions run on the given connection.
 */
public interface SQLPOtnIF
{

    /**
     * Returns the object name for display. For outlines, the name is fully qualified by
     * <categoryName>.<outlineName(not sql hash)> Else it is the profile name in SQL profiles
     */
    public String getQualifiedName();

    public String getOwner();
    public String getName();

    /**
     * the i18n key for the type of this object.Only interested in Profile and outline types
     */
    public String getTypeMsgId();

    public String getCategory();

    public String getStatus();

    public boolean isEnabled();

    public Timestamp getCreated();

    public boolean isSQLProfile();

    public boolean isOutline();

    /**
     * Enables when a_enable is true, otherwise disables; the change is made in the database
     * through a_conn.
     */
    public void disableEnable(EMConnection a_conn, boolean a_enable) throws SQLException;

    public void delete(EMConnection a_conn) throws SQLException;
    
    public void changeCategory(EMConnection a_conn, String a_category) throws SQLException;
}
