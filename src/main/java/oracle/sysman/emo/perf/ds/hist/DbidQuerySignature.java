/*
 * Describes a parameterised SQL query whose bind parameters include a database id, an instance
 * number and, for some queries, a starting snapshot id, each recorded by its 1-based position.
 * Every constructor passes the SQL text and the parameter type and length arrays to QuerySignature
 * first, then stores the positions. Last, it calls _encodeDbidFields, which fills the dbid and
 * instance-number slots of the inherited m_paramFields array when they are still empty. The cursor
 * parameter position is the only mutable state: it starts at -1 and changes only through
 * setCursorParamPos.
 */
package oracle.sysman.emo.perf.ds.hist;

import oracle.sysman.emo.perf.ds.QuerySignature;

/**
 * A query signature associated with this datasource.
 * Some queries may have two parameter fields other than the dbid and
 * instance number first two parameter fields.
 */
public class DbidQuerySignature extends QuerySignature
{
    /**
     * 1-based position of the dbid bind parameter; _encodeDbidFields subtracts one from it to
     * index m_paramFields.
     */
    protected final int m_dbidParamPos;
    protected final int m_instanceNumParamPos;
    protected final int m_startSnapIdParamPos;
    /**
     * Not final, unlike the other positions: every constructor sets it to -1, and only
     * setCursorParamPos changes it afterwards.
     */
    protected       int m_cursorParamPos;

    public DbidQuerySignature(String sql_text, 
                              int      dbid_param_pos,
                              int      inst_num_param_pos,
                              short[]  param_type_codes,
                              short[]  param_var_lengths)
    {
        // Passes 0 as the start snapshot id position, so getStartSnapIdParamPos returns 0 for
        // signatures built this way.
        this(sql_text, dbid_param_pos, inst_num_param_pos, 0,
             param_type_codes, param_var_lengths);
    }

    public DbidQuerySignature(String sql_text, 
                              int      dbid_param_pos,
                              int      inst_num_param_pos,
                              short[]  param_type_codes,
                              short[]  param_var_lengths,
                              String[] param_names)
    {
        this(sql_text, dbid_param_pos, inst_num_param_pos, 0,
             param_type_codes, param_var_lengths, param_names);
    }

    public DbidQuerySignature(String sql_text, 
                              int      dbid_param_pos,
                              int      inst_num_param_pos,
                              int      start_snap_id_param_pos,
                              short[]  param_type_codes,
                              short[]  param_var_lengths)
    {
        // The superclass constructor runs first, so m_paramFields exists before _encodeDbidFields
        // reads and fills it.
        super(sql_text, param_type_codes, param_var_lengths);

        m_dbidParamPos        = dbid_param_pos;

        m_instanceNumParamPos = inst_num_param_pos;

        m_startSnapIdParamPos = start_snap_id_param_pos;

        m_cursorParamPos      = -1;
            
        // Called last because it reads m_dbidParamPos and m_instanceNumParamPos, which must
        // already be assigned.
        _encodeDbidFields();
    }

    public DbidQuerySignature(String sql_text, 
                              int      dbid_param_pos,
                              int      inst_num_param_pos,
                              int      start_snap_id_param_pos,
                              short[]  param_type_codes,
                              short[]  param_var_lengths,
                              String[] param_names)
    {
        super(sql_text, param_type_codes, param_var_lengths, param_names);

        m_dbidParamPos        = dbid_param_pos;

        m_instanceNumParamPos = inst_num_param_pos;

        m_startSnapIdParamPos = start_snap_id_param_pos;

        m_cursorParamPos      = -1;
            
        _encodeDbidFields();
    }

    public int getDbidParamPos()        { return m_dbidParamPos; }
    public int getInstanceNumParamPos() { return m_instanceNumParamPos; }
    public int getStartSnapIdParamPos() { return m_startSnapIdParamPos; }
    public int getCursorParamPos()      { return m_cursorParamPos; }    
    public void setCursorParamPos(int cursor_param_pos)
                                        { m_cursorParamPos = cursor_param_pos; }
        
    /**
     * Converts each 1-based position to an array index and puts a new StructuredListField((short)
     * 0, 0) there only if the index is in range and the slot is null. For example, dbid position 1
     * and instance position 2 fill indexes 0 and 1, while position 0 gives index -1 and is
     * skipped. Slots the superclass already set are left as they are.
     */
    protected void _encodeDbidFields()
    {
        int dbid_field_index = m_dbidParamPos - 1;
                
        if (0 <= dbid_field_index &&
            dbid_field_index < m_paramFields.length &&
            m_paramFields[dbid_field_index] == null)
            m_paramFields[dbid_field_index] =
                new StructuredListField((short) 0, 0);
                
        // Same range and null checks as for the dbid, applied to the instance-number position.
        int inst_num_field_index = m_instanceNumParamPos - 1;
                
        if (0 <= inst_num_field_index &&
            inst_num_field_index < m_paramFields.length &&
            m_paramFields[inst_num_field_index] == null)
            m_paramFields[inst_num_field_index] =
                new StructuredListField((short) 0, 0);
    }
}
