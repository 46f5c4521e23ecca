/*
 * Collects impact entries for a reorganization run and builds an HTML impact report as text.
 * logImpact turns a message ID into a severity and compares it with the threshold held by the
 * TREngTurboReorg engine. It raises that engine's most-severe-error mark, resolves both comments
 * through the resource bundle, and stores the resulting entry in a B-tree. The report writers each
 * append an HTML fragment to one shared buffer, which startReport creates, so startReport must run
 * before any writer or toString. Column formatting and the current list type are kept in fields
 * between the paired start and end calls, so each column or list must be closed before the next is
 * opened.
 */
package oracle.sysman.emo.trb.eng;

import java.util.ResourceBundle;

import oracle.sysman.emo.cmu.CMUtilBtree;
import oracle.sysman.emo.cmu.CMUtilComment;
import oracle.sysman.emo.cmu.CMUtilUniquenessException;
import oracle.sysman.emo.trb.adap.TRDBAccess;
import oracle.sysman.emo.trb.adap.TRImpactLog;

/**
 * Serves two roles that share no state: an impact log filled through TRImpactLog, and a sequential
 * HTML report writer.
 */
public class TREngImpactReport implements TRImpactLog
{
    /**
     * The report buffer stays null here, so a report cannot be written or read until startReport
     * has been called.
     */
    public TREngImpactReport(TRDBAccess dbCon, ResourceBundle srb, TREngTurboReorg turboReorg)
    {
        m_repositoryACSession = dbCon;
        m_turboReorg = turboReorg;
        init(m_repositoryACSession, srb);
        m_deploymentId = 0;
        m_impactLineNo = 0;
    }

    /**
     * Only the bundle is kept. Both logImpact overloads later use it to turn the abstract and
     * detail comments into message text.
     */
    public void init(TRDBAccess dbCon, ResourceBundle srb)
    {
        // Initialize the message bundle.
        m_messageBundle = srb;

    }

    public void cleanup()
    {
    }


    /**
    * Log to impact log
    * @param source   The type of object to which the impact entry is being made.
    * @param messageId      Unique message ID for message to be looked up and filled in with parameters
    * @param abstractMCmt   Abstract message comment mainly used for parameter value filling
    * @param detailMCmt     Detail message comment mainly used for parameter value filling
    * @param partitionPosition   Position value stored with the impact entry
    * @param objectName   The source object name for which the impact entry is being reported.
     */

    public void logImpact(String source, String messageId, CMUtilComment abstractMCmt,
                          CMUtilComment detailMCmt, int partitionPosition, String objectName)
    {
        // Only put impact entry into Impact log if this is a severe enough error.
        int errorInt = m_turboReorg.getLowestErrorToRecord();
        // Severity is derived from the message ID alone; the source, object name and partition
        // play no part in filtering.
        int msgErrorInt = errorIntFromMsgID(messageId);
        // Higher numbers pass more easily. With a lowest-error-to-record of 6, ID "0002" (6) is
        // kept and ID "0003" (2) is dropped before the engine's severity mark is touched.
        if (msgErrorInt < errorInt)
        {
            //severity level not significant, return.
            return;
        }

        // Error level is potentially severe enough, update error severity value.
        // This will be used in the impact log to filter which entries are
        // returned when the client requests impact listings.
        m_turboReorg.updateMostSevereError(msgErrorInt);

        // The comments are resolved into text now, so the stored entry holds plain strings. Both
        // comment arguments must be non-null, because getMessage is called on each of them.
        TREngImpactEntry impactEntry = new TREngImpactEntry(source, messageId,
                                                            abstractMCmt.getMessage(m_messageBundle),
                                                            detailMCmt.getMessage(m_messageBundle),
                                                            partitionPosition, objectName);

        // The entry is both key and value, so the tree's ordering and its duplicate check depend
        // on how TREngImpactEntry compares.
        try
        {
            // When the tree already holds a matching key, the uniqueness exception is swallowed
            // and the new entry is dropped. The engine's most-severe-error value has still been
            // raised by this call.
            m_impactLog.put(impactEntry, impactEntry);
        }
        catch (CMUtilUniquenessException e)
        {
        }

    }

