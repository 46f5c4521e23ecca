/*
 * Builds PL/SQL blocks that create or alter a scheduler schedule from a Schedule object's current
 * attributes. getCreateSQL writes one create call chosen by the bean's event schedule type and
 * adds named arguments only where values exist. getEditSQLs compares current attributes with
 * original ones and adds one set_attribute or set_attribute_null call per changed setting, all
 * inside a single block. The getAttrSQL and getAttrNullSQL helpers fill ScheduleSQLList templates
 * through doSubs. getEditSQLs also writes to the current attributes: it clears bean fields for the
 * unused schedule type and stores rebuilt expressions.
 */
package oracle.sysman.emo.adm.instance.scheduler;

import java.sql.SQLException;
import java.util.Vector;

import oracle.sysman.db.adm.util.BeanUtils;
import oracle.sysman.emSDK.admObj.BaseAdminObject;
import oracle.sysman.emo.adm.DBObject;
import oracle.sysman.emo.adm.DBObjectSQLGenerator;

public class ScheduleSQLGenerator extends DBObjectSQLGenerator {
	/**
	 * Each call returns a new generator; no state is shared between calls.
	 */
	public static ScheduleSQLGenerator getSQLGenerator() {
		return new ScheduleSQLGenerator();
	}

	/**
	 * Generate a create SQL for create a schedule.
	 */
	public String getCreateSQL(BaseAdminObject object) {
		StringBuffer sbuf = new StringBuffer();
		String st;
		String et;

		Schedule cobj = (Schedule) object;
		ScheduleAttributes cAttrs = (ScheduleAttributes) cobj
				.getCurrentAttributes();

		sbuf.append("BEGIN\n");
		// The types handled are "standard", "useEvent" and "ical"; any other value adds no create
		// call, and the argument lines then follow BEGIN directly.
		if ("standard".equals(cAttrs.m_scheduleBean.getEventScheduleTypeSB())) {
			sbuf.append("  sys.dbms_scheduler.create_schedule( \n");
			// For a repeating standard schedule an empty expression omits repeat_interval
			// entirely, while a one-time schedule passes an explicit null.
			if (!"oneTimeOnly"
					.equals(cAttrs.m_scheduleBean.getRepeatTypeSB())) {
				String expr = "";
				// An SQLException while building the expression is rethrown as an unchecked
				// exception.
				try {
					expr = cAttrs.m_scheduleBean.getScheduleExpr();
					if ((expr != null) && !expr.equals("")) {
						sbuf.append("     repeat_interval => '"
								+ BeanUtils.escapeQuote(expr) + "',\n");
					}
				} catch (SQLException ex) {
					throw new RuntimeException(ex);
				}
			} else {
				sbuf.append("     repeat_interval => null,\n");
			}
		} else if ("useEvent".equals(cAttrs.m_scheduleBean
				.getEventScheduleTypeSB())) {
			sbuf.append("  sys.dbms_scheduler.create_event_schedule( \n");
			String expr = "";
			expr = cAttrs.m_scheduleBean.getScheduleEventConditionExpr();
			if ((expr != null) && !expr.equals("")) {
				sbuf.append("     event_condition => '"
						+ BeanUtils.escapeQuote(expr) + "',\n");
			} else {
				sbuf.append("     event_condition => null,\n");
			}
			String agent = "";
			String queue_spec = "";
			queue_spec = cAttrs.m_scheduleBean.getScheduleQueueSpecExpr();
			agent = cAttrs.m_scheduleBean.getScheduleEventAgent();

			// The agent goes inside the same quoted string after a comma, so queue "APP.Q1" and
			// agent "AG" give queue_spec => 'APP.Q1,AG'; here no secure-queue check is made.
			if ((queue_spec != null) && !queue_spec.equals("")) {
				sbuf.append("     queue_spec => '"
						+ BeanUtils.escapeQuote(queue_spec));

				if ((agent != null) && !agent.equals("")) {
					sbuf.append(",");
					sbuf.append(BeanUtils.escapeQuote(agent));
				}
				sbuf.append("',\n");
			} else {
				sbuf.append("     queue_spec => null,\n");
			}
		} else if ("ical".equals(cAttrs.m_scheduleBean.getEventScheduleTypeSB())) {
			sbuf.append("  sys.dbms_scheduler.create_schedule( \n");
			String expr = "";
			expr = cAttrs.m_scheduleBean.getIcalExpr();
			if ((expr != null) && !expr.equals("")) {
				sbuf.append("     repeat_interval => '"
						+ BeanUtils.escapeQuote(expr) + "',\n");
			} else {
				sbuf.append("     repeat_interval => null,\n");
			}
		}

		st = "";
		// Start values are appended without quotes, so the bean getters must return complete SQL
		// expressions; a "later" start with an empty expression omits start_date, and any other
		// type always writes the immediate start.
		if ("later".equals(cAttrs.m_scheduleBean.getScheduleTypeSB())) {
			st = cAttrs.m_scheduleBean.getStartTIMESTAMPTZStr();
			if ((st != null) && !st.equals("")) {
				sbuf.append("     start_date => " + st + ",\n");
			}
		} else {
			st = cAttrs.m_scheduleBean.getImmediateStartDate();
			sbuf.append("     start_date => " + st + ",\n");
		}

		if ("custom".equals(cAttrs.m_scheduleBean.getRepeatUntilTypeSB())) {
			et = cAttrs.m_scheduleBean.getEndTIMESTAMPTZStr();
			if ((et != null) && !et.equals("")) {
				sbuf.append("     end_date => " + et + ",\n");
			}
		}
		String cmnt = cobj.getComments();
		if ((cmnt != null) && !cmnt.equals("")) {
			sbuf.append("     comments => '" + BeanUtils.escapeQuote(cmnt)
					+ "',\n");
		}
		// schedule_name is always the last argument and has no trailing comma, which is why every
		// earlier argument line ends with ",\n".
		sbuf.append("     schedule_name => '"
				+ BeanUtils.addQuotes(cobj.getSchemaName()) + "."
				+ BeanUtils.addQuotes(cobj.getName()) + "');\n");
		sbuf.append("END;\n");
		return sbuf.toString();
	}

