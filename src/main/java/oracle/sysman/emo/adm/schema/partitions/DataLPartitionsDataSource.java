package oracle.sysman.emo.adm.schema.partitions;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;

import oracle.sysman.db.adm.util.BeanUtils;

/*
 * DataLPartitionsDataSource --
 * Data source for List data partitions.
 * Derived from DataPartitionsDataSource.
 */
public class DataLPartitionsDataSource extends DataPartitionsDataSource
{
        // table column index consts
        final static protected int VALUES_COL = 2;
        /**
         * Column indexes below are positions in the six-entry COLUMN_NAME_IDS array; index 0 is
         * the pending-action column and index 1 the partition name, which the methods test as the
         * literal 1.
         */
        private final static byte TABLESPACE_COL = 3;
        private final static byte OVERFLOW_TABLESPACE_COL = 4;
        /**
         * Only used while loading names: for non-table types the status title at index 5 is copied
         * into index 4, so one visible column serves as overflow tablespace or index status.
         */
        private final static byte IDX_STATUS_COL = 5;

        // column names for the data in the table
        private final static String[] COLUMN_NAME_IDS = {
                                "ACTION_PENDING",
                                "PNAME",
                                "VALUES",
                                "TS",
                                "OVERTS",
                                "STATUS"
             };

        /**
         * Five columns are reported although six names are loaded; the sixth name only supplies
         * the status title moved into column 4.
         */
        private final static int COLUMN_COUNT = 5;

        // local NLS strings
        private String m_errKey5 = null;
        /**
         * Message pattern with one argument, the 1-based partition number, formatted in
         * validateValues.
         */
        private String m_errNoVals = null;
        /**
         * Message shown when DEFAULT appears anywhere but as the sole value of the last partition.
         */
        private String m_errDefLast = null;


        /*
         * Constructor
         */

        public DataLPartitionsDataSource(DataPartitions dp, String defaultTS,
                                            Locale loc)
        {
                // The parent must be set up first, since loadNLSStrings reads m_partitionMsgs and
                // calls getIsTableType.
                super( dp, defaultTS, loc );

                // Replaces the column names with the list-partition set, so it runs after the
                // parent constructor.
                loadNLSStrings();
        }


        /*
         * getColumnCount
         */

        public int getColumnCount()
        {
                // Fixed at five; the overflow/status column is always counted, whether it holds a
                // tablespace or an index status.
                return COLUMN_COUNT;
        }


        /*
         * getColumnNames
         */

        public String[] getColumnNames()
        {
                // partitioning columns list
                ArrayList partColList = m_partitions.getPartitionColumnsList();

                // assert list is not null and at least 1 element in it
                if ( (partColList == null) || (partColList.size() == 0) )
                {
                        // With no partitioning column there is no name or type to add, so the
                        // shared array is returned as is.
                        return m_columnNames;
                }
                else
                {
                        // A copy is built so the title change below never alters m_columnNames,
                        // which other calls return directly.
                        String[] colNames = new String[m_columnNames.length];

                        // copy column names list
                        for ( byte b = 0; b < m_columnNames.length; b++ )
                        {
                                colNames[b] = m_columnNames[b];
                        }

                        // dynamically modify the title for the "Values" column
                        OnePartitionColAttributes colAttrs =
                                (OnePartitionColAttributes)partColList.get(0);

                        // Only the first partitioning column is used for the title, e.g. "Values -
                        // REGION (VARCHAR2)".
                        StringBuffer sb = new StringBuffer(30);
                        sb.append( colNames[VALUES_COL] );
                        sb.append( " - " );
                        sb.append( colAttrs.getColumnName() );
                        sb.append( " (" );
                        sb.append( colAttrs.getDataType() );
                        sb.append( ")" );

                        colNames[VALUES_COL] = sb.toString();

                        return colNames;
                }
        }


        /*
         * getDataAt
         */