    /**
     * Joins the parent and object names with a dot, so parent "P" and object "T" are logged as
     * "P.T". StringBuffer writes a null parent as "null", which gives "null.T".
     */
    public void logImpact(String source, String messageId, CMUtilComment abstractMCmt,
                          CMUtilComment detailMCmt, int partitionPosition, String parentObjectName,
                          String objectName)
    {
        // StringBuffer writes a null parent as the text "null", so parent null and object "T" are
        // logged as "null.T".
        String parentAndObjectName = (new StringBuffer().append(parentObjectName).append(".").append(objectName)).toString();
        logImpact(source, messageId, abstractMCmt, detailMCmt, partitionPosition,
                  parentAndObjectName);

    }

    /**
     * Returns the tree field itself rather than a copy. Entries stay in it across startReport
     * calls, because only the report buffer is reset.
     */
    CMUtilBtree getImpactLogEntries()
    {
        return m_impactLog;
    }

    /**
     * Maps the six known IDs to severities 0, 1, 2, 3, 6 and 7. Any other ID, including null, gets
     * 8, the highest value, so an unrecognized message always passes a threshold of 8 or below.
     */
    private int errorIntFromMsgID(String messageID)
    {
        // The default holds for any ID not matched below. Calling equals on the constant keeps a
        // null ID from throwing.
        int returnInt = 8;
        // Determine error severity that corresponds to the message ID.
        if ("0004".equals(messageID))
        {
            returnInt = 1;
        }
        else if ("0003".equals(messageID))
        {
            returnInt = 2;
        }
        else if ("0010".equals(messageID))
        {
            returnInt = 3;
        }
        else if ("0002".equals(messageID))
        {
            returnInt = 6;
        }
        else if ("0001".equals(messageID))
        {
            returnInt = 7;
        }
        else if ("0005".equals(messageID))
        {
            // Severity 0 is the lowest, so ID "0005" is recorded only when the engine's threshold
            // is 0 or less.
            returnInt = 0;
        }
        return returnInt;

    }

    // impact report stuff

    public String toString()
    {
        // Returns everything appended since the last startReport or clearReportString, including
        // the header and footer markup.
        return m_impactReportBuf.toString();
    }


    /**
     * Starts a new report by resetting the column state and replacing the buffer, which discards
     * any earlier report text. It then writes the HTML head and opens BODY.
     */
    public void startReport()
    {

        // Initialize report data.
        m_fontOpen = false;
        m_boldOpen = false;
        m_alignment = null;
        // The capacity of 10000 is only an initial size; StringBuffer grows as needed for longer
        // reports.
        m_impactReportBuf = new StringBuffer(10000);

        // Write header info.
        append("<HTML>");
        append("<HEAD>");
        append("<META HTTP-EQUIV=\"Content-Type\" CONTENT=\"text/html;\">");
        append("<META NAME=\"Author\" CONTENT=\"TurboReorg Translator\">");
        append("<META NAME=\"GENERATOR\" CONTENT=\"Oracle Reorganize Object Wizard\">");
        append("<TITLE>test</TITLE>");
        append("</HEAD>");
        append("<BODY>");

    }


    /**
     * Empties the text but keeps the buffer object. Unlike startReport, it writes no header and
     * does not reset the bold, font or alignment state.
     */
    public void clearReportString()
    {
        m_impactReportBuf.setLength(0);
    }


    /**
     * With a link prefix, a named anchor is placed inside the heading, so writeText links using
     * the same name can jump to it.
     */
    public void writeHeader2(String strText, String linkPrefix)
    {
        append("<H2>");
        if (linkPrefix != null)
        {
            writeLinkTarget(linkPrefix);
        }
        append(strText);
        append("</H2>\n");
    }

    public void writeHeader2(String strText)
    {
        writeHeader2(strText, null);
    }

    /**
     * Same as writeHeader2, but emits an H3 element.
     */
    public void writeHeader3(String strText, String linkPrefix)
    {
        append("<H3>");
        if (linkPrefix != null)
        {
            writeLinkTarget(linkPrefix);
        }
        append(strText);
        append("</H3>\n");
    }

    public void writeHeader3(String strText)
    {
        writeHeader3(strText, null);
    }

