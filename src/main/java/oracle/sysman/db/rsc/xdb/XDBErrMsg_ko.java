package oracle.sysman.db.rsc.xdb;

import java.util.ListResourceBundle;

/**
 * ResourceBundle locates this class by its exact name, the base name plus _ko, and creates it
 * through the implicit public no-argument constructor. Either one changing breaks Korean lookups.
 */
public class XDBErrMsg_ko extends ListResourceBundle
{
   /**
    * These are rows of key and message; keys are case-sensitive Strings that must match what
    * callers pass to getString character for character. The 29 keys mirror the Japanese and
    * Brazilian Portuguese tables. A key left out here is not an error, since lookup moves on to
    * the parent bundle. A null key or value, though, makes ListResourceBundle throw
    * NullPointerException when it loads the table.
    */
   static final Object[][] contents = 
   {
      { "NULL_CONNECTION", "\uc811\uc18d\uc744 \uc9c0\uc815\ud558\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4." },
      { "NULL_ATTRIBUTES", "\uc18d\uc131\uc744 \uc9c0\uc815\ud558\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4." },
      { "INVALID_RESOURCE_FILE", "\ubd80\uc801\ud569\ud55c \ub9ac\uc18c\uc2a4 \ud30c\uc77c\uc774 \uc9c0\uc815\ub418\uc5c8\uc2b5\ub2c8\ub2e4." },
      { "INVALID_RESOURCE_URL", "\ubd80\uc801\ud569\ud55c \ub9ac\uc18c\uc2a4 URL\uc774 \uc9c0\uc815\ub418\uc5c8\uc2b5\ub2c8\ub2e4." },
      { "ERROR_READING_FROMURL", "URL\uc5d0\uc11c \uc77d\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4." },
      { "ERROR_SETTING_ACES", "ACE \ud56d\ubaa9\uc744 \uc124\uc815\ud558\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4." },
      { "SCHEMA_MUST_SPECIFY", "\uc2a4\ud0a4\ub9c8\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4." },
      { "ACLFILENAME_MUST_SPECIFY", "ACL \ud30c\uc77c \uc774\ub984\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4." },
      { "ACLFOLDER_MUST_SPECIFY", "ACL \ud3f4\ub354\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4." },
      { "ACLACEDATA_MUST_SPECIFY", "\uc801\uc5b4\ub3c4 \ud55c \uac1c\uc758 ACE \ud56d\ubaa9\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4." },
      { "ACLFILENAME_EXTN_XML", "ACL \ud30c\uc77c \uc774\ub984\uc740 .xml \ud655\uc7a5\uc790\ub97c \uac00\uc838\uc57c \ud569\ub2c8\ub2e4." },
      { "RESCONTENTS_MUST_SPECIFY", "\ub9ac\uc18c\uc2a4 \ucee8\ud150\ud2b8\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4." },
      { "RESLOCALFILE_MUST_SPECIFY", "\ub9ac\uc18c\uc2a4 \ub85c\uceec \ud30c\uc77c \uacbd\ub85c\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4." },
      { "RESLOCATION_MUST_SPECIFY", "\ub9ac\uc18c\uc2a4 \ud3f4\ub354\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4." },
      { "RESNAME_MUST_SPECIFY", "\ub9ac\uc18c\uc2a4 \uc774\ub984\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4." },
      { "RESURL_MUST_SPECIFY", "\ub9ac\uc18c\uc2a4 URL\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4." },
      { "XMLSCHEMACONTENTS_MUST_SPECIFY", "XML \uc2a4\ud0a4\ub9c8 \ucee8\ud150\ud2b8\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4." },
      { "XMLSCHEMALOCALFILE_MUST_SPECIFY", "XML \uc2a4\ud0a4\ub9c8 \ub85c\uceec \ud30c\uc77c \uacbd\ub85c\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4." },
      { "XMLSCHEMARES_MUST_SPECIFY", "XML \uc2a4\ud0a4\ub9c8\uc5d0 \ub300\ud55c XML \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ub9ac\uc18c\uc2a4\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4." },
      { "XMLSCHEMAURLNAME_MUST_SPECIFY", "XML \uc2a4\ud0a4\ub9c8 URL \uc774\ub984\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4." },
      { "XMLSCHEMAURL_MUST_SPECIFY", "XML \uc2a4\ud0a4\ub9c8 URL \uacbd\ub85c\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4." },
      { "XMLSCHEMAURL_INVALID", "XML \uc2a4\ud0a4\ub9c8 URL\uc740 http:// \ub610\ub294 https://\ub85c \uc2dc\uc791\ud574\uc57c \ud569\ub2c8\ub2e4." },
      { "INTEGER_GREATER_THAN_ZERO", "0\ubcf4\ub2e4 \ud070 \uc815\uc218 \uac12\ub9cc \uc0ac\uc6a9\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4." },
      { "INTEGER_NON_NEGATIVE", "0\ubcf4\ub2e4 \ud06c\uac70\ub098 \uac19\uc740 \uc815\uc218 \uac12\ub9cc \uc0ac\uc6a9\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4." },
      { "NUMBER_GREATER_THAN_ZERO", "0\ubcf4\ub2e4 \ud070 \uc22b\uc790 \uac12\ub9cc \uc0ac\uc6a9\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4." },
      { "XDBCONFIG_MIMEMAP_EXTN_NONUM", "MIME \ub9e4\ud551 \ud655\uc7a5\uc740 \uc22b\uc790 \uac12\uc744 \uac00\uc9c8 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4." },
      { "XDBCONFIG_HTTPSRVRNAME_MUST_SPECIFY", "HTTP \uc11c\ubc84 \uc774\ub984\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4." },

      { "XDB_SETUP_ERROR", "XML \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc124\uce58 \uc624\ub958" },
      { "XDB_NOT_INSTALLED", "XML \ub370\uc774\ud130\ubca0\uc774\uc2a4\uac00 \uc124\uce58\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4." }

   };

   /**
    * This runs once per bundle instance, when ListResourceBundle first needs a key; the rows are
    * then loaded into an internal map.
    */
   public Object[][] getContents()
   { 
      // The shared static array is handed back directly, with no copy made.
      return contents; 
   } 
}