        public Object getDataAt(int row, int col)
        {
                // op 1 is merge
                if( m_bInPMOP && (m_currentOp != 1) )
                {
                        // return data, based on PMOP op

                        OnePMOP opPend = getCurrentPMOP();

                        // partition name column
                        if( col == 1 )
                        {
                                // While an operation other than merge is pending, the table shows
                                // only the two candidate parts: row 0 maps to part 2 and any other
                                // row to part 3.
                                if( row == 0 )
                                        return opPend.getPart2().getPartitionName();
                                else
                                        return opPend.getPart3().getPartitionName();
                        }
                        else if( col == VALUES_COL )
                        {
                                // Values are shown through the part's own formatter, using the
                                // date formatter and locale for date columns.
                                if( row == 0 )
                                        return ((OneDataLPartitionAttributes)opPend.getPart2()).
                                                      getValuesStr(m_dateFormatter,
                                                                   m_locale);
                                else
                                        return ((OneDataLPartitionAttributes)opPend.getPart3()).
                                                      getValuesStr(m_dateFormatter,
                                                                   m_locale);
                        }
                        else if( col == TABLESPACE_COL )
                        {
                                if( row == 0 )
                                        return opPend.getPart2().getTablespace();
                                else
                                        return opPend.getPart3().getTablespace();
                        }
                        else if( col == OVERFLOW_TABLESPACE_COL )
                        {
                                // Column 4 shows the overflow tablespace for tables and the
                                // partition status for everything else.
                                if( row == 0 )
                                {
                                    if( getIsTableType() )
                                        return opPend.getPart2().getOverflowTablespace();
                                    else
                                        return opPend.getPart2().getStatus();
                                }
                                else
                                {
                                    if( getIsTableType() )
                                        return opPend.getPart3().getOverflowTablespace();
                                    else
                                        return opPend.getPart3().getStatus();
                                }
                        }
                }
                else    // (normal) getData..
                {
                        // Without a matching column branch, retObj stays null, so a null is
                        // returned for column 0 and unknown columns.
                        OneDataLPartitionAttributes lpart = null;
                        Object retObj = null;

                        if( !m_bInPMOP )
                        {
                                // Converts the visible row to an index in the full partition list
                                // before lookup.
                                int reali = getPartitionRowIndex(row);

                                lpart = (OneDataLPartitionAttributes)getPartitionAt(reali);
                        }
                        else
                        {
                                // In merge op....

                                // currentIndex is attributed to MERGE, only visible in Vals.
                                // Rows skip over the merge part itself.

                                if( row < m_adjustedIndex )
                                        lpart = (OneDataLPartitionAttributes)getPartitionAt(row);
                                else
                                        lpart = (OneDataLPartitionAttributes)getPartitionAt(row + 1);
                        }


                        // In merge, the part being merged (m_adjustedIndex) is left out of the
                        // rows, so rows at or after it read one further on; e.g. with
                        // m_adjustedIndex 3, row 3 shows part 4.
                        if( col == 1 )
                        {
                                retObj =
                                        BeanUtils.prepForDisplay( lpart.getPartitionName() );
                        }
                        else if( col == VALUES_COL )
                        {
                                // Get handle to vals list.

                                // if date, as opposed to char, will need to convert values
                                if( ((OnePartitionColAttributes)m_partitions.
                                         getPartitionColumnsList().get(0)).isDate() )
                                {
                                        // Date values are converted in place before formatting, so
                                        // the display string reflects converted dates.
                                        convertDateStrings( lpart.getValues() );
                                }

                                retObj =
                                        lpart.getValuesStr(m_dateFormatter, m_locale);
                        }
                        else if( col == TABLESPACE_COL )
                        {
                                String sTS = lpart.getTablespace();

                                // The default tablespace marker is shown unchanged; only real
                                // tablespace names pass through prepForDisplay.
                                if( !m_defaultTS.equals(sTS) )
                                        sTS = BeanUtils.prepForDisplay(sTS);

                                retObj = sTS;
                        }
                        else if( col == getPartOverflowTablespaceColIndex() )
                        {
                                if (getIsTableType())
                                {
                                        String sTS = lpart.getOverflowTablespace();

                                        if( !m_defaultTS.equals(sTS) )
                                                sTS = BeanUtils.prepForDisplay(sTS);

                                        retObj = sTS;
                                }
                                else
                                {
                                        retObj = lpart.getStatus();
                                }

                        }

                        return retObj;
                }

                // Reached only on the pending-operation path when the column matches none of the
                // branches above.
                return null;
        }


        /*
         * isReadOnly
         *
         * Called to determine if the cell is currently display-only, and
         *  therefore cannot be edited.
         */

