package oracle.sysman.emo.trb.eng.test;

import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emo.cmu.CMUtilAssertionException;
import oracle.sysman.emo.cmu.CMUtilClientInputException;
import oracle.sysman.emo.cmu.CMUtilIntKOrMDiffValue;
import oracle.sysman.emo.cmu.CMUtilIntUnlimDiffValue;
import oracle.sysman.emo.trb.adap.TRDBAccess;
import oracle.sysman.emo.trb.eng.TREngLOBColumn;
import oracle.sysman.emo.trb.eng.TREngObject;
import oracle.sysman.emo.trb.eng.TREngObjectReorg;
import oracle.sysman.emo.trb.eng.TREngPartition;
import oracle.sysman.emo.trb.eng.TREngSessionParameter;
import oracle.sysman.emo.trb.eng.TREngStorage;
import oracle.sysman.emo.trb.eng.TREngSubpartition;
import oracle.sysman.emo.trb.eng.TREngTablespaceReorg;
import oracle.sysman.emo.trb.eng.TREngTurboReorg;

public class TRTestReader
{
  /**
   * This sentinel cannot be told apart from a script that really gives -999. Such a value is
   * treated as if no argument had been given.
   */
  private static int NO_INT_ARGUMENT  = -999;         // used by optional integer methods

  /**
   * Creates a new reader instance.
   *
   * @param theHarness the driver which will eventually make use of the
   * 	                 TRTurboReorg objects.
   */
  public TRTestReader(TRTestHarness theHarness, FileReader theScriptFile, TRDBAccess theDBAccess)
  {
    m_harness = theHarness;
    m_lineReader = new LineNumberReader(theScriptFile);

    // This TRDBAccess instance will be used to create a reorg object of
    // the appropriate type.
    //
    m_DBAccess = theDBAccess;
  } // Constructor

  /**
   * Reads the test script and returns an initialized reorg object.
   *
   * @exception java.io.IOException indicates a problem reading from the file.
   *
   * @exception oracle.sysman.emo.cmu.CMUtilAssertionException
   *
   * @exception oracle.sysman.emo.cmu.CMUtilClientInputException indicates
   *		some sort of script file problem (e.g., missing keyword, wrong
   *		number of arguments, unrecognized keyword).
   */
  TREngTurboReorg readTest()
      throws IOException, CMUtilAssertionException, CMUtilClientInputException
  {
    TREngTurboReorg newReorg = null;
    TREngTablespaceReorg tablespaceReorg;
    TREngObjectReorg objectReorg;

    try
    {
      // Process the BEGIN REORG... (could also be declared as DEFINE REORG ...)
      //
      nextLine();
      String firstWord = nextWord();
      // Because && binds tighter than ||, the first word must be DEFINE or BEGIN, and otherwise
      // the check short-circuits. REORG is read only when the first word was accepted.
      if (!firstWord.equals("DEFINE") && !firstWord.equals("BEGIN") ||
          !nextWord().equals("REORG"))
      {
        throw new CMUtilClientInputException("First line must be: " +
                     "{ DEFINE | BEGIN } REORG [test-name]");
      }

      // The test name is optional and keeps its case only when quoted; an unquoted name is
      // upper-cased.
      m_reorgName = optionalString();
      checkEOL();

      // Process the TYPE value. Depending on that value, create the
      // correct type of reorg object and parse the tablespace or list
      // of objects.
      //
      nextLine();
      String typeWord = null;
      // The assignment inside the condition makes typeWord hold the second token whenever the TYPE
      // check passes. When TYPE is missing, the method throws before typeWord is used.
      if (!nextWord().equals("TYPE") ||
          !(typeWord = nextWord()).equals("TABLESPACE") &&
          !typeWord.equals("OBJECT"))
      {
        throw new CMUtilClientInputException("Second line must be: " +
                     "TYPE { TABLESPACE | OBJECT }");
      }
      checkEOL();

      if (typeWord.equals("TABLESPACE"))
      {
        tablespaceReorg = new TREngTablespaceReorg(m_DBAccess,
	  				   Locale.getDefault(),
	                    	 	   m_harness.getDBName(),
					   m_harness.getDBUser());

        buildTablespaceReorg(tablespaceReorg);
        newReorg = tablespaceReorg;
      }
      else
      {
        objectReorg = new TREngObjectReorg(m_DBAccess,
	  				   Locale.getDefault(),
	                    	 	   m_harness.getDBName(),
					   m_harness.getDBUser());

        buildObjectReorg(objectReorg);
        newReorg = objectReorg;
      }
    } // try
    catch (CMUtilClientInputException e)
    {
      System.out.println("Error in test file: " + e.getMessage());
      System.out.println("  at line " + m_lineReader.getLineNumber() + ":");
      System.out.println(m_currentLine);
      throw e;
    }

    return newReorg;
  } // readTest

  /**
   * @return the name of the reorg specified in the script
   **/
  public String getReorgName()
  {
    return m_reorgName;
  }
  
  // The following does its best to honor the syntax of the script file.
  //