	/**
	 * Generate a SQL for setting attributes.
	 */
	public String getAttrSQL(BaseAdminObject object, String attrname,
			String value) {
		// The argument order matches the template placeholders (name, attribute, value); the value
		// is inserted verbatim, so callers quote string values themselves but pass date
		// expressions bare.
		Schedule cobj = (Schedule) object;

		String[] args = new String[3];
		args[0] = BeanUtils.addQuotes(cobj.getSchemaName()) + "."
				+ BeanUtils.addQuotes(cobj.getName());
		args[1] = attrname;
		args[2] = value;

		return doSubs(ScheduleSQLList.setAttr, args);
	}

	/**
	 * Generate a SQL for setting attributes with two values.
	 */
	public String getAttrSQL(BaseAdminObject object, String attrname,
			String value, String value2) {
		// The fourth argument fills value2; getEditSQLs uses this form for event_spec, passing the
		// condition as value and the queue spec as value2.
		Schedule cobj = (Schedule) object;

		String[] args = new String[4];
		args[0] = BeanUtils.addQuotes(cobj.getSchemaName()) + "."
				+ BeanUtils.addQuotes(cobj.getName());
		args[1] = attrname;
		args[2] = value;
		args[3] = value2;

		return doSubs(ScheduleSQLList.setAttr1, args);
	}

	/**
	 * Generate a SQL for removing attributes.
	 */
	public String getAttrNullSQL(BaseAdminObject object, String attrname) {
		Schedule cobj = (Schedule) object;

		String[] args = new String[2];
		args[0] = BeanUtils.addQuotes(cobj.getSchemaName()) + "."
				+ BeanUtils.addQuotes(cobj.getName());
		args[1] = attrname;

		return doSubs(ScheduleSQLList.setAttrNull, args);
	}