    /**
     * A non-null link wraps the text in an in-page reference. For example, link "sec1" gives <a
     * href="#sec1">text</a>, which points at a target from writeLinkTarget or a header prefix.
     */
    public void writeText(String strText, String link)
    {
        if (link != null)
        {
            // The link name is inserted as given, without escaping.
            append(new StringBuffer().append("<a href=\"#").append(link).append("\">").toString());
        }
        append(strText);
        if (link != null)
        {
            append("</a>");
        }
    }

    public void writeText(String strText)
    {
        writeText(strText, (String)null);
    }

    public void writeLineBreak()
    {
        append("<BR>\n");
    }

    public void writeParagraphBreak()
    {
        append("<P>\n");
    }

    public void writeHorizontalLine()
    {
        append("<HR WIDTH=\"100%\">");
    }

    /**
     * Emits an empty named anchor that writeText links reach through "#" plus the same name.
     */
    public void writeLinkTarget(String linkName)
    {
        append(new StringBuffer().append("<a NAME=\"").append(linkName).append("\"></a>").toString());
    }

    /**
     * For example, numCols 3 and pctWidth 80 produce <TABLE COLS=3 WIDTH="80%" summary="" >. The
     * caller must close the table with endTable.
     */
    public void startTable(int numCols, int pctWidth)
    {
        append("<TABLE COLS=");
        append(Integer.toString(numCols));
        append(" WIDTH=\"");
        append(Integer.toString(pctWidth));
        append("%\" summary=\"\" >");
    }

    public void startTable(int numCols, int pctWidth, String summary)
    {
        append("<TABLE COLS=");
        append(Integer.toString(numCols));
        append(" WIDTH=\"");
        append(Integer.toString(pctWidth));
        // The summary text is inserted verbatim into the attribute, so a quote character inside it
        // would end the attribute early.
        append(new StringBuffer().append("%\" summary=\"").append(summary).append("\" >").toString());
    }

    public void endTable()
    {
        append("</TABLE>\n");
    }

    /**
     * The horizontal value uses LEFT, CENTER and RIGHT, and any unmatched value becomes LEFT. The
     * vertical value uses TOP, MIDDLE and BOTTOM, which share the numbers 0 to 2 with the
     * horizontal constants.
     */
    public void startTableRow(int hAlignInt, int vAlignInt)
    {
        String hAlignment = null;
        String vAlignment = null;

        switch (hAlignInt)
        {
        case RIGHT:
            hAlignment = "RIGHT";
            break;

        case CENTER:
            hAlignment = "CENTER";
            break;

        default:
            hAlignment = "LEFT";
            break;
        }

        switch (vAlignInt)
        {
        case TOP:
            vAlignment = "TOP";
            break;
        case BOTTOM:
            vAlignment = "BOTTOM";
            break;
        case MIDDLE:
            vAlignment = "MIDDLE";
            break;

        }
        // For example, startTableRow(CENTER, TOP) emits <TR HALIGN=CENTER VALIGN=TOP>.
        append(new StringBuffer().append("<TR HALIGN=").append(hAlignment).append(" VALIGN=").append(vAlignment).append(">").toString());
    }

    public void startTableRow()
    {
        append("<TR>");
    }

    public void endTableRow()
    {
        append("</TR>\n");
    }

    /**
     * Opens a cell and then any bold, alignment and font wrappers, in that order. endColumn closes
     * them in reverse order so the tags nest correctly. The state lives in single fields, so each
     * column must be ended before the next starts.
     */
    public void startColumn(boolean bold, int hAlignInt, String color, int colSpan)
    {

        append("<TD");
        // A colSpan of 1 or less adds no attribute, so 0 and negative spans give an ordinary
        // single cell.
        if (colSpan > 1)
        {
            append(" COLSPAN =\"");
            append(Integer.toString(colSpan));
            append("\"");
        }
        append(">");

        if (bold)
        {
            m_boldOpen = true;
            append("<B>");
        }
        // LEFT adds no wrapper. CENTER and RIGHT each record their closing tag so endColumn can
        // emit the matching one.
        if (hAlignInt == CENTER)
        {
            append("<CENTER>");
            m_alignment = "</CENTER>";
        }
        if (hAlignInt == RIGHT)
        {
            append("<DIV ALIGN=right>");
            m_alignment = "</DIV>";
        }
        if (color != null)
        {
            m_fontOpen = true;
            append("<FONT COLOR=\"");
            append(color);
            append("\">");
        }
        return;

    }

