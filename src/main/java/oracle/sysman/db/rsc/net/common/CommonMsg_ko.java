/*
 * Holds the Korean display text for the same set of keys as the other CommonMsg locale classes.
 * These cover protocol labels and descriptions, advanced-parameter headings, host, port, key, pipe
 * and discriminator fields with their tips, an empty-value error, and the address page titles. The
 * locale lookup chooses this class for any Korean-language locale. Its rows become the lookup map
 * the first time a string is requested, and a missing key falls through to the parent bundle.
 */
package oracle.sysman.db.rsc.net.common;

import java.util.ListResourceBundle;

/**
 * The class name must end in _ko so that getBundle resolves it for the Korean language. The class
 * has no state of its own beyond the static table.
 */
public class CommonMsg_ko extends ListResourceBundle
{
    /**
     * The only override that ListResourceBundle requires. Each row it returns must be a
     * two-element key/value pair with non-null entries, or building the lookup fails.
     */
    public Object[][] getContents()
    {
        return contents;
    }
    /**
     * Unlike most rows, SDP and SDP_DETAIL both hold the same untranslated English text, Socket
     * Direct Protocol. NO_PARAM_VALUE and ADDR_PAGE_HDR_EDIT contain {0}, which is replaced by the
     * first formatting argument. Any new key added in one locale class should be added here too,
     * or Korean users will get the parent bundle's text for it.
     */
    static final Object[][] contents = {
        {"PROTOCOL", "\ud504\ub85c\ud1a0\ucf5c"}, 
        {"TCP", "TCP/IP"}, 
        {"TCPS", "SSL\uc744 \uc0ac\uc6a9\ud558\ub294 TCP/IP"}, 
        {"NAMED_PIPES", "Named Pipes"}, 
        {"IPC", "IPC"}, 
        {"VI", "VI"}, 
        {"SDP", "Socket Direct Protocol"}, 
        {"BEQ", "Bequeath"}, 
        {"TCP_DETAIL", "TCP/IP(\uc778\ud130\ub137 \ud504\ub85c\ud1a0\ucf5c)"}, 
        {"TCPS_DETAIL", "SSL(\ubcf4\uc548 \uc778\ud130\ub137 \ud504\ub85c\ud1a0\ucf5c)\uc744 \uc0ac\uc6a9\ud558\ub294 TCP/IP"}, 
        {"NAMED_PIPES_DETAIL", "Named Pipes(Microsoft \ub124\ud2b8\uc6cc\ud0b9)"}, 
        {"IPC_DETAIL", "IPC(\ub85c\ucf00\uc77c \ub370\uc774\ud130\ubca0\uc774\uc2a4)"}, 
        {"VI_DETAIL", "VI(\uc778\ud130\ub137 \ud504\ub85c\ud1a0\ucf5c)"}, 
        {"SDP_DETAIL", "Socket Direct Protocol"}, 
        {"BEQ_DETAIL", "Bequeath(\ub85c\ucf00\uc77c \ub370\uc774\ud130\ubca0\uc774\uc2a4)"}, 
        {"ADVANCE_PARAMETERS_DESC", "\ub2e4\uc74c \ub9e4\uac1c\ubcc0\uc218\ub294 Oracle 10g \ubc84\uc804\uc5d0\uc11c \ucc98\uc74c \uc0ac\uc6a9\ub418\uc5c8\uc2b5\ub2c8\ub2e4."}, 
        {"ADVANCE_PARAMETERS", "\uace0\uae09 \ub9e4\uac1c\ubcc0\uc218"}, 
        {"SHOW_ADVANCE_PARAMETERS", "\uace0\uae09 \ub9e4\uac1c\ubcc0\uc218 \ud45c\uc2dc"}, 
        {"HIDE_ADVANCE_PARAMETERS", "\uace0\uae09 \ub9e4\uac1c\ubcc0\uc218 \uc228\uae30\uae30"}, 
        {"TOTAL_SEND_BUF_FIELD", "\ucd1d \uc804\uc1a1 \ubc84\ud37c \ud06c\uae30(\ubc14\uc774\ud2b8)"}, 
        {"TOTAL_SEND_BUF_TIP_TEXT", "\ubaa8\ub4e0 \uc804\uc1a1 \uc791\uc5c5\uc5d0 \ub300\ud55c \ub204\uc801 \ud06c\uae30\uc785\ub2c8\ub2e4."}, 
        {"TOTAL_RECV_BUF_FIELD", "\ucd1d \uc218\uc2e0 \ubc84\ud37c \ud06c\uae30(\ubc14\uc774\ud2b8)"}, 
        {"TOTAL_RECV_BUF_TIP_TEXT", "\ubaa8\ub4e0 \uc218\uc2e0 \uc791\uc5c5\uc5d0 \ub300\ud55c \ub204\uc801 \ud06c\uae30\uc785\ub2c8\ub2e4."}, 
        {"HOST_FIELD", "\ud638\uc2a4\ud2b8"}, 
        {"HOST_TIP_TEXT", "\ucef4\ud4e8\ud130\uc758 \ud638\uc2a4\ud2b8 \uc774\ub984 \ub610\ub294 IP \uc8fc\uc18c\uc785\ub2c8\ub2e4."}, 
        {"PORT_FIELD", "\ud3ec\ud2b8"}, 
        {"PORT_TIP_TEXT", "\ud504\ub85c\ud1a0\ucf5c\uc5d0 \ub300\ud55c \uc218\uc2e0 \ud3ec\ud2b8 \ubc88\ud638\uc785\ub2c8\ub2e4."}, 
        {"KEY_FIELD", "\ud0a4"}, 
        {"KEY_TIP_TEXT", "\ud0a4 \uc774\ub984\uc740 \uc11c\ube44\uc2a4\uc5d0 \ub300\ud574 \uace0\uc720\ud574\uc57c \ud569\ub2c8\ub2e4. Oracle\uc740 \uc11c\ube44\uc2a4 \uc774\ub984 \ub610\ub294 \uc11c\ube44\uc2a4\uc758 Oracle SID(\uc2dc\uc2a4\ud15c \uc2dd\ubcc4\uc790)\ub97c \uc0ac\uc6a9\ud560 \uac83\uc744 \uad8c\uc7a5\ud569\ub2c8\ub2e4."}, 
        {"SERVER_FIELD", "\ucef4\ud4e8\ud130 \uc774\ub984"}, 
        {"SERVER_TIP_TEXT", "\uc11c\ubc84 \ucef4\ud4e8\ud130\uc758 DNS \uc774\ub984\uc785\ub2c8\ub2e4."}, 
        {"PIPE_FIELD", "\ud30c\uc774\ud504"}, 
        {"PIPE_TIP_TEXT", "Named Pipes\ub85c \uc11c\ubc84\uc5d0 \uc9c0\uc815\ud55c \uac83\uacfc \ub3d9\uc77c\ud55c PIPE \ud0a4\uc6cc\ub4dc\ub97c \uc0ac\uc6a9\ud558\uc2ed\uc2dc\uc624."}, 
        {"DISC_FIELD", "\ud310\ubcc4\uc790"}, 
        {"DISC_TIP_TEXT", "VI \ud310\ubcc4 \ubc88\ud638\ub3c4 \ud544\uc694\ud569\ub2c8\ub2e4. \uc624\ub77c\ud074 \ub370\uc774\ud130\ubca0\uc774\uc2a4\uc758 \ud310\ubcc4 \ubc88\ud638\ub294 \ubcf4\ud1b5 1521\uc785\ub2c8\ub2e4. \uc77c\ubc18\uc801\uc73c\ub85c \ub2e4\ub978 \ud310\ubcc4 \ubc88\ud638\ub97c \uc9c0\uc815\ud574\uc11c\ub294 \uc548\ub429\ub2c8\ub2e4."}, 
        {"PROGRAM_FIELD", "\ud504\ub85c\uadf8\ub7a8 \uc774\ub984"}, 
        {"ARGV0_FIELD", "\ud504\ub85c\uadf8\ub7a8 \uc778\uc218 0"}, 
        {"QUEUESIZE", "QUEUESIZE"}, 
        {"NO_PARAM_VALUE", "{0}\uc5d0 \ub300\ud55c \uac12\uc740 \ube44\uc6cc \ub458 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."}, 
        {"ADDR_PAGE_HDR_CREATE", "\uc8fc\uc18c \ucd94\uac00"}, 
        {"ADDR_PAGE_HDR_EDIT", "\uc8fc\uc18c \ud3b8\uc9d1: {0}"}, 
        {"ERROR_TITLE", "\uc624\ub958 \uba54\uc2dc\uc9c0"}
    };
}
