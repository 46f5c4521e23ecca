/*
 * Builds small Perl scripts as Java strings and hands them to the inherited runPerlScript,
 * together with repository and host credentials, a locale and the delimiter each script places
 * between its result fields. Each script first requires a helper library and then calls its
 * functions. Lists of files are embedded in the script as escaped string literals; other values
 * are passed as script arguments and read from @ARGV. The verify methods return fields in the
 * fixed order in which their scripts append them. Two other methods use an EMDClient from
 * createRemoteEMDClient to fetch a remote file into a local temp file or to push a local file to
 * the remote host.
 */
package oracle.sysman.emo.util.convert;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Locale;

import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emo.util.DBVerify;

import org.apache.log4j.Category;

public class ConvertVerify extends DBVerify
{
	/**
	 * Every method here logs through this single static logger.
	 */
	private static final Category m_logger = Category.getInstance(
			"em.jobs.convert");
	/**
	 * The $ENV{EMDROOT} text is emitted literally, so Perl resolves it on the remote host. Only
	 * verifySrcOptionsForNewBS loads this library; the other script builders load CONVERT_PL.
	 */
	private static final String DB_COMMON_PL = 
			"require \"$ENV{EMDROOT}/sysman/admin/scripts/db/db_common.pl\";\n";
	private static final String CONVERT_PL = 
			"require \"$ENV{EMDROOT}/sysman/admin/scripts/db/convert/convert.pl\";\n";