  private void buildTablespaceReorg(TREngTablespaceReorg newReorg)
          throws CMUtilClientInputException, IOException, CMUtilAssertionException
  {
    // Process the optional OPTIONS block
    //
    nextLine();

    String newLine = nextWord();
    // In a tablespace script a leading BEGIN must open OPTIONS; any other BEGIN fails in
    // requiredKeyword.
    if (newLine.equals("BEGIN"))
    {
      // Make sure the next token is OPTIONS
      //
      requiredKeyword("OPTIONS");
      checkEOL();

      boolean seenEnd = false;
      do
      {
        nextLine();
        String word = nextWord();

        // An "END OPTIONS" ends the list
        //
        if (word.equals("END"))
        {
          requiredKeyword("OPTIONS");
          checkEOL();
          seenEnd = true;
        }
        else if (word.equals("LOCAL_MGMT"))
        {
          newReorg.setLocalExtentManagement();
          checkEOL();
        }
        else if (word.equals("EXTENT_MGMT"))
        {
          String type = nextWord();
          checkEOL();
          if (type.equals("AUTOALLOCATE"))
          {
            newReorg.setLocalExtentManagementType(1);
          }
          else if (type.equals("UNIFORM"))
          {
            newReorg.setLocalExtentManagementType(2);
          }
          else
          {
            throw new CMUtilClientInputException("Unexpected extent management type: " + type);
          }
        }
        else if (word.equals("SEGMENT_MGMT"))
        {
          String type = nextWord();
          checkEOL();
          if (type.equals("AUTO"))
          {
            newReorg.setSegmentManagementType(2);
          }
          else if (type.equals("MANUAL"))
          {
            newReorg.setSegmentManagementType(1);
          }
          else
          {
            throw new CMUtilClientInputException("Unexpected segment management type: " + type);
          }
        }
        else if (word.equals("UNIFORM_EXTENT_SIZE"))
        {
          newReorg.setUniformExtentSize(getInteger());
          checkEOL();
        }
        else if (word.equals("UNIFORM_EXTENT_UNIT"))
        {
          String unit = nextWord();
          checkEOL();
          if (unit.equals("B"))
          {
            newReorg.setUniformExtentUnit(1);
          }
          else if (unit.equals("K"))
          {
            newReorg.setUniformExtentUnit(2);
          }
          else if (unit.equals("M"))
          {
            newReorg.setUniformExtentUnit(3);
          }
          else
          {
            throw new CMUtilClientInputException("Expected unit B, K or M, got: " + unit);
          }
        }
        else if (word.equals("RENAME_TABLESPACE"))
        {
          checkEOL();
          newReorg.setUseRenameTablespace(true);
        }
        else if (!setCommonOption(word, newReorg))
        {
          throw new CMUtilClientInputException("Unrecognized tablespace reorg option: " + word);
        }
      } while (!seenEnd);

      // Set up to read the input for the required TABLESPACE field
      //
      nextLine();
      newLine = nextWord();
    }

    if (newLine.equals("TABLESPACE"))
    {
      String tablespace = nextWord();
      checkEOL();
      newReorg.setTargetTablespace(tablespace);
    }
    else
    {
      throw new CMUtilClientInputException("Expected TABLESPACE specification");
    }

    // We are at the end of the test script for a tablespace reorg. The next
    // line should be "END REORG <test-name>"
    //
    nextLine();
    newLine = nextWord();
    // Unlike buildObjectReorg, lines after END REORG are not checked here, and extra tokens on the
    // END line are not checked either.
    if (newLine.equals("END"))
    {
      if (nextWord().equals("REORG"))
      {
        // The closing name is compared with the harness's test name, not with m_reorgName. An
        // omitted name always passes.
        String testName = nextWord(false);
        if (testName != null && !testName.equals(m_harness.getTestName()))
        {
          throw new CMUtilClientInputException("Test name at end of script must match name at beginning (if supplied)");
        }
        return;
      }
    }
    throw new CMUtilClientInputException("Last line must be: END REORG [test-name]");
  } // buildTablespaceReorg

  private void buildObjectReorg(TREngObjectReorg newReorg)
          throws CMUtilClientInputException, IOException, CMUtilAssertionException
  {
    // Process the optional OPTIONS block
    //
    nextLine();

    String newLine = nextWord();
    // The peek leaves BEGIN SESSION_PARAMETERS, or a BEGIN TABLE object block, in place. When the
    // word after BEGIN is not OPTIONS, the code falls through to the object list with newLine
    // still holding "BEGIN".
    if (newLine.equals("BEGIN") && peekWord().equals("OPTIONS"))
    {
      nextWord();                         // Skip "OPTIONS"
      checkEOL();

      boolean seenEnd = false;
      do
      {
        nextLine();
        String word = nextWord();

        // An "END OPTIONS" ends the list
        //
        if (word.equals("END"))
        {
          requiredKeyword("OPTIONS");
          checkEOL();
          seenEnd = true;
        }
        else if (word.equals("BEGIN"))
        {
          // Peeking keeps the word on the line so that setCommonOption can still consume it when
          // this is a SESSION_PARAMETERS block.
          String kind = peekWord();
          if (kind.equals("TABLE_STORAGE"))
          {
            nextWord();
            checkEOL();
            newReorg.setTableStorage(getStorageBlock(kind));
          }
          else if (kind.equals("INDEX_STORAGE"))
          {
            nextWord();
            checkEOL();
            newReorg.setIndexStorage(getStorageBlock(kind));
          }
          else if (!setCommonOption(word, newReorg))
          {
            throw new CMUtilClientInputException("Unrecognized object reorg option: BEGIN " + kind);
          }
        }
        else if (!setCommonOption(word, newReorg))
        {
          throw new CMUtilClientInputException("Unrecognized object reorg option: " + word);
        }
      } while (!seenEnd);

      // Set up to read next input
      //
      nextLine();
      newLine = nextWord();
    }

    // Get all the objects that are to be reorganized
    //
    boolean done = false;
    // The objects are added in script order and handed over as one Vector after END REORG.
    Vector reorgList = new Vector();

    do
    {
      if (newLine.equals("BEGIN"))
      {
        // The object header must be BEGIN kind owner name. Extra tokens after the name are not
        // checked.
        String kind = nextWord();
        String owner = nextWord();
        String name = nextWord();
        TREngObject newObject;

        if (kind.equals("TABLE"))
        {
          newObject = getTableBlock(owner, name);
        }
        else if (kind.equals("INDEX"))
        {
          newObject = getIndexBlock(owner, name);
        }
        else if (kind.equals("CLUSTER"))
        {
          newObject = getClusterBlock(owner, name);
        }
        else
        {
          throw new CMUtilClientInputException("Expected { TABLE | INDEX | CLUSTER }, got: " + kind);
        }
        reorgList.addElement(newObject);

        // Set up to read the next input
        //
        nextLine();
        newLine = nextWord();
      }
      else if (newLine.equals("END"))
      {
        requiredKeyword("REORG");
        String testName = nextWord(false);
        // An omitted closing name is accepted. A name that is given must match the harness test
        // name.
        if (testName == null || testName.equals(m_harness.getTestName()))
        {
          done = true;                // End reading script after installing objects
        }
        else
        {
          throw new CMUtilClientInputException("Test name at end of script must match name at beginning (if supplied)");
        }
      }
      else
      {
        throw new CMUtilClientInputException("Expected { BEGIN | END REORG }, got: " + newLine);
      }
    } while (!done);

    // Stuff the list of objects into the reorg object before
    // returning it
    //
    newReorg.setReorgObjects(reorgList);

    // Make sure there's nothing else in the file
    //
    if (nextLine(false) != null)
    {
      throw new CMUtilClientInputException("Excess line(s) found after end of test script");
    }
  } // buildObjectReorg