    /**
     * Closes font, then alignment, then bold, which reverses the opening order. It clears all
     * three flags so the next column starts without inherited formatting.
     */
    public void endColumn()
    {
        if (m_fontOpen)
        {
            append("</FONT>");
        }
        m_fontOpen = false;

        if (m_alignment != null)
        {
            append(m_alignment);
            m_alignment = null;
        }

        if (m_boldOpen)
        {
            append("</B>");
        }
        m_boldOpen = false;

        append("</TD>");

    }

    /**
     * Writes a plain cell: not bold, left aligned, default color and no column span.
     */
    public void writeColumn(String strText)
    {
        writeColumn(strText, false, LEFT, null, 1);
    }

    /**
     * Opens the cell, appends the text unescaped, and closes the cell, so no column state is left
     * open afterwards.
     */
    public void writeColumn(String strText, boolean bold, int hAlignInt, String color, int colSpan)
    {

        startColumn(bold, hAlignInt, color, colSpan);
        append(strText);
        endColumn();
    }

    /**
     * LEFT becomes an ALIGN attribute and CENTER becomes a wrapper element, while RIGHT adds
     * neither. No field is changed, so header cells need no end call.
     */
    public void writeHeaderColumn(String strText, int hAlignInt)
    {
        append("<TH");
        if (hAlignInt == LEFT)
        {
            append(" ALIGN=left");
        }
        append(">");
        if (hAlignInt == CENTER)
        {
            append("<CENTER>");
        }
        append(strText);

        if (hAlignInt == CENTER)
        {
            append("</CENTER>");
        }
        append("</TH>");
    }

    /**
     * Remembers the type so endList can emit the matching closing tag. A value other than NUMBERED
     * or UNNUMBERED writes nothing, and endList then writes nothing either.
     */
    public void startList(int listType)
    {
        // Only one list type is held, so a list started inside another replaces the outer type,
        // and the outer endList closes with the inner list's tag.
        m_currListType = listType;
        switch (m_currListType)
        {
        case NUMBERED:
            append("<OL>");
            break;
        case UNNUMBERED:
            append("<UL>");
            break;
        default:
            break;
        }
    }

    /**
     * Writes a whole list item in one call. It is equivalent to startListEntry, then the text,
     * then endListEntry.
     */
    public void writeListEntry(String strText)
    {
        startListEntry();
        append(strText);
        endListEntry();
    }

    public void startListEntry()
    {
        append("<LI>");
    }

    public void endListEntry()
    {
        append("</LI>\n");
    }

    /**
     * Resetting to -1 means a second endList without a new startList emits nothing.
     */
    public void endList()
    {
        switch (m_currListType)
        {
        case NUMBERED:
            append("</OL>");
            break;
        case UNNUMBERED:
            append("</UL>");
            break;
        default:
            break;
        }
        m_currListType = -1;
    }

    /**
     * Every image slot in the header and footer takes its path from this single method.
     */
    private String getImageCodeBase()
    {
        return "";
    }

