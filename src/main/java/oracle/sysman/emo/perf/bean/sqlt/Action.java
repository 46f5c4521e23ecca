/*
 * Holds one tuning action: a command, five string attributes and a message, plus a selection flag.
 * Instances are built only inside the package, since both constructors are package-private.
 * Recommendation.getType reports the command of a recommendation's first action.
 */
package oracle.sysman.emo.perf.bean.sqlt;

public class Action
{
    // action properties
    int actionId;
    String command;
    String attr1;
    String attr2;
    String m_attr3;
    String m_attr4;
    String m_attr5;
    String message;
    /**
     * Every action starts selected until setSelected(false) is called.
     */
    boolean m_selected = true;

    //constant commands
    public static final String CMD_ACCEPT_SQLPROFILE = "ACCEPT SQL PROFILE";
    public static final String CMD_CREATE_INDEX = "CREATE INDEX";
    public static final String CMD_GATHER_INDEX_STATISTICS = "GATHER INDEX STATISTICS";
    public static final String CMD_GATHER_TABLE_STATISTICS = "GATHER TABLE STATISTICS";	

        Action()
    {

    }

        /**
         * The third to fifth attributes are stored in the m_ fields that getAttr3 to getAttr5
         * return.
         */
        Action(int actionId, String cmd, String attr1, String attr2,
        String attr3, String attr4, String attr5, String message)
    {
        this.actionId = actionId;
        this.command = cmd;
        this.attr1 = attr1;
        this.attr2 = attr2;
        this.m_attr3 = attr3;
        this.m_attr4 = attr4;
        this.m_attr5 = attr5;
        this.message = message;
    }

    public String getCommand() { return command; }

    public String getMessage() { return message; }

    public String getAttr1() { return attr1; }

    public String getAttr2() { return attr2; }

    public String getAttr3() { return m_attr3; }

    public String getAttr4() { return m_attr4; }

    public String getAttr5() { return m_attr5; }

    public boolean getSelected() { return m_selected; }
    
    public void setSelected( boolean selected )
    {
      m_selected = selected;
    }
}