  // This method will return true if the token represents one of the options
  // that are common across tablespace and object reorg tests.
  //
  boolean setCommonOption(String word, TREngTurboReorg newReorg)
          throws CMUtilClientInputException, IOException, CMUtilAssertionException
  {
    if (word.equals("SCRATCH_TS"))
    {
      newReorg.setScratchTablespace(nextWord());
      checkEOL();
    }
    else if (word.equals("ONLINE"))
    {
      newReorg.setOnlineReorganization(true);
      // ROWID is optional. A bare ONLINE returns without checkEOL, so that path does not check the
      // rest of the line; the token after ONLINE, if present, must be ROWID.
      if (optionalKeyword("ROWID"))
      {
        newReorg.setOnlineRowidMethod(true);
        checkEOL();
      }
    }
    else if (word.equals("PARALLEL"))
    {
      int degree;

      newReorg.setParallelExecution(true);
      // A bare PARALLEL turns on parallel execution with no degree set. Only when a degree is
      // given is the rest of the line checked.
      degree = optionalInteger();
      if (degree != NO_INT_ARGUMENT)
      {
        newReorg.setParallelDegree(degree);
        checkEOL();
      }
    }
    else if (word.equals("NOLOGGING"))
    {
      // NOLOGGING must be followed by INDEX; the INDEX token itself is not stored.
      requiredKeyword("INDEX");
      newReorg.setNologging(true);
      checkEOL();
    }
    else if (word.equals("NO_FAILURE_PREDICTION"))
    {
      newReorg.setFailurePrediction(false);
      checkEOL();
    }
    else if (word.equals("NO_COMMIT_INTERVAL"))
    {
      newReorg.setCommitInterval(0);
      checkEOL();
    }
    else if (word.equals("COMMIT_INTERVAL"))
    {
      newReorg.setCommitInterval(getInteger());
      checkEOL();
    }
    else if (word.equals("REGEN_STATS"))
    {
      String type, sample;

      newReorg.setRegenerateCBOStats(true);
      type = nextWord();
      if (type.equals("COMPUTE"))
      {
        // In this reader, COMPUTE is passed as -2 and DEFAULT as -1, so other sample sizes are
        // expected to be non-negative.
        newReorg.setCBOStatsSampleSize(-2);
        checkEOL();
      }
      else if (type.equals("SAMPLE_SIZE"))
      {
        sample = nextWord();
        checkEOL();
        if (sample.equals("DEFAULT"))
        {
          newReorg.setCBOStatsSampleSize(-1);
        }
        else
        {
          newReorg.setCBOStatsSampleSize(parseInteger(sample));
        }
      }
      else
      {
        throw new CMUtilClientInputException("Unexpected regen_stats type: " + type);
      }
    }
    else if (word.equals("BEGIN"))
    {
      // No checkEOL follows this keyword, so text after SESSION_PARAMETERS on the BEGIN line is
      // ignored.
      requiredKeyword("SESSION_PARAMETERS");

      boolean seenEnd = false;
      Vector parameterList = new Vector();
      do
      {
        nextLine();
        String name = nextWord();

        if (name.equals("END"))
        {
          requiredKeyword("SESSION_PARAMETERS");
          checkEOL();
          seenEnd = true;
        }
        else
        {
          // Each parameter line is: name type value. An unquoted STRING value is upper-cased, and
          // a quoted value keeps its case.
          String type = nextWord();
          String svalue = nextWord();
          checkEOL();

          int ivalue;
          boolean bvalue;
          TREngSessionParameter parameter = null;
          if (type.equals("INTEGER"))
          {
            ivalue = parseInteger(svalue);
            parameter = new TREngSessionParameter(name, ivalue);
          }
          else if (type.equals("STRING"))
          {
            parameter = new TREngSessionParameter(name, svalue);
          }
          else if (type.equals("BOOLEAN"))
          {
            if (svalue.equals("TRUE"))
            {
              bvalue = true;
            }
            else if (svalue.equals("FALSE"))
            {
              bvalue = false;
            }
            else
            {
              throw new CMUtilClientInputException("Expected { TRUE | FALSE }, got: " + svalue);
            }
            parameter = new TREngSessionParameter(name, bvalue);
          }
          else
          {
            throw new CMUtilClientInputException("Expected { INTEGER | STRING | BOOLEAN }, got: " + type);
          }

          // Parameters are kept in script order. A repeated name is added again rather than
          // replaced.
          parameterList.addElement(parameter);
        }
      } while (!seenEnd);
      newReorg.setSessionParameters(parameterList);
    }
    else
    {
      return false;                  // Not one of the common options
    }
    return true;
  } // setCommonOption