	// Escapes text for use inside a double-quoted Perl string literal
	private static String escapePerlString(String value)
	{
		// The extra 16 chars only size the buffer initially; it still grows if many characters
		// need escaping.
		StringBuffer sb = new StringBuffer(value.length() + 16);
		for(int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			// A single backslash and a doubled one both end up as one escaped backslash. For
			// example, a\b becomes a\\b, and a\\b also becomes a\\b because the second backslash
			// is skipped. Perl reads both as a\b.
			if(c == '\\')
			{
				sb.append("\\\\");
				if(i + 1 < value.length() && value.charAt(i + 1) == '\\')
					i++;
			}
			else if(c == '"' || c == '$' || c == '@')
			{
				sb.append('\\').append(c);
			}
			else
			{
				sb.append(c);
			}
		}
		return sb.toString();
	}
	/*
	 * This method runs required perl functions on Destination host in order to 
	 * check if target file location is correct and is writable, available free 
	 * space on file system & unique sub directory path on Destination, Dba 
	 * member & source file Oracle Executable Ownership.
	 * Oracle Home is also included since it is required to check Executable
	 * ownership.
	 * File size is also returned from this function.
	 */
	public static ArrayList verifySrcOptionsForNewBS(Connection conn,
			String UserName, String Passwd, String osId, String osIdPasswd,
			String location, String subDirPath, Locale locale, String oracleHome,
			String[] filePath)
	{
		// A null filePath leaves this empty, so the script assigns an empty $fileNames and still
		// runs every check.
		String fileName = "";
		if(filePath != null)
		{
			StringBuffer paths = new StringBuffer();
			// Each path is trimmed and followed by ":::", including the last. For example, {" /a
			// ", "/b"} becomes "/a:::/b:::" before convertBackslash.
			for(int i=0; i<filePath.length; i++)
			{
				paths.append(filePath[i].trim());
				paths.append(":::");
			}

			fileName = ConvertUtil.convertBackslash(paths.toString());
		}
		// The printed result is
		// existingDir###writable###freeSpace###uniqueDir###dbaMember###exeOwner###filesSize. If no
		// existing parent of the location is found (an empty result or "."), the script prints
		// just "###" and exits, so callers get no later fields.
		StringBuffer perlStrBuf = 
				new StringBuffer()
				.append(DB_COMMON_PL)
				.append("$fileNames = ")
				.append("\"")
				.append(escapePerlString(fileName))
				.append("\"")
				.append(";\n")
				.append("$location = $ARGV[0];\n")
				.append("$subDirPath = $ARGV[1];\n")
				.append("$user = $ARGV[2];\n")
				.append("$oracleHome = $ARGV[3];\n")
				.append(
						"$existingDir = findNearestExistingParentDir($location);\n")
				.append("$retVal = ")
				.append("\"")
				.append("$existingDir")
				.append("\"")
				.append(";\n")
				.append("$retVal .= ")
				.append("\"")
				.append("###")
				.append("\"")
				.append(";\n")
				.append(
						"if(($existingDir eq \"\") || ($existingDir eq \".\")){\n")
				.append("  $retVal = ")
				.append("\"")
				.append("###")
				.append("\"")
				.append(";\n")
				.append("  print \"$retVal\";\n")
				.append("  exit 0;\n")
				.append("}\n")
				.append("$retVal .= dirWritePermission($existingDir);\n")
				.append("$retVal .= ")
				.append("\"")
				.append("###")
				.append("\"")
				.append(";\n")
				.append("$retVal .= getFreeSpace($existingDir);\n")
				.append("$retVal .= ")
				.append("\"")
				.append("###")
				.append("\"")
				.append(";\n")
				.append("$retVal .= getUniqueDirName($subDirPath);\n")
				.append("$retVal .= ")
				.append("\"")
				.append("###")
				.append("\"")
				.append(";\n")
				.append("$retVal .= isDBAMember($user);\n")
				.append("$retVal .= ")
				.append("\"")
				.append("###")
				.append("\"")
				.append(";\n")
				.append(
						"$retVal .= isOwnerOfOracleExecutable($user, $oracleHome);\n")
				.append("$retVal .= ")
				.append("\"")
				.append("###")
				.append("\"")
				.append(";\n")
				.append("$retVal .= getFilesSize($fileNames);\n")
				.append("print \"$retVal\";\n")
				.append("exit 0;\n");
		String perlScript = perlStrBuf.toString();
		// The order must match $ARGV[0..3] in the script. osId is what the script calls $user for
		// the DBA and executable-ownership checks.
		String[] cmdParams = new String[]{location, subDirPath, osId, 
				oracleHome};
		return runPerlScript(conn, UserName, Passwd, osId, osIdPasswd, perlScript,
				cmdParams, "###", locale);
	}
	public static ArrayList verifyMigrationPage(Connection conn,
			String UserName, String Passwd, String osId, String osIdPasswd,
			String location, String uniqueDir, String filePath, Locale locale)
	{
		// Output is OK### or NOK### for file existence, then dirPermission of the file's directory
		// and ###. If the location has no existing parent, only a further ### follows. Otherwise
		// it continues with location###writable###uniqueDir###freeSpace/1024###. No Java-side
		// escaping is needed because every value arrives through @ARGV.
		StringBuffer perlStrBuf = 
				new StringBuffer()
				.append(CONVERT_PL)
				.append("$filePath = $ARGV[0];\n")
				.append("$location = $ARGV[1];\n")
				.append("$uniqueDir = $ARGV[2];\n")
				.append("$retVal = ")
				.append("\"")
				.append("")
				.append("\"")
				.append(";\n")
				.append("$fileExist = filesExist($filePath);\n")
				.append("if($fileExist eq ")
				.append("\"")
				.append("OK:")
				.append("\"")
				.append("){\n")
				.append("  $retVal .= ")
				.append("\"")
				.append("OK")
				.append("###")
				.append("\"")
				.append(";\n")
				.append("}\n")
				.append("else{\n")
				.append("  $retVal .= ")
				.append("\"")
				.append("NOK")
				.append("###")
				.append("\"")
				.append(";\n")
				.append("}\n")
				.append("$fileDir = getDirname($filePath);\n")
				.append("$retVal .= dirPermission($fileDir);\n")
				.append("$retVal .= ")
				.append("\"")
				.append("###")
				.append("\"")
				.append(";\n")
				.append(
						"$location = findNearestExistingParentDir($location);\n")
				.append("if(($location eq ")
				.append("\"")
				.append("")
				.append("\"")
				.append(") || ($location eq ")
				.append("\"")
				.append(".")
				.append("\"")
				.append(")){\n")
				.append("  $retVal .= ")
				.append("\"")
				.append("###")
				.append("\"")
				.append(";\n")
				.append("  print \"$retVal\";\n")
				.append("  exit 0;\n")
				.append("}\n")
				.append("$retVal .= ")
				.append("\"")
				.append("$location")
				.append("\"")
				.append(";\n")
				.append("$retVal .= ")
				.append("\"")
				.append("###")
				.append("\"")
				.append(";\n")
				.append("$retVal .= dirWritePermission($location);\n")
				.append("$retVal .= ")
				.append("\"")
				.append("###")
				.append("\"")
				.append(";\n")
				.append("$uniqueDir = getUniqueDirName($uniqueDir);\n")
				.append("$retVal .= ")
				.append("\"")
				.append("$uniqueDir")
				.append("\"")
				.append(";\n")
				.append("$retVal .= ")
				.append("\"")
				.append("###")
				.append("\"")
				.append(";\n")
				.append("$retVal .= (getFreeSpace($location)/1024);\n")
				.append("$retVal .= ")
				.append("\"")
				.append("###")
				.append("\"")
				.append(";\n")
				.append("print \"$retVal\";\n")
				.append("exit 0;\n");
		String perlScript = perlStrBuf.toString();
		// The array order must match $ARGV[0], [1] and [2] as read by the script: filePath,
		// location, uniqueDir.
		String[] cmdParams = new String[]{filePath, location, uniqueDir};
		return runPerlScript(conn, UserName, Passwd, osId, osIdPasswd, perlScript,
				cmdParams, "###", locale);
	}
	public static ArrayList filesValidated(Connection conn,
			String UserName, String Passwd, String osId, String osIdPasswd,
			String[] filePath, Locale locale)
	{
		// filePath must be non-null; unlike verifySrcOptionsForNewBS, there is no guard before
		// .length is read.
		StringBuffer paths = new StringBuffer();
		for(int i=0; i<filePath.length; i++) {
			paths.append(filePath[i].trim());
			paths.append(":::");
		}

		String fileName = ConvertUtil.convertBackslash(paths.toString());
		StringBuffer perlStrBuf = 
				new StringBuffer()
				.append(CONVERT_PL)
				.append("my $fileName = ")
				.append("\"")
				.append(escapePerlString(fileName))
				.append("\"")
				.append(";\n")
				.append("my $retVal = filesChecking($fileName);\n")
				.append("print \"$retVal\";\n")
				.append("exit 0;\n");
		String perlScript = perlStrBuf.toString();
		// No arguments are passed because the path list is embedded in the script. The result
		// delimiter here is ":" rather than "###".
		return runPerlScript(conn, UserName, Passwd, osId, osIdPasswd, perlScript,
				null, ":", locale);
	}
	
