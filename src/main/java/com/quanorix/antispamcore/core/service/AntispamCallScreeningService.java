/*
 * Antispam call screening service whose behaviour comes entirely from CallScreener.
 */
package com.quanorix.antispamcore.core.service;

import unnamed.CallScreener;

public class AntispamCallScreeningService extends CallScreener {
}