  // Returns one of the storage contexts (e.g., a part of the object's
  // definition) whose content comes from a storage block. A single
  // method is used to load all of the storage-block contexts.
  //
  private TREngStorage getStorageBlock(String context)
          throws CMUtilClientInputException, CMUtilAssertionException,
	  	 IOException
  {
    TREngStorage theStorage = new TREngStorage();

    // Keep getting keywords until the END context and match.
    //
    boolean seenEnd = false;
    do
    {
      nextLine();
      String word = nextWord();
      // The END line must name the same context that opened the block, for example TABLE_STORAGE
      // or STORAGE.
      if (word.equals("END"))
      {
        // Make sure the keyword matches the starting context
        //
        requiredKeyword(context);
        seenEnd = true;
      }

      // Handle the storage words that take a value
      //
      else if (word.equals("TABLESPACE"))
      {
        theStorage.setTablespace(nextWord());
      }
      else if (word.equals("EXTENT_PARAMETERS_FROM"))
      {
        throw new CMUtilClientInputException("EXTENT_PARAMETERS_FROM not currently supported");
      }
      else if (word.equals("INITIAL"))
      {
        theStorage.setInitialExtent(getScaledInteger());
      }
      else if (word.equals("NEXT"))
      {
        theStorage.setNextExtent(getScaledInteger());
      }
      else if (word.equals("PCTINCREASE"))
      {
        theStorage.setPercentIncrease(getInteger());
      }
      else if (word.equals("MINEXTENTS"))
      {
        theStorage.setMinExtents(getInteger());
      }
      else if (word.equals("MAXEXTENTS"))
      {
	CMUtilIntUnlimDiffValue maxexts = getIntegerOrUnlimited();
        theStorage.setMaxExtents(maxexts);
      }
      else if (word.equals("FREELISTS"))
      {
        theStorage.setFreelists(getInteger());
      }
      else if (word.equals("FREELIST_GROUPS"))
      {
        theStorage.setFreelistGroups(getInteger());
      }
      else if (word.equals("PCTFREE"))
      {
        theStorage.setPercentFree(getInteger());
      }
      else if (word.equals("PCTUSED"))
      {
        theStorage.setPercentUsed(getInteger());
      }
      else if (word.equals("INITRANS"))
      {
        theStorage.setIniTrans(getInteger());
      }
      else if (word.equals("MAXTRANS"))
      {
        theStorage.setMaxTrans(getInteger());
      }
      else if (word.equals("COMPRESSION_PREFIX_LENGTH"))
      {
        theStorage.setCompressionPrefixLength(getInteger());
      }
      else if (word.equals("PCTTHRESHOLD"))
      {
        theStorage.setPercentThreshold(getInteger());
      }
      else if (word.equals("INCLUDING_COLUMN"))
      {
        theStorage.setIncludingColumn(nextWord());
      }
      else if (word.equals("CHUNK"))
      {
        theStorage.setChunk(getInteger());
      }
      else if (word.equals("PCTVERSION"))
      {
        theStorage.setPercentVersion(getInteger());
      }
      else if (word.equals("SIZE"))
      {
        theStorage.setSize(getScaledInteger());
      }
      else
      {
        // Handle these storage items that can be optionally
        // negated
        //
	if (word.equals("NO"))
	{
	  setNegateableStorageItem(theStorage, nextWord(), false);
	}
	else
	{
	  setNegateableStorageItem(theStorage, word, true);
	}
      }
      // This end-of-line check applies to every storage line, including the END line.
      checkEOL();
    } while (!seenEnd);

    return theStorage;
  } // getStorageBlock

  private void setNegateableStorageItem(TREngStorage theStorage,
					String word, boolean flag)
          throws CMUtilClientInputException
  {
    if (word.equals("COMPRESSION_ENABLED"))
    {
      theStorage.setCompressionEnabled(flag);
    }
    else if (word.equals("STORE_IN_ROW"))
    {
      theStorage.setStoreInRow(flag);
    }
    else
    {
      throw new CMUtilClientInputException("Unrecognized storage option: " + word);
    }
  } // setNegateableStorageItem

  // This method is invoked after seeing a BEGIN TABLE <owner> <name>. It
  // returns after the corresponding "END TABLE"
  //
  private TREngObject getTableBlock(String owner, String name)
          throws CMUtilClientInputException, CMUtilAssertionException,
	  	 IOException
  {
    // The first argument is an object-kind code; 13 is used for tables, 4 for indexes and 0 for
    // clusters.
    TREngObject theTable = new TREngObject(13,
                                           owner, name);

    // Keep reading until "END TABLE"
    //
    boolean seenEnd = false;
    do
    {
      // Keep getting keywords until the END context of "END TABLE"
      //
      nextLine();
      String word = nextWord();
      if (word.equals("END"))
      {
        // Make sure we find the word TABLE as the last keyword on this line
	//
        requiredKeyword("TABLE");
        seenEnd = true;
      }

      // Continue processing BEGIN keywords until we find END TABLE
      //
      else if (word.equals("BEGIN"))
      {
        String kind = nextWord();
        if (kind.equals("STORAGE"))
        {
	  checkEOL();
	  theTable.setStorage(getStorageBlock(kind));
        }
	else if (kind.equals("PARTITION"))
	{
	  String pname = nextWord();
	  checkEOL();
          // The second argument is passed as true for table and index partitions, while LOB
          // columns of a partition are created directly with new.
          TREngPartition partition = theTable.findPartition(pname, true);
	  fillInPartition(partition);
	}
	else if (kind.equals("LOB_COLUMN"))
	{
	  // Add another LOB column to the table and fill in its
	  // characteristics until we find END LOB_COLUMN
	  //
	  String lobcol = nextWord();
	  checkEOL();
	  TREngLOBColumn newcol = theTable.findLOBColumn(lobcol, true);
	  fillInLOBColumn(newcol);
        }
	else if (kind.equals("OVERFLOW_SEGMENT"))
	{
	  checkEOL();
	  // fillInOverflowSegment reads through END OVERFLOW_SEGMENT before the overflow flag is set,
	  // so a parse error leaves the flag unset.
	  fillInOverflowSegment(theTable);
	  theTable.setReorganizeOverflow(true);
        }
	else
	{
	  throw new CMUtilClientInputException("Expected { STORAGE | PARTITION | LOB_COLUMN | OVERFLOW_SEGMENT }, got: " + kind);
	}
      }
      else
      {
        throw new CMUtilClientInputException("Expected { END TABLE | BEGIN block-type }, got: " + word);
      }
    } while (!seenEnd);

    return theTable;
  } // getTableBlock

