/*
 * Supplies simplified-Chinese (zh_CN) display text for database utility jobs, keyed by strings
 * such as "Reorganize_...", "Clone_...", "MoveOccupant_...", "DGCreateStandby_..." and
 * "Convert_...". The prefix of each key groups it with one job or servlet process, and the part
 * after the underscore names a job, a parameter label, or a step. By the standard ResourceBundle
 * naming rule, ResourceBundle.getBundle picks this class when it looks up the base name with a
 * zh_CN locale. ListResourceBundle then calls getContents once and copies the pairs into its own
 * lookup map. getString or getObject calls are answered from that map, and keys not found here go
 * to a parent bundle if getBundle has linked one.
 */
package oracle.sysman.db.rsc;

import java.util.ListResourceBundle;

/**
 * Holds no instance state of its own; all data lives in the static contents table. Because it
 * extends ListResourceBundle, handleGetObject and getKeys come from the superclass and read the
 * map that the superclass builds from getContents.
 */
public class UtilitiesJobMsg_zh_CN
 extends ListResourceBundle
{
    /**
     * ListResourceBundle declares this method protected and abstract, and this override widens it
     * to public, which Java allows. The superclass calls it when it first needs to look up a key,
     * not when the bundle object is created.
     */
    public Object[][] getContents()
    {
        // Returns the same static array on every call, not a copy, so any change to a row would
        // reach every lookup map built afterward. ListResourceBundle reads element 0 of each row
        // as the String key and element 1 as the value, and it throws NullPointerException if
        // either is null.
        return contents;
    }


    static final Object[][] contents =  
    {
        /********************************************************************************************
                                   Reorganize Svlt Process STARTS
        ********************************************************************************************/

        { "Reorganize_Reorganize",                          "\u91CD\u7EC4" },
        { "Reorganize_host_username",                       "\u7528\u6237\u540D" },
        { "Reorganize_host_password",                       "\u53E3\u4EE4" },
        { "Reorganize_db_username",                         "\u6570\u636E\u5E93\u7528\u6237\u540D" },
        { "Reorganize_db_password",                         "\u6570\u636E\u5E93\u53E3\u4EE4" },
        { "Reorganize_role",                                "\u6570\u636E\u5E93\u89D2\u8272" },
        { "Reorganize_tns",                                 "TNS" },
        { "Reorganize_oracle_home",                         "Oracle \u4E3B\u76EE\u5F55" },
        { "Reorganize_oracle_sid",                          "Oracle SID" },
        { "Reorganize_script_name",                         "\u811A\u672C" },
        { "Reorganize_spool_name",                          "\u5047\u8131\u673A\u6587\u4EF6" },
        { "Reorganize_Command",                             "\u91CD\u7EC4" },

        /********************************************************************************************
                                   Reorganize Svlt Process ENDS
        ********************************************************************************************/


        /********************************************************************************************
                                   Clone Svlt Process STARTS
        ********************************************************************************************/

        { "Clone_DBClone",                                  "\u514B\u9686\u6570\u636E\u5E93" },
        { "Clone_clonePurpose",                             "\u514B\u9686\u76EE\u7684" },
        { "Clone_sourceOracleHome",                         "\u6E90 Oracle \u4E3B\u76EE\u5F55" },
        { "Clone_sourceOracleSide",                         "\u6E90 Oracle SID" },
        { "Clone_sourceDBUsername",                         "\u6E90\u6570\u636E\u5E93\u7528\u6237\u540D" },
        { "Clone_sourceUsername",                           "\u6E90\u4E3B\u673A\u7528\u6237\u540D" },
        { "Clone_spfileUsed",                               "\u5DF2\u4F7F\u7528\u7684 Spfile" },
        { "Clone_initMaxLogSeqNum",                         "\u6700\u5927\u65E5\u5FD7\u5E8F\u5217\u53F7" },
        { "Clone_filteredInitParams",                       "\u5DF2\u8FC7\u6EE4\u7684\u521D\u59CB\u5316\u53C2\u6570" },
        { "Clone_modifiedInitParamNames",                   "\u5DF2\u4FEE\u6539\u7684\u521D\u59CB\u5316\u53C2\u6570\u540D" },
        { "Clone_modifiedInitParamValues",                  "\u5DF2\u4FEE\u6539\u7684\u521D\u59CB\u5316\u53C2\u6570\u503C" },
        { "Clone_sourceTempDir",                            "\u6E90\u5DE5\u4F5C\u76EE\u5F55" },
        { "Clone_sourcePasswdFile",                         "\u6E90\u53E3\u4EE4\u6587\u4EF6" },
        { "Clone_srcTempPasswdFile",                        "\u6E90\u4E34\u65F6\u53E3\u4EE4\u6587\u4EF6" },
        { "Clone_sourceInitFile",                           "\u6E90\u521D\u59CB\u5316\u6587\u4EF6" },
        
        { "Clone_sourceCtlFile",                            "\u6E90\u63A7\u5236\u6587\u4EF6" },
        { "Clone_srcBackupPieceNames",                      "\u6E90\u5907\u4EFD\u7247\u6BB5\u540D" },
        { "Clone_srcBackupArchName",                        "\u6E90\u5907\u4EFD\u5F52\u6863\u65E5\u5FD7\u540D" },
        { "Clone_srcArchNamePrefix",                        "\u6E90\u5F52\u6863\u65E5\u5FD7\u540D\u524D\u7F00" },
        { "Clone_srcTNSAddr",                               "\u6E90 TNS \u5730\u5740" },
        { "Clone_destTNSAddr",                              "\u76EE\u6807 TNS \u5730\u5740" },
        { "Clone_stepType",                                 "\u6B65\u9AA4\u7C7B\u578B" },
        { "Clone_retainBackupSet",                          "\u4FDD\u7559\u5907\u4EFD\u96C6" },
        { "Clone_useExistingBackupSet",                     "\u4F7F\u7528\u73B0\u6709\u7684\u5907\u4EFD\u96C6" },
        { "Clone_existingArchNamePrefix",                   "\u73B0\u6709\u7684\u5F52\u6863\u65E5\u5FD7\u540D\u524D\u7F00" },
        { "Clone_coldCloneFlag",                            "\u51B7\u514B\u9686\u6807\u5FD7" },
        { "Clone_ftpHttp",                                  "\u6587\u4EF6\u4F20\u8F93\u673A\u5236" },
        { "Clone_sourcePasswdFileUsage",                    "\u6E90\u53E3\u4EE4\u6587\u4EF6\u4F7F\u7528\u60C5\u51B5" },

        { "Clone_destOracleHome",                           "\u76EE\u6807 Oracle \u4E3B\u76EE\u5F55" },
        { "Clone_destOracleSid",                            "\u76EE\u6807 Oracle SID" },
        { "Clone_destDbName",                               "\u76EE\u6807\u6570\u636E\u5E93\u540D" },
        { "Clone_destUsername",                             "\u76EE\u6807\u4E3B\u673A\u7528\u6237\u540D" },
        { "Clone_destPasswdFile",                           "\u76EE\u6807\u53E3\u4EE4\u6587\u4EF6" },
        { "Clone_destInitFile",                             "\u76EE\u6807\u521D\u59CB\u5316\u6587\u4EF6" },
        { "Clone_destCtlFile",                              "\u76EE\u6807\u63A7\u5236\u6587\u4EF6" },
        { "Clone_controlfile_max_info",                     "\u63A7\u5236\u6587\u4EF6\u6700\u5927\u4FE1\u606F\u91CF" },
        { "Clone_datafile_num_array",                       "\u6570\u636E\u6587\u4EF6\u7F16\u53F7\u6570\u7EC4" },
        { "Clone_datafile_name_array",                      "\u6570\u636E\u6587\u4EF6\u540D\u6570\u7EC4" },
        { "Clone_online_datafile_name_string",              "\u6570\u636E\u6587\u4EF6\u540D\u5B57\u7B26\u4E32" },
        { "Clone_adminInitFile",                            "\u7BA1\u7406\u521D\u59CB\u5316\u6587\u4EF6" },
        { "Clone_offline_datafile_name_string",             "\u8131\u673A\u6570\u636E\u6587\u4EF6\u540D\u5B57\u7B26\u4E32" },
        { "Clone_logfile_group_string",                     "\u65E5\u5FD7\u6587\u4EF6\u7EC4\u5B57\u7B26\u4E32" },
        { "Clone_logfile_name_string",                      "\u65E5\u5FD7\u6587\u4EF6\u540D\u5B57\u7B26\u4E32" },
        { "Clone_controlfile_name_string",                  "\u63A7\u5236\u6587\u4EF6\u540D\u5B57\u7B26\u4E32" },
        { "Clone_tempfile_name_string",                     "\u4E34\u65F6\u6587\u4EF6\u540D\u5B57\u7B26\u4E32" },
        { "Clone_tempfile_tablespace_string",               "\u4E34\u65F6\u8868\u7A7A\u95F4\u5B57\u7B26\u4E32" },
        { "Clone_tempfile_size_string",                     "\u4E34\u65F6\u6587\u4EF6\u5927\u5C0F\u5B57\u7B26\u4E32" },
        { "Clone_tempfile_autoextend_string",               "\u4E34\u65F6\u6587\u4EF6\u81EA\u52A8\u6269\u5C55\u5B57\u7B26\u4E32" },
        { "Clone_destTempDir",                              "\u76EE\u6807\u5DE5\u4F5C\u76EE\u5F55" },
        { "Clone_destBackupPieceNames",                     "\u76EE\u6807\u5907\u4EFD\u7247\u6BB5\u540D" },
        { "Clone_destBackupArchName",                       "\u76EE\u6807\u5907\u4EFD\u5F52\u6863\u65E5\u5FD7\u540D" },
        { "Clone_destArchNamePrefix",                       "\u76EE\u6807\u5F52\u6863\u65E5\u5FD7\u540D\u524D\u7F00" },
        { "Clone_destListenerName",                         "\u76EE\u6807\u76D1\u542C\u7A0B\u5E8F\u540D" },
        { "Clone_destListenerFile",                         "\u76EE\u6807\u76D1\u542C\u7A0B\u5E8F\u6587\u4EF6" },
        { "Clone_logfile_orig_name_string",                 "\u65E5\u5FD7\u6587\u4EF6\u539F\u540D\u79F0\u5B57\u7B26\u4E32" },
        { "Clone_datafile_name_string",                     "\u6570\u636E\u6587\u4EF6\u540D\u5B57\u7B26\u4E32" },
        { "Clone_datafile_orig_name_string",                "\u6570\u636E\u6587\u4EF6\u539F\u540D\u79F0\u5B57\u7B26\u4E32" },
        { "Clone_is_standby",                               "\u662F\u5907\u7528\u6570\u636E\u5E93" },
        { "Clone_dgOpts",                                   "Data Guard \u9009\u9879" },
        { "Clone_isAddTarget",                              "\u662F\u6DFB\u52A0\u76EE\u6807" },
        { "Clone_em_target_name",                           "EM \u76EE\u6807\u540D\u79F0" },
        { "Clone_em_target_type",                           "EM \u76EE\u6807\u7C7B\u578B" },

        { "Clone_destPort",                                 "\u76EE\u6807\u7AEF\u53E3" },
        { "Clone_destDBUsername",                           "\u76EE\u6807\u6570\u636E\u5E93\u7528\u6237\u540D" },
        { "Clone_destDirCreationInput",                     "\u521B\u5EFA\u76EE\u6807\u76EE\u5F55\u8F93\u5165" },
        { "Clone_paramDelimiter",                           "\u53C2\u6570\u5206\u9694\u7B26" },
        { "Clone_sourcePrepareInput",                       "\u6E90\u9884\u5907\u8F93\u5165" },

        { "Clone_sourceCloningPreparation",                 "\u6E90\u514B\u9686\u9884\u5907" },
        { "Clone_destDirCreation",                          "\u76EE\u6807\u76EE\u5F55\u521B\u5EFA" },
        { "Clone_copyOrTransferInitPasswdFiles",            "\u590D\u5236\u6216\u4F20\u8F93\u521D\u59CB\u5316\u6587\u4EF6\u548C\u53E3\u4EE4\u6587\u4EF6" },
        { "Clone_copyInitPasswdFiles",                      "\u590D\u5236\u521D\u59CB\u5316\u6587\u4EF6\u548C\u53E3\u4EE4\u6587\u4EF6" },

        { "Clone_transferInitPasswdFiles",                  "\u4F20\u8F93\u521D\u59CB\u5316\u6587\u4EF6\u548C\u53E3\u4EE4\u6587\u4EF6" },
        { "Clone_switchTransferInitPasswdFiles",            "\u4F20\u8F93\u521D\u59CB\u5316\u6587\u4EF6\u548C\u53E3\u4EE4\u6587\u4EF6\u7684\u5207\u6362\u673A\u5236" },
        { "Clone_httpInitPasswdFiles",                      "\u901A\u8FC7 HTTP \u4F20\u8F93\u521D\u59CB\u5316\u6587\u4EF6\u548C\u53E3\u4EE4\u6587\u4EF6" },
        { "Clone_httpInitFile",                             "\u901A\u8FC7 HTTP \u4F20\u8F93\u521D\u59CB\u5316\u6587\u4EF6" },
        { "Clone_httpPasswordFile",                         "\u901A\u8FC7 HTTP \u4F20\u8F93\u53E3\u4EE4\u6587\u4EF6" },
        { "Clone_ftpInitPassworddFiles",                    "\u901A\u8FC7 FTP \u4F20\u8F93\u521D\u59CB\u5316\u6587\u4EF6\u548C\u53E3\u4EE4\u6587\u4EF6" },

        { "Clone_destCloningPreparation",                   "\u76EE\u6807\u514B\u9686\u9884\u5907" },
        { "Clone_backupTransferRestoreDatafiles",           "\u5907\u4EFD\u4F20\u8F93\u548C\u590D\u539F\u6570\u636E\u6587\u4EF6" },
        { "Clone_backupOneDatafile",                        "\u5907\u4EFD\u4E00\u4E2A\u6570\u636E\u6587\u4EF6" },
        { "Clone_transferRestoreOneDatafile",               "\u4F20\u8F93\u548C\u590D\u539F\u4E00\u4E2A\u6570\u636E\u6587\u4EF6" },
        { "Clone_restoreOneDatafileSameHost",               "\u540C\u4E00\u4E3B\u673A\u4E0A\u590D\u539F\u4E00\u4E2A\u6570\u636E\u6587\u4EF6" },
        { "Clone_transferAndRestoreOneDatafile",            "\u4F20\u8F93\u548C\u590D\u539F\u4E00\u4E2A\u6570\u636E\u6587\u4EF6" },

        { "Clone_switchTransferAndRestoreOneDatafile",      "\u4F20\u8F93\u548C\u590D\u539F\u4E00\u4E2A\u6570\u636E\u6587\u4EF6\u7684\u5207\u6362\u673A\u5236" },
        { "Clone_httpOneDatafile",                          "\u901A\u8FC7 HTTP \u4F20\u8F93\u4E00\u4E2A\u6570\u636E\u6587\u4EF6" },
        { "Clone_ftpOneDatafile",                           "\u901A\u8FC7 FTP \u4F20\u8F93\u4E00\u4E2A\u6570\u636E\u6587\u4EF6" },
        { "Clone_restoreOneDatafile",                       "\u590D\u539F\u4E00\u4E2A\u6570\u636E\u6587\u4EF6" },

        { "Clone_createControlFile",                        "\u521B\u5EFA\u63A7\u5236\u6587\u4EF6" },
        { "Clone_createControlFile2",                       "\u91CD\u65B0\u521B\u5EFA\u63A7\u5236\u6587\u4EF6" },
        { "Clone_switchColdHotClone",                       "\u514B\u9686\u7C7B\u578B\u7684\u5207\u6362\u673A\u5236" },
        { "Clone_openSourceDatabaseAfterClodClone",         "\u51B7\u514B\u9686\u540E\u6253\u5F00\u6E90\u6570\u636E\u5E93" },

        { "Clone_hotCloneStepSet",                          "\u70ED\u514B\u9686\u6B65\u9AA4\u8BBE\u7F6E" },
        { "Clone_switchHotCloneStepSet",                    "\u70ED\u514B\u9686\u7684\u5207\u6362\u673A\u5236" },

        { "Clone_archiveCurrentLogsSameHostSet",            "\u5F52\u6863\u540C\u4E00\u4E3B\u673A\u4E0A\u7684\u5F53\u524D\u65E5\u5FD7" },
        { "Clone_switchArchiveCurrentLogsSameHost",         "\u5F52\u6863\u540C\u4E00\u4E3B\u673A\u4E0A\u7684\u5F53\u524D\u65E5\u5FD7\u7684\u5207\u6362\u673A\u5236" },
        { "Clone_archiveCurrentLogsSameHostNewBackup",      "\u5F52\u6863\u540C\u4E00\u4E3B\u673A\u4E0A\u7684\u65B0\u5907\u4EFD\u7684\u5F53\u524D\u65E5\u5FD7" },
        { "Clone_archiveCurrentLogsSameHostExistingBackup", "\u5F52\u6863\u540C\u4E00\u4E3B\u673A\u4E0A\u7684\u73B0\u6709\u5907\u4EFD\u7684\u5F53\u524D\u65E5\u5FD7" },
        { "Clone_restoreCurrentLogsSameHostExistingBackup", "\u590D\u539F\u540C\u4E00\u4E3B\u673A\u4E0A\u7684\u73B0\u6709\u5907\u4EFD\u7684\u5F53\u524D\u65E5\u5FD7" },
        { "Clone_backupTransferRestoreCurrentLogs",         "\u5907\u4EFD\u4F20\u8F93\u548C\u590D\u539F\u5F53\u524D\u65E5\u5FD7" },

        { "Clone_archiveCurrentLogs",                       "\u5F52\u6863\u5F53\u524D\u65E5\u5FD7" },
        { "Clone_switchTransferCurrentLogs",                "\u4F20\u8F93\u5F53\u524D\u65E5\u5FD7\u7684\u5207\u6362\u673A\u5236" },
        { "Clone_httpCurrentLogs",                          "\u901A\u8FC7 HTTP \u4F20\u8F93\u5F53\u524D\u65E5\u5FD7" },
        { "Clone_ftpCurrentLogs",                           "\u901A\u8FC7 FTP \u4F20\u8F93\u5F53\u524D\u65E5\u5FD7" },
        { "Clone_restoreCurrentLogs",                       "\u590D\u539F\u5F53\u524D\u65E5\u5FD7" },

        { "Clone_copyOrTransferControlFile",                "\u590D\u5236\u6216\u4F20\u8F93\u63A7\u5236\u6587\u4EF6" },
        { "Clone_copyOrTransferControlFile2",               "\u590D\u5236\u6216\u4F20\u8F93\u63A7\u5236\u6587\u4EF6" },
        { "Clone_transferControlFile",                      " \u4F20\u8F93\u63A7\u5236\u6587\u4EF6" },
        { "Clone_transferControlFile2",                     " \u4F20\u8F93\u63A7\u5236\u6587\u4EF6" },

        { "Clone_httpControlFile",                          "\u901A\u8FC7 HTTP \u4F20\u8F93\u63A7\u5236\u6587\u4EF6" },
        { "Clone_httpControlFile2",                         "\u901A\u8FC7 HTTP \u4F20\u8F93\u63A7\u5236\u6587\u4EF6" },
        { "Clone_ftpControlFile",                           "\u901A\u8FC7 FTP \u4F20\u8F93\u63A7\u5236\u6587\u4EF6" },
        { "Clone_ftpControlFile2",                          "\u901A\u8FC7 FTP \u4F20\u8F93\u63A7\u5236\u6587\u4EF6" },

        { "Clone_recoverDatabase",                          "\u6062\u590D\u6570\u636E\u5E93" },
        { "Clone_postCloning",                              "\u514B\u9686\u540E" },
        { "Clone_addTempFiles",                             "\u6DFB\u52A0\u4E34\u65F6\u6587\u4EF6" },
        { "Clone_createStandby",                            "\u521B\u5EFA\u5907\u7528\u6570\u636E\u5E93" },
        { "Clone_switchAddEMTarget",                        "\u5207\u6362\u4EE5\u6DFB\u52A0 EM \u76EE\u6807" },
        { "Clone_notAddEMTarget",                           "\u8DF3\u8FC7\u6DFB\u52A0 EM \u76EE\u6807" },
        { "Clone_addEMTarget",                              "\u6DFB\u52A0 EM \u76EE\u6807" },
        { "Clone_addEMTargetToRepository",                  "\u5C06 EM \u76EE\u6807\u6DFB\u52A0\u5230\u8D44\u6599\u6863\u6848\u5E93" },
        { "Clone_addEMTargetToEMD",                         "\u5C06 EM \u76EE\u6807\u6DFB\u52A0\u5230 EMD" },
        { "Clone_cleanupSourceTempDir",                     "\u6E05\u9664\u6E90\u4E34\u65F6\u76EE\u5F55" },
        { "Clone_addTempFilesInput",                        "\u6DFB\u52A0\u4E34\u65F6\u6587\u4EF6\u8F93\u5165" },

        { "Clone_createStandbyInput",                       "\u521B\u5EFA\u5907\u7528\u8F93\u5165" },
        { "Clone_destCloningPreparationInput",              "\u76EE\u6807\u514B\u9686\u9884\u5907\u8F93\u5165" },
        { "Clone_destDBPassword",                           "\u76EE\u6807\u6570\u636E\u5E93\u53E3\u4EE4" },
        { "Clone_destPassword",                             "\u76EE\u6807\u4E3B\u673A\u53E3\u4EE4" },

        { "Clone_recoverDatabaseInput",                     "\u6062\u590D\u6570\u636E\u5E93\u8F93\u5165" },
        { "Clone_sourceDBPassword",                         "\u6E90\u6570\u636E\u5E93\u53E3\u4EE4" },
        { "Clone_sourcePassword",                           "\u6E90\u4E3B\u673A\u53E3\u4EE4" },

        { "Clone_copyControlFile",                          "\u590D\u5236\u63A7\u5236\u6587\u4EF6" },
        { "Clone_copyControlFile2",                         "\u590D\u5236\u63A7\u5236\u6587\u4EF6" },
        { "Clone_switchTransferControlFile",                "\u4F20\u8F93\u63A7\u5236\u6587\u4EF6\u7684\u5207\u6362\u673A\u5236" },
        { "Clone_transferExternalFiles",                    "\u4F20\u8F93\u5916\u90E8\u6587\u4EF6" },
        { "Clone_switchTransferExternalFiles",              "\u4F20\u8F93\u5916\u90E8\u6587\u4EF6\u7684\u5207\u6362\u673A\u5236" },
        { "Clone_transferOneExternalFile",                  "\u4F20\u8F93\u4E00\u4E2A\u5916\u90E8\u6587\u4EF6" },
        { "Clone_switchTransferExternalFile",               "\u4F20\u8F93\u4E00\u4E2A\u5916\u90E8\u6587\u4EF6\u7684\u5207\u6362\u673A\u5236" },
        { "Clone_httpExternalFile",                         "\u901A\u8FC7 HTTP \u4F20\u8F93\u5916\u90E8\u6587\u4EF6" },
        { "Clone_httpOneExternalFile",                      "\u901A\u8FC7 HTTP \u4F20\u8F93\u4E00\u4E2A\u5916\u90E8\u6587\u4EF6" },
        { "Clone_ftpExternalFile",                          "\u901A\u8FC7 FTP \u4F20\u8F93\u5916\u90E8\u6587\u4EF6" },
        { "Clone_TransferExternalFilesNFS",                 "\u4F20\u8F93 NFS \u88C5\u8F7D\u76D2\u7684\u5916\u90E8\u6587\u4EF6" },
        { "Clone_switchTransferExternalFilesNFS",           "\u4F20\u8F93 NFS \u88C5\u8F7D\u76D2\u7684\u5916\u90E8\u6587\u4EF6\u7684\u5207\u6362\u673A\u5236" },
        { "Clone_httpExternalFileNFS",                      "\u901A\u8FC7 HTTP \u4F20\u8F93 NFS \u88C5\u8F7D\u76D2\u7684\u5916\u90E8\u6587\u4EF6" },
        { "Clone_httpOneExternalFileNFS",                   "\u901A\u8FC7 HTTP \u4F20\u8F93\u4E00\u4E2A NFS \u88C5\u8F7D\u76D2\u7684\u5916\u90E8\u6587\u4EF6" },
        { "Clone_NFS",                                      "\u901A\u8FC7 NFS \u88C5\u8F7D\u5171\u4EAB\u5DE5\u4F5C\u76EE\u5F55" },

        { "Clone_compressBackupFiles",                      "\u538B\u7F29\u5DE5\u4F5C\u76EE\u5F55\u4E2D\u7684\u5907\u4EFD\u6570\u636E\u6587\u4EF6" },

        { "Clone_restartStandby",                           "\u91CD\u65B0\u542F\u52A8\u5907\u7528\u6570\u636E\u5E93" },

        { "Clone_skipCreateStandbyControlFile",             "\u8DF3\u8FC7\u521B\u5EFA\u5907\u7528\u63A7\u5236\u6587\u4EF6" },

        { "Clone_cleanupClonedDatabase",                    "\u6E05\u9664\u514B\u9686\u7684\u6570\u636E\u5E93" },

        /********************************************************************************************
                                   Clone Svlt Process ENDS
        ********************************************************************************************/


        /********************************************************************************************
                                   MoveOccupant Svlt Process STARTS
        *******************************************************************************************/
        { "MoveOccupant_MoveOccupant",                      "\u79FB\u52A8\u5360\u6709\u8005" },
        { "MoveOccupant_sql_script",                        "SQL \u811A\u672C" },
        { "MoveOccupant_host_username",                     "\u7528\u6237\u540D" },
        { "MoveOccupant_host_password",                     "\u53E3\u4EE4" },
        { "MoveOccupant_db_username",                       "\u6570\u636E\u5E93\u7528\u6237\u540D" },
        { "MoveOccupant_db_password",                       "\u6570\u636E\u5E93\u53E3\u4EE4" },
        { "MoveOccupant_Command",                           "\u79FB\u52A8\u5360\u6709\u8005" },
        { "MoveOccupant_db_role_suffix",                    "\u6570\u636E\u5E93\u89D2\u8272" },

        /*******************************************************************************************
                                    DGCreateStandbyAction Svlt starts
        ********************************************************************************************/

        { "DGCreateStandby_DGCreateStandby",                "Data Guard \u521B\u5EFA\u5907\u7528" },

        /*******************************************************************************************
                                    DGCreateStandbyAction Svlt ends
        ********************************************************************************************/


        /******************************************************************************************
                                    Database Migration : Migrating the database to ASM starts
        *******************************************************************************************/
        { "Convert_Convert",                                "\u5C06\u6570\u636E\u5E93\u79FB\u690D\u5230 ASM" },
        { "Convert_hostUsername",                           "\u4E3B\u673A\u7528\u6237\u540D" },
        { "Convert_dbUsername",                             "\u6570\u636E\u5E93\u7528\u6237\u540D" },
        { "Convert_oracleHome",                             "Oracle \u4E3B\u76EE\u5F55" },
        { "Convert_oracleSid",                              "Oracle SID" },

        { "Convert_isMigrateDBFiles",                       "\u8BBE\u7F6E\u6570\u636E\u5E93\u533A" },
        { "Convert_isMigrateRecoveryFiles",                 "\u8BBE\u7F6E\u6062\u590D\u533A" },
        { "Convert_pfileFullName",                          "\u521D\u59CB\u5316\u53C2\u6570\u6587\u4EF6\u8DEF\u5F84" },
        { "Convert_dbFilesLoc",                             "\u6570\u636E\u5E93\u533A\u4F4D\u7F6E" },
        { "Convert_multiplexLocsArray",                     "\u591A\u8DEF\u590D\u7528\u63A7\u5236\u6587\u4EF6\u548C\u91CD\u505A\u65E5\u5FD7\u7684\u4F4D\u7F6E" },
        { "Convert_isMigrateSPFile",                        "\u79FB\u690D\u6C38\u4E45\u6027\u521D\u59CB\u5316\u53C2\u6570\u6587\u4EF6 (SPFILE)" },
        { "Convert_migratedSpfile",                         "\u8981\u521B\u5EFA\u7684 SPFILE" },
        { "Convert_isDeleteSourceDB",                       "\u79FB\u690D\u540E\u5220\u9664\u6E90\u6570\u636E\u5E93" },

        { "Convert_recoveryFilesLoc",                       "\u6062\u590D\u533A\u4F4D\u7F6E" },
        { "Convert_recoveryFilesSize",                      "\u6062\u590D\u533A\u5927\u5C0F" },
        { "Convert_deleteArchLocation",                     "\u5C06\u5F52\u6863\u65E5\u5FD7\u79FB\u690D\u5230\u5FEB\u901F\u6062\u590D\u533A" },
        { "Convert_isSetupRecoveryAreaOnly",                "\u8BBE\u7F6E\u6062\u590D\u533A, \u800C\u4E0D\u79FB\u690D\u6587\u4EF6" },
        { "Convert_logBackupLoc",                           "\u5B58\u50A8\u8054\u673A\u65E5\u5FD7\u7684\u4E34\u65F6\u4F4D\u7F6E" },
        { "Convert_changeTrackingFlag",                     "\u5757\u66F4\u6539\u8DDF\u8E2A\u6807\u8BB0" },
        { "Convert_flashbackFlag",                          "\u95EA\u56DE\u6570\u636E\u5E93\u6807\u8BB0" },
        { "Convert_hotMigrationFlag",                       "\u70ED\u79FB\u690D\u6807\u8BB0" },
        { "Convert_suspendSwitchDatabaseFlag",              "\u6302\u8D77\u5207\u6362\u6570\u636E\u5E93\u6807\u5FD7" },

        { "Convert_preMigrationInput",                      "\u7528\u4E8E\u79FB\u690D\u9884\u5907\u7684\u5927\u91CF\u8F93\u5165" },
        { "Convert_switchDatabaseInput",                    "\u7528\u4E8E\u5C06\u6570\u636E\u5E93\u5207\u6362\u5230 ASM \u7684\u5927\u91CF\u8F93\u5165" },

        { "Convert_jobName",                                   "\u4F5C\u4E1A\u540D\u79F0" },
        { "Convert_jobOwner",                                  "\u4F5C\u4E1A\u6240\u6709\u8005" },

        { "Convert_preMigration",                           "\u79FB\u690D\u9884\u5907" },
        { "Convert_switchSuspendSwitchDatabase",            "\u6302\u8D77\u5C06\u6570\u636E\u5E93\u5207\u6362\u5230 ASM \u7684\u5207\u6362\u673A\u5236" },
        { "Convert_suspendSwitchDatabase",                  "\u6302\u8D77\u5C06\u6570\u636E\u5E93\u5207\u6362\u5230 ASM" },
        { "Convert_noSuspendSwitchDatabase",                "\u8DF3\u8FC7\u6302\u8D77\u5C06\u6570\u636E\u5E93\u5207\u6362\u5230 ASM" },
        { "Convert_switchDatabase",                         "\u5C06\u6570\u636E\u5E93\u5207\u6362\u5230 ASM" },
        { "Convert_postMigration",                          "\u79FB\u690D\u540E" },

        /*******************************************************************************************
                                    Database Migration : Migrating the database to ASM ends
        ********************************************************************************************/
        { "Convert_parallelizeCopying",     "\u5E76\u884C\u6587\u4EF6\u590D\u5236\u64CD\u4F5C"},

    };

}