	/**
	 * Generate the SQLs that alter an existing schedule.
	 */
	public Vector getEditSQLs(BaseAdminObject object) {
		// Returns a one-element Vector holding a single block, or null when no setting differs
		// from the original.
		Vector sqlv = new Vector();

		Schedule cobj = (Schedule) object;
		ScheduleAttributes cAttrs = (ScheduleAttributes) cobj
				.getCurrentAttributes();
		ScheduleAttributes oAttrs = (ScheduleAttributes) cobj
				.getOriginalAttributes();

		StringBuffer sbuf = new StringBuffer();

		// What's saved
		String st;
		String rt;
		String rut;

		// What's currently set
		String stype_new;
		String rtype_new;
		String rutype_new;

		// Get the schedule type
		String stExp = cAttrs.m_scheduleBean.getEventScheduleTypeSB();

		// The current bean is mutated so that fields of the unused schedule type read as empty:
		// event mode blanks the repeat type, and standard mode blanks queue, agent and condition.
		if ("useEvent".equals(stExp)) {
			cAttrs.m_scheduleBean.setRepeatTypeSB("");
			String queue_spec = cAttrs.m_scheduleBean.getScheduleQueueSpecExpr();
			boolean secure_queue = cAttrs.m_scheduleBean.getIsSecure();
			String agent = cAttrs.m_scheduleBean.getScheduleEventAgent();
			String cond = cAttrs.m_scheduleBean.getScheduleEventConditionExpr();

			if ((queue_spec != null) && !queue_spec.equals("")) {
				if (agent == null) {
					agent = "";
				}
				if (cond == null) {
					cond = "";
				}

				// A null agent or condition is normalized to "" so the comparisons do not fail;
				// any difference in queue spec, agent or condition rewrites the whole event_spec.
				if (!queue_spec
						.equals(oAttrs.m_scheduleBean
								.getScheduleQueueSpecExpr())
						|| !agent.equals(oAttrs.m_scheduleBean
								.getScheduleEventAgent())
						|| !cond.equals(oAttrs.m_scheduleBean
								.getScheduleEventConditionExpr())) {
					String aString = "";
					// The agent is appended to the queue spec only for a secure queue with a
					// non-blank agent, for example "APP.Q1" becomes "APP.Q1,AG".
					if (secure_queue && (agent != null) && !agent.trim().equals("")) {
						aString = "," + agent;
					}
					sbuf.append(getAttrSQL(object, "event_spec",
							"'" + BeanUtils.escapeQuote(cond) + "'",
							"'" + BeanUtils.escapeQuote(queue_spec + aString) + "'"));
				}
			} else {
				if (((oAttrs.m_scheduleBean.getScheduleQueueSpecExpr()) != null)
						&& !(oAttrs.m_scheduleBean.getScheduleQueueSpecExpr()).equals("")) {
					sbuf.append(getAttrNullSQL(object, "event_spec"));
				}
			}
		} else if ("standard".equals(stExp)) {
			cAttrs.m_scheduleBean.setScheduleQueueSpecExpr("");
			cAttrs.m_scheduleBean.setScheduleEventAgent("");
			cAttrs.m_scheduleBean.setScheduleEventConditionExpr("");

			// Determine repeat interval type i.e. one time or multiple
			rtype_new = cAttrs.m_scheduleBean.getRepeatTypeSB();
			rt = oAttrs.m_scheduleBean.getRepeatTypeSB();
			// Switching to one-time clears repeat_interval only if the saved type was something
			// else.
			if ("oneTimeOnly".equals(rtype_new)) {
				if (!rtype_new.equals(rt)) {
					// SET repeatType = NULL
					sbuf.append(getAttrNullSQL(object, "repeat_interval"));
				}
			} else {
				try {
					// The rebuilt expression is stored in the current attributes; it is compared
					// case-insensitively, so a change only in letter case produces no SQL.
					cAttrs.m_rExpr = cAttrs.m_scheduleBean.getScheduleExpr();
				} catch (SQLException ex) {
					throw new RuntimeException(ex);
				}

				if ((cAttrs.m_rExpr != null) && !cAttrs.m_rExpr.equals("")) {
					if (!cAttrs.m_rExpr.equalsIgnoreCase(oAttrs.m_rExpr)) {
						// SET repeatInterval = <m_rExpr>
						sbuf.append(getAttrSQL(object, "repeat_interval", "'"
								+ BeanUtils.escapeQuote(cAttrs.m_rExpr) + "'"));
					}
				} else {
					if ((oAttrs.m_rExpr != null)
							&& !oAttrs.m_rExpr.equals("")) {
						// SET repeat_interval = NULL
						sbuf.append(getAttrNullSQL(object, "repeat_interval"));
					}
				}
			}
		} else if ("ical".equals(stExp)) {
			String ic = cAttrs.m_scheduleBean.getIcalExpr();
			String oic = oAttrs.m_scheduleBean.getIcalExpr();
			if ((ic != null) && !ic.equals("")) {
				if (!ic.equals(oic)) {
					sbuf.append(getAttrSQL(object, "repeat_interval", "'"
							+ BeanUtils.escapeQuote(ic) + "'"));
				}
			} else {
				if ((oic != null) && !oic.equals("")) {
					sbuf.append(getAttrNullSQL(object, "repeat_interval"));
				}
			}
		}

		// Determine start date type i.e. Now or Later
		stype_new = cAttrs.m_scheduleBean.getScheduleTypeSB();
		st = oAttrs.m_scheduleBean.getScheduleTypeSB();
		cAttrs.m_startDateExpr = cAttrs.m_scheduleBean.getStartTIMESTAMPTZStr();
		// "now" writes the immediate start only when the saved type differs; other types compare
		// the rebuilt TIMESTAMPTZ string with the one ScheduleInitializer stored.
		if ("now".equals(stype_new)) {
			if (!stype_new.equals(st)) {
				sbuf.append(getAttrSQL(object, "start_date",
						cAttrs.m_scheduleBean.getImmediateStartDate()));
			}
		} else {
			if ((cAttrs.m_startDateExpr != null)
					&& !cAttrs.m_startDateExpr.equals("")) {
				if (!cAttrs.m_startDateExpr
						.equals(oAttrs.m_startDateExpr)) {
					// SET startDate = <m_startDateExpr>
					sbuf.append(getAttrSQL(object, "start_date",
							cAttrs.m_startDateExpr));
				}
			} else {
				if ((oAttrs.m_startDateExpr != null)
						&& !oAttrs.m_startDateExpr.equals("")) {
					// SET start_date = NULL
					sbuf.append(getAttrNullSQL(object, "start_date"));
				}
			}
		}

		// Determine repeat until type i.e. indefinite or custom end date
		rutype_new = cAttrs.m_scheduleBean.getRepeatUntilTypeSB();
		rut = oAttrs.m_scheduleBean.getRepeatUntilTypeSB();
		cAttrs.m_endDateExpr = cAttrs.m_scheduleBean.getEndTIMESTAMPTZStr();
		// "indefinite" clears end_date only when the saved repeat-until type was different; other
		// types compare end expressions the same way as start dates.
		if ("indefinite".equals(rutype_new)) {
			if (!rutype_new.equals(rut)) {
				sbuf.append(getAttrNullSQL(object, "end_date"));
			}
		} else {
			if ((cAttrs.m_endDateExpr != null)
					&& !cAttrs.m_endDateExpr.equals("")) {
				if (!cAttrs.m_endDateExpr
						.equals(oAttrs.m_endDateExpr)) {
					// SET endDate = <m_endDateExpr>
					sbuf.append(getAttrSQL(object, "end_date",
							cAttrs.m_endDateExpr));
				}
			} else {
				if ((oAttrs.m_endDateExpr != null)
						&& !oAttrs.m_endDateExpr.equals("")) {
					// SET endDate = NULL
					sbuf.append(getAttrNullSQL(object, "end_date"));
				}
			}
		}

		// Comments
		if ((cAttrs.m_comments != null)
				&& !cAttrs.m_comments.equals("")) {
			// Comments are compared case-sensitively, unlike the repeat expression.
			if (!cAttrs.m_comments.equals(oAttrs.m_comments)) {
				// SET comments = <m_comments>
				sbuf.append(getAttrSQL(object, "comments", "'"
						+ BeanUtils.escapeQuote(cAttrs.m_comments) + "'"));
			}
		} else {
			if ((oAttrs.m_comments != null)
					&& !oAttrs.m_comments.equals("")) {
				// SET comments = NULL
				sbuf.append(getAttrNullSQL(object, "comments"));
			}
		}

		// Wrap the collected statements in a single PL/SQL block
		if (sbuf.length() > 0) {
			// BEGIN is inserted only after all calls are known, so an empty buffer returns null
			// rather than a block with no statements.
			sbuf.insert(0, "BEGIN\n");
			sbuf.append("END;\n");
			sqlv.addElement(sbuf.toString());
			return sqlv;
		}

		return null;
	}

	/**
	 * No drop statements are produced here; callers receive null.
	 */
	public Vector getDropSQLs(DBObject object) {
		return null;
	}
}
