package oracle.sysman.emo.util.data;

import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.data.TableUIDataSource;
import oracle.sysman.emSDK.data.TableUIDataSourceImpl;
import oracle.sysman.emo.util.UIXDataSource;

/**
 * This class handles the preview data for the load import page.  The information
 * isn't stored in a TwoDDataSource.  Instead, it's a TableUIDataSourceImpl.
 */
public class LoadPreviewDataDS extends UIXDataSource
{
    /**
     * Only read, never replaced, so every parse follows the bean's current format settings.
     */
    private LoadBean               m_loadBean;
    private ListDataObjectList     m_columnHeaders;
    private TableUIDataSourceImpl  m_tableUIDS;

    /**
     * Constructor
     * @param columnHeaders - a List of String[] containing column info fro the
     * LoadFieldAttributesDS.  Each String[]'s first element is the column name.
     */
    public LoadPreviewDataDS( List     columnHeaders,
                              LoadBean loadBean )
    {
        // The superclass is sized by header count; m_columns, which bounds the per-row column
        // loop, is assumed to follow that size.
        super(columnHeaders.size());
        m_loadBean = loadBean;

    }  // end constructor

    /**
     * Builds the preview table with one string column per header.
     */
    public void init( List columnHeaders )
    {
        // Both arrays are indexed by header position, so column i of the preview matches header i.
        int    []  columnTypes = new int   [columnHeaders.size()];
        String []  columnNames = new String[columnHeaders.size()];

        for( int i = 0; i < columnHeaders.size(); i++ )
        {
            // Each header must be a String[] with the column name at index 0; anything else fails
            // the cast or the index.
            String[] colInfo = (String[])columnHeaders.get(i);
            columnTypes[i]   = 0;
            columnNames[i]   = colInfo[0];
        }

        // Every call replaces the table, so init must run before applyAttributes or
        // getTableUIDataSource returns null.
        m_tableUIDS = new TableUIDataSourceImpl( columnTypes );
        m_tableUIDS.setColumnNames( columnNames );

    }  // end init()

    public TableUIDataSource getTableUIDataSource()
    {
        return m_tableUIDS;
    }

    /**
     * Preview data is parsed here using the format attributes specified
     * on the main import page
     * @param fileData - a Vector containing the data to parse
     */
    public void applyAttributes( Vector fileData )
    {
        // Start fresh
        m_tableUIDS.removeAllRows();

        // Character-delimited parsing wins over both fixed-length modes; record delimiter versus
        // record length is decided only when it is off.
        if ( m_loadBean.isCharacterDelimited() )
        {
            applyUsingCharacterDelimiter(fileData);
        }
        else
        {
            // The check uses equals on the bean value, so a null fixed-length delimiter throws
            // here.
            if ( m_loadBean.getFixedLengthDelimiter().equals("USE_RECORD_DELIMITER") )
            {
                applyUsingRecordDelimiter(fileData);
            }
            else
            {
                applyUsingRecordLength(fileData);
            }
        }

    }  // end applyAttributes()

