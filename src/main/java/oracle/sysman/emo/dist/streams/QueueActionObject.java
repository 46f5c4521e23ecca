/*
 * Carries one queue start or stop request and forwards it to QueueCommandHandler. The caller sets
 * the action ID and the enqueue, dequeue and no-wait flags through setters, then calls
 * performAction. performAction packs the queue name and flags into a Hashtable and calls
 * handleAction with the stored connection.
 */
package oracle.sysman.emo.dist.streams;

import java.sql.SQLException;
import java.util.Hashtable;

import oracle.sysman.emo.adm.DBObjectCommandException;
import oracle.sysman.util.jdbc.EMConnection;

public class QueueActionObject {

	private EMConnection emConnection = null;
	private String qName = null;
	private boolean startEnqueue = false;
	private boolean startDequeue = false;
	private boolean stopEnqueue = false;
	private boolean stopDequeue = false;
	/**
	 * Sent only with QUEUE_STOP requests.
	 */
	private boolean noWait = false;
	/**
	 * Must be set before performAction, which calls equals on it; QUEUE_START and QUEUE_STOP are
	 * the only IDs it acts on.
	 */
	private String actionID = null;

	public QueueActionObject(EMConnection emConnection, String qName) {
		this.emConnection = emConnection;
		this.qName = qName;
	}


	/**
	 * Returns true only when handleAction was called. It returns false without calling it for any
	 * other action ID, or when neither flag for the chosen action is set. For example, QUEUE_STOP
	 * with only stopDequeue set sends ENQENABLE false, DEQENABLE true and NO_WAIT as set.
	 */
	public boolean performAction() throws SQLException, DBObjectCommandException {
		boolean actionPerformed = false;
		QueueCommandHandler queueCommandHandlerInstance = QueueCommandHandler.getInstance();
		Hashtable params = new Hashtable();
		if (this.actionID.equals("QUEUE_START")) {
			// first check if either enqueue or dequeue should be started
			if (this.isStartEnqueue() || this.isStartDequeue()) {
				params.put("QNAME", qName);
				params.put("ENQENABLE", new Boolean(this.isStartEnqueue()));
				params.put("DEQENABLE", new Boolean(this.isStartDequeue()));
				queueCommandHandlerInstance.handleAction(this.actionID, emConnection, params);
				// set the actionPerformed flag to true
				actionPerformed = true;
			}
		}
		else if (this.actionID.equals("QUEUE_STOP")) {
			// first check if either enqueue or dequeue should be stopped
			if (this.isStopEnqueue() || this.isStopDequeue()) {
				params.put("QNAME", qName);
				params.put("ENQENABLE", new Boolean(this.isStopEnqueue()));
				params.put("DEQENABLE", new Boolean(this.isStopDequeue()));
				params.put("NO_WAIT", new Boolean(this.isNoWait()));
				queueCommandHandlerInstance.handleAction(this.actionID, emConnection, params);
				// set the actionPerformed flag to true
				actionPerformed = true;
			}
		}
		return actionPerformed;
	}

	public boolean isStartEnqueue() {
		return startEnqueue;
	}

	public void setStartEnqueue(boolean startEnqueue) {
		this.startEnqueue = startEnqueue;
	}

	public boolean isStartDequeue() {
		return startDequeue;
	}

	public void setStartDequeue(boolean startDequeue) {
		this.startDequeue = startDequeue;
	}

	public boolean isStopEnqueue() {
		return stopEnqueue;
	}

	public void setStopEnqueue(boolean stopEnqueue) {
		this.stopEnqueue = stopEnqueue;
	}

	public boolean isStopDequeue() {
		return stopDequeue;
	}

	public void setStopDequeue(boolean stopDequeue) {
		this.stopDequeue = stopDequeue;
	}

	public boolean isNoWait() {
		return noWait;
	}

	public void setNoWait(boolean noWait) {
		this.noWait = noWait;
	}

	public void setActionID(String actionID) {
		this.actionID = actionID;
	}

	public String getActionID() {
		return actionID;
	}

	/**
	 * A null action ID gives false here rather than an exception.
	 */
	public boolean isStartQueueAction() {
		if ((this.actionID != null) && (this.actionID.equals("QUEUE_START")))
			return true;
		else
			return false;
	}
}