  private TREngObject getIndexBlock(String owner, String name)
          throws CMUtilClientInputException, CMUtilAssertionException,
	  	 IOException
  {
    TREngObject theIndex = new TREngObject(4,
                                                owner, name);

    // Keep reading until "END INDEX"
    //
    boolean seenEnd = false;
    do
    {
      // Keep getting keywords until the END context of "END INDEX"
      //
      nextLine();
      String word = nextWord();
      if (word.equals("END"))
      {
        // Make sure we find the word INDEX as the last keyword on this line
	//
	requiredKeyword("INDEX");
        seenEnd = true;
      }

      // Continue processing BEGIN keywords until we find END INDEX
      //
      else if (word.equals("BEGIN"))
      {
        String kind = nextWord();
        if (kind.equals("STORAGE"))
        {
	  checkEOL();
	  theIndex.setStorage(getStorageBlock(kind));
        }
	else if (kind.equals("PARTITION"))
	{
	  String pname = nextWord();
	  checkEOL();
          TREngPartition partition = theIndex.findPartition(pname, true);
	  fillInPartition(partition);
	}
	else
	{
	  throw new CMUtilClientInputException("Expected { STORAGE | PARTITION }, got: " + kind);
	}
      }
      else
      {
        throw new CMUtilClientInputException("Expected { END INDEX | BEGIN block-type }, got: " + word);
      }
    } while (!seenEnd);

    return theIndex;
  } // getIndexBlock

  private TREngObject getClusterBlock(String owner, String name)
          throws CMUtilClientInputException, CMUtilAssertionException,
	  	 IOException
  {
    TREngObject theCluster = new TREngObject(0,  // HACK
                                             owner, name);
    // A cluster allows at most one STORAGE block, and it must come before END CLUSTER.
    nextLine();
    String word = nextWord();
    if (word.equals("BEGIN"))
    {
      requiredKeyword("STORAGE");
      checkEOL();
      theCluster.setStorage(getStorageBlock("STORAGE"));
      nextLine();
      word = nextWord();
    }
    if (word.equals("END"))
    {
      requiredKeyword("CLUSTER");
      checkEOL();
    }
    else
    {
      throw new CMUtilClientInputException("Expected BEGIN STORAGE or END CLUSTER, got: " + word);
    }
    return theCluster;
  } // getClusterBlock

  private void fillInPartition(TREngPartition thePartition)
          throws CMUtilClientInputException, CMUtilAssertionException,
	  	 IOException
  {
    // Keep reading until "END PARTITION"
    //
    boolean seenEnd = false;
    do
    {
      // Keep getting keywords until the END context
      //
      nextLine();
      String word = nextWord();
      if (word.equals("END"))
      {
        // Make sure we find the word PARTITION as the last keyword on this line
	//
	requiredKeyword("PARTITION");
        seenEnd = true;
      }

      // Continue processing BEGIN keywords until we find END PARTITION
      //
      else if (word.equals("BEGIN"))
      {
        String kind = nextWord();
        if (kind.equals("STORAGE"))
        {
	  checkEOL();
	  thePartition.setStorage(getStorageBlock(kind));
        }
	else if (kind.equals("LOB_COLUMN"))
	{
	  // Add another LOB column to the partition and fill in its
	  // characteristics until we find END LOB_COLUMN
	  //
	  String lobcol = nextWord();
	  checkEOL();
	  TREngLOBColumn newcol = new TREngLOBColumn(lobcol);
	  fillInLOBColumn(newcol);
	  thePartition.addLOBColumn(newcol);
        }
	else if (kind.equals("SUBPARTITION"))
	{
	  String subpname = nextWord();
	  checkEOL();
          TREngSubpartition newSubpartition = new TREngSubpartition(subpname);
	  fillInSubpartition(newSubpartition);
	  thePartition.addSubpartition(newSubpartition);
        }
	else if (kind.equals("OVERFLOW_SEGMENT"))
	{
	  // Unlike the table version, this path does not call checkEOL, so text after BEGIN
	  // OVERFLOW_SEGMENT on a partition line is ignored.
	  fillInPartitionOverflowSegment(thePartition);
	  thePartition.setReorganizeOverflow(true);
        }
	else
	{
	  throw new CMUtilClientInputException("Expected { STORAGE | LOB_COLUMN | SUBPARTITION | OVERFLOW_SEGMENT }, got: " + kind);
	}
      }
      else
      {
        throw new CMUtilClientInputException("Expected { END PARTITION | BEGIN block-type }, got: " + word);
      }
    } while (!seenEnd);
  } // fillInPartition

  /**
   * The block holds at most one STORAGE sub-block, followed by END LOB_COLUMN; nothing else is
   * accepted.
   */
  private void fillInLOBColumn(TREngLOBColumn theColumn)
          throws CMUtilClientInputException, CMUtilAssertionException,
	  	 IOException
  {
      nextLine();
      String word = nextWord();
      if (word.equals("BEGIN"))
      {
        requiredKeyword("STORAGE");
	checkEOL();
	theColumn.setStorage(getStorageBlock("STORAGE"));
        nextLine();
	word = nextWord();
      }
      if (word.equals("END"))
      {
        requiredKeyword("LOB_COLUMN");
	checkEOL();
      }
      else
      {
        throw new CMUtilClientInputException("Expected BEGIN STORAGE or END LOB_COLUMN, got: " + word);
      }
  } // fillInLOBColumn

