/*
 * Abstract base for one table row: subclasses supply each column's text by index, while the base
 * keeps a selection flag, a date format created on first use and shared by its formatting helper,
 * and empty defaults for contents and status.
 */
package oracle.sysman.emo.util.rec;

import java.sql.Timestamp;
import java.text.DateFormat;

public abstract class RowWrapper
{
    protected DateFormat df = null;
    public void setDateFormat(DateFormat df){
        this.df = df;
    }
    public DateFormat getDateFormat(){
        if (df == null){
            df = DateFormat.getDateTimeInstance();
        }
        return df;
    }
    boolean selected = false;
    public boolean isSelected(){
        return selected;
    }
    public void setSelected(boolean b){
        selected = b;
    }
    abstract public String getColumnDataAt(int index);
    public String getContents() {
        return "";
    }
    public String getStatus(){
        return "";
    }
    /**
     * Timestamp.valueOf accepts only the JDBC escape form yyyy-mm-dd hh:mm:ss[.fffffffff] and
     * throws IllegalArgumentException for any other text, which is passed on to the caller here.
     */
    public String timestampToTime(String ts) throws IllegalArgumentException{
        Timestamp stamp = Timestamp.valueOf(ts);
        return getDateFormat().format(stamp);
    }
}