    /**
     * Handle character-delimited data
     */
    private void applyUsingCharacterDelimiter( Vector fileData )
    {
        String tmpRow;
        int    currentIndex;
        int    delimiterPos;
        String value;

        String delim   = m_loadBean.getFieldDelimiter();
        String encSymb = m_loadBean.getFieldEnclosure();

        // Null delimiter or enclosure is treated as empty, which turns off that rule in the loop
        // below.
        delim   = ( delim   == null ) ? "" : delim;
        encSymb = ( encSymb == null ) ? "" : encSymb;

        // At most 25 preview rows are parsed, e.g. a 40-line file fills 25 rows and a 3-line file
        // fills 3.
        int numRows = (fileData.size() < 25) ? fileData.size() : 25;

        // All rows are added up front because setDataAt needs each row to exist before it is
        // written.
        m_tableUIDS.addRows( numRows );
        for ( int rowNum = 0; rowNum < numRows; rowNum++ )
        {
            // The line is trimmed, so leading blanks never produce an empty first field.
            tmpRow        = ((String)fileData.elementAt(rowNum)).trim();
            currentIndex  = 0;
            value         = null;
            delimiterPos  = 0;

            for( int colNum = 0; colNum < m_columns.length; colNum++ )
            {
                if ( !encSymb.equals("") && tmpRow.startsWith(encSymb,currentIndex) )
                {
                    // Searching from currentIndex + 1 and taking the substring from currentIndex +
                    // 1 both assume a one-character enclosure symbol.
                    int nextEncPos = tmpRow.indexOf(encSymb, currentIndex + 1);

                    // No closing enclosure means the rest of the line, opening symbol included,
                    // becomes the last value.
                    if ( nextEncPos > currentIndex )
                    {
                        value  = tmpRow.substring(currentIndex + 1, nextEncPos);
                        String endField = tmpRow.substring(nextEncPos);

                        // Find the end of the field after the encl symbol
                        delimiterPos = ( delim.equals("") )
                                   ? delimiterPos = 0
                                   : endField.indexOf(delim);

                        if ( delimiterPos > -1 )
                        {
                            try
                            {
                                // Skipping delimiterPos + 1 assumes a one-character delimiter; the
                                // rest is trimmed and scanning restarts at 0.
                                tmpRow = endField.substring(delimiterPos + 1).trim();
                                currentIndex = 0;
                            }
                            catch (IndexOutOfBoundsException e)  { tmpRow = null; }

                        }
                        else  tmpRow = null;
                    }
                    else
                    {
                        value = tmpRow;
                        tmpRow = null;
                    }

                }  // end Value enclosed by enclosure symb
                else if ( delim.equals("") )
                {
                    value = tmpRow;
                    tmpRow = null;
                }
                else
                {
                    // Check for value not enclosed by the enclosure symbol
                    delimiterPos = tmpRow.indexOf(delim, currentIndex);

                    // A delimiter right at the scan point yields an empty value rather than being
                    // skipped.
                    if ( delimiterPos == currentIndex )
                    {
                        // Got a null value
                        value  = "";
                        try
                        {
                            tmpRow = tmpRow.substring(delimiterPos + 1).trim();
                            currentIndex = 0;
                        }
                        catch (IndexOutOfBoundsException e)  { tmpRow = null; }
                    }
                    else if ( delimiterPos > currentIndex )
                    {
                        value  = tmpRow.substring(currentIndex, delimiterPos);
                        try
                        {
                            tmpRow = tmpRow.substring(delimiterPos + 1).trim();
                            currentIndex = 0;
                        }
                        catch (Exception e)  { tmpRow = null; }

                    }
                    else
                    {
                        // No further delimiter means the rest of the line is the final field.
                        value = tmpRow;
                        tmpRow = null;
                    }

                }  // end Value not enclosed by enclosure symb

                // Columns after the last parsed value are left unset, so short lines leave
                // trailing cells empty.
                m_tableUIDS.setDataAt( rowNum, colNum, value );

                // A null remainder means the line is used up, so no more columns are filled for
                // this row.
                if ( tmpRow == null )
                {
                    break;
                }
            }  // end for each column
        }  // end for each row

    }  // end applyUsingCharacterDelimiter()

    /**
     * Handle record-delimited data
     */
    private void applyUsingRecordDelimiter( Vector fileData )
    {
        String recordDELIM = m_loadBean.getRecordDelimiter();

        // With a <CR> delimiter each Vector element is already one record, so records are capped
        // at 25 directly.
        if ( recordDELIM.equalsIgnoreCase("<CR>") )
        {
            for ( int i = 0; (i < fileData.size()) && (i < 25); i++ )
            {
                applyFieldAttributesToRecord((String)fileData.elementAt(i), i);
            }
        }
        else
        {
            // Skip past the end-of-record markers
            StringTokenizer st;
            // Records are joined with no separator, so a record spanning two elements comes back
            // together before splitting.
            String entireFile = "";

            // Get the whole file in one string
            if ( fileData.size() > 1 )
            {
                for ( int i = 0; i < fileData.size(); i++ )
                {
                    String nextRecord = (String)fileData.elementAt(i);
                    entireFile += nextRecord;
                }
            }
            else if ( fileData.size() == 1 )
            {
                entireFile = (String)fileData.elementAt(0);
            }

            // StringTokenizer treats each character of recordDELIM as a separate delimiter and
            // drops empty records.
            st = new StringTokenizer(entireFile, recordDELIM);

            for ( int rowNum = 0; st.hasMoreTokens() && (rowNum < 25); rowNum++ )
            {
                applyFieldAttributesToRecord( st.nextToken(), rowNum );
            }
        }

    }  // end applyUsingRecordDelimiter()

