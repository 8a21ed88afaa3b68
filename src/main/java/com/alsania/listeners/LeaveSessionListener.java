/*
 * Delivers sessions and reasons together in one call, both typed as List, with a message text
 * instead of a numeric code.
 */
package com.alsania.listeners;

import com.alsania.models.LeaveReasonBean;
import com.alsania.models.LeaveSessionBean;

import java.util.List;

/** Receives the leave sessions and leave reasons offered by the school, and a message. */
public interface LeaveSessionListener {
    void onLeaveSessionLoaded(boolean isSuccess, List<LeaveSessionBean> sessions, List<LeaveReasonBean> reasons, String message);
}