  private void fillInOverflowSegment(TREngObject theTable)
          throws CMUtilClientInputException, CMUtilAssertionException,
	  	 IOException
  {
      nextLine();
      String word = nextWord();
      if (word.equals("BEGIN"))
      {
        requiredKeyword("STORAGE");
	checkEOL();
	theTable.setOverflowStorage(getStorageBlock("STORAGE"));
        nextLine();
	word = nextWord();
      }
      if (word.equals("END"))
      {
        requiredKeyword("OVERFLOW_SEGMENT");
	checkEOL();
      }
      else
      {
        throw new CMUtilClientInputException("Expected BEGIN STORAGE or END OVERFLOW_SEGMENT, got: " + word);
      }
  } // fillInOverflowSegment

  private void fillInPartitionOverflowSegment(TREngPartition thePartition)
          throws CMUtilClientInputException, CMUtilAssertionException,
	  	 IOException
  {
      nextLine();
      String word = nextWord();
      if (word.equals("BEGIN"))
      {
        requiredKeyword("STORAGE");
	checkEOL();
	thePartition.setOverflowStorage(getStorageBlock("STORAGE"));
        nextLine();
	word = nextWord();
      }
      if (word.equals("END"))
      {
        requiredKeyword("OVERFLOW_SEGMENT");
	checkEOL();
      }
      else
      {
        throw new CMUtilClientInputException("Expected BEGIN STORAGE or END OVERFLOW_SEGMENT, got: " + word);
      }
  } // fillInPartitionOverflowSegment

  private void fillInSubpartition(TREngSubpartition theSubpartition)
          throws CMUtilClientInputException, CMUtilAssertionException,
	  	 IOException
  {
    nextLine();
    String word = nextWord();
    if (word.equals("BEGIN"))
    {
      requiredKeyword("STORAGE");
      checkEOL();
      theSubpartition.setStorage(getStorageBlock("STORAGE"));
      nextLine();
      word = nextWord();
    }
    if (word.equals("END"))
    {
      requiredKeyword("SUBPARTITION");
      checkEOL();
    }
    else
    {
      throw new CMUtilClientInputException("Expected BEGIN STORAGE or END SUBPARTITION, got: " + word);
    }
  } // fillInSubpartition



  /**
   * The value must fit in an int: Integer.parseInt accepts a leading sign and rejects overflow,
   * and either failure is reported as a script error.
   */
  private int parseInteger(String intString)
          throws CMUtilClientInputException, IOException
  {
    int theInt = 0;

    try
    {
      theInt = Integer.parseInt(intString);
    }
    catch (NumberFormatException e)
    {
      throw new CMUtilClientInputException("Expected integer, got: " + intString);
    }

    return theInt;
  } // parseInteger

  /**
   * Returns an integer from the next token.
   */
  private int getInteger()
          throws CMUtilClientInputException, IOException
  {
    return parseInteger(nextWord());
  } // getInteger

  private int optionalInteger()
          throws CMUtilClientInputException, IOException
  {
    // Peek first, so that an absent argument returns NO_INT_ARGUMENT without consuming anything. A
    // token that is present but not numeric still fails in getInteger.
    if (peekWord(false) != null)
    {
      return getInteger();
    }
    return NO_INT_ARGUMENT;
  } // optionalInteger

  // Returns the next word on the line (a quoted string keeps its case),
  // or null if we're at the end of the line.
  //
  private String optionalString()
          throws CMUtilClientInputException, IOException
  {
    return nextWord(false, true);
  } // optionalString

  /**
   * Returns true if the next token on the current line is the
   * specified value; false if no token.
   */
  private boolean optionalKeyword(String token)
      throws CMUtilClientInputException, IOException
  {
    boolean returnThis = false;
    String aToken = nextWord(false);

    if (aToken != null)
    {
      // A token other than the expected one is an error rather than a "false" result. The method
      // returns false only when the line has no more tokens.
      if (!aToken.equals(token))
      {
        throw new CMUtilClientInputException("Expected " + token + " keyword, got: " + aToken);
      }
      returnThis = true;
    }
    return returnThis;
  } // optionalKeyword

  /**
   * Requires that the next token on the current line is the
   * specified value.
   */
  private void requiredKeyword(String token)
      throws CMUtilClientInputException, IOException
  {
    String aToken = nextWord(false);

    if (aToken != null)
    {
      if (!aToken.equals(token))
      {
        throw new CMUtilClientInputException("Expected " + token + " keyword, got: " + aToken);
      }
    }
    else
    {
      throw new CMUtilClientInputException("Required keyword " + token + " missing");
    }
  } // requiredKeyword

  /**
   * Returns a CMUtilIntKOrMDiffValue object from the next token. Expects
   * either an integer without units or an integer with a K or M
   * multiplier (such as 1K or 2M), or a K or M as the following token.
   */
  private CMUtilIntKOrMDiffValue getScaledInteger()
      throws CMUtilClientInputException, CMUtilAssertionException, IOException
  {
    CMUtilIntKOrMDiffValue returnInt;

    // Scaled integers default to unit 1. However, if the string
    // contains either a K or M (always uppercase), we use that instead.
    //
    String value = nextWord();
    // Units are coded 1, 2 and 3 for none, K and M. This matches the B, K and M codes passed to
    // setUniformExtentUnit in buildTablespaceReorg.
    int theUnit = 1;
    int unitIndex = -1;

    // The test is > 0 rather than >= 0, so a bare "K" or "M" at position 0 is not taken as a
    // suffix; it then fails as an integer. lastIndexOf means "10K" gives 10 with unit 2, and "3M"
    // gives 3 with unit 3.
    if ((unitIndex = value.lastIndexOf('K')) > 0)
    {
      theUnit = 2;
    }
    else if ((unitIndex = value.lastIndexOf('M')) > 0)
    {
      theUnit = 3;
    }

    // With a suffix, everything before the unit letter must parse as an integer, so "1KB" fails:
    // "1" parses, but the check for K finds index 1 and the B is never looked at, because
    // lastIndexOf('K') stops there. "1BK", by contrast, fails on "1B".
    int theInt = (unitIndex == -1) ? parseInteger(value) : parseInteger(value.substring(0, unitIndex));

    // If no unit given, go looking for it:
    //
    if (unitIndex == -1)
    {
      // With no suffix, the unit may follow as a separate K or M token on the same line, as in "10
      // K". If no token follows, the unit stays 1. Any other token is rejected here instead of by
      // the caller's checkEOL.
      value = nextWord(false);
      if (value != null)
      {
        if (value.equals("K"))
        {
          theUnit = 2;
        }
        else if (value.equals("M"))
        {
          theUnit = 3;
        }
        else
        {
          throw new CMUtilClientInputException("Expected scaled integer unit K or M, got: " + value);
        }
      }
    }
    returnInt = new CMUtilIntKOrMDiffValue(theInt, theUnit);

    return returnInt;
  } // getScaledInteger