    //EMHeader
    /**
     *      This method is responsible for creating a header to make
     *      the Reorganize Object Wizard consistent with the look and
     *      feel of the rest of Enterprise Manager.
     * @param title The name of the report to be put in the header of the Report
     * @param description The description of the report
     */
    public void createEMReportHeader(String title, String description)
    {
        // All nine image path variables hold the same value, so every background and image in the
        // header points at one source.
        String imagePathStr = getImageCodeBase();
        String bottomLeftImagePathStr = imagePathStr;
        String topRightImagePathStr = imagePathStr;
        String headerImagePathStr = imagePathStr;
        String titleImagePathStr = imagePathStr;
        String descriptionImagePathStr = imagePathStr;
        String reportCornerImagePathStr = imagePathStr;
        String bckGndImagePathStr = imagePathStr;
        String logoImagePathStr = imagePathStr;

        // The header is built in a local buffer and appended to the report only once, at the end
        // of the method.
        StringBuffer sb = new StringBuffer();
        //      <!-- Report Header EMHeader.inc -->
        sb.append("<HTML>\n");
        sb.append("<HEAD>\n");
        sb.append("<META http-equiv=\"Content-Type\" content=\"text/html\">\n");
        // The title appears twice: here in the page TITLE, and later in the colored header bar.
        sb.append(new StringBuffer().append("<TITLE> ").append(title).append("</TITLE>\n").toString());
        sb.append("</HEAD>\n");
        sb.append("<BODY>\n");
        //beginning of outer table
        sb.append("<TABLE border=0 cellPadding=0 cellSpacing=0 width=\"100%\""
        + " summary=\"\">\n");
        sb.append("<TBODY>\n");
        sb.append("<TR>\n");
        //Turb's logo goes here
        sb.append("<TD align=left colSpan=3 height=1 vAlign=top width=720>\n");
        sb.append("<TABLE border=0 cellPadding=0 cellSpacing=0 width=\"100%\""
        + " summary=\"\">\n");
        sb.append("<TBODY>\n");
        sb.append("<TR>\n");

        sb.append(new StringBuffer().append("<TD align=left background=").append(bottomLeftImagePathStr).append(" bgColor=" + "#ffffff\n").toString());
        sb.append("vAlign=top >\n");
        sb.append(new StringBuffer().append("<IMG alt=\"\" align=top height=73 src=").append(logoImagePathStr).append("\n").toString());
        sb.append("width=440></TD>\n");
        sb.append("</TR>\n");
        sb.append("<TR>\n");
        sb.append("<TD align=right bgColor=#000000 height=1 vAlign=top width=405>\n");
        sb.append(new StringBuffer().append("<DIV align=left><IMG alt=\"\" height=1 " + "src=").append(bottomLeftImagePathStr).append("\n").toString());
        sb.append("width=1></DIV></TD>\n");

        sb.append("<TD align=right bgColor=#336666 height=1 vAlign=top width=17>" +
                  "<IMG alt=\"\" \n");
        sb.append(new StringBuffer().append("height=1 " + "src=").append(bottomLeftImagePathStr).append(" width=1><IMG alt=\"\" height=1\n").toString());
        sb.append(new StringBuffer().append("src=").append(bottomLeftImagePathStr).append(" width=1></TD>\n").toString());
        sb.append("<TD bgColor=#336666 height=1 width=177><IMG alt=\"\" height=1\n");
        sb.append(new StringBuffer().append("src=").append(bottomLeftImagePathStr).append(" width=1></TD>\n").toString());
        sb.append("<TD align=right bgColor=#336666 height=1 width=12><IMG alt=\"\" height=1\n");
        sb.append(new StringBuffer().append("src=").append(bottomLeftImagePathStr).append(" width=1><IMG alt=\"\" height=1\n").toString());
        sb.append(new StringBuffer().append("src=").append(bottomLeftImagePathStr).append(" width=1></TD>\n").toString());
        sb.append("<TD bgColor=#000000 height=1 width=12><IMG alt=\"\" height=1\n");
        sb.append(new StringBuffer().append("src=").append(bottomLeftImagePathStr).append(" width=1></TD>\n").toString());
        sb.append("<TD bgColor=#000000 height=1 width=151><IMG alt=\"\" height=1\n");
        sb.append(new StringBuffer().append("src=").append(bottomLeftImagePathStr).append(" width=1></TD>\n").toString());
        sb.append("<TD bgColor=#000000 height=1 width=13><IMG alt=\"\" height=1\n");
        sb.append(new StringBuffer().append("src=").append(bottomLeftImagePathStr).append(" width=1></TD>\n").toString());
        sb.append("<TD bgColor=#000000 height=1 width=39><IMG alt=\"\" height=1\n");
        sb.append(new StringBuffer().append("src=").append(bottomLeftImagePathStr).append(" width=1></TD></TR></TBODY></TABLE></TD>\n").toString());
        sb.append("<TD align=left height=1 vAlign=top width=5>&nbsp;</TD></TR>\n");
        sb.append("<TR>\n");

        //Generic EM header that contains the name of the report to be run
        sb.append("<TD align=left bgColor=#336666 height=21 vAlign=top width=9><IMG alt=\"\" height=1\n");
        sb.append(new StringBuffer().append("src=").append(bottomLeftImagePathStr).append(" width=1></TD>\n").toString());
        sb.append("<TD align=left bgColor=#336666 height=21 vAlign=top width=20>\n");
        sb.append(new StringBuffer().append("<DIV align=left><IMG alt=\"\" height=1 src=").append(bottomLeftImagePathStr).append(" width=1></DIV></TD>\n").toString());
        sb.append("<TD bgColor=#336666 height=21 width=888>\n");
        sb.append("<DIV align=left><FONT color=#ffffff\n");
        sb.append("face=\"Arial, Helvetica, sans-serif\"><B><FONT color=#ffffff\n");
        // The title is inserted without escaping, inside white bold text at font size +2.
        sb.append(new StringBuffer().append("size=\"+2\">").append(title).append("</FONT></B></FONT></DIV></TD>\n").toString());
        sb.append(new StringBuffer().append("<TD align=left background=").append(headerImagePathStr).append(" vAlign=top width=5><IMG\n").toString());
        sb.append(new StringBuffer().append("height=1 src=").append(bottomLeftImagePathStr).append(" width=7>\n").toString());
        sb.append(new StringBuffer().append("<DIV align=left><IMG alt=\"\" height=1 src=").append(bottomLeftImagePathStr).append("\n").toString());
        sb.append("width=1></DIV></TD></TR>\n");
        sb.append("<TR>\n");
        sb.append("<TD align=left bgColor=#336666 height=16 vAlign=top width=9><IMG alt=\"\" height=1\n");
        sb.append(new StringBuffer().append("src=").append(bottomLeftImagePathStr).append(" width=1></TD>\n").toString());
        sb.append("<TD align=left bgColor=#336666 height=16 vAlign=top width=11><IMG alt=\"\" height=1\n");
        sb.append(new StringBuffer().append("src=").append(bottomLeftImagePathStr).append(" width=1></TD>\n").toString());
        sb.append(new StringBuffer().append("<TD align=left background=").append(descriptionImagePathStr).append(" bgColor=#ffffff height=16\n").toString());
        sb.append("vAlign=top width=700>\n");
        sb.append(new StringBuffer().append("<DIV align=left><IMG alt=\"\" align=top height=16 src=").append(titleImagePathStr).append("\n").toString());
        sb.append("width=26></DIV></TD>\n");
        sb.append("<TD align=right height=16 vAlign=top width=5>\n");
        sb.append(new StringBuffer().append("<DIV align=left><IMG alt=\"\" height=8 src=").append(topRightImagePathStr).append(" width=8></DIV></TD></TR>\n").toString());
        sb.append("<TR>\n");
        sb.append("<TD align=left height=8 vAlign=top width=9>\n");
        sb.append(new StringBuffer().append("<DIV align=right><IMG alt=\"\" height=8 src=").append(bottomLeftImagePathStr).append(" width=10></DIV></TD>\n").toString());
        sb.append(new StringBuffer().append("<TD align=left background=").append(descriptionImagePathStr).append(" height=8 vAlign=top width=11>\n").toString());
        sb.append(new StringBuffer().append("<DIV align=right><IMG alt=\"\" height=1 src=").append(bottomLeftImagePathStr).append(" width=1></DIV></TD>\n").toString());
        sb.append("<TD align=left bgColor=#ffffff height=8 vAlign=top width=700><IMG alt=\"\" height=8\n");
        sb.append(new StringBuffer().append("src=").append(reportCornerImagePathStr).append(" width=9></TD>\n").toString());
        sb.append("<TD align=right height=8 vAlign=top width=5><IMG alt=\"\" height=1\n");
        sb.append(new StringBuffer().append("src=").append(bottomLeftImagePathStr).append(" width=1></TD></TR></TBODY></TABLE></DIV>\n").toString());
        sb.append("<DIV align=left>\n");
        //End of EMHeader
        sb.append("<TABLE border=0 cellPadding=0 cellSpacing=0 width=\"100%\" summary=\"\">\n");
        sb.append("<TBODY>\n");
        // Use this as we cannot predict the length of this.

        String DescriptionStr = description;
        String tempString = null;
        // Emits one table row for each newline-separated line of the description. "A\nB" gives
        // rows A and B, "A\n" gives only A, and "A\n\nB" gives an empty middle row. A null or
        // empty description writes no rows.
        while (DescriptionStr != null && !DescriptionStr.equals(""))
        {
            int newLineLoc = DescriptionStr.indexOf("\n");
            if (newLineLoc == -1)
            {
                // With no newline left, the rest is the last line. Setting the remainder to ""
                // ends the loop.
                tempString = DescriptionStr;
                // Signal empty string and thus end of loop.
                DescriptionStr = "";
            }
            else
            {
                tempString = DescriptionStr.substring(0, newLineLoc);
                // Skips past the newline itself, so it never appears in the row text.
                DescriptionStr = DescriptionStr.substring(newLineLoc + 1);
            }
            sb.append("<TR>\n");
            sb.append("<TD width=\"3%\">&nbsp;</TD>\n");
            sb.append(new StringBuffer().append("<TD align=right vAlign=top " + "width=\"").append("97%").append("\">\n<P><font face=\"Arial, Helvetica, sans-serif\" " +
                                                                                                                              "color=\"#336699\"><b><font size=\"2\">").append(tempString).append("</font></b></font></P></TD></TR>\n").toString());
        }
        sb.append("<TR>\n");
        //line segment below the description
        sb.append(new StringBuffer().append("<TD height=1 width=\"3%\"><IMG alt=\"\" height=1 src=").append(bottomLeftImagePathStr).append(" width=1></TD>\n").toString());
        sb.append(new StringBuffer().append("<TD background=").append(bckGndImagePathStr).append(" height=1 width=").append("\"").append("97%").append("\"").append("><IMG alt=\"\" height=1\n").toString());
        sb.append(new StringBuffer().append("src=").append(bottomLeftImagePathStr).append(" width=1></TD></TR></TBODY></TABLE>\n").toString());
        sb.append("<P>\n");
        // The finished header goes into the report buffer as one append, after any text already
        // written there.
        append(sb.toString());
    }

