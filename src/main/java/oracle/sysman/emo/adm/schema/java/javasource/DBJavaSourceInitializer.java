package oracle.sysman.emo.adm.schema.java.javasource;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.admObj.Attributes;
import oracle.sysman.emo.adm.EMObjectInitializer;
import oracle.sysman.emo.adm.schema.java.DBJavaObjectInitializer;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Initializer for JAVA SOURCE objects; it fills type, status, time, errors, source text, resolvers
 * and the schema list into JavaSourceAttributes, in that order.
 */
public class DBJavaSourceInitializer extends DBJavaObjectInitializer
{
    /**
     * Created lazily by getInstance without synchronization, so two threads racing on first use
     * can each build an instance; the class holds no per-object state, so either works.
     */
    private static DBJavaSourceInitializer s_instance = null;

    /**
     * The name argument is ignored; every caller gets the shared instance.
     */
    public static EMObjectInitializer getInitializer(String name)
    {
        return getInstance();
    }

    protected static DBJavaSourceInitializer getInstance()
    {
        if (s_instance == null)
        {
            s_instance = new DBJavaSourceInitializer();
        }
        return s_instance;
    }

    /**
     * Initializes DBObjects.
     *
     * @param attrs    The attributes that are initialized.
     * @param emConn   The connection to use for querying.
     *
     * @throws AdminObjectException if errors.
     */
    public void initialize(Attributes attrs, EMConnection emConn)
         throws AdminObjectException
    {
        // Standard Java source attributes
        JavaSourceAttributes srcAttrs = (JavaSourceAttributes)attrs;

        // Initialize the type, status and time.
        initializeTypeStatusAndTime(srcAttrs, emConn);

        // Load the source errors.
        initializeErrors(srcAttrs, emConn);

        // Load the source text.
        initializeSource(srcAttrs, emConn);

        // Load the resolvers.
        initializeResolvers(srcAttrs, emConn);

        /** Get the list of all the schemas that can be associated with this JavaSource **/
        initializeSchemaList(srcAttrs, emConn);
    }

    /**
     * Fetch the source text for a source object.
     *
     * This changes the object internal state.
     *
     * @param attrs    The attributes to be initialized.
     * @param emConn   The connection to use for querying.
     * @throws AdminObjectException if errors.
     */
    private void initializeSource(Attributes attrs, EMConnection emConn)
         throws AdminObjectException
    {
        // Declared outside the try so the finally block can close whatever was opened before a
        // failure.
        PreparedStatement stmt = null;
        ResultSet         rset = null;

        try
        {
            JavaSourceAttributes srcAttrs = (JavaSourceAttributes)attrs;
            int idx = 1;

            // Only do this if there is a connection.
            if ((emConn == null))
                throw new SQLException();

            // Retrieves the source.
            stmt = emConn.prepareStatement(JavaSourceSQLList.GetJavaSource);

            // Setting the bind variables.
            stmt.setString(idx++, srcAttrs.m_schemaName);               // schema
            // The second bind is compared against the long name when a short-to-long mapping
            // exists, otherwise against the stored name, so long Java names still match.
            stmt.setString(idx++, srcAttrs.name);                       // name

            // Rows come back ordered by line number, which the row loader relies on to rebuild the
            // text in order.
            rset = stmt.executeQuery();
            initializeSource(rset, srcAttrs);

        }
        catch (SQLException sqle)
        {
            // Any SQLException, including the one thrown when there is no connection, is reported
            // as an AdminObjectException carrying only the message.
            throw new AdminObjectException("Failed initialize javasource object: " + sqle.getMessage());
        }
        finally
        {
            JDBCUtil.close(stmt, rset);
        }
    }

    /**
     * Fetch the status and type of a particular JavaSource Object.
     *
     * This changes the object internal state.
     *
     * @param emConn   The connection to use for querying.
     * @throws AdminObjectException if errors.
     */
    protected void initializeTypeStatusAndTime(Attributes attrs, EMConnection emConn)
         throws AdminObjectException
    {
         super.initializeTypeStatusAndTime(attrs, emConn);
    }

    /**
     * Loads the source for an JavaSource object.
     *
     * @param   rset a ResultSet value.
     * @param   object_info  attributes to be initialized.
     * @exception   AdminObjectException if reading the result set fails.
     */
    private static void initializeSource(ResultSet rset, JavaSourceAttributes object_info)
          throws AdminObjectException
    {
        try
        {
            // Each line is prefixed with CRLF, so the text starts with a line break; two rows "a"
            // and "b" give "\r\na\r\nb". With no rows the source stays empty.
            String source = "";
            while (rset.next())
            {
                String oneLine = rset.getString(1);
                if (oneLine != null)
                {
                    source = source + "\r\n" + oneLine;
                }
                else
                {
                    // A null text column still adds a line break so later lines keep their
                    // positions.
                    source = source + "\r\n";
                }
            }
            object_info.source = source;
        }
        catch (SQLException sqle)
        {
            throw new AdminObjectException("Failed initialize JavaSource object: "
                    + sqle.getMessage());
        }
    }
  /**
   * @return the query statement to obtain the associated errors
   */
  public String getErrorSql()
  {
      // Query used by the shared error loader to fetch compile errors for this object type.
      return JavaSourceSQLList.JavaSourceErrors;
  }

}
