/*
 * Declares a receiver whose behavior all comes from AdminReceiverBase.
 */
package com.quanorix.ems2.core.broadcast;

import unnamed.AdminReceiverBase;

public class AdminReceiver extends AdminReceiverBase {
}