  /**
   * Returns an CMUtilIntUnlimDiffVal object from the next token. Note the rules
   * of initialization. If it's all decimal digits, set the default
   * value. If it's UNLIMITED set the value to 0 and the unlimited
   * property to TRUE.
   */
  private CMUtilIntUnlimDiffValue getIntegerOrUnlimited()
      throws CMUtilClientInputException, CMUtilAssertionException, IOException
  {
    String nextToken = nextWord();
    int parsedValue = 0;
    boolean unlimited = false;

    // UNLIMITED is matched after case folding, so "unlimited" is also accepted. The stored value
    // is then 0, with the unlimited flag set.
    if (nextToken.equals("UNLIMITED"))
    {
      unlimited = true;
    }
    else
    {
      try
      {
        parsedValue = Integer.parseInt(nextToken);
      }
      catch (NumberFormatException e)
      {
        throw new CMUtilClientInputException("Expected integer or UNLIMITED, got: " + nextToken);
      }
    }
    CMUtilIntUnlimDiffValue retValue = new CMUtilIntUnlimDiffValue(parsedValue);
    if (unlimited)
    {
      retValue.setUnlimited();
    }

    return retValue;
  } // getIntegerOrUnlimited

  /**
   * Reads the next non-blank line from the file. Lines that start with --
   * are considered comments; blank lines are just blanks. In either case
   * we skip them and continue reading. nextWord() and peekWord() will
   * operate on the line most recently returned by nextLine().
   *
   * @return the next line; throws an exception if we read to end of file
   */
  private String nextLine()
      throws CMUtilClientInputException, IOException
  {
    return nextLine(true);
  } // nextLine (no arg)

  /**
   * Reads the next non-blank line from the file. Lines that start with --
   * are considered comments; blank lines are just blanks. In either case
   * we skip them and continue reading. nextWord() and peekWord() will
   * operate on the line most recently returned by nextLine().
   *
   * @return the next line and throws an exception if the given argument
   * is set to true; or it returns null if the argument is set to false
   * and we read to end of file
   */
  private String nextLine(boolean failOnEOF)
      throws CMUtilClientInputException, IOException
  {
    String line = null;
    boolean foundSomething = false;
    boolean seenEOF = false;

    do
    {
      line = m_lineReader.readLine();

      if (line != null)
      {
        String trimLine = line.trim();
        // Both blank lines and lines whose first non-blank text is "--" are skipped. The line is
        // stored untrimmed, so leading whitespace is handled by the token scanner.
        if (!trimLine.equals("") && !trimLine.startsWith("--"))
        {
          m_currentLine = line;
          // The token position is reset to -1 for each new line so that getNextToken's
          // pre-increment starts at column 0.
          m_charPos = -1;
          foundSomething = true;
        }
      }
      else
      {
        seenEOF = true;
      }
    } while (!foundSomething && !seenEOF);

    if (!foundSomething)
    {
      // At end of file the current line is cleared, so later word reads return null instead of
      // tokens from a stale line.
      m_currentLine = null;
      if (failOnEOF)
      {
        throw new CMUtilClientInputException("nextLine() found no more lines");
      }
    }

    return m_currentLine;
  } // nextLine(optional no arg)

  /**
   * Returns the next token on the current line and advances the token pointer.
   * The string is case folded. Assumes a call to nextLine() precedes a call
   * to nextWord() or peekWord(). This method will throw and exception if
   * there is no next token. To avoid the exception call nextWord(false).
   */
  private String nextWord()
      throws CMUtilClientInputException, IOException
  {
    return nextWord(true);
  } // nextWord (no arg)

  /**
   * Returns the next token on the current line and advances the token pointer.
   * The string is case folded. Assumes a call to nextLine() precedes a call
   * to nextWord() or peekWord(). If failOnNull argumenet is set to true then
   * this method will throw and exception if there is no next token. To
   * avoid the exception call nextWord(false).
   */
  private String nextWord(boolean failOnNull)
      throws CMUtilClientInputException, IOException
  {
    return nextWord(failOnNull, true);
  } // nextWord (one boolean arg)

  /**
   * Returns the next token on the current line and advances the token pointer.
   * The string is case folded. Assumes a call to nextLine() precedes a call
   * to nextWord() or peekWord(). If failOnNull argumenet is set to true then
   * this method will throw an exception if there is no next token. To
   * avoid the exception call nextWord(false). If advanceOnSuccess is set to
   * false, the token pointer doesn't advance; the effect is that it's just
   * like calling peekWord.
   */
  private String nextWord(boolean failOnNull, boolean advanceOnSuccess)
      throws CMUtilClientInputException, IOException
  {
    String theString = null;

    // May have comments
    //
    String nextToken = getNextToken(advanceOnSuccess);
    // A token starting with "--" ends the line as a comment, so it reads as end of line and
    // everything after it is ignored.
    if (nextToken != null && !nextToken.startsWith("--"))
    {
      // Only the token's first character is tested for the quote; the closing quote is searched
      // for in the raw line, so a quoted string may contain spaces that the token scan split on.
      if (nextToken.startsWith("\""))
      {
        theString = getCurrentQuotedString(advanceOnSuccess);
      }
      else
      {
        theString = nextToken.toUpperCase();
      }
    }

    if (failOnNull && theString == null)
    {
      throw new CMUtilClientInputException("nextWord() found no more words");
    }
    return theString;
  } // nextWord (two boolean args)