        public boolean isReadOnly(int row, int col)
        {
                // Operation 4 allows editing only the tablespace column.
                if( m_bInPMOP && (m_currentOp == 4) )
                {
                        if( col == TABLESPACE_COL )
                                return false;
                        else
                                return true;
                }
                else if( m_bInPMOP && (m_currentOp == 1) )    // merge
                {
                        // Merge rows show existing parts and are never editable in the grid.
                        return true;
                }
                else if( m_bInPMOP && (m_currentOp == 9) )    // edit values
                {
                        // Operation 9 (edit values) leaves only the values column editable.
                        if( col == VALUES_COL )
                                return false;
                        else
                                return true;
                }
                else if( m_bInPMOP && (m_currentOp == 2) )
                {
                        // Operation 2 shows two rows; the second row's values are fixed and
                        // everything else is editable.
                        if( (row == 1) && (col == VALUES_COL) )
                                return true;
                        else
                                return false;
                }
                else if( isEditing() )
                {
                        // Outside a pending operation, new parts are fully editable, editable
                        // existing parts may lock their values, and other existing parts are
                        // read-only.
                        if( !m_bInPMOP )
                        {
                                OneDataPartitionAttributes dpart =
                                                    getPartitionAt(getPartitionRowIndex(row));

                                if( dpart.getIsNew() )
                                {
                                        // new
                                        return false;
                                }
                                else
                                {
                                        if( dpart.getCanEdit() )
                                        {
                                                // editable part
                                                if( col == VALUES_COL )
                                                        return !(dpart.getCanEditValues());
                                                else
                                                        return false;
                                        }
                                        else
                                        {
                                                // existing
                                                return true;
                                        }
                                }
                        }
                        else    // is in pmop
                        {
                                // Operation 3 allows only the partition name to change.
                                if( m_currentOp == 3 )
                                {
                                        if( col == 1 )
                                                return false;
                                        else
                                                return true;
                                }
                                else if( m_currentOp == 4 )
                                {
                                        if( col == TABLESPACE_COL )
                                                return false;
                                        else
                                                return true;
                                }
                                else
                                        return false;
                        }

                }

                // Reached when nothing is being edited, so every cell then counts as editable.
                return false;
        }


        /*
         * setDataAt
         *
         * Called when value of cell is changed, either by user input,
         *  or programmatically.
         */

