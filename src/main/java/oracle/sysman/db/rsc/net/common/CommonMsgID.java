/*
 * Declares the lookup keys for the CommonMsg bundles as public String constants, so code can
 * request a message without spelling the key by hand. Each constant's value is identical to its
 * own name and to a key in the CommonMsg tables, and the class holds no state or methods.
 */
package oracle.sysman.db.rsc.net.common;

/**
 * CommonMsgID is containing all the names for messages
 *  in string tables which is static
 * Grouping functionality similar to CommonMsg.java
 */
public class CommonMsgID {

    // connection prototol ID
    public static final String TCP         = "TCP";
    /**
     * Protocol short-name keys. Renaming one without renaming the matching table row makes
     * getString throw MissingResourceException once no bundle in the parent chain has that key.
     */
    public static final String TCPS        = "TCPS";
    public static final String NAMED_PIPES = "NAMED_PIPES";
    public static final String IPC         = "IPC";
    public static final String VI          = "VI";
    public static final String SDP         = "SDP";
    public static final String BEQ         = "BEQ";

    // connection protocol details
    public static final String TCP_DETAIL = "TCP_DETAIL";
    /**
     * Detail keys follow the pattern <protocol>_DETAIL and select the longer, parenthesised
     * description of each protocol.
     */
    public static final String TCPS_DETAIL = "TCPS_DETAIL";
    public static final String NAMED_PIPES_DETAIL = "NAMED_PIPES_DETAIL";
    public static final String IPC_DETAIL = "IPC_DETAIL";
    public static final String VI_DETAIL = "VI_DETAIL";
    public static final String SDP_DETAIL = "SDP_DETAIL";
    public static final String BEQ_DETAIL = "BEQ_DETAIL";

    // Address Dialog
    public static final String ADVANCE_PARAMETERS_DESC = "ADVANCE_PARAMETERS_DESC";
    /**
     * Keys for the advanced-parameters heading, its description, and the show and hide toggle
     * texts.
     */
    public static final String SHOW_ADVANCE_PARAMETERS = "SHOW_ADVANCE_PARAMETERS";
    public static final String HIDE_ADVANCE_PARAMETERS = "HIDE_ADVANCE_PARAMETERS";
    public static final String ADVANCE_PARAMETERS      = "ADVANCE_PARAMETERS";

    /**
     * Buffer-size keys come in label and tooltip pairs, one pair for sending and one for
     * receiving.
     */
    public static final String TOTAL_SEND_BUF_FIELD = "TOTAL_SEND_BUF_FIELD";
    public static final String TOTAL_SEND_BUF_TIP_TEXT = "TOTAL_SEND_BUF_TIP_TEXT";
    public static final String TOTAL_RECV_BUF_FIELD = "TOTAL_RECV_BUF_FIELD";
    public static final String TOTAL_RECV_BUF_TIP_TEXT = "TOTAL_RECV_BUF_TIP_TEXT";

    public static final String HOST_FIELD        ="HOST_FIELD";
    public static final String PORT_FIELD        ="PORT_FIELD";
    public static final String KEY_FIELD         ="KEY_FIELD";
    public static final String SERVER_FIELD      ="SERVER_FIELD";
    public static final String PIPE_FIELD        ="PIPE_FIELD";
    public static final String PROGRAM_FIELD     ="PROGRAM_FIELD";
    public static final String ARGV0_FIELD       ="ARGV0_FIELD";
    public static final String DISC_FIELD        ="DISC_FIELD";
    /**
     * Tooltip keys. No tooltip key exists for PROGRAM_FIELD, ARGV0_FIELD or QUEUESIZE.
     */
    public static final String DISC_TIP_TEXT     ="DISC_TIP_TEXT";
    public static final String HOST_TIP_TEXT     ="HOST_TIP_TEXT";
    public static final String PORT_TIP_TEXT     ="PORT_TIP_TEXT";
    public static final String KEY_TIP_TEXT      ="KEY_TIP_TEXT";
    public static final String SERVER_TIP_TEXT   ="SERVER_TIP_TEXT";
    public static final String PIPE_TIP_TEXT     ="PIPE_TIP_TEXT";
    public static final String QUEUESIZE         ="QUEUESIZE";

    // parsing error
    public static final String NO_PARAM_VALUE = "NO_PARAM_VALUE";

    // titles
    public static final String ADDR_PAGE_HDR_CREATE = "ADDR_PAGE_HDR_CREATE";
    /**
     * Its text holds a {0} placeholder, so the caller must format the looked-up string with an
     * argument; left unformatted, the braces show up literally.
     */
    public static final String ADDR_PAGE_HDR_EDIT   = "ADDR_PAGE_HDR_EDIT";

    public static final String PROTOCOL  = "PROTOCOL";
    public static final String ERROR_TITLE ="ERROR_TITLE";

}
