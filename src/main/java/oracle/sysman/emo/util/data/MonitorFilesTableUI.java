package oracle.sysman.emo.util.data;

import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.data.SimpleTableUIDataSource;
import oracle.sysman.db.util.Cigar;

public class MonitorFilesTableUI extends SimpleTableUIDataSource
{

    MonitorFilesTableUI(MonitorFilesTableDS tableDS)
    {
        super(tableDS);
        // The table always starts on its first row.
        setIndexOfFirstVisibleRow(0);
    }

    public int getColumnType(int columnIndex)
    {
        return super.getColumnType(columnIndex);
    }

    public boolean isColumnHidden(int columnIndex)
    {
        return false;
    }

    /**
     * Passes the request on to the data source.
     */
    public void setRequestObject(HttpServletRequest req)
    {
        // A null request or data source is skipped, so the last stored request stays in use.
        if ( (twoDDataSource != null) && (req != null) )
        {
            ((MonitorFilesTableDS)twoDDataSource).setRequestObject(req);
        }
    }

    /**
     * Item 5 holds the cell value as a Float; other items have no data.
     */
    public Object getDataAt(int rowIndex, int colIndex, int itemIndex)
    {
        // Only item 5 holds data, the plain item at the end of the cigar item types.
        if ( itemIndex == 5 )
        {
            String percentStr = (String)((MonitorFilesTableDS)twoDDataSource).getDataAt(rowIndex, colIndex);
            if ( (percentStr == null) || (percentStr.equals("")) )
            {
                // A missing or empty percent shows as 0; a non-numeric string throws
                // NumberFormatException.
                percentStr = "0";
            }
            return new Float(percentStr);
        }
        return null;
    }

    /**
     * Returns the image source of the given cigar item.
     */
    public String getImageAt(int rowIndex, int colIndex, int itemIndex)
    {
        // Cigar data is rebuilt on each call from bytes written and max size for this row.
        Hashtable cigarData = new Hashtable();
        // String.valueOf turns a null cell into the text "null" before it reaches Cigar.
        Cigar.getCigarData(((MonitorFilesTableDS)twoDDataSource).getRequestObject(),
                                                     cigarData,
                                                     String.valueOf(((MonitorFilesTableDS)twoDDataSource).getBytesWrittenData(rowIndex, colIndex)),
                                                     String.valueOf(((MonitorFilesTableDS)twoDDataSource).getMaxSizeData(rowIndex, colIndex)));

        switch(itemIndex)
        {
            case 0:  // left grey end
                return (String)cigarData.get("img0Src");

            case 1:  // percent (red) block
                return (String)cigarData.get("img1Src");

            case 2:  // percent numerical display area
                return (String)cigarData.get("img2Src");

            case 3:  // grey (unused) block
                return (String)cigarData.get("img3Src");

            case 4:  // percent/10 transparent block holder
                // The request must be set first, or getContextPath throws on null.
                return ((MonitorFilesTableDS)twoDDataSource).getRequestObject().getContextPath() + "/cabo/images/t.gif";

            default:
                return null;
        }
    }

    /**
     * Returns the image width of the given cigar item.
     */
    public String getImageWidthAt(int rowIndex, int colIndex, int itemIndex)
    {
        Hashtable cigarData = new Hashtable();

        Cigar.getCigarData(((MonitorFilesTableDS)twoDDataSource).getRequestObject(),
                                                     cigarData,
                                                     String.valueOf(((MonitorFilesTableDS)twoDDataSource).getBytesWrittenData(rowIndex, colIndex)),
                                                     String.valueOf(((MonitorFilesTableDS)twoDDataSource).getMaxSizeData(rowIndex, colIndex)));

        switch(itemIndex)
        {
            case 0:   // left grey end
                return (String)cigarData.get("img0Width");

            case 1:   // percent (red) block
                return (String)cigarData.get("img1Width");

            case 2:   // percent numerical display area
                return (String)cigarData.get("img2Width");

            case 3:   // grey (unused) block
                return (String)cigarData.get("img3Width");

            case 4:   // percent/10 transparent block holder
                // The spacer width is fixed, not taken from the cigar data.
                return "10";

            default:
                return null;
        }

    }  // end getImageWidthAt()

    /**
     * Returns the image height of the given cigar item.
     */
    public String getImageHeightAt(int rowIndex, int colIndex, int itemIndex)
    {
        Hashtable cigarData = new Hashtable();
        Cigar.getCigarData(((MonitorFilesTableDS)twoDDataSource).getRequestObject(),
                                                     cigarData,
                                                     String.valueOf(((MonitorFilesTableDS)twoDDataSource).getBytesWrittenData(rowIndex, colIndex)),
                                                     String.valueOf(((MonitorFilesTableDS)twoDDataSource).getMaxSizeData(rowIndex, colIndex)));

        switch(itemIndex)
        {
            case 0:  // left grey end
                return (String)cigarData.get("img0Height");

            case 1:  // percent (red) block
                return (String)cigarData.get("img1Height");

            case 2:  // percent numerical display area
                return (String)cigarData.get("img2Height");

            case 3:  // grey (unused) block
                return (String)cigarData.get("img3Height");

            case 4:  // percent/10 transparent block holder
                // The spacer uses the left end's height so the items line up in one row.
                return (String)cigarData.get("img0Height");

            default:
                return null;
        }

    }  // end getImageHeightAt()

    /**
     * Return the number of items in this column.
     * @see oracle.sysman.emSDK.data.TableUIDataSource#getItemCount(int)
     */
    public int getItemCount(int columnIndex)
    {
        if ( columnIndex == ((MonitorFilesTableDS)twoDDataSource).getCigarColumnIndex() )
        {
            // Six items: the five images 0 to 4 plus the value at item 5, matching itemTypes.
            return 6;
        }
        return super.getItemCount(columnIndex);
    }

    /**
     * Zero pixels spacing between items in this column.
     * @see oracle.sysman.emSDK.data.TableUIDataSource#getItemSpacing(int)
     */
    public int getItemSpacing(int columnIndex)
    {
        return 0;
    }

    public int getItemType(int columnIndex, int itemIndex)
    {
        if ( columnIndex == ((MonitorFilesTableDS)twoDDataSource).getCigarColumnIndex() )
        {
            // itemIndex must be 0 to 5, the size of itemTypes, or this throws.
            return itemTypes[itemIndex];
        }
        return super.getItemType(columnIndex, itemIndex);

    }  // end getItemType()

    /**
     * The cigar column contents needs to be center aligned.
     * @see oracle.sysman.emSDK.data.TableUIDataSource#getColumnAlignment(int)
     */
    public int getColumnAlignment(int columnIndex)
    {
        if ( columnIndex == ((MonitorFilesTableDS)twoDDataSource).getCigarColumnIndex() )
        {
            return 201;
        }
        return super.getColumnAlignment(columnIndex);
    }

    /**
     * Returns the data source's image for the given cell.
     */
    public String getImageAt(int row, int col)
    {
        return ((MonitorFilesTableDS)twoDDataSource).getImageAt(row, col);
    }

    /**
     * Item order must match the switch cases in the image getters and item 5 in getDataAt.
     */
    private int[]  itemTypes = { 101,
                                 101,
                                 101,
                                 101,
                                 101,
                                 0 };

}  // end class MonitorFilesTableUI