        public void setDataAt(int row, int col, Object aValue)
        {
                // While an operation is pending, writes go to the copies held in the pending
                // operation, never to the partition list.
                if( m_bInPMOP )
                {
                        OnePMOP opPend = getCurrentPMOP();

                        // Names and tablespaces go through prepForSQL before they are stored;
                        // status values are stored as entered.
                        if( col == 1 )
                        {
                                if( row == 0 )
                                        opPend.getPart2().setPartitionName(
                                            BeanUtils.prepForSQL((String)aValue));
                                else
                                        opPend.getPart3().setPartitionName(
                                            BeanUtils.prepForSQL((String)aValue));
                        }
                        else if( col == TABLESPACE_COL )
                        {
                                if( row == 0 )
                                        opPend.getPart2().setTablespace(
                                             BeanUtils.prepForSQL((String)aValue));
                                else
                                        opPend.getPart3().setTablespace(
                                             BeanUtils.prepForSQL((String)aValue));
                        }
                        else if( col == OVERFLOW_TABLESPACE_COL )
                        {
                                if( row == 0 )
                                {
                                    if (getIsTableType())
                                        opPend.getPart2().setOverflowTablespace(
                                             BeanUtils.prepForSQL((String)aValue));
                                    else
                                        opPend.getPart2().setStatus((String) aValue);
                                }
                                else
                                {
                                    if (getIsTableType())
                                        opPend.getPart3().setOverflowTablespace( BeanUtils.prepForSQL((String)aValue));
                                    else
                                        opPend.getPart3().setStatus((String) aValue);
                                }
                        }
                        else if( col == VALUES_COL )
                        {
                                // Read-only cells take the value object as given; editable cells
                                // are parsed from text, so aValue must then be a String.
                                Object finalValues = aValue;

                                // The read-only check must use the same row and column rules as
                                // the grid, or raw text could be stored in place of a parsed list.
                                if( !isReadOnly(row, col) )
                                {
                                        // editing non-r/o cell, so run processValues
                                        //  to convert entered values into ArrayList

                                        finalValues =
                                            processValues(
                                                (OnePartitionColAttributes)
                                                    m_partitions.getPartitionColumnsList().
                                                                     get(0), (String)aValue);
                                }

                                // Row 0 writes to part 2 and any other row to part 3, matching
                                // getDataAt.
                                if( row == 0 )
                                {
                                        // set it
                                        ((OneDataLPartitionAttributes)opPend.getPart2()).
                                               setValues(finalValues);
                                }
                                else
                                {
                                        ((OneDataLPartitionAttributes)opPend.getPart3()).
                                               setValues(finalValues);
                                }
                        }

                }
                else    // normal setData..
                {
                        // The row is mapped to the real partition index, the same mapping
                        // getDataAt uses.
                        OneDataLPartitionAttributes lpart =
                                                (OneDataLPartitionAttributes)getPartitionAt( getPartitionRowIndex(row) );

                        if( col == 1 )
                        {
                                lpart.setPartitionName(
                                             BeanUtils.prepForSQL((String)aValue));
                        }
                        else if( col == VALUES_COL )
                        {
                                // Parsing uses the first partitioning column's data type to build
                                // the value list.
                                Object finalValues = aValue;

                                if( !isReadOnly(row, col) )
                                {
                                        // editing non-r/o cell, so processValues to add objs to l-array
                                        //  in correct format, according to data type of partitioning col

                                        finalValues =
                                             processValues(
                                                (OnePartitionColAttributes)
                                                    m_partitions.getPartitionColumnsList().
                                                                     get(0), (String)aValue);
                                }

                                // On the read-only path the stored value is the object given, not
                                // a parsed list.
                                lpart.setValues(finalValues);
                        }
                        else if( col == TABLESPACE_COL )
                        {
                                // The default tablespace marker is stored unchanged so it stays
                                // recognisable; any other name is prepared for SQL.
                                String sTS = (String)aValue;

                                if( !m_defaultTS.equals(sTS) )
                                        sTS = BeanUtils.prepForSQL(sTS);

                                // Assumes a non-null value, since equals is called on m_defaultTS
                                // with sTS.
                                lpart.setTablespace( sTS );
                        }
                        else if( col == getPartOverflowTablespaceColIndex() )
                        {
                                if (getIsTableType())
                                {
                                    String sTS = (String)aValue;

                                    if( !m_defaultTS.equals(sTS) )
                                        sTS = BeanUtils.prepForSQL(sTS);
                                    lpart.setOverflowTablespace( sTS );
                                }
                                else // index status
                                {
                                    lpart.setStatus( (String) aValue);
                                }
                        }

                }
        }


        /*
         * getMaximumLength
         */

        public int getMaximumLength(int colIndex)
        {
                // Sets the input limit for each column: 25 for names, 35 for values, and 10 for
                // every other column.
                if( colIndex == 1 )
                        return 25;
                else if( colIndex == VALUES_COL )
                        return 35;
                else
                        return 10;
        }


        /*
         * getRowCount
         */

        public int getRowCount()
        {
                // Operation 2 shows two rows, merge shows all parts except the merged one, and
                // every other operation shows one row.
                if( m_bInPMOP )
                {
                        if( m_currentOp == 2 )
                                return 2;
                        else if( m_currentOp == 1 )    // merge
                                return getNumberPartitions() - 1;
                        else
                                return 1;
                }
                else
                {
                        // Outside a pending operation, the row count comes from the parent's
                        // visible partition count.
                        return getPartitionRowCount();
                }

        }


        /*
         * getCanAdd
         */

        public boolean getCanAdd()
        {
                // Once the last part holds DEFAULT, no part can follow it, so adding is disabled.
                if( isDEFAULTSet() )
                {
                        return false;
                }
                else
                {
                        // While creating, a list partition can be added only after at least one
                        // partition already exists.
                        if( isCreating() )
                        {
                                // list: must have at least one existing part to add to..
                                return (getNumberPartitions() > 0);
                        }
                        else
                        {
                                return true;
                        }
                }
        }


        /*
         * getOneNewPart
         */

        protected OneDataPartitionAttributes getOneNewPart()
        {
                // Gives the parent a list-partition type for new rows.
                return new OneDataLPartitionAttributes();
        }


        /*
         * getOneCopyPart
         */