  /**
   * Returns the next token on the current line but doesn't advance
   * the token pointer. Assumes a call to nextLine() precedes a call
   * to peekWord(). This method will throw and exception if
   * there is no next token. To avoid the exception call peekWord(false).
   */
  private String peekWord()
      throws CMUtilClientInputException, IOException
  {
    return peekWord(true);
  } // peekWord (no arg)

  /**
   * Returns the next token on the current line but doesn't advance
   * the token pointer. Assumes a call to nextLine() precedes a call
   * to peekWord(). If failOnNull argumenet is set to true then
   * this method will throw and exception if there is no next token. To
   * avoid the exception call peekWord(false).
   */
  private String peekWord(boolean failOnNull)
      throws CMUtilClientInputException, IOException
  {
    return nextWord(failOnNull, false);
  } // peekWord (one boolean arg)

  /**
   * Returns the next token on the current line. Doesn't fold the case.
   * Maintains a *pointer* to the current line so that subsequent calls
   * to this method will return subsequent tokens. If advanceTokenPtr
   * is set to false, the token pointer doesn't actually advance.
   * This method does not provide a special exception for end-of-line
   * conditions; a null return indicates end of line.
   */
  private String getNextToken(boolean advanceTokenPtr)
  {
    String line = null;                   // holds current line

    // Get the current line
    //
    if ((line = m_currentLine) != null)
    {
      // Save the current character pointer in case we're only peeking at
      // the next token.
      //
      int cpOldCharPos = m_charPos;
      int len = line.length();

      // Scan ahead until non-blank character found or we reach end of line.
      //
      while (++m_charPos < len)
      {
        if (!Character.isWhitespace(line.charAt(m_charPos)))
        {
          break;
        }
      }

      // If not at end of line, we found the start of the next token.
      // Note position and get the rest of the token.
      //
      String returnString = null;
      if (m_charPos < len)
      {
        // m_tokenStart is kept even when only peeking, because getCurrentQuotedString reads from
        // it right after a peek or a next.
        m_tokenStart = m_charPos;       // mark tokenStart for later

        // Scan ahead until blank character found or we reach the end
        // of the line.
        //
        while (++m_charPos < len)
        {
          if (Character.isWhitespace(line.charAt(m_charPos)))
          {
            break;
          }
        }
        // Create the token
        //
        returnString = line.substring(m_tokenStart, m_charPos);
      }

      // If we're just peeking at the next token, reset the character pointer
      // back to what it was.
      //
      if (!advanceTokenPtr)
      {
        m_charPos = cpOldCharPos;
      }

      // Return whatever we scanned.
      //
      return returnString;
    }
    return null;
  } // getNextToken

  /**
   * Returns a quoted string from the next token. Returns the string
   * exactly as it appears in the file without any case folding. In
   * other words, it's not assumed to be one of the fixed words found
   * in the language syntax; it's assumed to be some string passed as
   * an argument -- table name, object owner, etc.
   */
  private String getCurrentQuotedString(boolean advanceTokenPtr)
      throws CMUtilClientInputException
  {
    String retString = null;

    // Make sure there's a matching terminating quote
    //
    int tempPtr = m_currentLine.indexOf('"', m_tokenStart + 1);
    if (tempPtr != -1)
    {
      retString = m_currentLine.substring(m_tokenStart + 1, tempPtr);

      // Unless only peeking, move the token pointer to the closing quote
      // so the quoted text isn't scanned again.
      //
      if (advanceTokenPtr)
      {
        // m_charPos is left on the closing quote, and getNextToken pre-increments, so the next
        // scan starts just after the quote. A character glued to the quote, as in "ab"c, becomes a
        // separate token.
        m_charPos = tempPtr;
      }
    }
    else
    {
      throw new CMUtilClientInputException("Unterminated quoted string");
    }
    return retString;
  } // getCurrentQuotedString

  /**
   * Throws and exception if there are excess words on the current line.
   */
  private void checkEOL()
      throws CMUtilClientInputException, IOException
  {
    // A trailing "--" comment counts as end of line and does not raise an error.
    String theString = nextWord(false);
    if (theString != null)
    {
      throw new CMUtilClientInputException("Found excess input on line: " + theString);
    }
  } // checkEOL

  /**
   * Each line is printed with its line number, followed by its tokens as nextWord returns them.
   * Errors are printed, not thrown.
   */
  private void dumpFile()
  {
    String line = null;
    String word = null;

    try
    {
      while ((line = nextLine(false)) != null)
      {
        System.out.println("[" + m_lineReader.getLineNumber() + "]: >" + line + "<");
        int wordCount;
        for (wordCount = 1; (word = nextWord(false)) != null; ++wordCount)
        {
          System.out.println("  [" + wordCount + "]: >" + word + "<");
        }
      } // end while
    }
    catch (IOException e)
    {
      System.out.println("Caught IOException:");
      e.printStackTrace();
    }
    catch (CMUtilClientInputException e)
    {
      System.out.println("Caught CMUtilClientInputException:");
      e.printStackTrace();
    }
  } // dumpFile

// Data members

  private TRTestHarness m_harness;                  // test driver/harness
  /**
   * LineNumberReader counts the lines read, including skipped blank and comment lines, which the
   * error report in readTest relies on.
   */
  private LineNumberReader m_lineReader;         // must be buffered to counts lines
  private TRDBAccess m_DBAccess;                   // to generate new reorg object
  private String m_reorgName; // name of the reorg specified in the script

  // These help us keep track of our position in an input line so that
  // we can return tokens and know how to get the next one
  private String m_currentLine = null;
  private String m_peekToken = null;
  private int m_charPos;                  // character position on current line; set to -1 upon new line
  private int m_tokenStart;               // start character position for getting strings
} // class