    /**
     *      This method creates a footer to make
     *      the Reorganize Object Wizard consistent with the look and
     *      feel of the rest of Enterprise Manager.
     */
    private String createReportFooter()
    {
        // Builds the footer table and the closing BODY and HTML tags as a string. Unlike the
        // header, it returns the text instead of appending it.
        String imagePathStr = getImageCodeBase();
        String bottomLeftImagePathStr = imagePathStr;
        String topRightImagePathStr = imagePathStr;
        String bottomlineImagePathStr = imagePathStr;
        String bottomRightImagePathStr = imagePathStr;
        String bckGndImagePathStr = imagePathStr;
        String cornerImagePathStr = imagePathStr;

        // The footer is assembled in its own buffer and returned to the caller.
        StringBuffer sb = new StringBuffer();
        //<!-- Report Footer EMFooter.inc-->
        sb.append("<TABLE border=0 cellPadding=0 cellSpacing=0 width=\"100%\" summary=\"\">\n");
        sb.append("<TBODY>\n");
        sb.append("<TR>\n");
        //On this point the bottom line horizontal line should appear.
        sb.append(new StringBuffer().append("<TD align=left background=\"").append(bckGndImagePathStr).append("\"").append("vAlign=bottom \n").toString());
        sb.append(new StringBuffer().append("width=827><IMG alt=\"\" height=1 src=\"").append(bckGndImagePathStr).append("\"").append("width=1></TD>\n").toString());

        //Create table containing bullet in bottom right
        sb.append(new StringBuffer().append("<TD align=left background=\"").append(bckGndImagePathStr).append("\"").append(" vAlign=top width=60>\n").toString());
        sb.append(new StringBuffer().append("<DIV align=right><IMG alt=\"\" height=20 src=\"").append(bottomLeftImagePathStr).append("\"\n").toString());
        sb.append("width=45></DIV></TD>\n");
        sb.append(new StringBuffer().append("<TD align=left background=\"").append(bckGndImagePathStr).append("\"").append(" vAlign=top width=5><IMG\n").toString());
        sb.append(new StringBuffer().append("height=5 src=\"").append(bckGndImagePathStr).append("\"").append(" width=5></TD></TR>\n").toString());
        sb.append("<TR>\n");

        sb.append("<TD align=left bgColor=#336666 height=15 vAlign=center width=827><IMG\n");
        sb.append(new StringBuffer().append("height=1 src=\"").append(bckGndImagePathStr).append("\"").append(" width=1></TD>\n").toString());
        sb.append("<TD align=left bgColor=#336666 height=15 vAlign=center width=60><IMG\n");
        sb.append(new StringBuffer().append("height=1 src=\"").append(bckGndImagePathStr).append("\"").append(" width=1></TD>\n").toString());
        sb.append(new StringBuffer().append("<TD align=left background=").append(bottomRightImagePathStr).append(" height=15 vAlign=center\n").toString());
        sb.append(new StringBuffer().append("width=5><IMG alt=\"\" height=1 src=\"").append(bckGndImagePathStr).append("\"").append(" width=1></TD></TR>\n").toString());
        sb.append("<TR>\n");
        sb.append(new StringBuffer().append("<TD align=left background=").append(bottomlineImagePathStr).append(" vAlign=top width=827><IMG alt=\"\" \n").toString());
        sb.append(new StringBuffer().append("height=8 src=\"").append(bottomLeftImagePathStr).append("\"").append(" width=10></TD>\n").toString());
        sb.append(new StringBuffer().append("<TD align=left background=").append(bottomlineImagePathStr).append(" height=10 vAlign=top\n").toString());
        sb.append("width=60>&nbsp;</TD>\n");
        sb.append(new StringBuffer().append("<TD align=left vAlign=top width=5><IMG alt=\"\" height=8 src=\"").append(topRightImagePathStr).append("\"\n").toString());
        sb.append("</TBODY></TABLE>\n");
        sb.append("</BODY>\n");
        sb.append("</HTML>\n");
        return sb.toString();
    }