        protected OneDataPartitionAttributes
                                getOneCopyPart(OneDataPartitionAttributes oldPart)
        {
                // The copy takes over the name, tablespace, values and converted dates; status is
                // copied only for non-table types.
                OneDataLPartitionAttributes newPart  =
                                        new OneDataLPartitionAttributes();

                newPart.setPartitionName(oldPart.getPartitionName() );
                newPart.setTablespace( oldPart.getTablespace() );
                String sTS = oldPart.getOverflowTablespace();
                // The overflow tablespace is copied only when it is set, so a null never replaces
                // the new part's default.
                if( sTS != null )
                    newPart.setOverflowTablespace( sTS );
                if( ! getIsTableType() )
                  newPart.setStatus( oldPart.getStatus() );

                // The value list is passed to setValues rather than copied here, so whether the
                // copy shares it depends on setValues.
                newPart.setValues(
                             ((OneDataLPartitionAttributes)oldPart).getValues() );

                newPart.setConvertedDates(
                             ((OneDataLPartitionAttributes)oldPart).getConvertedDates() );


                return newPart;
        }


        /*
         * getPartTablespaceColIndex
         */

        protected int getPartTablespaceColIndex()
        {
                // Lets the parent read tablespace values from column 3 of this layout.
                return TABLESPACE_COL;
        }

        /*
         * getPartOverflowTablespaceColIndex
         */

        protected int getPartOverflowTablespaceColIndex()
        {
                // Lets the parent treat column 4 as the overflow column, although for non-table
                // types it holds status.
                return OVERFLOW_TABLESPACE_COL;
        }


        /*
         * setDEFAULT
         *
         * Makes the last part the DEFAULT part.
         */

        public void setDEFAULT()
        {
                ((OneDataLPartitionAttributes)getPartitionAt(getNumberPartitions() - 1)).
                                 setValues("DEFAULT");
        }


        /**
         * True only on the release checked by getIs92 with at least one row, when the last part's
         * first value is DEFAULT, ignoring case and surrounding spaces.
         */
        private boolean isDEFAULTSet()
        {
                // Assumes the last part's value list is non-null.
                if( (getRowCount() > 0) && getIs92() )
                {
                        ArrayList vals = ((OneDataLPartitionAttributes)
                                   getPartitionAt(getNumberPartitions() - 1)).getValues();
                        if( vals.size() > 0 )
                        {
                            if (vals.get(0) instanceof String &&
                                "DEFAULT".equalsIgnoreCase( ((String)vals.get(0)).trim()) )
                                    return true;
                        }
                }

                return false;
        }


        /*
         * getCanUseDef
         */

        public boolean getCanUseDef()
        {
                // DEFAULT can be offered only when parts exist, the release supports it, and no
                // part holds DEFAULT yet.
                return (getHaveParts() && getIs92() && !isDEFAULTSet());
        }


        /*
         * validatePartitions
         */

        public void validatePartitions(Hashtable errHash)
        {
                // The parent's checks run first; list checks then add to the same table under
                // "VALUES[n]" keys and may overwrite an earlier entry with the same key.
                super.validatePartitions(errHash);

                validateValues(errHash);
        }


        /*
         * loadNLSStrings
         */

        private void loadNLSStrings()
        {
                // column names
                m_columnNames = new String[COLUMN_NAME_IDS.length];

                // Names are loaded in array order, so index n always matches the column constants
                // above.
                for( byte b = 0; b < COLUMN_NAME_IDS.length; b++ )
                {
                        m_columnNames[b] = m_partitionMsgs.getString(COLUMN_NAME_IDS[b]);
                }

                // if not table, the overflow column shows the index status
                if ( getIsTableType()==false)
                   m_columnNames[OVERFLOW_TABLESPACE_COL] = m_columnNames[IDX_STATUS_COL];
              
          
                // msg string keys for processing input table data
                m_errKey5 = m_partitionMsgs.getString("VALUES");

                // error strings
                m_errNoVals = m_partitionMsgs.getString("ERR_NOVALS");
                // m_errKey5 comes from the same "VALUES" resource as the column title, so error
                // keys match the shown column title.
                m_errDefLast = m_partitionMsgs.getString("DEFAULT_LAST");
        }


        /*
         * validateValues -- Validate "Values" col in pieces, against data that
         *                      we have in memory in instance vars.
         */