	public static ArrayList filesSizeChecking(Connection conn,
			String UserName, String Passwd, String osId, String osIdPasswd,
			String[] filePath, String[] fileSize, Locale locale) {
		
		StringBuffer paths = new StringBuffer();
		for(int i=0; i<filePath.length; i++) {
			paths.append(filePath[i].trim());
			paths.append(":::");
		}
		String fileName = ConvertUtil.convertBackslash(paths.toString());
		
		// The buffer is replaced so the sizes are joined with ":::" the same way as the paths. The
		// sizes are not passed through convertBackslash.
		paths = new StringBuffer();
		for(int i=0; i<fileSize.length; i++) {
			paths.append(fileSize[i].trim());
			paths.append(":::");
		}
		String fileSizes = paths.toString();
		
		StringBuffer perlStrBuf = 
				new StringBuffer()
				.append(CONVERT_PL)
				.append("my $fileName = ")
				.append("\"")
				.append(escapePerlString(fileName))
				.append("\"")
				.append(";\n")
				.append("my $fileSize = ")
				.append("\"")
				.append(escapePerlString(fileSizes))
				.append("\"")
				.append(";\n")
				.append("my $retVal = filesSizeChecking($fileName, $fileSize);\n")
				.append("print \"$retVal\";\n")
				.append("exit 0;\n");
		String perlScript = perlStrBuf.toString();
		return runPerlScript(conn, UserName, Passwd, osId, osIdPasswd, perlScript,
				null, "###", locale);
	}
	// This method fetches file from EMD on destination host
	public static String getFileFromEMD(Connection conn,
			String LocalHostName, String OS_username,
			String emdRequestRoot, String dstRequestRoot,
			String EMDFilePath, String tmpFilePrefix, String tmpFileSuffix,
			Locale locale)
			throws Exception
	{
		String retFileName = null;
		// Both preconditions are checked before any remote work. These exceptions are thrown
		// outside the try block, so they carry only the localized message.
		if(conn == null)
		{
			m_logger.error(
					"ConvertVerify.getFileFromEMD(): No repository connection!");
			throw new Exception(DBVerify.getMessage(locale, "ERR_NOREPCON"));
		}
		if(LocalHostName == null || OS_username == null) {
			m_logger.error(
					"ConvertVerify.getFileFromEMD(): No target specified!");
			throw new Exception(DBVerify.getMessage(locale, "ERR_NOTARGET"));
		}
		InputStream in = null;
		FileWriter out = null;
		EMDClient emdClient = null;
		try
		{
			if(m_logger.isDebugEnabled())
			{
				m_logger.debug(
						"ConvertVerify.getFileFromEMD(): EMDFilePath on Destination: "
						+EMDFilePath);
			}
			emdClient = createRemoteEMDClient(conn, LocalHostName, OS_username);
			if(emdClient == null)
			{
				m_logger.error(
						"ConvertVerify.getFileFromEMD(): Null EMDClient!");
				throw new Exception(getMessage(locale, "ERR_NOCLIENT"));
			}
			in = emdClient.remoteGet(
					emdRequestRoot, dstRequestRoot, EMDFilePath);
			// The temp file is created only after remoteGet returns. It is not deleted here, and
			// its absolute path is what the caller receives.
			File RulesFile = File.createTempFile(tmpFilePrefix, tmpFileSuffix);
			retFileName = RulesFile.getAbsolutePath();
			if(m_logger.isDebugEnabled())
			{
				m_logger.debug(new StringBuffer()
						.append("ConvertVerify.getFileFromEMD(): ")
						.append(retFileName)
						.append(" created.")
						.toString());
			}
			out = new FileWriter(RulesFile);
			// Both this reader and the FileWriter use the platform default charset, so characters
			// are re-encoded rather than bytes being copied.
			InputStreamReader inpStreamReader = new InputStreamReader(in);
			final char buf[] = new char[32 * 1024];
			int iRead;
			// read returns -1 at end of stream. Each chunk of up to 32K chars is written and
			// flushed immediately.
			while((iRead = inpStreamReader.read(buf, 0, buf.length)) >= 0)
			{
				out.write(buf, 0, iRead);
				out.flush();
			}
		}
		catch(Exception e)
		{
			m_logger.error(new StringBuffer()
					.append("ConvertVerify.getFileFromEMD(): ")
					.append("Exception: " + EMDFilePath + ": " + 
							e.toString())
					.toString());
			// Any failure inside the try, including the null-client case, is rethrown as a new
			// Exception. Its message is the remote path plus the original exception's toString.
			throw new Exception(EMDFilePath + ": " + e.toString());
		}
		finally
		{
			// The writer is closed before the input stream. A close failure is only logged, so it
			// neither replaces the exception being thrown nor the returned path.
			try
			{
				if(out != null)
					out.close();
				if(in != null)
					in.close();
			}
			catch(Exception e)
			{
				m_logger.error(new StringBuffer()
						.append("ConvertVerify.getFileFromEMD(): ")
						.append("Finally Exception: " + 
							e.toString())
						.toString());
			}
		}
		return retFileName;
	}
	// This method puts file to EMD on destination host
	public static void putFileToEMD(Connection conn,
			String LocalHostName, String OS_username,
			String emdRequestRoot, String dstRequestRoot,
			String localFilePath, String dstFilePath, Locale locale)
			throws Exception
	{
		// These checks mirror getFileFromEMD: a missing connection or target fails with a
		// localized message before any client is created.
		if(conn == null) {
			m_logger.error(
					"ConvertVerify.putFileToEMD(): No repository connection!");
			throw new Exception(DBVerify.getMessage(locale, "ERR_NOREPCON"));
		}

		if(LocalHostName == null || OS_username == null) {
			m_logger.error(
					"ConvertVerify.putFileToEMD(): No target specified!");
			throw new Exception(DBVerify.getMessage(locale, "ERR_NOTARGET"));
		}
		InputStream in = null;
		EMDClient emdClient = null;
		try
		{
			if(m_logger.isDebugEnabled())
			{
				m_logger.debug(new StringBuffer()
						.append("ConvertVerify.putFileToEMD(): EMDFilePath ")
						.append("on Destination: " + dstFilePath)
						.toString());
			}
			emdClient = createRemoteEMDClient(conn, LocalHostName, OS_username);
			if(emdClient == null)
			{
				m_logger.error(
						"ConvertVerify.putFileToEMD(): Null EMDClient!");
				throw new Exception(getMessage(locale, "ERR_NOCLIENT"));
			}
			in = emdClient.remotePut(
					emdRequestRoot, dstRequestRoot, 
					localFilePath, dstFilePath);
			// Drain the agent's response
			BufferedReader rd = 
					new BufferedReader(new InputStreamReader(in));
			String line;
			// Each response line is read and discarded until end of stream, so the method returns
			// only after the whole response has been consumed.
			while ((line = rd.readLine()) != null) {
			}
		}
		catch(Exception e)
		{
			m_logger.error(new StringBuffer()
					.append("ConvertVerify.putFileToEMD(): ")
					.append("Exception: " + e.toString())
					.toString());
			// Unlike getFileFromEMD, the original exception is rethrown unchanged, so callers see
			// its own type and message.
			throw e;
		}
		finally
		{
			try
			{
				// Only the response stream needs closing here. A close failure is logged and does
				// not mask an exception already propagating.
				if(in != null)
					in.close();
			}
			catch(Exception e)
			{
				m_logger.error(new StringBuffer()
						.append("ConvertVerify.putFileToEMD(): ")
						.append("Finally Exception: " + 
							e.toString())
						.toString());
			}
		}
	}
	
