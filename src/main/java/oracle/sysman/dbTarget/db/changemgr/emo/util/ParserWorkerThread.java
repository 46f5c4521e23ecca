/*
 * Worker threads take work items one at a time from a shared one-slot array. Each item's CLOB text
 * is copied, the temporary CLOB is freed, and the text goes through a SAX parser driving a
 * CMDocumentHandler. The array slot is the only shared state: workers empty workqueue[0] under the
 * array's monitor and notify every waiter. A PACKAGE item is parsed as one document. Any other
 * type is split on </ROW>, and each piece is wrapped in CMProcessor.header and CMProcessor.tail.
 */
package oracle.sysman.dbTarget.db.changemgr.emo.util;

import java.io.IOException;
import java.io.StringReader;
import java.sql.SQLException;
import java.util.ArrayList;

import oracle.sql.CLOB;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.xml.parser.v2.SAXParser;

import org.xml.sax.InputSource;

class ParserWorkerThread extends Thread
{
	Work[] workqueue;
	/**
	 * Gives each new thread a sequential numeric name starting at 1.
	 */
	static int threadCount = 1;
    public ParserWorkerThread(Work[] sl) {
    	workqueue=sl;
    	setName(String.valueOf(threadCount++));
    }
    
	public void run(){
		Work work = null;
		while(true){
			synchronized(workqueue) {
				// a work item with a null clob signals the thread to stop
				while(workqueue[0]==null){
					try {
						workqueue.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				if(workqueue[0].clob==null) {
					// The stop item is cleared as well, so a thread waiting for the slot to empty
					// can continue.
					workqueue[0]=null;
					workqueue.notifyAll();
					return;
				}
				work = workqueue[0];
				workqueue[0]=null;
				// Wakes any thread waiting for the now empty slot, such as one holding the next
				// item.
				workqueue.notifyAll();
			}
			System.currentTimeMillis();
			int len = work.clobLength;
			SAXParser cmparser = new SAXParser();
			ArrayList tokenList = null;

			try {
					if ( work.oneType.equals("PACKAGE") )
					{
						tokenList = new ArrayList(1);
						tokenList.add(work.clob.getSubString(1, len));
					}
					else
					{
						tokenList = CMProcessor.getTokens(work.clob.getSubString(1, len), "</ROW>");
					}
			} catch (SQLException e) {
					e.printStackTrace();
					continue;
				}
			finally
			{
				// The temporary CLOB is freed once its text is copied, even when reading fails;
				// after a read failure the work item is skipped and the thread waits for the next one.
				freeTempClob(work.clob);
			}
			// One handler serves every row of this item; rowXml is replaced before each parse.
			CMDocumentHandler cmHandler = new CMDocumentHandler();
			cmparser.setContentHandler(cmHandler);
			cmHandler.setIsSchemaType(work.isSchemaType);
			cmHandler.setOneType(work.oneType);
			cmHandler.setFlag(work.flag);
			cmHandler.setSourceConnection((EMConnection)work.m_srcConn);
			for(int i=0;i<tokenList.size();i++)
			{
				if ( work.oneType.equals("PACKAGE") )
				{
					cmHandler.rowXml = (String) tokenList.get(i);
				}
				else
				{
					cmHandler.rowXml = CMProcessor.header+(String)tokenList.get(i)+CMProcessor.tail;
				}
				cmHandler.registerCMProcessor(work.cmp);
				try {
					cmparser.parse(new InputSource(new StringReader( cmHandler.rowXml )));
				}
				catch(oracle.xml.parser.v2.XMLParseException pe) {

				} catch (org.xml.sax.SAXParseException e) {
					e.printStackTrace();
				} catch (org.xml.sax.SAXException e) {
					// A SAXException with the message "Done parsing" is treated as the normal end
					// of a row and triggers processing of what the handler collected; any other
					// SAXException is only printed.
					if ( "Done parsing".equals(e.getMessage()) )
					{
						cmHandler.processDocument();
					}
					else
					{
					e.printStackTrace();
					}
				} catch (IOException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
	}
	
	private void freeTempClob(CLOB clob)
	{
		try {
			if (clob != null)
			{
				clob.freeTemporary();
			}
		} catch ( SQLException e ) {
			e.printStackTrace();
		}
	}
}