        private void validateValues(Hashtable errHash)
        {
                // Get handle to (entire) parts array
                DataPartitionsAttributes dpattrs =
                     (DataPartitionsAttributes)m_partitions.getCurrentAttributes();
                // All partitions are checked, not only the visible page, so numbers in errors are
                // 1-based positions in the full list.
                ArrayList allParts = dpattrs.getPartitions();

                Object vo = null;
                Object vs = null;
                Object cvs = null;

                // # parts in part array
                int partCount = allParts.size();

                // current part attributes
                OneDataLPartitionAttributes partAttr = null;

                // current part's values array
                ArrayList partVals = null;


                // Loop over each part, checking its values
                for( int i = 0; i < partCount; i++ )
                {
                        // Each part must have at least one value; an empty list gives an
                        // ERR_NOVALS message with the part's number.
                        partAttr = (OneDataLPartitionAttributes)allParts.get(i);
                        partVals = partAttr.getValues();

                        if( partVals.size() < 1 )
                        {
                                MessageFormat mf = new MessageFormat(m_errNoVals);
                                Object[] msgArgs = { String.valueOf(i+1) };

                                errHash.put(m_errKey5 + "[" + (i+1) + "]",
                                            mf.format(msgArgs));
                        }
                        else    // at least one val..
                        {
                                // If "DEFAULT" present, assert it is in the last part

                                for( int k = 0; k < partVals.size(); k++ )
                                {
                                        // DEFAULT is valid only as the single value of the last
                                        // part; e.g. in 3 parts, a DEFAULT in part 2 or next to
                                        // other values in part 3 records an error under
                                        // "VALUES[2]" or "VALUES[3]".
                                        if( (partVals.get(k) instanceof String) && 
                                            ("DEFAULT".equalsIgnoreCase(
                                                  ((String)partVals.get(k)).trim())) )
                                        {
                                                // We found one; does it belong?
                                                //   (Only allowed in, iff last part, and only entry in its list.)
                                                if( !( (i == (partCount-1)) && (partVals.size() == 1) ) )
                                                {
                                                        // it does not belong..
                                                        errHash.put( m_errKey5 + "[" + (i+1) + "]",
                                                                     m_errDefLast );
                                                }
                                        }
                                }
                        }
                } // end for()

        }


        /*
         * editValsPMOP
         */

        public void editValsPMOP()
        {
                // Part 1 is the current part and parts 2 and 3 are two copies; part 2 gets the
                // edited values, and part 3 is compared against it on finish.
                m_bInPMOP = true;

                OnePMOP newOp = new OnePMOP( m_adjustedIndex,
                                     9,    // edit values
                                     m_currPart,
                                     getOneCopyPart(m_currPart),
                                     getOneCopyPart(m_currPart)    );

                // Must match the code given to OnePMOP, since isReadOnly and getDataAt switch on
                // m_currentOp.
                m_currentOp = 9;

                m_partitions.setPMOP(newOp);

                // Saves the first visible row so the page can be restored after the operation.
                saveVisibleIndex();
        }


        /*
         * mergePMOP
         */

        public void mergePMOP()
        {
                // Part 4 is a fresh list part that becomes the merged result; parts 2 and 3 stay
                // null until mergePMOPFinish fills them.
                m_bInPMOP = true;

                // The second selection starts at its first entry each time a merge begins.
                m_selectedIndex3 = 0;

                m_bIsMergeChoice = true;    // so OK button knows it's a merge, not for editCurrPMOP

                OnePMOP newOp = new OnePMOP( m_adjustedIndex,    // this will be first attr, i.e., merge part
                                     1,    // merge
                                     m_currPart,
                                     null,
                                     null,
                                     getOneNewPart() );

                m_currentOp = 1;

                m_partitions.setPMOP(newOp);

                // The merged part is offered the table's real tablespace as its default.
                m_newTablespace = m_partitions.getRealTablespace();

                saveVisibleIndex();
        }


        /*
         * mergePMOPFinish
         */