    /**
     * Delegates with false, which produces the same output as calling finishReport(true).
     */
    public void finishReport()
    {
        finishReport(false);
    }

    /**
     * Closes BODY and HTML. The boolean argument does not change what is written.
     */
    public void finishReport(boolean bFile)
    {

        append("</BODY>");
        append("</HTML>\n");

    }

    /**
     * Every writer funnels through this method, so every write depends on startReport having
     * created the buffer.
     */
    private void append(String str)
    {
        m_impactReportBuf.append(str);
    }

    /**
     * Writes raw text followed by a newline, adding no markup or escaping.
     */
    public void rtsWrite(String str)
    {

        append(new StringBuffer().append(str).append('\n').toString());
    }

    private TREngTurboReorg m_turboReorg = null;

    /**
     * Created along with the object and never replaced, so impact entries collect for the object's
     * whole lifetime.
     */
    private CMUtilBtree m_impactLog = new CMUtilBtree();
    private ResourceBundle m_messageBundle = null;

    private static final int MAX_CHARS_PER_WRITE = 666;

    /**
     * Stays null until startReport; clearReportString empties it but keeps it.
     */
    private StringBuffer m_impactReportBuf = null;
    /**
     * These three fields hold the formatting opened by startColumn and pending for endColumn.
     */
    private boolean m_fontOpen = false;
    private boolean m_boldOpen = false;
    private String m_alignment = null;
    /**
     * -1 means no list is open; startList sets it and endList restores -1.
     */
    private int m_currListType = -1;
    private TRDBAccess m_repositoryACSession = null;
    private int m_impactLineNo;

    private int m_deploymentId;

    // Text attribute constants.
    public final static int LEFT = 0;
    /**
     * Horizontal and vertical constants share the values 0 to 2, so the same number means LEFT or
     * TOP depending on the method it is passed to.
     */
    public final static int CENTER = 1;
    public final static int RIGHT = 2;
    public final static int TOP = 0;
    public final static int MIDDLE = 1;
    public final static int BOTTOM = 2;


    // List types.
    public final static int UNNUMBERED = 0;
    /**
     * startList and endList switch on these two values; any other type writes no list tags.
     */
    public final static int NUMBERED = 1;

    // END - impact report stuff

}
