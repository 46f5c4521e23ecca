/*
 * Declares the operations for working with files on a remote host. Each takes the host name, a
 * remote path and a credential string array such as the ones Host stores. The methods copy a file
 * to a local path or stream, save from a local path or stream, check existence, change
 * permissions, report size, and run a named operation with arguments.
 */
package oracle.sysman.emo.net.common;

import java.io.InputStream;

public interface IOHandler
{

    /**
     * Gets remote file.
     */
    public boolean getFile(
            String rHost,
            String rFilePath,
            String lFilePath,
            String[] rHostCreds) throws ContextException;

    /**
     * Like getFile, but hands the remote file back as a stream instead of writing it to a local
     * path.
     */
    public InputStream getFileStream(String rHost,
                                 String rFilePath,
                                 String[] rHostCreds) throws ContextException;

    /**
     * Save Remote File
     */
    public boolean saveFile(
            String rHost,
            String rFilePath,
            String lFilePath,
            String[] rHostCreds) throws ContextException;

    /**
     * Saves from an open stream; streamLength gives how many bytes the stream supplies.
     */
    public boolean saveFile(
            String rHost,
            String rFilePath,
            InputStream lFileStream,
            long streamLength,
            String[] rHostCreds) throws ContextException;


    /**
     * This method and changePermissions report their outcome as a boolean and declare no
     * ContextException.
     */
    public boolean fileExists(
            String rHost,
            String rFilePath,
            String[] rHostCreds);

    /**
     * Runs the named operation with its arguments against the remote path and returns its result
     * as a string.
     */
    public String remoteOp(
            String rHost,
            String operation,
            String[] args,
            String rFilePath,
            String[] rHostCreds) throws ContextException;

    public boolean changePermissions(
            String rHost,
            String rFilePath,
            int perm,
            String[] rHostCreds);

    /**
     * Returns the file size in bytes
     *
     * @param rHost
     * @param rFilePath
     * @param rHostCreds
     * @return the file size in bytes.
     */
    public int getFileSize(
            String rHost,
            String rFilePath,
            String[] rHostCreds);
}