        protected void mergePMOPFinish()
        {
                OnePMOP opPend = getCurrentPMOP();

                // (a) Get row chosen from 2nd drop-down list.
                //   Assert within range; index offsets should already have been done.

                int selIndex2 = m_selectedIndex3;
                // visIndex and realIndex always end equal; both are partition-list positions of
                // the part chosen for the merge.
                int visIndex = 0;
                int realIndex = 0;

                // The selection is relative to the page, so the first visible row is added to get
                // a row index.
                selIndex2 += m_dataPartitionsUIDataSource.getIndexOfFirstVisibleRow();

                // (b) Get the partition selected by the user.

                OneDataLPartitionAttributes mpart2 = null;    // selected by user, via 2nd drop-down

                // Compensate for row index skipping over current (MERGE) id

                if( selIndex2 < m_adjustedIndex )
                {
                        // Rows skip the merged part, so a selection at or after m_adjustedIndex is
                        // moved one further; e.g. m_adjustedIndex 2 and row 2 gives partition 3.
                        mpart2 = (OneDataLPartitionAttributes)getPartitionAt(selIndex2);
                        visIndex = selIndex2;
                        realIndex = selIndex2;
                }
                else
                {
                        mpart2 = (OneDataLPartitionAttributes)getPartitionAt(selIndex2 + 1);
                        visIndex = selIndex2 + 1;
                        realIndex = visIndex;
                }

                // (c) Get the new (merged) part, created in mergePMOP.
                OneDataLPartitionAttributes npart = null;


                // (d) Add the updated part to the part iself arr,
                //   replacing original.
                // Note, always first replace the part that's higher in index,
                //   to avoid complications of what happens when replaced the lower
                //    first. In other words, always replace the part whose index
                //     is greater, to avoid having a part "walk" in position,
                //      thus invalidating your original index value.

                // Get new part attrs, from PMOP
                npart = (OneDataLPartitionAttributes)opPend.getPart4();

                // overflow tablespace
                if( getIsIOTOverflow() )
                {
                    // An empty overflow name falls back to the default tablespace marker rather
                    // than storing an empty string.
                    String newOverflowTS =
                      BeanUtils.prepForSQL(
                                   m_newOverflowTablespace);

                    if (newOverflowTS.length() > 0)
                    {
                             npart.setOverflowTablespace( newOverflowTS );
                    }
                    else
                    {
                           npart.setOverflowTablespace(m_defaultTS);
                    }
                }

                // The merged part is marked as new storage and editable so later steps treat it as
                // a new part.
                npart.setIsNewStorage(true);

                // can edit..
                npart.setCanEdit(true);

                // Merge vals now.

                // If either part's list starts with DEFAULT, then
                //   npart (holding the MERGED part) must ONLY get
                //    DEFAULT. otherwise, just concat normally.
                ArrayList vals2 = ((OneDataLPartitionAttributes)opPend.getPart1()).getValues();
                // DEFAULT takes over the whole merge: if either list starts with it, the result is
                // only DEFAULT, since DEFAULT must stand alone.
                ArrayList vals222 = mpart2.getValues();
                if( ( (vals2.size() > 0) && (vals2.get(0) instanceof String) &&
                      "DEFAULT".equalsIgnoreCase(((String)vals2.get(0)).trim()) )
                   || ( (vals222.size() > 0) && (vals222.get(0) instanceof String) &&
                      "DEFAULT".equalsIgnoreCase(((String)vals222.get(0)).trim()) )  )
                {
                    npart.setValues("DEFAULT");
                }
                else
                {
                    // Otherwise the result is the current part's values followed by the selected
                    // part's; duplicates are not removed here.
                    npart.setValues( vals2 );

                    npart.addValues(vals222);
                }


               // increment count
                npart.incrPendingPMOPs();

                // Depending on which part is higher in index, the new part
                //   replaces either the merge part or the selected part..
                if( selIndex2 < m_adjustedIndex )
                {
                        // Replace (m_adjustedIndex) + (mpart2) should be put
                        //   at (m_adjustedIndex).
                        m_partitions.removePartitionAt(m_adjustedIndex);
                        // The higher index is replaced first, then the lower removed; removing the
                        // lower first would shift the higher part down by one.
                        m_partitions.addPartitionAt(npart, m_adjustedIndex);

                        // And, remove mpart2 from (visIndex).
                        m_partitions.removePartitionAt(visIndex);


                        // (g) Setup new selected row, i.e., new row (at the selected index)
                        setSelectedIndex((m_adjustedIndex-1) % 10);

                        // reset selected index of first visible row,
                        //   if it's on 10th row of page
                        if( ((m_adjustedIndex-1) % 10) == 9 )
                        {
                                // When the new row is the 10th on its page, the saved first
                                // visible row moves back one 10-row page, but never below 0.
                                if( m_savedIndexOfVisibleRow >= 10 )
                                        m_savedIndexOfVisibleRow -= 10;
                        }

                        // (h) Get orig part names in PMOP correct...
                        //   And now PMOP parts get names..
                        opPend.setPart2(mpart2);
                        // The pending operation keeps the selected part as part 2 and the merged
                        // part as part 3 for the saved record.
                        opPend.setPart3(npart);

                        // (i) reset id of second part, to equate to attr order
                        opPend.setIdx2(realIndex);
                }
                else    // (mpart2) is higher, so the new part must be put there..
                {
                         // Replace + (mpart2) should be put at (visIndex).
                        m_partitions.removePartitionAt(visIndex);
                        // Here the selected part is higher, so it is replaced in place before the
                        // merge part below it is removed.
                        m_partitions.addPartitionAt(npart, visIndex);

                        // And, remove the merge part from (m_adjustedIndex).
                        m_partitions.removePartitionAt(m_adjustedIndex);

                        // (g) Setup new selected row, i.e., new row (at the selected index)
                        setSelectedIndex((visIndex - 1) % 10);

                        // The first visible row is read again after the list changes.
                        m_savedIndexOfVisibleRow =
                            m_dataPartitionsUIDataSource.getIndexOfFirstVisibleRow();

                        // (h) Get orig part names in PMOP correct...
                        //   And now PMOP parts get names..
                        opPend.setPart2(mpart2);
                        opPend.setPart3(npart);

                        // (i) reset id of second part, to equate to attr order
                        opPend.setIdx2(realIndex);
                }

                // in case first time in this page..
                m_newPartName = "";

                // Call savePMOP, to make all this official.
                m_partitions.savePMOP();

                // Cleared only after savePMOP, so the save still sees the operation as pending.
                m_bInPMOP = false;
        }