    /**
     * Handle fixed-length data
     */
    private void applyUsingRecordLength( Vector fileData )
    {
        String tmpRow;
        int    count     = 0;
        // A record length that is not a number throws NumberFormatException here, before any row
        // is filled.
        int    recordLen = Integer.parseInt( m_loadBean.getRecordLength() );

        for ( int rowNum = 0; rowNum < fileData.size(); rowNum++ )
        {
            tmpRow = ((String)fileData.elementAt(rowNum)).trim();

            // Each trimmed line is cut into recordLen-sized records; e.g. length 10 on a 25-char
            // line gives 10, 10 and 5.
            for ( int startPos = 0; startPos < tmpRow.length(); startPos += recordLen )
            {
                try
                {
                    int endPos = startPos + recordLen;
                    if( endPos > tmpRow.length() )
                    {
                        // Only this tail record is shortened; later records and lines keep
                        // recordLen.
                        endPos = tmpRow.length();
                    }
                    String record = tmpRow.substring(startPos, endPos);

                    applyFieldAttributesToRecord( record, count++ );

                    // count crosses line boundaries, so the 25-record cap covers the whole file.
                    if (count == 25) return;
                }
                catch (Exception e) { break; }

            }  // end for each startPos

        }  // end for each row

    }  // end applyUsingRecordLength()

    /**
     * Apply field attribute values to the given record.  rowIndex is the row
     * where the column data (fields) will be put.
     */
    private void applyFieldAttributesToRecord( String rowData, int rowIndex )
    {
        // The row must exist in order for us to set it's column cells
        int currentRowCount = m_tableUIDS.getRowCount();
        // Rows are grown on demand because the record-based modes do not add rows up front.
        if ( currentRowCount < (rowIndex + 1) )
        {
            m_tableUIDS.addRows( (rowIndex + 1) - currentRowCount );
        }

        LoadFieldAttributesDS fieldAttrsDataSource =
                (LoadFieldAttributesDS)m_loadBean.getFieldAttributesTable();

        int rowDataIndex = 0;

        // Each row of the field attributes table describes one preview column in the same order.
        for ( int attrsRow = 0; attrsRow < fieldAttrsDataSource.getLength(); attrsRow++ )
        {
            // Column 2 holds a 1-based start position; e.g. start "3" becomes index 2.
            int attrsColStart = ((Integer.valueOf((String)fieldAttrsDataSource.getDataAt(
                                                                    attrsRow, 2)))
                                        .intValue()) - 1;

            // Despite its name this is the exclusive end index: start 3, length 4 gives indexes 2
            // to 6.
            int attrsColLength = attrsColStart + ((Integer.valueOf((String)(fieldAttrsDataSource.getDataAt(attrsRow, 3)))).intValue());

            // A field starting past the record's end stops the scan, so later fields stay empty.
            if ( attrsColStart >= rowData.length() )
            {
                break;
            }

            // A field that runs past the end takes what remains and ends the record.
            if ( attrsColLength > rowData.length() )
            {
                String nextValue = rowData.substring(attrsColStart);
                m_tableUIDS.setDataAt( rowIndex, attrsRow, nextValue );
                break;
            }

            try
            {
                String nextValue = rowData.substring(attrsColStart, attrsColLength);
                m_tableUIDS.setDataAt( rowIndex, attrsRow, nextValue );
            }
            catch (Exception e)  { break; }

        }  // end for this record's field values

    }  // end applyFieldAttribiutesToRecord()

    /**
     * Special handling necessary in order to support the XML interface.
     */
    public Object  selectValue( RenderingContext rc, Object obj )
    {
        Object retObj = null;

        // These keys are what the XML interface passes; any other key returns null, and a null key
        // throws.
        if ( obj.equals("rowData") )
        {
            retObj = getRowData();
        }
        else if ( obj.equals("colData") )
        {
            // This field is never assigned in this class, so colData returns null unless set
            // elsewhere.
            retObj = m_columnHeaders;
        }
        else if ( obj.equals("numRows") )
        {
            retObj = new Integer(getLength());
        }
        else if ( obj.equals("startIndex") )
        {
            retObj = new Integer(getStartIndex());
        }

        return retObj;

    }  // end selectValue(RenderingContext, Object)

}  // end class LoadPreviewDataDS