	public static ArrayList filesPermissonCheck(Connection conn,
			String UserName, String Passwd, String osId, String osIdPasswd,
			String[] filePath, String[] dirPath, Locale locale) {
		
		// filePath and dirPath must be non-null. Each is joined into a ":::"-terminated list, so
		// {"/x","/y"} becomes "/x:::/y:::".
		StringBuffer paths = new StringBuffer();
		for(int i=0; i<filePath.length; i++) {
			paths.append(filePath[i].trim());
			paths.append(":::");
		}
		String fileName1 = ConvertUtil.convertBackslash(paths.toString());
		
		paths = new StringBuffer();
		for(int i=0; i<dirPath.length; i++) {
			paths.append(dirPath[i].trim());
			paths.append(":::");
		}
		String fileName2 = ConvertUtil.convertBackslash(paths.toString());
		
		// The printed result is the file read-permission output, directly followed by the
		// directory-permission output, then a closing ":". That colon matches the ":" delimiter
		// passed to runPerlScript.
		StringBuffer perlStrBuf = 
				new StringBuffer()
				.append(CONVERT_PL)
				.append("my $fileName1 = ")
				.append("\"")
				.append(escapePerlString(fileName1))
				.append("\"")
				.append(";\n")
				.append("my $fileName2 = ")
				.append("\"")
				.append(escapePerlString(fileName2))
				.append("\"")
				.append(";\n")
				.append("my $retVal = filesReadPermission($fileName1);\n")
				.append("$retVal .= dirsPermission($fileName2);\n")
				.append("$retVal .= \":\";\n")
				.append("print \"$retVal\";\n")
				.append("exit 0;\n");
		String perlScript = perlStrBuf.toString();
		return runPerlScript(conn, UserName, Passwd, osId, osIdPasswd, perlScript,
				null, ":", locale);
	
	}
}