        /*
         * editValsPMOPFinish
         *
         * Deal with shared vals()!
         */

        protected void editValsPMOPFinish()
        {
                // The edited values replace the values in the original part.
                OnePMOP opPend = getCurrentPMOP();

                OneDataLPartitionAttributes origAttrs =
                                  (OneDataLPartitionAttributes)opPend.getPart1();

                OneDataLPartitionAttributes replPart =
                                 (OneDataLPartitionAttributes)(opPend.getPart2());

                // copy edited vals into original part
                origAttrs.setValues(replPart.getValues());

                // Remove any vals that appear in both replPart and the
                //   "new" part, from both lists.

                ArrayList p3 = null;
                // Values in both the edited copy and the second copy are removed from both, so
                // none end up counted twice.
                ArrayList p2 = null;
                Object obj = null;

                // These lists are changed in place; if parts share lists with the original part,
                // it changes too.
                p2 = ((OneDataLPartitionAttributes)opPend.getPart2()).getValues();
                p3 = ((OneDataLPartitionAttributes)opPend.getPart3()).getValues();

                // Note, loop must be in reverse, to avoid shifting complications..
                for( int i = p2.size()-1; i >=0; i-- )
                {
                        // The loop runs backwards so removing entry i does not shift entries not
                        // yet checked.
                        obj = p2.get(i);
                        if( p3.contains(obj) )
                        {
                                // remove from both lists
                                p2.remove(i);
                                // Removes by value from p3, so only the first equal entry is
                                // removed there.
                                p3.remove(obj);
                        }
                }

                // Saved before the flag is cleared and the count raised, matching the merge order.
                m_partitions.savePMOP();

                m_bInPMOP = false;

                // Counts one more pending operation on the edited part at its position in the
                // list.
                getPartitionAt(m_adjustedIndex).incrPendingPMOPs();
        }


        /*
         * splitPMOPFinish
         *
         * Strip out matching vals from new part, which cannot show up in old part..
         */

        protected void splitPMOPFinish()
        {
                OnePMOP opPend = getCurrentPMOP();

                // Remove any vals of new part, that are matched in replPart's vals.
                ArrayList p3 = null;
                // Values kept in part 2 are removed from part 3, so the same value never ends up
                // in both parts after the split.
                ArrayList p2 = null;
                Object obj = null;

                // Only p3 changes here; p2 is read-only in this loop.
                p2 = ((OneDataLPartitionAttributes)opPend.getPart2()).getValues();
                p3 = ((OneDataLPartitionAttributes)opPend.getPart3()).getValues();

                // Loop backwards, for easier internal arr upkeep..
                for( int i = p2.size()-1; i >= 0; i-- )
                {
                        // Only the first matching entry in p3 is removed for each value in p2.
                        obj = p2.get(i);
                        if( p3.contains(obj) )
                                p3.remove(obj);
                }


                // Runs after the lists are cleaned, so the parent's steps see values with no
                // overlap.
                super.splitPMOPFinish();
        }


}    // end class
